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
    val specialty: String,
    val category: String,
    val role: String,
    val color: String,
    val description: String,
    val competencies: List<String>,
    val starters: List<Pair<String, String>>,
    val templateId: String,
) {
    // The catalogue fills the fields under its own names; the screens read them under these.
    val tagline: String get() = specialty
    val badge: String get() = role
    val accentHex: String get() = color
    val capabilities: List<String> get() = competencies
    val avatar: String get() = templateId

    /**
     * Parsed again on every read. A malformed accentHex makes this throw IllegalArgumentException,
     * so the value must be a valid colour string such as "#RRGGBB".
     */
    val accent: Color get() = Color(AndroidColor.parseColor(accentHex))
}
