/*
 * Message holds one chat entry, with its streaming, reasoning, media and feedback state, and
 * converts it to and from org.json objects for storage. toJson writes only the fields worth
 * keeping and skips blank optional values. from reverses this, creating a fresh id when none is
 * stored. isStreaming, statusLabel, error, reasoningExpanded and mediaStatus are never written, so
 * a round trip resets them to their defaults.
 */
package com.dordalio.app.data.chat

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

data class Message(
    val id: String = UUID.randomUUID().toString(),
    val role: Role,
    val content: String = "",
    val reasoning: String? = null,
    val reasoningExpanded: Boolean = false,
    val isStreaming: Boolean = false,
    val statusLabel: String? = null,
    val error: String? = null,
    val modelName: String? = null,
    val attachments: List<ChatAttachment> = emptyList(),
    val createdAt: Long = System.currentTimeMillis(),
    val mediaKind: String? = null,
    val mediaUrl: String? = null,
    val mediaPath: String? = null,
    val feedback: Int? = null,
    val mediaStatus: String? = null,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("role", role.name)
        put("content", content)
        if (!reasoning.isNullOrBlank()) put("reasoning", reasoning)
        put("createdAt", createdAt)
        if (!modelName.isNullOrBlank()) put("modelName", modelName)
        if (attachments.isNotEmpty()) {
            put("attachments", JSONArray().apply {
                attachments.forEach { put(it.toJson()) }
            })
        }
        // mediaUrl and mediaPath are written only when mediaKind is set, so a URL or path without
        // a kind is dropped.
        if (!mediaKind.isNullOrBlank()) {
            put("mediaKind", mediaKind)
            if (!mediaUrl.isNullOrBlank()) put("mediaUrl", mediaUrl)
            if (!mediaPath.isNullOrBlank()) put("mediaPath", mediaPath)
        }
        // A feedback value of 0 is still written; only null is omitted.
        feedback?.let { put("feedback", it) }
        // mediaStatus: transient — beim Serialisieren nicht persistieren
    }

    companion object {
        fun from(obj: JSONObject): Message {
            val id = obj.optString("id").ifBlank { UUID.randomUUID().toString() }
            val roleStr = obj.optString("role")
            // Any stored role other than exactly "USER", including a missing one, is read back as
            // ASSISTANT.
            val role = if (roleStr == Role.USER.name) Role.USER else Role.ASSISTANT
            val content = obj.optString("content")
            // optString gives "" for a missing key, and blank is mapped to null, matching toJson,
            // which skips blank reasoning.
            val reasoning = obj.optString("reasoning").takeIf { it.isNotBlank() }
            // A message with no stored timestamp gets the load time.
            val createdAt = obj.optLong("createdAt", System.currentTimeMillis())
            val modelName = obj.optString("modelName").takeIf { it.isNotBlank() }
            val attachments = obj.optJSONArray("attachments")?.let { arr ->
                buildList {
                    for (k in 0 until arr.length()) {
                        // Array entries that are not JSON objects are skipped rather than failing
                        // the load.
                        arr.optJSONObject(k)?.let { add(ChatAttachment.from(it)) }
                    }
                }
            }.orEmpty()
            // Feedback is checked with has() so an absent key stays null instead of becoming
            // optInt's default 0.
            return Message(
                id = id,
                role = role,
                content = content,
                reasoning = reasoning,
                createdAt = createdAt,
                modelName = modelName,
                attachments = attachments,
                mediaKind = obj.optString("mediaKind").takeIf { it.isNotBlank() },
                mediaUrl = obj.optString("mediaUrl").takeIf { it.isNotBlank() },
                mediaPath = obj.optString("mediaPath").takeIf { it.isNotBlank() },
                feedback = if (obj.has("feedback")) obj.optInt("feedback") else null,
            )
        }
    }
}
