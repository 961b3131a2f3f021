/*
 * Turns one line of a chat response stream into a ChatStreamEvent, or null when the line carries
 * nothing to show. JSON object lines are routed by their type field, and tool events are reduced
 * to short status labels. Any other line goes to parseLegacy, which reads prefix:payload lines or
 * passes plain text through. Field lookups try several key names in order.
 */
package com.dordalio.app.data.chat

import org.json.JSONObject

object UiMessageStreamParser {
    fun parse(line: String): ChatStreamEvent? {
        val trimmed = line.trim()
        if (trimmed.isEmpty()) return null
        if (trimmed == "[DONE]" || trimmed == "data: [DONE]") return ChatStreamEvent.Completed

        // A line that is not a JSON object, such as 0:"hi" or bare text, goes to parseLegacy.
        val json = runCatching { JSONObject(trimmed) }.getOrNull() ?: return parseLegacy(trimmed)

        val type = json.optString("type")
        val redirect = json.optString("redirect")
        // An object with a redirect but no type becomes a creative request carrying that value.
        if (type.isBlank() && redirect.isNotBlank()) {
            return ChatStreamEvent.CreativeRequest(redirect)
        }

        return when (type) {
            "text-delta", "text" -> textOf(json)?.let { ChatStreamEvent.Text(it) }
            "reasoning-delta", "reasoning" -> firstNonBlank(json, "delta", "textDelta", "text", "reasoning")?.let { ChatStreamEvent.Reasoning(it) }
            "tool-input-start", "tool-call-start" -> ChatStreamEvent.Status(statusFor(json.optString("toolName").ifBlank { json.optString("name") }))
            "tool-output-available", "tool-result", "tool-input-available" -> {
                val tool = json.optString("toolName").ifBlank { json.optString("name") }
                // Result events with no tool name emit nothing, while start events fall back to
                // the generic "Working on it" label.
                if (tool.isBlank()) null else ChatStreamEvent.Status(statusFor(tool))
            }
            "finish", "message-finish" -> if (json.optBoolean("isError", false)) ChatStreamEvent.Failed("The response ended with an error.") else ChatStreamEvent.Completed
            "error" -> ChatStreamEvent.Failed(firstNonBlank(json, "errorText", "error", "message") ?: "The model stopped unexpectedly. Please retry.")
            "start", "start-step", "text-start", "text-end", "reasoning-start", "reasoning-end", "source-url", "file", "ping", "abort", "finish-step", "message-start" -> null
            else -> firstNonBlank(json, "delta", "textDelta", "text", "content")?.takeIf { it.isNotBlank() }?.let { ChatStreamEvent.Text(it) }
        }
    }

    private fun parseLegacy(line: String): ChatStreamEvent? {
        // Matches one digit or lowercase letter, a colon, then the rest; DOT_MATCHES_ALL lets the
        // payload span newlines.
        val match = Regex("""^([0-9a-z]):(.*)$""", RegexOption.DOT_MATCHES_ALL).find(line)
        if (match != null) {
            val type = match.groupValues[1]
            val payload = match.groupValues[2].trim()
            // Wrapping turns a JSON string literal into its text: 0:"a\n" gives "a" plus a
            // newline. If that fails or yields empty text, type 0 uses the raw payload.
            val decoded = runCatching { JSONObject("{\"v\":$payload}").optString("v") }.getOrNull()
            if (type == "0") {
                if (!decoded.isNullOrEmpty()) return ChatStreamEvent.Text(decoded)
            }
            // Type 3 is an error: its decoded text, or a fixed message, becomes the failure.
            if (type == "3") {
                return ChatStreamEvent.Failed(decoded?.takeIf { it.isNotBlank() } ?: "The model stopped unexpectedly. Please retry.")
            }
            if (type != "0") return null
            return ChatStreamEvent.Text(payload)
        }
        // Lines without such a prefix are shown as text unchanged.
        return ChatStreamEvent.Text(line)
    }

    private fun textOf(json: JSONObject): String? = firstNonBlank(json, "delta", "textDelta", "text", "content")

    /**
     * Returns the first listed key that is present, not JSON null and non-blank; for example,
     * delta "" with text "hi" gives "hi".
     */
    private fun firstNonBlank(json: JSONObject, vararg names: String): String? = names
        .firstNotNullOfOrNull { name -> json.takeIf { it.has(name) && !it.isNull(name) }?.optString(name)?.takeIf { it.isNotBlank() } }

    /**
     * Checks run in order, so a name containing both image and code means image search, and an
     * unknown "lookup" gives "Using lookup".
     */
    private fun statusFor(tool: String): String = when {
        tool == "searchWeb" || tool.contains("searchWeb", ignoreCase = true) -> "Searching the web"
        tool == "searchImage" || tool.contains("image", ignoreCase = true) -> "Searching for images"
        tool == "runPython" || tool.contains("code", ignoreCase = true) -> "Running analysis"
        tool == "getWeather" || tool.contains("weather", ignoreCase = true) -> "Checking weather"
        tool.isBlank() -> "Working on it"
        else -> "Using $tool"
    }
}
