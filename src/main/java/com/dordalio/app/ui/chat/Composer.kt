/*
 * Renders a chat input bar with attachment chips, a growing text field, a plus-button action
 * sheet, an optional model chip and voice and send controls, and swaps the whole bar for a pulsing
 * stop button while a reply is generated. The parent owns the message string and passes it in.
 * Composer keeps a local TextFieldValue so the cursor position survives, and pushes every edit and
 * every voice transcript back through onValueChange. The text field reports its line count upward,
 * which reshapes the shell and realigns its buttons. The private helpers below each draw one piece
 * from the shared theme palette and only call back into Composer's state through lambdas.
 */
package com.dordalio.app.ui.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.chat.ChatAttachment
import com.dordalio.app.ui.common.ProviderMark
import com.dordalio.app.ui.common.SmaxLogo
import com.dordalio.app.ui.common.rememberVoiceTyping
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors
import com.dordalio.app.ui.theme.SmaxSans as smaxSans
import kotlinx.coroutines.delay

/**
 * Cycled in order by Composer while the field is empty and private mode is off; the index wraps
 * with a modulo, so the list must not be empty.
 */
private val rotatingPlaceholders = listOf(
    "Write a marketing email for...",
    "Explain quantum computing simply",
    "Debug this Python function",
    "Plan a 7-day itinerary for...",
    "Brainstorm creative naming ideas for my app"
)

/**
 * The parent must feed each onValueChange result back into text, because emptiness, the
 * placeholder and the send button all read text rather than the local field value. The toggle
 * flags only affect how the sheet looks: flipping them is left to the toggle callbacks.
 */
