/*
 * Builds the app's Compose theme from a few plain settings. SmaxTheme resolves light or dark from
 * mode and picks the matching palette. It applies the accent and, when server styles are disabled,
 * flattens secondary borders and text onto their strong variants. It then sets system bar icon
 * contrast, scales the type ramp and provides the palette and selection colours. Finally it wraps
 * content in a MaterialTheme built by schemeFor and typographyFor. smaxColors reads back the
 * palette provided here, so it resolves to this palette only inside SmaxTheme's content.
 */
@file:JvmName("ThemeKt")

package com.dordalio.app.ui.theme

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import com.dordalio.app.R
import java.util.Arrays
import java.util.Objects

/**
 * Five weights map to four font files, so a request for the Black weight loads the same bold file
 * as Bold.
 */
val SmaxSans: FontFamily = FontFamily(
    Objects.requireNonNull(Arrays.asList(
        Font(R.font.inter_regular, FontWeight.Normal),
        Font(R.font.inter_medium, FontWeight.Medium),
        Font(R.font.inter_semibold, FontWeight.SemiBold),
        Font(R.font.inter_bold, FontWeight.Bold),
        Font(R.font.inter_bold, FontWeight.Black)
    ))
)

/**
 * Each branch passes just the palette-driven
 * roles, and the rest come from that builder's own defaults. Both background and surface take
 * palette.background, while the palette's surface colour goes to surfaceVariant.
 */
private fun schemeFor(palette: SmaxPalette): ColorScheme = if (palette.isDark) darkColorScheme(
    primary = palette.accent,
    onPrimary = palette.onAccent,
    background = palette.background,
    onBackground = palette.textPrimary,
    surface = palette.background,
    onSurface = palette.textPrimary,
    surfaceVariant = palette.surface,
    onSurfaceVariant = palette.textSecondary,
    surfaceTint = palette.accent,
    error = palette.danger,
    outline = palette.borderStrong,
    outlineVariant = palette.border,
    surfaceContainer = palette.surfaceElevated,
) else lightColorScheme(
    primary = palette.accent,
    onPrimary = palette.onAccent,
    background = palette.background,
    onBackground = palette.textPrimary,
    surface = palette.background,
    onSurface = palette.textPrimary,
    surfaceVariant = palette.surface,
    onSurfaceVariant = palette.textSecondary,
    error = palette.danger,
    outline = palette.borderStrong,
    outlineVariant = palette.border,
    surfaceContainer = palette.surfaceElevated,
)

/** Типографика, масштабированная множителем scale. */
private fun typographyFor(scale: Float): Typography {
    // Only font size and line height scale, while letter spacing stays fixed in sp. With scale
    // 0.94, titleMedium becomes 15.04sp on a 20.68sp line.
    fun size(sp: Float) = TextUnit(sp * scale, TextUnitType.Sp)
    return Typography(
        displaySmall = TextStyle(fontFamily = SmaxSans, fontWeight = FontWeight.SemiBold, fontSize = size(32f), lineHeight = size(38f), letterSpacing = (-0.6).sp),
        headlineSmall = TextStyle(fontFamily = SmaxSans, fontWeight = FontWeight.SemiBold, fontSize = size(22f), lineHeight = size(28f), letterSpacing = (-0.3).sp),
        titleMedium = TextStyle(fontFamily = SmaxSans, fontWeight = FontWeight.SemiBold, fontSize = size(16f), lineHeight = size(22f), letterSpacing = (-0.1).sp),
        bodyLarge = TextStyle(fontFamily = SmaxSans, fontWeight = FontWeight.Normal, fontSize = size(15f), lineHeight = size(24f), letterSpacing = 0.05.sp),
        bodyMedium = TextStyle(fontFamily = SmaxSans, fontWeight = FontWeight.Normal, fontSize = size(13.5f), lineHeight = size(20f)),
        bodySmall = TextStyle(fontFamily = SmaxSans, fontWeight = FontWeight.Normal, fontSize = size(12f), lineHeight = size(16f)),
        labelLarge = TextStyle(fontFamily = SmaxSans, fontWeight = FontWeight.Medium, fontSize = size(13.5f), letterSpacing = 0.1.sp),
        labelSmall = TextStyle(fontFamily = SmaxSans, fontWeight = FontWeight.Medium, fontSize = size(11f), letterSpacing = 0.4.sp),
    )
}

/**
 * Nothing here is remembered, so a change to mode, scale, accent or the flag derives the palette,
 * scheme and typography again on the next recomposition.
 */
@Composable
fun SmaxTheme(
    mode: Int = 0,
    systemTypeScale: Int = 1,
    systemAccentHex: String = "monochrome",
    disableServerStyles: Boolean = false,
    content: @Composable () -> Unit,
) {
    // 1 = light, 2 = dark, anything else follows the system night mode
    val dark = when (mode) {
        1 -> false
        2 -> true
        else -> (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    val base = if (dark) SmaxDarkPalette else SmaxLightPalette
    // With disableServerStyles set, the resulting scheme has outlineVariant equal to outline and
    // onSurfaceVariant equal to onSurface, because schemeFor reads exactly these palette fields.
    val palette = base.withAccent(systemAccentHex).let { p ->
        if (disableServerStyles) p.copy(border = p.borderStrong, textSecondary = p.textPrimary) else p
    }

    val view = LocalView.current
    // Layout previews run in edit mode, so the system bar update is skipped there.
    if (!view.isInEditMode) {
        /** Apply scheme-aware tint to system bar icons (so they stay readable in light/dark). */
        SideEffect {
            // The SideEffect runs after every successful composition. If the view's context is not
            // itself an Activity, the bars are left as they are.
            val activity = view.context as? Activity ?: return@SideEffect

            val window = activity.window ?: return@SideEffect

            val insetsController: WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, view)
            // A light appearance asks for dark icons, so a light theme gets dark bar icons and a
            // dark theme gets light ones.
            insetsController.isAppearanceLightStatusBars = !dark
            insetsController.isAppearanceLightNavigationBars = !dark
        }
    }

    // Values 0 and 2 shrink or enlarge the text. Any other value, including the default 1, keeps
    // scale 1.
    val typography = typographyFor(
        when (systemTypeScale) {
            0 -> 0.94f
            2 -> 1.1f
            else -> 1f
        }
    )

    // The palette and selection colours are provided outside MaterialTheme, so they are in scope
    // both for it and for content. Selection handles use the accent, and the highlight uses the
    // accent at 28% alpha.
    CompositionLocalProvider(
        LocalSmaxPalette provides palette,
        LocalTextSelectionColors provides TextSelectionColors(
            palette.accent,
            palette.accent.copy(alpha = 0.28f),
        ),
    ) {
        MaterialTheme(schemeFor(palette), typography = typography) {
            // Text inside content that has no explicit style picks up the scaled bodyLarge.
            CompositionLocalProvider(LocalTextStyle provides typography.bodyLarge) {
                content()
            }
        }
    }
}

/**
 * Доступ к палитре из любого композабла.
 */
@Composable
fun smaxColors(): SmaxPalette = LocalSmaxPalette.current
