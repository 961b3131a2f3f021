/*
 * Holds the settings for one chat send, which ChatRepository turns into the JSON body and
 * endpoint.
 */
package com.dordalio.app.data.chat

data class ChatRequest(
    val conversationId: String,
    val turns: List<ChatTurn>,
    val modelId: String,
    val deepThink: Boolean = false,
    val research: Boolean = false,
    val incognito: Boolean = false,
    val agentId: String? = null
)