@Composable
fun Composer(
    text: String,
    onValueChange: (String) -> Unit,
    isGenerating: Boolean,
    privateMode: Boolean,
    thinking: Boolean,
    webSearch: Boolean,
    onThinkingToggle: () -> Unit,
    onWebSearchToggle: () -> Unit,
    onSend: () -> Unit,
    onStop: () -> Unit,
    onAuraLive: () -> Unit,
    onCreativeStudio: () -> Unit,
    onImageStudio: () -> Unit,
    onAttach: () -> Unit = {},
    onCapturePhoto: () -> Unit = {},
    attachments: List<ChatAttachment> = emptyList(),
    onRemoveAttachment: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    modelName: String = "",
    provider: String = "auto",
    modelLocked: Boolean = false,
    onModelClick: () -> Unit = {},
    showModelChip: Boolean = false,
    compactStop: Boolean = false,
    // ChatScreen passes the model by these names: its label and id, the picker to open, the wide
    // layout (where the header drops its model chip, so the composer shows one) and the mobile
    // layout (the compact stop pill).
    modelLabel: String = modelName,
    modelId: String = provider,
    onOpenModelPicker: () -> Unit = onModelClick,
    wide: Boolean = showModelChip,
    mobile: Boolean = compactStop,
    // The Send on Enter setting: the keyboard's action key sends instead of starting a new line.
    sendOnEnter: Boolean = false,
) {
    val smax = smaxColors()

    // While a response is being generated the composer collapses into a stop pill
    if (isGenerating) {
        // The early return means none of the remembered state below exists while generating. When
        // generation ends, the menu, placeholder index, line count and local field are created
        // again from their initial values, with the field taking the current text.
        ImplodedStopPill(onStop, mobile, modifier)
        return
    }

    // Shared with the text field so focus changes here drive the shell's fill, border and shadow.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    var menuOpen by remember { mutableStateOf(false) }
    var placeholderIndex by remember { mutableIntStateOf(0) }
    // Fed by the field's text layout, so wrapped lines count as well as explicit line breaks.
    var lineCount by remember { mutableIntStateOf(1) }

    // Local field state keeps the cursor position while the outer text follows along
    var localTextValue by remember { mutableStateOf(TextFieldValue(text)) }

    // This runs only when the parent's text changes. If the parent simply echoes what the user
    // typed, the strings match and the local value, with its selection, is left alone.
    LaunchedEffect(text) {
        if (text != localTextValue.text) {
            // An outside change such as clearing after send replaces the value and puts the cursor
            // at the end; for example "hi" becomes a cursor at offset 2.
            localTextValue = TextFieldValue(text, TextRange(text.length))
        }
    }

    // Voice transcripts are appended to the current text, separated by a space
    val onTranscript: (String) -> Unit = { spoken ->
        val combined = if (localTextValue.text.isBlank()) {
            // A blank field, including one holding only spaces, is replaced by the transcript
            // rather than prefixed with it.
            spoken
        } else {
            // The existing text is trimmed before joining, so "hello " plus "world" gives "hello
            // world" with a single space.
            localTextValue.text.trim() + " " + spoken
        }
        localTextValue = TextFieldValue(combined, TextRange(combined.length))
        onValueChange(combined)
    }
    // The same callback is passed again on each mic tap through voice.toggle below.
    val voice = rememberVoiceTyping(onTranscript)

    // This is true even for whitespace-only text, so a field holding just spaces hides the
    // placeholder and enables send.
    val hasText = text.isNotEmpty()
    val multiline = lineCount > 1

    // Rotate placeholder every 3 seconds if empty
    LaunchedEffect(privateMode, hasText) {
        // Keying on hasText cancels the loop once the user types and restarts it when the field
        // empties again. A change of privateMode also restarts it, which resets the three-second
        // wait.
        if (hasText) return@LaunchedEffect
        while (true) {
            delay(3000)
            // With five entries the index goes from 4 back to (4 + 1) % 5 = 0.
            placeholderIndex = (placeholderIndex + 1) % rotatingPlaceholders.size
        }
    }

    // The first branch that matches wins, so the dark checks must come before the plain focused
    // check.
    val containerColor = when {
        smax.isDark && focused -> Color(0x18FFFFFF)
        smax.isDark -> Color(0x12FFFFFF)
        focused -> Color(0xFAFFFFFF)
        else -> Color(0xE0FFFFFF)
    }
    val borderColor = when {
        smax.isDark && focused -> Color(0x47FFFFFF)
        smax.isDark -> Color(0x1FFFFFFF)
        focused -> Color(0x38000000)
        else -> Color(0x14000000)
    }
    // A single line keeps a fully round pill. Once lineCount goes above 1 the corners drop to
    // 28dp, and the same shape is reused for the shadow, the clip and the border so they stay in
    // line.
    val shape = if (multiline) RoundedCornerShape(28.dp) else CircleShape

    val placeholderText = if (privateMode) {
        "Type privately..."
    } else {
        // Private mode shows a fixed hint, while the rotating index keeps its value underneath.
        rotatingPlaceholders[placeholderIndex]
    }
    val placeholderColor = Color(if (smax.isDark) 0xFF71717A else 0xFFA1A1AA)

    // The list is rebuilt on every composition, so the active flags always reflect the current
    // webSearch and thinking values. The list order is the order of rows in the sheet.
    val plusActions = listOf(
        PlusAction(
            "Attach Files",
            "Upload PDFs, documents, images, or code files for advanced analysis.",
            "Ctrl + O",
            SmaxIcons.Paperclip,
            false,
            smax.textTertiary,
            onAttach
        ),
        PlusAction(
            "Capture Photo",
            "Take a real-time photo with your device camera to analyse instantly.",
            "Camera",
            SmaxIcons.Camera,
            false,
            smax.textTertiary,
            onCapturePhoto
        ),
        PlusAction(
            "Web Search",
            "Inject live, real-time web results directly into NovaChat's response stream.",
            "Ctrl + Down",
            SmaxIcons.Globe,
            webSearch,
            smax.textTertiary,
            onWebSearchToggle
        ),
        PlusAction(
            "Image Studio",
            "Create and edit images with Nano Banana 3 Pro, Gemini Imagen 3, and reference photo fusion.",
            "Studio",
            SmaxIcons.Image,
            false,
            smax.textTertiary,
            onImageStudio
        ),
        PlusAction(
            "Creative Studio",
            "Synthesize 4K AI Videos with Google Veo 3.1 and studio audio tracks with Lyra 3 Pro.",
            "PRO",
            SmaxIcons.Sparkle,
            false,
            Color(0xFFE4E4E7),
            onCreativeStudio
        ),
        PlusAction(
            "Aura Live",
            "Real-time bidirectional speech & camera visual conversation powered by Gemini 3.8 Live.",
            "Live",
            SmaxIcons.Video,
            false,
            Color(0xFF2DD4BF),
            onAuraLive
        ),
        PlusAction(
            "Deep Think",
            "Activate offline chain-of-thought pathways to solve complex logic, math, and code.",
            "Ctrl + Down",
            SmaxIcons.Brain,
            thinking,
            smax.textTertiary,
            onThinkingToggle
        )
    )

    // The 25sp line height also sets the field's minimum height in MessageField, so an empty field
    // is one line tall.
    val textStyle = TextStyle(
        color = if (smax.isDark) Color.White else Color(0xFF09090B),
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = smaxSans,
        lineHeight = 25.sp
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Attachment chips display
        if (attachments.isNotEmpty()) {
            // Chips sit above the shell, and the strip only takes space when there is at least one
            // attachment.
            AttachmentStrip(attachments, onRemoveAttachment)
            Spacer(Modifier.height(8.dp))
        }

        // Main composer shell
        Box(
            modifier = Modifier
                .widthIn(max = 760.dp)
                .fillMaxWidth()
                .shadow(
                    elevation = if (focused) 24.dp else 18.dp,
                    shape = shape,
                    clip = false,
                    ambientColor = Color.Black.copy(alpha = if (smax.isDark) 0.55f else 0.12f),
                    spotColor = Color.Black.copy(alpha = if (smax.isDark) 0.55f else 0.12f)
                )
                .clip(shape)
                .background(containerColor)
                .border(1.dp, borderColor, shape)
                .defaultMinSize(minHeight = 60.dp)
        ) {
            // When the text spans several lines the side buttons sit at the bottom beside the last
            // line instead of the vertical centre.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                verticalAlignment = if (multiline) Alignment.Bottom else Alignment.CenterVertically
            ) {
                Box(Modifier.padding(top = 2.dp)) {
                    // The button only flips the flag; the sheet itself is shown at the end of
                    // Composer.
                    PlusButton(menuOpen, onClick = { menuOpen = !menuOpen })
                }

                // Text input with its animated placeholder
                Box(
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                ) {
                    // Each edit updates the local value first, keeping the selection, and then
                    // passes the plain string up to the parent.
                    MessageField(
                        value = localTextValue,
                        onValueChange = { tv ->
                            localTextValue = tv
                            onValueChange(tv.text)
                        },
                        textStyle = textStyle,
                        cursorColor = smax.accent,
                        interactionSource = interactionSource,
                        maxLines = Int.MAX_VALUE,
                        maxHeight = 220.dp,
                        onLineCount = { lineCount = it },
                        sendOnEnter = sendOnEnter,
                        // Like the send button, the key sends only when there is something to send.
                        onSend = { if (hasText || attachments.isNotEmpty()) onSend() },
                        autoFocus = autoFocus
                    )
                    if (!hasText) {
                        // The placeholder is drawn over the field in the same Box and disappears
                        // as soon as the parent's text is non-empty.
                        Placeholder(placeholderText, placeholderColor)
                    }
                }

                // The chip is followed by a thin 1dp by 20dp divider and spacing before the send
                // controls.
                if (wide) {
                    Row(
                        modifier = Modifier.padding(top = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ModelChip(modelLabel, modelLocked, modelId, onOpenModelPicker)
                        Spacer(Modifier.width(6.dp))
                        Box(
                            Modifier
                                .width(1.dp)
                                .height(20.dp)
                                .background(Color(if (smax.isDark) 0x1AFFFFFF else 0x1A000000))
                        )
                        Spacer(Modifier.width(6.dp))
                    }
                }

                Box(Modifier.padding(top = 2.dp)) {
                    // Attachments alone count as content, so a message with only files can still
                    // be sent.
                    ExecutionControls(
                        hasContent = hasText || attachments.isNotEmpty(),
                        listening = voice.isListening,
                        onAuraLive = onAuraLive,
                        onMicClick = { voice.toggle(onTranscript) },
                        onSend = onSend
                    )
                }
            }
        }

        // Live transcript while voice typing is active
        if (voice.isListening) {
            // Shows the partial transcript while listening, falling back to a fixed label when
            // nothing has been heard yet.
            Text(
                text = if (voice.partial.isBlank()) "Listening…" else voice.partial,
                modifier = Modifier.padding(top = 8.dp),
                color = smax.textTertiary,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }

    if (menuOpen) {
        // Both dismissing the sheet and picking a row end by clearing menuOpen.
        PlusMenuSheet(plusActions, onDismiss = { menuOpen = false })
    }
}

/**
 * Each chip removes itself by its position at the time of composition. The parent has to drop the
 * item at that index so later chips shift down.
 */
@Composable
private fun AttachmentStrip(
    attachments: List<ChatAttachment>,
    onRemove: (Int) -> Unit
) {
    val palette = smaxColors()
    LazyRow(
        modifier = Modifier
            .widthIn(max = 760.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(attachments) { index, attachment ->
            AttachmentChip(
                attachment = attachment,
                palette = palette,
                onRemove = { onRemove(index) }
            )
        }
    }
}

/**
 * Five thin bars each swing between their own low and high heights from one shared infinite
 * transition.
 */
@Composable
private fun AuraEqualizer() {
    // Low/high heights of each bar
    val bars = remember {
        // Heights are in dp; the middle pair, 18 to 20, keeps the centre bar the tallest.
        listOf(6f to 12f, 12f to 18f, 18f to 20f, 10f to 17f, 5f to 11f)
    }
    val transition = rememberInfiniteTransition(label = "aura")
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Durations grow by 90ms per bar, from 1200ms for bar 0 to 1560ms for bar 4, so the bars
        // drift out of phase instead of moving together.
        bars.forEachIndexed { index, (low, high) ->
            val barHeight by transition.animateFloat(
                initialValue = low,
                targetValue = high,
                animationSpec = infiniteRepeatable(
                    tween(
                        durationMillis = index * 90 + 1200,
                        easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
                    ),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "bar-$index"
            )
            // Bar 2, the middle one, gets its own colour.
            Box(
                Modifier
                    .size(width = 2.dp, height = barHeight.dp)
                    .clip(CircleShape)
                    .background(Color(if (index == 2) 0xFFD4D4D8 else 0xFFA1A1AA))
            )
        }
    }
}

/**
 * Shows two 32dp round buttons: the left one depends on whether there is content, and the right
 * one is send.
 */
@Composable
private fun ExecutionControls(
    hasContent: Boolean,
    listening: Boolean,
    onAuraLive: () -> Unit,
    onMicClick: () -> Unit,
    onSend: () -> Unit
) {
    val palette = smaxColors()
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With nothing to send, the left slot opens Aura Live instead of offering voice typing.
        if (!hasContent) {
            // Empty composer: the equalizer opens Aura Live
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable { onAuraLive() },
                contentAlignment = Alignment.Center
            ) {
                AuraEqualizer()
            }
        } else {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable { onMicClick() },
                contentAlignment = Alignment.Center
            ) {
                // The icon and its spoken label follow the listening state, so the same button
                // both starts and stops voice typing.
                Icon(
                    imageVector = if (listening) SmaxIcons.Mic else SmaxIcons.MicOff,
                    contentDescription = if (listening) "Stop voice typing" else "Start voice typing",
                    modifier = Modifier.size(16.dp),
                    tint = if (listening) {
                        Color(0xFFEF4444)
                    } else if (!palette.isDark) {
                        palette.textTertiary
                    } else {
                        Color(0xFF71717A)
                    }
                )
            }
        }

        // Without content the send button stays in the layout but its click is disabled, so onSend
        // never fires on an empty composer.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(
                    if (hasContent) Color.White
                    else Color(if (palette.isDark) 0x0DFFFFFF else 0x0D000000)
                )
                .clickable(enabled = hasContent) { onSend() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = SmaxIcons.Send,
                contentDescription = "Send message",
                modifier = Modifier.size(16.dp),
                tint = if (hasContent) {
                    Color(0xFF09090B)
                } else {
                    Color(if (palette.isDark) 0x4DFFFFFF else 0x4D000000)
                }
            )
        }
    }
}

