package com.dordalio.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * A model's signature colour field: three related tones plus the aurora glow.
 */
internal data class AmbientColours(
    val c1: Color,
    val c2: Color,
    val c3: Color,
    val aurora: Color,
)
