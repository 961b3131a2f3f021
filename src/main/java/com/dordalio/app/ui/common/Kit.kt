/*
 * Gives the screens Kotlin composables over the Java component kit. Each function maps its
 * arguments, including alias pairs such as label/text and busy/isLoading, onto the Java parameter
 * order, then passes currentComposer, 0 as the changed flags and, where the Java function takes
 * one, a mask. Composable lambdas for Java slots go through javaContent or javaRowContent. Haptics
 * are on only when both the screen's flag and LocalHapticsEnabled are true.
 */
package com.dordalio.app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import com.dordalio.app.data.config.ReleaseInfo
import com.dordalio.app.ui.theme.SmaxIcons
import com.dordalio.app.ui.theme.smaxColors

// The component kit is Java (SmaxComponentsKt, UpdateBannerKt, ClipboardKt, VoiceTypingKt); the
// screens call it as Kotlin composables, under every parameter name they use. The last int of each
// Java call is its defaults mask: a set bit leaves that parameter to the Java default.

@Composable
fun SmaxPrimaryButton(
    label: String = "",
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    busy: Boolean = false,
    leadingIcon: ImageVector? = null,
    text: String = label,
    isLoading: Boolean = busy,
    icon: ImageVector? = leadingIcon,
    onClick: () -> Unit,
) = SmaxComponentsKt.SmaxPrimaryButton(text, modifier, enabled, isLoading, icon, onClick, currentComposer, 0, 0)

/**
 * label or text sets the caption, and text wins when both are given; mask 0 means every value is
 * passed as given.
 */
@Composable
fun SmaxGhostButton(
    label: String = "",
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    text: String = label,
    onClick: () -> Unit,
) = SmaxComponentsKt.SmaxGhostButton(text, modifier, leadingIcon, onClick, currentComposer, 0, 0)

/**
 * Mask 0b1100 sets bits 2 and 3, counted from the first argument, which leaves the two null slots
 * to their Java defaults.
 */
@Composable
fun SmaxPill(label: String, selected: Boolean = false, leadingIcon: ImageVector? = null, onClick: () -> Unit) =
    SmaxComponentsKt.SmaxPill(label, leadingIcon, null, null, selected, onClick, currentComposer, 0, 0b1100)

/**
 * The Dp is passed as its Float value; mask 0b10 leaves the second argument, false here, to its
 * Java default.
 */
@Composable
fun BrandMark(size: Dp) = SmaxComponentsKt.BrandMark(size.value, false, currentComposer, 0, 0b10)

// action, when given, is a settings button at the bar's end.
@Composable
fun SmaxTopBar(title: String, subtitle: String? = null, action: (() -> Unit)? = null) {
    // With no action, mask 0b11100 leaves all three null slots, the actions slot among them, to
    // their Java defaults.
    if (action == null) {
        SmaxComponentsKt.SmaxTopBar(title, subtitle, null, null, null, currentComposer, 0, 0b11100)
    } else {
        // The palette is read in the composable body and captured by the actions lambda.
        val palette = smaxColors()
        val actions: @Composable RowScope.() -> Unit = {
            IconButton(onClick = action) { Icon(SmaxIcons.INSTANCE.settings, "Settings", tint = palette.textPrimary) }
        }
        // Mask 0b1100 leaves only the two null slots defaulted; bit 4 is clear, so the settings
        // button is used.
        SmaxComponentsKt.SmaxTopBar(title, subtitle, null, null, javaRowContent(actions), currentComposer, 0, 0b1100)
    }
}

/**
 * trailing is converted only when present, and a null stays null for Java.
 */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String? = null,
    value: String? = null,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = SmaxComponentsKt.SettingsRow(title, subtitle, value, onClick, trailing?.let(::javaContent), currentComposer, 0, 0)

@Composable
fun SettingsSwitch(title: String, subtitle: String? = null, checked: Boolean, onChange: (Boolean) -> Unit) =
    SmaxComponentsKt.SettingsSwitch(title, subtitle, checked, onChange, currentComposer, 0, 0)

@Composable
fun SectionLabel(text: String, modifier: Modifier = Modifier) =
    SmaxComponentsKt.SectionLabel(text, modifier, currentComposer, 0, 0)

@Composable
fun SmaxDivider() = SmaxComponentsKt.SmaxDivider(currentComposer, 0)

@Composable
fun AnnouncementBar(text: String, onDismiss: () -> Unit) =
    SmaxComponentsKt.AnnouncementBar(text, onDismiss, currentComposer, 0)

@Composable
fun OfflineBanner(visible: Boolean) = SmaxComponentsKt.OfflineBanner(visible, currentComposer, 0)

/**
 * Mask 0 means the modifier is always passed, even when it is the default Modifier.
 */
@Composable
fun UpdateBanner(
    info: ReleaseInfo,
    progress: Float?,
    error: String?,
    onInstall: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
) = UpdateBannerKt.UpdateBanner(info, progress, error, onInstall, onSkip, modifier, currentComposer, 0, 0)

/** The Haptic feedback setting, provided by MainActivity; when off, no SmaxHaptics reaches the device. */
val LocalHapticsEnabled = compositionLocalOf { true }

/**
 * Example: with enabled true but the setting off, false is passed, so haptics stay disabled.
 */
@Composable
fun rememberSmaxHaptics(enabled: Boolean): SmaxHaptics =
    SmaxComponentsKt.rememberSmaxHaptics(enabled && LocalHapticsEnabled.current, currentComposer, 0)

@Composable
fun rememberSmaxClipboard(): SmaxClipboard = ClipboardKt.rememberSmaxClipboard(currentComposer, 0)

@Composable
fun rememberVoiceTyping(onTranscript: (String) -> Unit): VoiceTyping =
    VoiceTypingKt.rememberVoiceTyping(onTranscript, currentComposer, 0)
