package com.dordalio.app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's dark and light palettes.
 */
val SmaxDarkPalette = SmaxPalette(
    Color(0xFF09090B),
    Color(0xFF121215),
    Color(0xFF18181B),
    Color(0x14FFFFFF),
    Color(0x29FFFFFF),
    Color(0xFFFAFAFA),
    Color(0xFFA1A1AA),
    Color(0xFF71717A),
    Color(0xFFD6FF56),
    Color(0xFF0A0C0B),
    Color(0x26D6FF56),
    Color(0x73D6FF56),
    Color(0xFF18181B),
    Color(0x406B4EFF),
    Color(0xFF121215),
    Color(0xFFF87171),
    Color(0xFF4ADE80),
    Color(0x12FFFFFF),
    Color(0x1FFFFFFF),
    Color(0x99FFFFFF),
    isDark = true,
)

/**
 * Arguments are positional, so their order must follow SmaxPalette's parameter list. Both palettes
 * list their tokens in the same order.
 */
val SmaxLightPalette = SmaxPalette(
    Color(0xFFF8FAFC),
    Color(0xFFFFFFFF),
    Color(0xFFE2E8F0),
    Color(0x14000000),
    Color(0x29000000),
    Color(0xFF09090B),
    Color(0xFF52525B),
    Color(0xFFA1A1AA),
    Color(0xFFD6FF56),
    Color(0xFF0A0C0B),
    Color(0x1FD6FF56),
    Color(0x59D6FF56),
    Color(0xFFE2E8F0),
    Color(0x406B4EFF),
    Color(0xFFF1F5F9),
    Color(0xFFDC2626),
    Color(0xFF15803D),
    Color(0xE0FFFFFF),
    Color(0x14000000),
    Color(0x99000000),
    isDark = false,
)

/**
 * The active theme's palette. Compose components read tokens from here
 * rather than hard-coding a palette, so a single code path drives both
 * themes. Outside a provider it falls back to the dark palette.
 */
val LocalSmaxPalette: ProvidableCompositionLocal<SmaxPalette> =
    staticCompositionLocalOf { SmaxDarkPalette }

/**
 * Applies a user-selected accent over the palette's own accent tokens.
 * The monochrome accent, or an unknown or missing [accentId], keeps the
 * palette as it is.
 */
fun SmaxPalette.withAccent(accentId: String?): SmaxPalette {
    // A null or unrecognised id resolves to MONOCHROME, so the palette is returned unchanged.
    val accent = SmaxAccent.from(accentId)
    if (accent == SmaxAccent.MONOCHROME) return this
    // The soft and border tokens derive from the fill at a fixed alpha: 0.14 and 0.35 in dark,
    // 0.10 and 0.30 in light. Example: BLUE in dark gives 0xFF3B82F6 at alpha 0.14 for accentSubtle.
    // All other tokens keep the palette's values.
    val color = accent.color(isDark)
    return copy(
        accent = color,
        onAccent = accent.onColor(isDark),
        accentSubtle = color.copy(alpha = if (isDark) 0.14f else 0.10f),
        accentBorder = color.copy(alpha = if (isDark) 0.35f else 0.30f),
    )
}
