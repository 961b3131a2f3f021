/*
 * Renders a chat screen in Compose. A view model supplies the messages, streaming state, account
 * data and update data, and it receives the user's actions. Files from the document picker and
 * photos from the camera are read off the main thread into base64 data URLs. Each one then passes
 * a count and size check before it joins a local attachment list, which is handed to the model on
 * send and then cleared. With no messages, a welcome pane hosts the composer. Otherwise a reversed
 * lazy list shows the newest message first, with a composer laid over the bottom, and the list
 * follows new content while the user stays near the newest item. A width of 700dp or more switches
 * to the wide layout.
 */
package com.dordalio.app.ui.chat

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.data.chat.ChatAttachment
import com.dordalio.app.data.chat.Role
import com.dordalio.app.ui.SmaxRoute
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.common.AnnouncementBar
import com.dordalio.app.ui.common.OfflineBanner
import com.dordalio.app.ui.common.UpdateBanner
import com.dordalio.app.ui.common.rememberSmaxClipboard
import com.dordalio.app.ui.theme.SidebarToggleMark
import com.dordalio.app.ui.theme.SmaxIcons.INSTANCE as SmaxIcons
import com.dordalio.app.ui.theme.smaxColors
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Top bar of the chat screen. In incognito mode the model chip is replaced by a "Close Incognito"
 * pill, and the gallery, share and incognito icons are hidden, so the only way out is the pill,
 * which calls onIncognito. Outside incognito the model chip appears only when showModelChip is
 * true. modelLocked only changes the chip's trailing icon and tint; tapping the chip still calls
 * onModelClick.
 */
@Composable
private fun ChatHeader(
    title: String,
    isIncognito: Boolean,
    showModelChip: Boolean,
    modelLocked: Boolean,
    sharing: Boolean,
    onToggleSidebar: () -> Unit,
    onModelClick: () -> Unit,
    onGallery: () -> Unit,
    onShare: () -> Unit,
    onIncognito: () -> Unit,
) {
    val colors = smaxColors()
    Row(
        Modifier.fillMaxWidth().statusBarsPadding().height(56.dp).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onToggleSidebar),
            contentAlignment = Alignment.Center,
        ) {
            // The final false argument and the 21dp size are passed straight to SidebarToggleMark.
            // In dark mode white is used in place of the theme's primary text color.
            SidebarToggleMark(21.dp, if (colors.isDark) Color.White else colors.textPrimary, false)
        }

        if (isIncognito) {
            val tint = if (colors.isDark) Color(0xCCFFFFFF) else colors.textSecondary
            Row(
                Modifier
                    .padding(start = 8.dp)
                    .height(36.dp)
                    .clip(CircleShape)
                    .background(if (colors.isDark) Color(0x0DFFFFFF) else Color(0x0D000000))
                    .clickable(onClick = onIncognito)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(SmaxIcons.close, "Close incognito", Modifier.size(16.dp), tint = tint)
                Spacer(Modifier.width(8.dp))
                Text("Close Incognito", color = tint, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
        } else if (showModelChip) {
            // The title is capped at 130dp and one line with an ellipsis, so a long model label
            // cannot push the action icons off the row.
            Row(
                Modifier
                    .padding(start = 6.dp)
                    .height(28.dp)
                    .clip(CircleShape)
                    .background(if (colors.isDark) Color(0x14FFFFFF) else Color(0x0D000000))
                    .clickable(onClick = onModelClick)
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    Modifier.widthIn(max = 130.dp),
                    color = colors.textPrimary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(6.dp))
                // The lock icon stands in for the chevron when modelLocked is set. The content
                // description stays the same in both states.
                Icon(
                    if (modelLocked) SmaxIcons.lock else SmaxIcons.chevronDown,
                    "Change AI model",
                    Modifier.size(12.dp),
                    tint = if (modelLocked) Color(0xFFFBBF24) else colors.textTertiary,
                )
            }
        }

        // The weighted spacer takes the leftover width, which pushes the action icons to the right
        // edge whatever chip is shown on the left.
        Spacer(Modifier.weight(1f))
        if (!isIncognito) {
            HeaderIcon(SmaxIcons.image, "Gallery", onGallery)
            // While a share link is being created, the share icon becomes a loader and its
            // description changes. The button stays clickable, so onShare can fire again during
            // that time.
            HeaderIcon(
                if (sharing) SmaxIcons.loader else SmaxIcons.share,
                if (sharing) "Creating share link\u2026" else "Share session",
                onShare,
            )
            HeaderIcon(SmaxIcons.ghost, "Incognito chat", onIncognito)
        }
    }
}

