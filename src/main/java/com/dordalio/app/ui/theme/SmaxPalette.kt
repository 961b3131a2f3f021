package com.dordalio.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's colour tokens. Palette.kt builds both palettes positionally, in this order.
 * Java reads a colour as its packed value through the plain-named getter, e.g. getSurface_0d7_KjU().
 */
data class SmaxPalette(
    @get:JvmName("getBackground_0d7_KjU") val background: Color,
    @get:JvmName("getSurface_0d7_KjU") val surface: Color,
    @get:JvmName("getSurfaceElevated_0d7_KjU") val surfaceElevated: Color,
    @get:JvmName("getBorder_0d7_KjU") val border: Color,
    @get:JvmName("getBorderStrong_0d7_KjU") val borderStrong: Color,
    @get:JvmName("getTextPrimary_0d7_KjU") val textPrimary: Color,
    @get:JvmName("getTextSecondary_0d7_KjU") val textSecondary: Color,
    @get:JvmName("getTextTertiary_0d7_KjU") val textTertiary: Color,
    @get:JvmName("getAccent_0d7_KjU") val accent: Color,
    @get:JvmName("getOnAccent_0d7_KjU") val onAccent: Color,
    @get:JvmName("getAccentSubtle_0d7_KjU") val accentSubtle: Color,
    val accentBorder: Color,
    @get:JvmName("getCodeBackground_0d7_KjU") val codeBackground: Color,
    /** The violet glow, the same in both themes. */
    val glow: Color,
    val surfaceMuted: Color,
    @get:JvmName("getDanger_0d7_KjU") val danger: Color,
    val success: Color,
    val glass: Color,
    val glassBorder: Color,
    /** Text and icons on glass. */
    val onGlass: Color,
    val isDark: Boolean,
)
