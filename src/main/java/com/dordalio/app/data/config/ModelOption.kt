package com.dordalio.app.data.config

import org.json.JSONObject

/** One selectable AI model parsed from the config. */
data class ModelOption(
    val id: String,
    val label: String,
    val provider: String,
    val badge: String = "",
    val description: String = "",
    val supportsReasoning: Boolean = false,
    val supportsVision: Boolean = false,
    val proOnly: Boolean = false,
    val webSearch: Boolean = false,
) {
    companion object {
        fun from(o: JSONObject): ModelOption? {
            val id = o.optString("id")
            // Entries with a missing or blank id are rejected with null, so callers can drop them.
            if (id.isBlank()) return null
            // The label falls back to the id, and the provider to "DordaLio". The flags come from
            // the keys "reasoning", "vision", "pro" and "webSearch", and default to false.
            return ModelOption(
                id = id,
                label = o.optString("label", id),
                provider = o.optString("provider", "DordaLio"),
                badge = o.optString("badge"),
                description = o.optString("description"),
                supportsReasoning = o.optBoolean("reasoning", false),
                supportsVision = o.optBoolean("vision", false),
                proOnly = o.optBoolean("pro", false),
                webSearch = o.optBoolean("webSearch", false),
            )
        }
    }
}