/**
 * Gives a 40dp circular tap target around an 18dp icon, so the touch area is larger than the drawn
 * glyph.
 */
@Composable
private fun HeaderIcon(icon: ImageVector, desc: String, onClick: () -> Unit) {
    val colors = smaxColors()
    Box(
        Modifier.size(40.dp).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, desc, Modifier.size(18.dp), tint = if (colors.isDark) Color(0x99FFFFFF) else colors.textSecondary)
    }
}

/**
 * Entry composable for the chat. It keeps the input text, attachment list and picker state
 * locally, and reads everything else from the model on each recomposition. Navigation leaves
 * through onNavigate, which toggles the sidebar; onSelect with a route; onOpenSettings; and
 * onBack, which is also the sign-in path for guests. The model picker and the upgrade dialog are
 * drawn after the main layout, so they appear above it.
 */
@Composable
fun ChatScreen(
    model: SmaxViewModel,
    onNavigate: () -> Unit,
    onSelect: (SmaxRoute) -> Unit,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val clipboard = rememberSmaxClipboard()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The scroll state is shared by the message list, the auto-scroll effect, the jump-button
    // visibility and the jump button's scroll action.
    val listState = rememberLazyListState()
    // rememberSaveable keeps the typed draft across configuration changes. The attachments, picker
    // flag and error below use plain remember, so they reset when the state is recreated.
    var input by rememberSaveable { mutableStateOf("") }
    var showPicker by remember { mutableStateOf(false) }
    // Holds the files queued for the next message. It is replaced with new lists rather than
    // changed in place, so each add or remove gives a new value and triggers recomposition.
    var attachments by remember { mutableStateOf<List<ChatAttachment>>(emptyList()) }
    // Holds the current attachment error text. It is shown as a tappable banner; tapping clears
    // it, and so does the next call to addAttachment.
    var attachError by remember { mutableStateOf<String?>(null) }

    // The lambda is remembered once with no keys. It still sees current values because attachments
    // and attachError are state delegates that are read at call time. It clears any earlier error
    // first, so a file that succeeds after a rejected one hides the rejection message.
    val addAttachment: (ChatAttachment) -> Unit = remember {
        { attachment ->
            attachError = null
            // The total is summed from the queued attachments' sizeBytes, which are raw byte
            // counts, not the longer base64 strings.
            var total = 0L
            for (existing in attachments) total += existing.sizeBytes
            val newTotal = attachment.sizeBytes + total
            // The count is checked before the size, so a sixth file gets the count message even
            // when it is tiny. Example: four queued files totalling 20 MiB plus a 5 MiB file gives
            // newTotal 25 MiB, which is above 24 MiB, so the size message is shown. The message
            // texts repeat the two limits as literals, so they must be edited along with
            // MAX_ATTACHMENTS and MAX_ATTACH_BYTES.
            if (attachments.size >= MAX_ATTACHMENTS) {
                attachError = "You can attach up to 5 files per message."
            } else if (newTotal > MAX_ATTACH_BYTES) {
                attachError = "Attachments are limited to 24 MB."
            } else {
                // Appending builds a new list so the state changes. Adding the same file twice
                // gives two entries, because there is no duplicate check.
                attachments = attachments + attachment
            }
        }
    }

    // The URIs are read one after another in a single coroutine. Each file goes through
    // addAttachment on its own, so earlier files are kept when a later one breaks a limit. A file
    // that readAttachment returns as null is skipped silently, with no error message.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) {
            scope.launch {
                for (uri in uris) {
                    readAttachment(context, uri)?.let(addAttachment)
                }
            }
        }
    }
    rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            scope.launch { readAttachment(context, uri)?.let(addAttachment) }
        }
    }
    // TakePicturePreview returns a small in-memory bitmap, not a file. It is turned into a JPEG
    // attachment on the IO dispatcher, and a failed conversion is dropped silently.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            scope.launch { bitmapToAttachment(bitmap)?.let(addAttachment) }
        }
    }

    // Pick up a pending draft once.
    LaunchedEffect(model.pendingDraft) { model.consumePendingDraft()?.let { input = it } }

    val messages = model.conversation.messages
    // derivedStateOf recomposes only when the comparison flips, not on every scroll frame. Because
    // the list is reversed, an index above 3 means the user has scrolled more than three items
    // back from the newest end.
    val showJump by remember { derivedStateOf { listState.firstVisibleItemIndex > 3 } }
    val isStreaming = model.isStreaming
    val lastAssistant = messages.lastOrNull { it.role == Role.ASSISTANT }
    // Shows the placeholder indicator while streaming until the latest assistant message has some
    // non-blank text. It also shows when no assistant message exists yet.
    val showIndicator = isStreaming && (lastAssistant == null || lastAssistant.content.isBlank())
    // Gives the display label for the current model id, found against the configured model list.
    // The header chip, the composer and each assistant message all use this label.
    val current = ModelCatalog.labelFor(model.modelId, model.config.models)

    // The list is reversed, so item 0 is the newest; keep it in view while the user is near it.
    LaunchedEffect(messages.size, messages.lastOrNull()?.content?.length) {
        // The effect is keyed on the last message's content length, so it runs again for each
        // streamed chunk. The threshold of 1 rather than 0 allows for the spacer item kept at
        // index 0, so a user who is viewing it or the item just above it is still pulled to the
        // newest content.
        if (messages.isNotEmpty() && listState.firstVisibleItemIndex <= 1) listState.scrollToItem(0)
    }

    // Bottom padding uses the union of the keyboard and navigation bar insets, so the composer
    // rides above whichever of the two is taller.
    BoxWithConstraints(
        modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.ime.union(WindowInsets.navigationBars).only(WindowInsetsSides.Bottom)),
    ) {
        // The 700dp threshold chooses the wide layout. That hides the header's model chip,
        // enlarges the list and composer paddings, and changes the composer's mobile flag.
        val wide = maxWidth >= 700.dp
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                // The header's modelLocked follows sign-in state, while the composer's modelLocked
                // below follows whether the model is PRO-only and the plan is not "pro". The two
                // locks mean different things.
                ChatHeader(
                    title = current,
                    isIncognito = model.incognito,
                    showModelChip = !wide,
                    modelLocked = !model.isSignedIn,
                    sharing = model.sharing,
                    onToggleSidebar = onNavigate,
                    onModelClick = { showPicker = true },
                    onGallery = { onSelect(SmaxRoute.CREATIVE) },
                    onShare = {
                        model.shareConversation { url ->
                            clipboard.copy(url)
                            // The share callback receives the URL, which is copied to the
                            // clipboard before the chooser opens. The link therefore stays
                            // available even if no app handles the share.
                            val send = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_SUBJECT, model.conversation.title)
                                putExtra(Intent.EXTRA_TEXT, "$url\n\nShared from Nimbra")
                            }
                            // runCatching swallows any failure from starting the chooser, such as
                            // when no activity can take it. The link already on the clipboard is
                            // the fallback.
                            runCatching { context.startActivity(Intent.createChooser(send, "Share conversation")) }
                        }
                    },
                    onIncognito = { model.toggleIncognito() },
                )

                // The guest quota banner shows only for signed-out users outside incognito. Its
                // Sign In button calls onBack.
                if (!model.isSignedIn && !model.incognito) {
                    GuestBanner(model.guestRemaining, onBack)
                }
                OfflineBanner(model.isOffline)

                attachError?.let { error ->
                    Box(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
                        // The whole row is the dismiss target. The trailing close icon is
                        // decoration inside that clickable area.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(smaxColors().danger.copy(alpha = 0.12f))
                                .clickable { attachError = null }
                                .padding(horizontal = 12.dp, vertical = 9.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(SmaxIcons.alertCircle, null, Modifier.size(14.dp), tint = smaxColors().danger)
                            Spacer(Modifier.width(8.dp))
                            Text(error, Modifier.weight(1f), color = smaxColors().danger, fontSize = 12.sp)
                            Icon(SmaxIcons.close, "Dismiss", Modifier.size(13.dp), tint = smaxColors().danger)
                        }
                    }
                }

                model.announcement?.let { announcement ->
                    Box(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
                        AnnouncementBar(announcement) { model.dismissAnnouncement() }
                    }
                }

                // When an update is available, the banner's main action installs it if a download
                // has already finished, and otherwise starts the download.
                model.availableUpdate?.let { update ->
                    UpdateBanner(
                        update,
                        model.updateProgress,
                        model.updateError,
                        {
                            if (model.downloadedUpdate != null) model.installUpdate() else model.downloadUpdate()
                        },
                        { model.skipUpdate() },
                    )
                }

                Box(Modifier.weight(1f).fillMaxWidth()) {
                    // An empty conversation places the composer inside the welcome pane. That
                    // composer gets no mobile argument, unlike the overlaid one below.
                    if (messages.isEmpty()) {
                        WelcomePane(model.firstName, model.incognito) {
                            // Both Composer calls pass the same positional callbacks, so a change
                            // to one should be made to the other. The two CREATIVE route lambdas
                            // are tied to separate composer parameters that happen to go to the
                            // same place.
                            Composer(
                                input,
                                { input = it },
                                isStreaming,
                                model.incognito,
                                model.deepThink,
                                model.research,
                                { model.toggleDeepThink() },
                                { model.toggleResearch() },
                                {
                                    // The prompt and files are captured before the state is
                                    // cleared and then sent. Clearing first would send an empty
                                    // prompt and an empty list.
                                    val prompt = input
                                    input = ""
                                    val files = attachments
                                    attachments = emptyList()
                                    model.send(prompt, files)
                                },
                                { model.stopStreaming() },
                                onOpenSettings,
                                { onSelect(SmaxRoute.CREATIVE) },
                                { onSelect(SmaxRoute.CREATIVE) },
                                { filePicker.launch(arrayOf("*/*")) },
                                { cameraLauncher.launch(null) },
                                attachments,
                                { index -> attachments = attachments.filterIndexed { i, _ -> i != index } },
                                modelLabel = current,
                                modelId = model.modelId,
                                modelLocked = ModelCatalog.isPro(model.modelId, model.config.models) &&
                                    !model.plan.equals("pro", ignoreCase = true),
                                onOpenModelPicker = { showPicker = true },
                                wide = wide,
                                sendOnEnter = model.sendOnEnter,
                            )
                        }
                    } else {
                        // reverseLayout draws item 0 at the bottom. So the first items added below
                        // are the ones sitting just above the composer, and the messages are
                        // emitted newest first.
                        LazyColumn(
                            Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(
                                start = 8.dp,
                                top = 6.dp,
                                end = 8.dp,
                                bottom = if (wide) 40.dp else 12.dp,
                            ),
                            reverseLayout = true,
                        ) {
                            // This empty item keeps the newest message from being hidden under the
                            // composer laid over the bottom. Its height tracks the composer area,
                            // 132dp wide and 116dp narrow.
                            item(key = "composer-space") {
                                Spacer(Modifier.height(if (wide) 132.dp else 116.dp))
                            }
                            if (showIndicator) {
                                item(key = "thinking") {
                                    Box(Modifier.fillMaxWidth().animateItem(), contentAlignment = Alignment.Center) {
                                        Box(Modifier.widthIn(max = 768.dp).fillMaxWidth()) {
                                            // The indicator gets the latest user prompt, or an
                                            // empty string when there is none, along with the
                                            // current model and mode flags.
                                            val lastUser = messages.lastOrNull { it.role == Role.USER }?.content
                                            ThinkingIndicator(
                                                lastUser ?: "",
                                                model.modelId,
                                                model.deepThink,
                                                model.research,
                                            )
                                        }
                                    }
                                }
                            }
                            // Items run newest first because the layout is reversed.
                            items(count = messages.size, key = { messages[messages.size - 1 - it].id }) { index ->
                                val message = messages[messages.size - 1 - index]
                                Box(Modifier.fillMaxWidth().animateItem(), contentAlignment = Alignment.Center) {
                                    Box(Modifier.widthIn(max = 768.dp).fillMaxWidth()) {
                                        // The reversed list index is mapped back to chronological
                                        // order. Example: with 10 messages, list index 0 is
                                        // messages[9], and 9 is what is passed as index. The
                                        // "last" flag matches only the newest assistant message,
                                        // and the streaming flag needs both global and per-message
                                        // streaming.
                                        MessageItem(
                                            message,
                                            message.id == lastAssistant?.id,
                                            isStreaming && message.isStreaming,
                                            { clipboard.copy(it) },
                                            { model.regenerate() },
                                            { model.speak(it) },
                                            modelLabel = if (message.role == Role.ASSISTANT) current else null,
                                            wide = wide,
                                            deepThink = model.deepThink,
                                            onEdit = { model.editMessage(it) },
                                            onFeedback = { id, value -> model.setFeedback(id, value) },
                                            onSaveMedia = { model.saveMedia(message) },
                                            onOpenMedia = { model.openMedia(message) },
                                            streamStalled = model.streamStalled,
                                            streamExtendedStall = model.streamExtendedStall,
                                            onSuggestion = { model.send(it) },
                                            index = messages.size - 1 - index,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The fully qualified name picks the standalone AnimatedVisibility, not the
                    // ColumnScope or RowScope overload. The button is shown only when there are
                    // messages and the user has scrolled away. Its bottom offset sits just above
                    // the composer-space spacer's height.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = messages.isNotEmpty() && showJump,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = if (wide) 150.dp else 132.dp),
                        enter = fadeIn() + slideInVertically { it / 2 },
                        exit = fadeOut() + slideOutVertically { it / 2 },
                    ) {
                        // Tapping launches an animated scroll to item 0, the spacer at the newest
                        // end. That brings the latest message back into view above the composer.
                        Row(
                            Modifier
                                .clip(CircleShape)
                                .background(smaxColors().surfaceElevated)
                                .border(1.dp, smaxColors().border, CircleShape)
                                .clickable { scope.launch { listState.animateScrollToItem(0) } }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                SmaxIcons.chevronsDown,
                                "Jump to latest",
                                Modifier.size(15.dp),
                                tint = smaxColors().textSecondary,
                            )
                            Spacer(Modifier.width(6.dp))
                            Text("Latest", color = smaxColors().textSecondary, fontSize = 12.sp)
                        }
                    }
                }
            }

            // The composer is laid over the bottom of the list only when messages exist. The
            // vertical gradient fades from transparent to the background color, so messages scroll
            // visibly underneath the top of the composer.
            if (messages.isNotEmpty()) {
                Column(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                0f to Color.Transparent,
                                0.42f to smaxColors().background.copy(alpha = 0.86f),
                                1f to smaxColors().background,
                            ),
                        )
                        .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = if (wide) 24.dp else 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(Modifier.widthIn(max = 768.dp).fillMaxWidth()) {
                        // Same wiring as the welcome-pane composer, plus mobile = !wide. The send
                        // lambda again reads before clearing, and removal drops the attachment at
                        // the given position.
                        Composer(
                            input,
                            { input = it },
                            isStreaming,
                            model.incognito,
                            model.deepThink,
                            model.research,
                            { model.toggleDeepThink() },
                            { model.toggleResearch() },
                            {
                                val prompt = input
                                input = ""
                                val files = attachments
                                attachments = emptyList()
                                model.send(prompt, files)
                            },
                            { model.stopStreaming() },
                            onOpenSettings,
                            { onSelect(SmaxRoute.CREATIVE) },
                            { onSelect(SmaxRoute.CREATIVE) },
                            { filePicker.launch(arrayOf("*/*")) },
                            { cameraLauncher.launch(null) },
                            attachments,
                            { index -> attachments = attachments.filterIndexed { i, _ -> i != index } },
                            modelLabel = current,
                            modelId = model.modelId,
                            modelLocked = ModelCatalog.isPro(model.modelId, model.config.models) &&
                                !model.plan.equals("pro", ignoreCase = true),
                            onOpenModelPicker = { showPicker = true },
                            wide = wide,
                            mobile = !wide,
                            sendOnEnter = model.sendOnEnter,
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    EncryptionFootnote()
                }
            }
        }
    }

    // Every picker callback closes the sheet before acting. For a locked model, a guest is sent to
    // onBack, while a signed-in user gets an upgrade prompt that is written into the model and
    // shown by the dialog below.
    if (showPicker) {
        ModelPickerSheet(
            model.modelId,
            model.isSignedIn,
            model.plan.equals("pro", ignoreCase = true),
            model.config.models,
            { id ->
                model.selectModel(id)
                showPicker = false
            },
            { showPicker = false },
            {
                showPicker = false
                if (!model.isSignedIn) onBack() else model.upgradePrompt = "That model is reserved for PRO accounts."
            },
            {
                showPicker = false
                onSelect(SmaxRoute.CREATIVE)
            },
            {
                showPicker = false
                onSelect(SmaxRoute.CREATIVE)
            },
            {
                showPicker = false
                onOpenSettings()
            },
        )
    }
    // The dialog is visible whenever model.upgradePrompt is non-null. Both buttons clear it, and
    // confirming also opens the settings route.
    model.upgradePrompt?.let {
        UpgradeDialog(
            it,
            {
                model.upgradePrompt = null
                onSelect(SmaxRoute.SETTINGS)
            },
            { model.upgradePrompt = null },
        )
    }
}

