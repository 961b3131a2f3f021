package com.dordalio.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's colour tokens. Palette.kt builds both palettes positionally, in this order.
 * Java reads a colour as its packed value through the plain-named getter, e.g. getSurface().
 */
data class SmaxPalette(
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getSurfaceElevated") val surfaceElevated: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getBorderStrong") val borderStrong: Color,
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getTextTertiary") val textTertiary: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getOnAccent") val onAccent: Color,
    @get:JvmName("getAccentSubtle") val accentSubtle: Color,
    val accentBorder: Color,
    @get:JvmName("getCodeBackground") val codeBackground: Color,
    /** The violet glow, the same in both themes. */
    val glow: Color,
    val surfaceMuted: Color,
    @get:JvmName("getDanger") val danger: Color,
    val success: Color,
    val glass: Color,
    val glassBorder: Color,
    /** Text and icons on glass. */
    val onGlass: Color,
    val isDark: Boolean,
)
