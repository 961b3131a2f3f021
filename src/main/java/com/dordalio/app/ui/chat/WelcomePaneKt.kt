/*
 * Builds the chat welcome screen with Jetpack Compose. WelcomePane measures the available width,
 * then chooses a compact or wide layout and a greeting font size. It stacks either the incognito
 * header or the logo, salutation pill, greeting lines and keycap hint above a composer that the
 * caller supplies. Each block sits in StaggeredFadeUp with a rising delay, so the pieces fade and
 * slide in one after another on first composition. Colors come from smaxColors, and many shades
 * switch on its isDark flag.
 */
package com.dordalio.app.ui.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordalio.app.ui.common.SmaxLogo
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors
import java.util.Calendar
import kotlinx.coroutines.delay

/**
 * Maps an hour from 0 to 23 to a (headline word, English caption) pair. The ranges are inclusive,
 * so hour 11 is morning and hour 12 is afternoon. Hours 22 through 4 fall to the else branch, so
 * hour 2 gives the late-night caption.
 */
private fun salutation(hour: Int): Pair<String, String> = when {
    hour in 5..11 -> "सुप्रभात" to "Good morning"
    hour in 12..16 -> "नमस्ते" to "Good afternoon"
    hour in 17..21 -> "शुभ संध्या" to "Good evening"
    else -> "नमस्ते" to "Burning the midnight oil"
}

/** A small keycap label, e.g. Kbd("Shift"). */
@Composable
private fun Kbd(text: String) {
    val c = smaxColors()
    // Clip and border use the same 5dp corner shape, so the outline follows the clipped edge.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp))
            .border(1.dp, c.border, RoundedCornerShape(5.dp))
            .padding(horizontal = 6.dp, vertical = 1.dp),
    ) {
        Text(text, color = c.textTertiary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** Time-of-day salutation pill shown next to the logo. */
@Composable
private fun SalutationPill() {
    val c = smaxColors()
    // remember captures the hour once, on first composition. The pill keeps that value through
    // recompositions even if the clock crosses an hour boundary while the screen is shown.
    val hour = remember { Calendar.getInstance().get(Calendar.HOUR_OF_DAY) }
    // Has no keys, so salutation runs only once. The destructuring splits the Pair into the large
    // headline word and the smaller caption.
    val (word, caption) = remember { salutation(hour) }
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(if (c.isDark) Color(0x14FFFFFF) else Color(0xFFFFFFFF))
            .border(1.dp, c.borderStrong, CircleShape)
            .padding(start = 12.dp, top = 6.dp, end = 14.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            word,
            color = if (c.isDark) c.accent else c.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.width(10.dp))
        // Dot separator between the two salutation parts.
        Box(
            Modifier.size(3.dp).clip(CircleShape)
                .background(Color(if (c.isDark) 0x59FFFFFF else 0x59000000)),
        )
        Spacer(Modifier.width(10.dp))
        Text(
            caption,
            color = if (c.isDark) Color(0xBFFFFFFF) else c.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.4.sp,
        )
    }
}

/** Fades the content in and slides it up by 16dp once the delay has passed. */
@Composable
private fun StaggeredFadeUp(delayMillis: Int, content: @Composable () -> Unit) {
    // The remembered Animatable starts at 0 and survives recomposition, so the fade runs once each
    // time this enters composition.
    val progress = remember { Animatable(0f) }
    // Keyed on Unit, the effect launches once. If the content leaves composition during the delay
    // or the tween, the coroutine is cancelled and the fade never completes.
    LaunchedEffect(Unit) {
        delay(delayMillis.toLong())
        progress.animateTo(1f, tween(600, easing = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)))
    }
    // graphicsLayer translation is in pixels, so 16dp is converted with the current density. At a
    // density of 2.5 this is 40px.
    val offsetPx = with(LocalDensity.current) { 16.dp.toPx() }
    Box(
        Modifier.graphicsLayer {
            alpha = progress.value
            // At progress 0 the content is transparent and sits offsetPx lower. At 0.5 it is half
            // opaque and 8dp low. At 1 it is opaque and in place.
            translationY = (1f - progress.value) * offsetPx
        },
    ) {
        content()
    }
}

/**
 * Animated welcome screen.
 * Caller supplies the composer slot below the greeting.
 */