/**
 * The button's size stays fixed while a halo inside grows and fades. Tapping anywhere on it calls
 * onStop.
 */
@Composable
private fun ImplodedStopPill(
    onStop: () -> Unit,
    compact: Boolean,
    modifier: Modifier = Modifier
) {
    val palette = smaxColors()
    // The compact variant is 48dp instead of 56dp.
    val pillSize = if (compact) 48.dp else 56.dp
    // The value goes from 0 to 1 over 1400ms and back again, without end.
    val pulse by rememberInfiniteTransition(label = "working").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1400), repeatMode = RepeatMode.Reverse),
        label = "pulse"
    )
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The halo is drawn first and the logo on top, because later children of a Box draw above
        // earlier ones.
        Box(
            modifier = Modifier
                .size(pillSize)
                .clip(CircleShape)
                .background(Color(if (palette.isDark) 0xE018181B else 0xEBFFFFFF))
                .border(1.dp, Color(if (palette.isDark) 0x29FFFFFF else 0x1F000000), CircleShape)
                .clickable { onStop() },
            contentAlignment = Alignment.Center
        ) {
            // Pulsing halo behind the logo
            Box(
                Modifier
                    .size(pillSize * (pulse * 0.15f + 0.85f))
                    .clip(CircleShape)
                    .background(palette.accent.copy(alpha = (1f - pulse) * 0.2f))
            )
            // For the 56dp pill the halo goes from 0.85 × 56 = 47.6dp at full 0.2 alpha when pulse
            // is 0, to the full 56dp at zero alpha when pulse is 1.
            SmaxLogo(24.dp)
        }
    }
}

