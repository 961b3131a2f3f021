/*
 * Draws the voice assistant screen from a VoiceViewModel. Each visible state is read from the
 * model: recording, thinking, speaking, vision, transcript, draft text and error. Most taps call
 * back into the model, while onOpenSettings and onSend hand control to the caller. Microphone and
 * camera access go through two local helpers. Each helper either acts at once or starts a
 * permission request, and the launcher's callback then finishes the action or reports the denial.
 * An animated orb follows recording amplitude, transcript bubbles offer replay and send-to-chat,
 * and a single-line field accepts typed questions.
 */
package com.dordalio.app.ui.voice

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.dordalio.app.ui.common.SmaxGhostButton
import com.dordalio.app.ui.common.SmaxPill
import com.dordalio.app.ui.common.SmaxTopBar
import com.dordalio.app.ui.common.rememberSmaxHaptics
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors
import java.util.Locale

/**
 * Voice screen — talk or type to Aura, replay answers, and send them to chat.
 */
@Composable
fun VoiceScreen(
    model: VoiceViewModel,
    onSend: (String) -> Unit,
    onOpenSettings: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val palette = smaxColors()
    val ctx = LocalContext.current
    val haptics = rememberSmaxHaptics(true)
    // The Unit key runs this effect once when the screen enters composition, so settings reload on
    // each visit to the screen but not on every recomposition.
    LaunchedEffect(Unit) { model.reloadSettings() }

    // The launcher is registered here during composition because it cannot be created inside a
    // click handler. If the user grants access, the recording starts that was asked for before the
    // dialog; if not, the model is told about the denial.
    val permLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { ok ->
        if (ok) model.startRecording() else model.permissionDenied()
    }
    // This launcher is only launched from toggleVision after it has seen vision off and camera
    // access missing, so a granted result turns vision on.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { ok ->
        if (ok) model.toggleVision() else model.permissionDenied()
    }

    // The recording check comes first, so stopping a recording never depends on the permission
    // state. A tap while recording sends the audio instead of starting again.
    fun toggleRecording() {
        haptics.strong()
        if (model.recording) {
            model.stopAndSend()
            return
        }
        // If access is already granted, recording starts at once. Otherwise the request below
        // runs, and recording starts later from the permLauncher callback.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            model.startRecording()
            return
        }
        permLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    // Turning vision off skips the permission check. Only turning it on needs camera access, which
    // is checked the same way as the microphone.
    fun toggleVision() {
        haptics.strong()
        if (model.visionEnabled) {
            model.toggleVision()
            return
        }
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            model.toggleVision()
            return
        }
        cameraLauncher.launch(Manifest.permission.CAMERA)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The title bar's action slot opens the caller's settings.
        SmaxTopBar(
            title = "Aura",
            subtitle = "Talk to Lumen — Journey voices, live answers",
            action = onOpenSettings,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ── Vision camera preview ────────────────────────────────────
            if (model.visionEnabled) {
                Spacer(modifier = Modifier.height(14.dp))
                // visionEnabled is always true inside this branch. Each frame string the camera
                // produces is passed to the model through updateVisionFrame.
                AuraVisionCamera(model.visionEnabled, { frame: String -> model.updateVisionFrame(frame) })
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Aura can see this frame · camera stays on-device until you speak",
                    color = palette.textTertiary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Spacer(modifier = Modifier.height(18.dp))

            // ── Aura AI visual orb ───────────────────────────────────────
            AuraOrb(
                amplitude = if (model.recording) model.amplitude else 0.06f,
                active = model.recording || model.thinking || model.speaking
            )

            Spacer(modifier = Modifier.height(18.dp))

            // ── Status text ──────────────────────────────────────────────
            Text(
                text = when {
                    // The when checks recording before thinking and speaking. If several flags are
                    // true at once, the listening label with the seconds counter wins.
                    model.recording -> "Listening… ${model.seconds}s"
                    model.thinking -> "Aura is thinking…"
                    model.speaking -> "Aura is speaking"
                    else -> "Tap the mic and talk to Aura"
                },
                color = palette.textPrimary,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "Whisper in · Google Journey/Studio voice out · /api/aura/talk",
                color = palette.textTertiary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(26.dp))

            // ── Mic button ───────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .size(78.dp)
                    .clip(CircleShape)
                    .background(if (model.recording) palette.accent else palette.surfaceElevated)
                    .border(
                        1.dp,
                        if (model.recording) Color.Transparent else palette.borderStrong,
                        CircleShape
                    )
                    .clickable(enabled = !model.thinking) { toggleRecording() },
                contentAlignment = Alignment.Center
            ) {
                // While thinking, a spinner replaces the icon. The clickable above is disabled in
                // the same state, so no new recording can start while an answer is pending.
                if (model.thinking) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = palette.textSecondary,
                        strokeWidth = 2.dp
                    )
                } else {
                    // The icon, its accessibility text and its tint all switch on model.recording,
                    // so the button reads as Stop while audio is being captured.
                    Icon(
                        imageVector = if (model.recording) SmaxIcons.Stop else SmaxIcons.Mic,
                        contentDescription = if (model.recording) "Stop recording" else "Start recording",
                        modifier = Modifier.size(28.dp),
                        tint = if (model.recording) palette.onAccent else palette.textPrimary
                    )
                }
            }

            Spacer(modifier = Modifier.height(14.dp))

            // ── Controls row ─────────────────────────────────────────────
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The pill's label and its selected look both follow model.autoSpeak, so one
                // toggle call updates both.
                SmaxPill(
                    label = if (model.autoSpeak) "Auto-speak on" else "Auto-speak off",
                    leadingIcon = SmaxIcons.Volume,
                    selected = model.autoSpeak,
                    onClick = { model.toggleAutoSpeak() }
                )
                // This pill calls the local toggleVision, not the model's method directly, so
                // turning vision on still goes through the camera permission check.
                SmaxPill(
                    label = if (model.visionEnabled) "Vision on" else "Show Aura",
                    leadingIcon = SmaxIcons.Camera,
                    selected = model.visionEnabled,
                    onClick = { toggleVision() }
                )
                // Cancel appears only while recording. It calls cancelRecording, whereas the mic
                // button's stopAndSend submits the audio.
                if (model.recording) {
                    SmaxPill(
                        label = "Cancel",
                        leadingIcon = SmaxIcons.Close,
                        onClick = { model.cancelRecording() }
                    )
                }
            }

            // The error line and its spacer are shown only while model.error is non-null.
            model.error?.let { error ->
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = error,
                    color = palette.danger,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Spacer(modifier = Modifier.height(18.dp))

            // ── Voice personality picker ─────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                for (style in model.voiceStyles) {
                    // The first character is uppercased with Locale.ROOT, so the result does not
                    // depend on the device language; for example "calm" becomes "Calm". The
                    // empty-string branch avoids calling substring(0, 1) on an empty string, which
                    // would throw.
                    val label = if (style.isNotEmpty()) style.substring(0, 1).uppercase(Locale.ROOT) + style.substring(1) else style
                    // A pill shows as selected only when its raw style string equals
                    // model.voiceStyle exactly, not when it matches the capitalized label.
                    SmaxPill(
                        label = label,
                        selected = model.voiceStyle == style,
                        onClick = { model.selectVoice(style) }
                    )
                }
            }

            // ── Chat-style transcript ────────────────────────────────────
            if (model.transcript.isNotEmpty()) {
                Spacer(modifier = Modifier.height(22.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(18.dp))
                        .background(palette.surface)
                        .border(1.dp, palette.border, RoundedCornerShape(18.dp))
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // onSpeak also checks fromUser, even though VoiceBubble only shows Replay for
                    // Aura bubbles. onCopy passes the bubble text unchanged to the caller's
                    // onSend.
                    for (bubble in model.transcript) {
                        VoiceBubble(
                            text = bubble.text,
                            fromUser = bubble.fromUser,
                            onSpeak = { if (!bubble.fromUser) model.speak(bubble.text) },
                            onCopy = { onSend(bubble.text) }
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // New conversation clears the transcript through the model. The Stop
                        // button next to it exists only while speech is playing.
                        SmaxGhostButton(
                            text = "New conversation",
                            onClick = { model.clearTranscript() }
                        )
                        if (model.speaking) {
                            SmaxGhostButton(
                                text = "Stop",
                                onClick = { model.stopSpeaking() }
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // ── Text fallback ────────────────────────────────────────────
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(palette.surface)
                    .border(1.dp, palette.border, RoundedCornerShape(14.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field has no local state: every edit writes straight into model.draft, and
                // the value shown is read back from it on recomposition.
                BasicTextField(
                    value = model.draft,
                    onValueChange = { model.draft = it },
                    modifier = Modifier.weight(1f),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = palette.textPrimary),
                    singleLine = true,
                    cursorBrush = SolidColor(palette.accent),
                    decorationBox = { innerTextField ->
                        if (model.draft.isEmpty()) {
                            // The placeholder is drawn only when the draft is empty. It is placed
                            // before innerTextField, so the cursor and text draw on top of it.
                            Text(
                                text = "Ask Aura by typing…",
                                color = palette.textTertiary,
                                fontSize = 12.sp
                            )
                        }
                        innerTextField()
                    }
                )
                // isBlank treats a draft of only spaces as empty. Such a draft keeps the button
                // grey and disabled, while isEmpty above still hides the placeholder.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(if (model.draft.isBlank()) palette.surfaceElevated else palette.accent)
                        .clickable(enabled = !model.draft.isBlank() && !model.thinking) {
                            // The current draft is passed exactly as typed. The click is refused
                            // while thinking, so two questions cannot be queued at once.
                            model.sendText(model.draft)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = SmaxIcons.Send,
                        contentDescription = "Send to Aura",
                        modifier = Modifier.size(15.dp),
                        tint = if (model.draft.isBlank()) palette.textTertiary else palette.onAccent
                    )
                }
            }

            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}

// ── Aura visualizer orb ─────────────────────────────────────────────

@Composable
private fun AuraOrb(amplitude: Float, active: Boolean) {
    val palette = smaxColors()
    // The pulse runs forever between 0.9 and 1.06, taking 1900 ms each way and reversing at each
    // end. It keeps running even when active is false.
    val t = rememberInfiniteTransition(label = "orb")
    val pulse by t.animateFloat(
        initialValue = 0.9f,
        targetValue = 1.06f,
        animationSpec = infiniteRepeatable(tween(1900, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "orbPulse"
    )
    Canvas(
        modifier = Modifier.size(230.dp),
    ) {
        val center = Offset(size.width / 2f, size.height / 2f)
        // The radius is half the smaller side of the canvas; with the 230 dp square it is 115 dp.
        val radius = size.minDimension / 2f
        // Amplitude is clamped to 0..1 and mapped to 0.6..1.0, then multiplied by the pulse. The
        // caller's idle value 0.06 gives 0.06 × 0.4 + 0.6 = 0.624, which the pulse moves between
        // about 0.56 and 0.66. Full amplitude 1.0 gives 0.9 to 1.06.
        val activeScale = (amplitude.coerceIn(0f, 1f) * 0.4f + 0.6f) * pulse
        // The outer glow always fills the full radius. active only changes its strength, with an
        // alpha of 0.20 against 0.10 when idle.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(palette.accent.copy(alpha = if (active) 0.20f else 0.10f), Color.Transparent),
                center = center,
                radius = radius,
            ),
            radius = radius,
            center = center,
        )
        // The two middle rings scale with activeScale, so louder input and the pulse both widen
        // them. With activeScale at 1.0, this ring reaches 62% of the radius.
        drawCircle(color = palette.accent.copy(alpha = 0.14f), radius = radius * 0.62f * activeScale, center = center)
        drawCircle(color = palette.accent.copy(alpha = 0.26f), radius = radius * 0.40f * activeScale, center = center)
        // The core dot does not use activeScale. It stays at 17% of the radius, so the center
        // keeps a fixed size while the rings move around it.
        drawCircle(color = palette.accent, radius = radius * 0.17f, center = center)
    }
}

// ── Voice conversation chat bubble ───────────────────────────────────
@Composable
private fun VoiceBubble(
    text: String,
    fromUser: Boolean,
    onSpeak: () -> Unit,
    onCopy: () -> Unit,
) {
    val palette = smaxColors()
    // User bubbles use a half-transparent subtle accent and Aura bubbles the raised surface color,
    // so the speaker shows without reading the label.
    val bgColor = if (fromUser) palette.accentSubtle.copy(alpha = 0.50f) else palette.surfaceElevated
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(bgColor)
            .padding(12.dp)
    ) {
        // The uppercase speaker label is chosen only from fromUser; nothing else in the bubble
        // decides who spoke.
        Text(
            text = if (fromUser) "YOU" else "AURA",
            color = palette.textTertiary,
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = text,
            color = palette.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
        // Replay and send-to-chat actions only for Aura's replies
        if (!fromUser) {
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Replay only invokes onSpeak. Whether audio plays is left to the screen's lambda,
                // which asks the model to speak the bubble text.
                Row(
                    modifier = Modifier
                        .clickable { onSpeak() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null because the "Replay" text next to the icon
                    // already names the action.
                    Icon(
                        imageVector = SmaxIcons.Volume,
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = palette.textSecondary
                    )
                    Spacer(Modifier.width(5.dp))
                    Text(
                        "Replay",
                        color = palette.textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Send to chat hands the text to onCopy, which VoiceScreen connects to the
                // caller's onSend; the model is not involved.
                Row(
                    modifier = Modifier
                        .clickable { onCopy() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = SmaxIcons.Send,
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = palette.textSecondary
                    )
                    Spacer(Modifier.width(5.dp))
                    Text(
                        "Send to chat",
                        color = palette.textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
