package com.dordalio.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The accent colour options, each with its id and display label. Tones are
 * picked per theme; "Gradient" carries its own endpoint.
 */
enum class SmaxAccent(val id: String, val label: String) {
    /**
     * from() matches these ids ignoring case; the labels play no part in lookup.
     */
    MONOCHROME("monochrome", "Default"),
    BLUE("blue", "Blue"),
    CYAN("cyan", "Cyan"),
    PURPLE("purple", "Purple"),
    YELLOW("yellow", "Yellow"),
    GREEN("green", "Green"),
    ROSE("rose", "Rose"),
    GRADIENT("gradient", "Gradient");

    /** The accent FILL colour (accentColor) for [dark]. */
    fun color(dark: Boolean): Color = when (this) {
        // MONOCHROME ignores the theme. withAccent returns before reaching this, so the palette
        // keeps its own accent instead.
        MONOCHROME -> Color(0xFFD6FF56)
        BLUE -> if (dark) Color(0xFF3B82F6) else Color(0xFF2563EB)
        CYAN -> if (dark) Color(0xFF06B6D4) else Color(0xFF0891B2)
        PURPLE -> if (dark) Color(0xFF8B5CF6) else Color(0xFF7C3AED)
        YELLOW -> if (dark) Color(0xFFF59E0B) else Color(0xFFD97706)
        GREEN -> if (dark) Color(0xFF10B981) else Color(0xFF059669)
        ROSE -> if (dark) Color(0xFFF43F5E) else Color(0xFFE11D48)
        GRADIENT -> if (dark) Color(0xFFA78BFA) else Color(0xFF6366F1) // start of the sweep
    }

    /** Second stop of the accent's gradient. */
    fun gradientEnd(dark: Boolean): Color = when (this) {
        // Every accent has an end stop, so a gradient can be drawn whichever accent is chosen.
        GRADIENT -> if (dark) Color(0xFFF0ABFC) else Color(0xFF8B5CF6)
        BLUE -> if (dark) Color(0xFF60A5FA) else Color(0xFF3B82F6)
        CYAN -> if (dark) Color(0xFF22D3EE) else Color(0xFF06B6D4)
        PURPLE -> if (dark) Color(0xFFA78BFA) else Color(0xFF8B5CF6)
        YELLOW -> if (dark) Color(0xFFFBBF24) else Color(0xFFF59E0B)
        GREEN -> if (dark) Color(0xFF34D399) else Color(0xFF10B981)
        ROSE -> if (dark) Color(0xFFFB7185) else Color(0xFFF43F5E)
        MONOCHROME -> Color(0xFFB8F030)
    }

    /** Text/icon colour sitting on the accent fill. */
    fun onColor(dark: Boolean): Color = when (this) {
        // Dark themes put near-black on CYAN, YELLOW, GREEN and GRADIENT, and white in light
        // themes. BLUE, PURPLE and ROSE always take white.
        MONOCHROME -> Color(0xFF0A0C0B)
        BLUE, PURPLE, ROSE -> Color.White
        CYAN, YELLOW, GREEN, GRADIENT -> if (dark) Color(0xFF09090B) else Color.White
    }

    companion object {
        /**
         * A null id never equals an entry id, so null falls back to MONOCHROME, as does any
         * unmatched id.
         */
        fun from(id: String?): SmaxAccent =
            entries.firstOrNull { it.id.equals(id, ignoreCase = true) } ?: MONOCHROME
    }
}