/**
 * A bare text field whose height runs from one line up to maxHeight. It reports every new line
 * count through onLineCount.
 */
@Composable
private fun MessageField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textStyle: TextStyle,
    cursorColor: Color,
    interactionSource: MutableInteractionSource,
    maxLines: Int,
    maxHeight: Dp,
    onLineCount: (Int) -> Unit,
    sendOnEnter: Boolean,
    onSend: () -> Unit,
    autoFocus: Boolean
) {
    val focusRequester = remember { FocusRequester() }
    // The line height is converted from sp to dp, so at a font scale of 1 the 25sp line gives a
    // 25dp minimum height.
    val minHeight = with(LocalDensity.current) { textStyle.lineHeight.toDp() }

    // Focus is requested once when autoFocus becomes true. If the request throws, the exception is
    // swallowed and the field simply stays unfocused.
    LaunchedEffect(autoFocus) {
        if (autoFocus) {
            try {
                focusRequester.requestFocus()
            } catch (_: Throwable) {
            }
        }
    }

    // The focusRequester modifier must be attached here for the request above to reach this field.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight, max = maxHeight)
            .focusRequester(focusRequester),
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            imeAction = if (sendOnEnter) ImeAction.Send else ImeAction.Default
        ),
        keyboardActions = KeyboardActions(onSend = { onSend() }),
        maxLines = maxLines,
        onTextLayout = { onLineCount(it.lineCount) },
        interactionSource = interactionSource,
        cursorBrush = SolidColor(cursorColor)
    )
}

