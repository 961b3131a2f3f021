package com.dordalio.app.data.chat

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/** A whole chat, as ConversationStore saves it in its own file. */
data class Conversation(
    val id: String = UUID.randomUUID().toString(),
    val title: String = DEFAULT_TITLE,
    val messages: List<Message> = emptyList(),
    val modelId: String = "auto",
    val agentId: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = createdAt,
) {
    fun isEmpty(): Boolean = messages.isEmpty()

    fun toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("title", title)
        put("modelId", modelId)
        agentId?.let { put("agentId", it) }
        put("createdAt", createdAt)
        put("updatedAt", updatedAt)
        put("messages", JSONArray().apply { messages.forEach { put(it.toJson()) } })
    }

    companion object {
        const val DEFAULT_TITLE = "New chat"

        fun fresh(): Conversation = Conversation()

        fun from(json: JSONObject): Conversation {
            val array = json.optJSONArray("messages") ?: JSONArray()
            val messages = (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let(Message::from) }
            val createdAt = json.optLong("createdAt", System.currentTimeMillis())
            return Conversation(
                id = json.optString("id").ifBlank { UUID.randomUUID().toString() },
                title = json.optString("title").ifBlank { DEFAULT_TITLE },
                messages = messages,
                modelId = json.optString("modelId", "auto"),
                agentId = json.optString("agentId").takeIf { it.isNotBlank() },
                createdAt = createdAt,
                updatedAt = json.optLong("updatedAt", createdAt),
            )
        }
    }
}