/**
 * Static one-line footnote under the overlaid composer. It is made of a shield icon, two fixed
 * label texts, a bullet separator and a bolder trailing name, with dark-mode colors picked
 * explicitly.
 */
@Composable
private fun EncryptionFootnote() {
    val colors = smaxColors()
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(SmaxIcons.shield, null, Modifier.size(12.dp), tint = colors.accent)
        Spacer(Modifier.width(6.dp))
        Text(
            "End-to-End Encrypted",
            color = if (colors.isDark) Color(0xFFA1A1AA) else colors.textSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.2.sp,
        )
        Spacer(Modifier.width(6.dp))
        Text("\u2022", color = Color(if (colors.isDark) 0xFF3F3F46 else 0xFFD4D4D8), fontSize = 11.sp)
        Spacer(Modifier.width(6.dp))
        Text(
            "Professional Intelligence by ",
            color = if (colors.isDark) Color(0xFFA1A1AA) else colors.textSecondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
        )
        Text(
            "Nimbra",
            color = if (colors.isDark) Color(0xFFE4E4E7) else colors.textPrimary,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Shows the remaining guest message count inside fixed text. The value of remaining is printed as
 * given and is not clamped to the fixed total.
 */
@Composable
private fun GuestBanner(remaining: Int, onSignIn: () -> Unit) {
    val colors = smaxColors()
    val amber = Color(0xFFFBBF24)
    Row(
        Modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(amber.copy(alpha = 0.1f), colors.accentSubtle, amber.copy(alpha = 0.1f)),
                ),
            )
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(8.dp).clip(CircleShape).background(amber))
        Spacer(Modifier.width(8.dp))
        Text("Guest Session: ", color = colors.textPrimary, fontSize = 11.5.sp, fontWeight = FontWeight.SemiBold)
        Text("$remaining of 10", color = Color(0xFFF59E0B), fontSize = 11.5.sp, fontWeight = FontWeight.Bold)
        Text(
            " messages remaining",
            color = colors.textPrimary,
            fontSize = 11.5.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.weight(1f))
        Box(
            Modifier
                .height(26.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.accent)
                .clickable(onClick = onSignIn)
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text("Sign In", color = colors.onAccent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

// ─── File IO helpers ─────────────────────────────────────────────────────────

private const val MAX_ATTACH_BYTES = 24L * 1024 * 1024
/**
 * Limits on queued attachments per message. MAX_ATTACH_BYTES is 24 × 1024 × 1024 = 25,165,824
 * bytes, built with a Long literal so the product stays a Long. readAttachment applies it to each
 * file, and addAttachment applies it to the combined total.
 */
private const val MAX_ATTACHMENTS = 5

/**
 * Reads the provider's display name from the first row of the cursor, which use closes. Any
 * exception, a null cursor or an empty cursor gives null, so the caller falls back to a default
 * name.
 */
private fun queryName(resolver: ContentResolver, uri: Uri): String? = try {
    resolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
} catch (_: Throwable) { null }

/** Reads the stream, giving null as soon as more than [limit] bytes have been read. */
internal fun readBounded(input: java.io.InputStream, limit: Long): ByteArray? {
    // The output buffer grows with the data up to the limit, so the whole accepted file is held in
    // memory. The caller then holds it a second time as a base64 string.
    val out = ByteArrayOutputStream()
    val buf = ByteArray(8192)
    var total = 0L
    while (true) {
        // The stream is read in 8 KiB chunks until end of stream. This function never closes the
        // stream; the caller's use block does.
        val n = input.read(buf)
        if (n < 0) break
        total += n
        // The limit is checked after each chunk is counted but before it is written. A file of
        // exactly limit bytes is accepted and limit + 1 is rejected, and at most one chunk past
        // the limit is read before giving up.
        if (total > limit) return null
        out.write(buf, 0, n)
    }
    return out.toByteArray()
}

/**
 * Work runs on the IO dispatcher, and any Throwable while scaling, compressing or encoding gives
 * null instead of a partial attachment.
 */
internal suspend fun bitmapToAttachment(bitmap: Bitmap): ChatAttachment? = withContext(Dispatchers.IO) {
    try {
        val max = 1600
        // Only an image whose longer side exceeds 1600 is scaled, keeping its aspect ratio.
        // Example: 4000×3000 gives ratio 0.4 and becomes 1600×1200, while 1600×900 is left
        // unchanged.
        val scaled = if (maxOf(bitmap.width, bitmap.height) > max) {
            val ratio = max / maxOf(bitmap.width, bitmap.height).toFloat()
            // Truncating to Int can give 0 for a very thin image. Example: 4000×2 scales its
            // height to 0.8, which becomes 0, so coerceAtLeast(1) keeps both sides valid for
            // createScaledBitmap.
            val w = (bitmap.width * ratio).toInt().coerceAtLeast(1)
            val h = (bitmap.height * ratio).toInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(bitmap, w, h, true)
        } else bitmap
        val out = ByteArrayOutputStream()
        // JPEG quality is 88 on a 0–100 scale. Any transparency in the bitmap is lost in this
        // format.
        scaled.compress(Bitmap.CompressFormat.JPEG, 88, out)
        val bytes = out.toByteArray()
        // The name is made unique per capture with the current epoch milliseconds. sizeBytes is
        // the compressed JPEG length, which addAttachment checks against the count and total
        // limits.
        ChatAttachment(
            name = "camera-${System.currentTimeMillis()}.jpg",
            mimeType = "image/jpeg",
            dataUrl = "data:image/jpeg;base64," + android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP),
            sizeBytes = bytes.size.toLong(),
        )
    } catch (_: Throwable) {
        null
    }
}

/**
 * Returns null instead of throwing on any failure, when the provider gives no stream, or when the
 * single file is over MAX_ATTACH_BYTES. The stream is read only until it passes that limit.
 */
internal suspend fun readAttachment(context: Context, uri: Uri, forcedName: String? = null): ChatAttachment? =
    withContext(Dispatchers.IO) {
        // runCatching with getOrNull turns any exception into null, so the callers only ever see
        // an attachment or null.
        runCatching {
            val resolver = context.contentResolver
            // Falls back to a generic binary type when the provider reports none. The same type is
            // written into the data URL prefix.
            val type = resolver.getType(uri) ?: "application/octet-stream"
            // The name comes from the forced name first, then the provider's display name, then a
            // fixed default.
            val name = forcedName ?: queryName(resolver, uri) ?: "attachment"
            // The elvis covers both a null stream and readBounded's null for an oversized file,
            // and either one ends with no attachment. use closes the stream even when the read
            // stops early.
            val bytes = resolver.openInputStream(uri)?.use { readBounded(it, MAX_ATTACH_BYTES) } ?: return@runCatching null
            // readBounded limits a single file. The combined limit across files is enforced in
            // addAttachment.
            ChatAttachment(
                name = name,
                mimeType = type,
                dataUrl = "data:$type;base64," + android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP),
                sizeBytes = bytes.size.toLong(),
            )
        }.getOrNull()
    }
