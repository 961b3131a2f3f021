package com.dordalio.app.ui.theme

import a.a_2
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import b0.h_2
import c4.j_2
import c4.m_2
import c4.u_2
import com.dordalio.app.R
import v1.b1_2
import v1.c1_2
import v2.s_2
import x1.b0_2
import x1.c0_2
import x1.f5
import x1.k1_2
import x1.v5_2
import y3.m0_2
import z4.f1_2
import z4.g1_2
import z4.h1_2
import java.util.Arrays
import java.util.Objects

/**
 * The last two entries both point at the bold file, so two different weights render with the same
 * glyphs.
 */
val SmaxSans: j_2 = m_2(
    Objects.requireNonNull(Arrays.asList(
        a_2.a(R.font.inter_regular, u_2.N),
        a_2.a(R.font.inter_medium, u_2.O),
        a_2.a(R.font.inter_semibold, u_2.P),
        a_2.a(R.font.inter_bold, u_2.Q),
        a_2.a(R.font.inter_bold, u_2.S)
    ))
)

/**
 * Only the dark branch spells out every role. The light branch passes just the palette-driven
 * roles, and the rest come from that builder's own defaults. Both background and surface take
 * palette.background, while the palette's surface colour goes to surfaceVariant.
 */
private fun schemeFor(palette: SmaxPalette): b0_2 = if (palette.isDark) b0_2(
    primary = palette.accent,
    onPrimary = palette.onAccent,
    primaryContainer = z1.f_2.r,
    onPrimaryContainer = z1.f_2.g,
    inversePrimary = z1.f_2.c,
    secondary = z1.f_2.v,
    onSecondary = z1.f_2.j,
    secondaryContainer = z1.f_2.w,
    onSecondaryContainer = z1.f_2.k,
    tertiary = z1.f_2.F,
    onTertiary = z1.f_2.n,
    tertiaryContainer = z1.f_2.G,
    onTertiaryContainer = z1.f_2.o,
    background = palette.background,
    onBackground = palette.textPrimary,
    surface = palette.background,
    onSurface = palette.textPrimary,
    surfaceVariant = palette.surface,
    onSurfaceVariant = palette.textSecondary,
    surfaceTint = palette.accent,
    inverseSurface = z1.f_2.d,
    inverseOnSurface = z1.f_2.b,
    error = palette.danger,
    onError = z1.f_2.e,
    errorContainer = z1.f_2.a,
    onErrorContainer = z1.f_2.f,
    outline = palette.borderStrong,
    outlineVariant = palette.border,
    scrim = z1.f_2.u,
    surfaceBright = z1.f_2.z,
    surfaceDim = z1.f_2.E,
    surfaceContainer = palette.surfaceElevated,
    surfaceContainerHigh = z1.f_2.A,
    surfaceContainerHighest = z1.f_2.B,
    surfaceContainerLow = z1.f_2.C,
    surfaceContainerLowest = z1.f_2.D,
    primaryFixed = z1.f_2.s,
    primaryFixedDim = z1.f_2.t,
    onPrimaryFixed = z1.f_2.h,
    onPrimaryFixedVariant = z1.f_2.i,
    secondaryFixed = z1.f_2.x,
    secondaryFixedDim = z1.f_2.y,
    onSecondaryFixed = z1.f_2.l,
    onSecondaryFixedVariant = z1.f_2.m,
    tertiaryFixed = z1.f_2.H,
    tertiaryFixedDim = z1.f_2.I,
    onTertiaryFixed = z1.f_2.p,
    onTertiaryFixedVariant = z1.f_2.q,
) else c0_2.d(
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
private fun typographyFor(scale: Float): v5_2 {
    // Font size and line height scale by the same factor, so their ratio is kept. For example,
    // headlineSmall at scale 1.1 becomes 24.2 on 30.8.
    fun size(sp: Float) = a_2.I(sp * scale, 4294967296L)
    return v5_2(
        displaySmall = m0_2(fontFamily = SmaxSans, fontWeight = u_2.P, fontSize = size(32f), lineHeight = size(38f), letterSpacing = a_2.B(-0.6)),
        headlineSmall = m0_2(fontFamily = SmaxSans, fontWeight = u_2.P, fontSize = size(22f), lineHeight = size(28f), letterSpacing = a_2.B(-0.3)),
        titleMedium = m0_2(fontFamily = SmaxSans, fontWeight = u_2.P, fontSize = size(16f), lineHeight = size(22f), letterSpacing = a_2.B(-0.1)),
        bodyLarge = m0_2(fontFamily = SmaxSans, fontWeight = u_2.N, fontSize = size(15f), lineHeight = size(24f), letterSpacing = a_2.B(0.05)),
        bodyMedium = m0_2(fontFamily = SmaxSans, fontWeight = u_2.N, fontSize = size(13.5f), lineHeight = size(20f)),
        bodySmall = m0_2(fontFamily = SmaxSans, fontWeight = u_2.N, fontSize = size(12f), lineHeight = size(16f)),
        labelLarge = m0_2(fontFamily = SmaxSans, fontWeight = u_2.O, fontSize = size(13.5f), letterSpacing = a_2.B(0.1)),
        labelSmall = m0_2(fontFamily = SmaxSans, fontWeight = u_2.O, fontSize = size(11f), letterSpacing = a_2.B(0.4)),
    )
}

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
    // The accent is applied first. With disableServerStyles the border is replaced by borderStrong
    // and textSecondary by textPrimary, and the accent override is kept.
    val palette = base.withAccent(systemAccentHex).let { p ->
        if (disableServerStyles) p.copy(border = p.borderStrong, textSecondary = p.textPrimary) else p
    }

    val view = LocalView.current
    // Layout previews run in edit mode, where there is no real window to change, so the bar tint
    // is skipped.
    if (!view.isInEditMode) {
        /** Apply scheme-aware tint to system bar icons (so they stay readable in light/dark). */
        SideEffect {
            // If the context is not an Activity, for example a wrapped one, the bars are left
            // untouched.
            val activity = view.context as? Activity ?: return@SideEffect

            val window = activity.window ?: return@SideEffect

            val insetsController: h_2 = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> h1_2(window)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> g1_2(window)
                else -> f1_2(window)
            }
            // Both calls get true under a light theme and false under a dark one.
            insetsController.K(!dark)
            insetsController.J(!dark)
        }
    }

    // 0 gives 0.94 and 2 gives 1.1. Any other value, including the default 1, gives 1. For
    // example, bodyLarge at 0.94 is 14.1.
    val typography = typographyFor(
        when (systemTypeScale) {
            0 -> 0.94f
            2 -> 1.1f
            else -> 1f
        }
    )

    CompositionLocalProvider(
        LocalSmaxPalette provides palette,
        c1_2.a provides b1_2(
            palette.accent,
            s_2.b(0.28f, palette.accent),
        ),
    ) {
        k1_2.b(schemeFor(palette), null, typography) {
            // Text with no explicit style falls back to the scaled bodyLarge.
            CompositionLocalProvider(f5.a provides typography.bodyLarge) {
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