@Composable
fun WelcomePane(
    userName: String,
    incognito: Boolean,
    modifier: Modifier = Modifier,
    composer: @Composable () -> Unit,
) {
    val c = smaxColors()

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // Below 640dp the layout is compact: the greeting scales differently, the gap before the
        // composer shrinks to 28dp and the keycap hint is dropped.
        val compact = maxWidth < 640.dp
        // Caps the greeting column at 800dp. Narrower screens use their full width. For the font
        // size, 360dp compact gives 360 × 0.11 = 39.6sp, within range. 1000dp wide gives 1000 ×
        // 0.056 = 56sp. 1400dp gives 78.4, which is clamped to 64sp.
        val greetWide = minOf(maxWidth, 800.dp)
        // Greeting size follows the width, clamped to a fixed range.
        val greetSize = if (compact) {
            (maxWidth.value * 0.11f).coerceIn(37.6f, 46.4f).sp
        } else {
            (maxWidth.value * 0.056f).coerceIn(41.6f, 64f).sp
        }

        // The vertical scroll keeps content reachable when it is taller than the screen, for
        // example on short landscape windows.
        Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The minimum height equals the outer maxHeight, so Arrangement.Center centers the
            // content vertically when it fits. When the content is taller, the column grows and
            // scrolls instead. The qualifier reaches the BoxWithConstraints scope from inside the
            // nested Box.
            Column(
                modifier = Modifier.fillMaxWidth().heightIn(min = this@BoxWithConstraints.maxHeight).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(Modifier.widthIn(max = 800.dp).width(greetWide)) {
                    // In incognito, IncognitoHeader replaces the logo, salutation, greeting and
                    // hint. The composer still fades in at 480 ms, after the header's own 0 to 240
                    // ms sequence.
                    if (incognito) {
                        // Not wrapped in StaggeredFadeUp, because each of its parts animates on
                        // its own.
                        IncognitoHeader()
                        Spacer(Modifier.height(40.dp))
                        StaggeredFadeUp(delayMillis = 480) { composer() }
                    } else {
                        // The non-incognito blocks appear at 120, 240, 480 and 640 ms, top to
                        // bottom.
                        StaggeredFadeUp(delayMillis = 120) {
                            Row(
                                Modifier.padding(bottom = 28.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Box(
                                    Modifier.size(44.dp).clip(RoundedCornerShape(14.dp))
                                        .background(if (c.isDark) Color(0x14FFFFFF) else Color(0xF2FFFFFF))
                                        .border(1.dp, c.borderStrong, RoundedCornerShape(14.dp)),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    SmaxLogo(24.dp)
                                }
                                Spacer(Modifier.width(14.dp))
                                SalutationPill()
                            }
                        }
                        StaggeredFadeUp(delayMillis = 240) {
                            Column {
                                // Letter spacing and line height scale with greetSize. At 40sp
                                // they are -1.8sp and 42.4sp. The weight of 650 sits between
                                // SemiBold (600) and Bold (700).
                                Text(
                                    "Hi, $userName.",
                                    color = if (c.isDark) Color.White else c.textPrimary,
                                    fontSize = greetSize,
                                    fontWeight = FontWeight(650),
                                    letterSpacing = (greetSize.value * -0.045f).sp,
                                    lineHeight = greetSize * 1.06f,
                                )
                                // Uses the same metrics as the first line so the two lines read as
                                // one block, with a dimmer color for the second.
                                Text(
                                    "Bring an idea.",
                                    color = if (c.isDark) Color(0x6BFFFFFF) else c.textPrimary.copy(alpha = 0.42f),
                                    fontSize = greetSize,
                                    fontWeight = FontWeight(650),
                                    letterSpacing = (greetSize.value * -0.045f).sp,
                                    lineHeight = greetSize * 1.06f,
                                )
                            }
                        }
                        Spacer(Modifier.height(if (compact) 28.dp else 40.dp))
                        StaggeredFadeUp(delayMillis = 480) {
                            // The composer is capped at 780dp, slightly narrower than the 800dp
                            // greeting column.
                            Box(Modifier.widthIn(max = 780.dp)) { composer() }
                        }
                        // The Shift + Enter hint is shown only on wide layouts.
                        if (!compact) {
                            StaggeredFadeUp(delayMillis = 640) {
                                Row(
                                    Modifier.padding(start = 6.dp, top = 16.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Kbd("Shift")
                                    Spacer(Modifier.width(4.dp))
                                    Kbd("↵")
                                    Spacer(Modifier.width(8.dp))
                                    Text("new line", color = c.textTertiary.copy(alpha = 0.6f), fontSize = 12.sp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Incognito welcome: eye-off badge, title and a note about what the mode disables. */
@Composable
private fun IncognitoHeader() {
    val c = smaxColors()
    // Centers its children horizontally, unlike the start-aligned outer column that hosts it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StaggeredFadeUp(delayMillis = 0) {
            Box(
                Modifier.size(56.dp).clip(CircleShape)
                    .background(c.surfaceElevated)
                    .border(1.dp, c.border, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The null contentDescription keeps this decorative icon out of accessibility
                // announcements.
                Icon(SmaxIcons.EyeOff, null, Modifier.size(28.dp), tint = c.textTertiary)
            }
        }
        Spacer(Modifier.height(24.dp))
        StaggeredFadeUp(delayMillis = 120) {
            Text(
                "Incognito Mode",
                color = c.textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.5).sp,
            )
        }
        Spacer(Modifier.height(16.dp))
        StaggeredFadeUp(delayMillis = 240) {
            // The note is capped at 520dp and centered, so long lines wrap into a narrow block on
            // wide screens.
            Text(
                "Your messages won't be saved. History is cleared when you leave. Image generation and Pro AI are unavailable in this mode.",
                modifier = Modifier.widthIn(max = 520.dp),
                color = c.textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
            )
        }
    }
}