/**
 * A round pill showing the provider mark and model name, with a lock or dropdown icon at the end.
 * Tapping it always calls onClick, even when locked.
 */
@Composable
private fun ModelChip(
    modelName: String,
    locked: Boolean,
    provider: String = "auto",
    onClick: () -> Unit
) {
    val palette = smaxColors()
    Row(
        modifier = Modifier
            .height(28.dp)
            .clip(CircleShape)
            .background(Color(if (palette.isDark) 0x0DFFFFFF else 0x0D000000))
            .border(1.dp, Color(if (palette.isDark) 0x1FFFFFFF else 0x14000000), CircleShape)
            .clickable { onClick() }
            .padding(start = 6.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProviderMark(provider, 16.dp)
        Spacer(Modifier.width(6.dp))
        // A blank name shows "Auto", and names longer than 120dp are cut with an ellipsis.
        Text(
            text = if (modelName.isBlank()) "Auto" else modelName,
            modifier = Modifier.widthIn(max = 120.dp),
            color = if (palette.isDark) Color(0xCCFFFFFF) else palette.textSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.width(4.dp))
        // The lock icon replaces the dropdown chevron when locked is true and gets its own tint.
        Icon(
            imageVector = if (locked) SmaxIcons.Lock else SmaxIcons.ChevronDown,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = if (locked) {
                Color(0xFFFBBF24)
            } else if (!palette.isDark) {
                palette.textTertiary
            } else {
                Color(0x99FFFFFF)
            }
        )
    }
}

/**
 * AnimatedContent runs a transition whenever the string changes, which is what animates the
 * rotation in Composer.
 */
@Composable
private fun Placeholder(text: String, color: Color) {
    // The new hint fades in while sliding up from a third of its height below, over 250ms. The old
    // one fades out while sliding a third of its height upward, over 200ms.
    AnimatedContent(
        targetState = text,
        transitionSpec = {
            (fadeIn(tween(250)) + slideInVertically(tween(250)) { height -> height / 3 }) togetherWith
                (fadeOut(tween(200)) + slideOutVertically(tween(200)) { height -> -height / 3 })
        },
        label = "placeholder"
    ) { targetText ->
        Text(
            text = targetText,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The button switches between an add and a close icon and changes its fill and border to show
 * whether the sheet is open.
 */
@Composable
private fun PlusButton(open: Boolean, onClick: () -> Unit) {
    val palette = smaxColors()
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(CircleShape)
            .background(if (open) Color(0x1FFFFFFF) else Color.Transparent)
            .border(1.dp, if (open) Color(0x40FFFFFF) else Color(0x1FFFFFFF), CircleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = if (open) SmaxIcons.Close else SmaxIcons.Add,
            contentDescription = if (open) "Close actions menu" else "Open actions menu",
            modifier = Modifier.size(16.dp),
            tint = if (palette.isDark) Color.White else palette.textSecondary
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlusMenuSheet(actions: List<PlusAction>, onDismiss: () -> Unit) {
    val palette = smaxColors()
    // skipPartiallyExpanded opens the sheet fully at once, and a swipe or tap outside calls
    // onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = if (palette.isDark) Color(0xFF121215) else Color.White,
        contentColor = palette.textPrimary,
        scrimColor = Color.Black.copy(alpha = 0.5f)
    ) {
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 24.dp)
        ) {
            // Active rows get a tinted background, accent-coloured icon and title, and a check
            // mark in place of the shortcut label.
            actions.forEach { action ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(if (action.active) palette.accentSubtle else Color.Transparent)
                        .clickable {
                            // The action runs before the sheet closes, so a toggle flips its flag
                            // before menuOpen is cleared.
                            action.onClick()
                            onDismiss()
                        }
                        .padding(horizontal = 12.dp, vertical = 11.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = action.icon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = if (action.active) palette.accent else action.tint
                    )
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = action.title,
                            color = if (action.active) palette.accent else palette.textPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(
                            text = action.desc,
                            color = palette.textTertiary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 14.sp
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // The trailing slot shows either the check or the shortcut text, never both.
                    if (action.active) {
                        Icon(
                            imageVector = SmaxIcons.Check,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = palette.accent
                        )
                    } else {
                        Text(
                            text = action.shortcut,
                            color = palette.textTertiary,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}
