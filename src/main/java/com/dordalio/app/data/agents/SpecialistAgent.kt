package com.dordalio.app.data.agents

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color

/**
 * A specialist agent persona: its profile text, capabilities and starter prompts.
 */
data class SpecialistAgent(
    val id: String,
    val name: String,
    val title: String,
    val tagline: String,
    val category: String,
    val badge: String,
    val accentHex: String,
    val description: String,
    val capabilities: List<String>,
    val starters: List<Pair<String, String>>,
    val avatar: String,
) {
    /**
     * Parsed again on every read. A malformed accentHex makes this throw IllegalArgumentException,
     * so the value must be a valid colour string such as "#RRGGBB".
     */
    val accent: Color get() = Color(AndroidColor.parseColor(accentHex))
}
