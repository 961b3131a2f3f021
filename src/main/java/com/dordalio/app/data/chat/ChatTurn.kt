package com.dordalio.app.data.chat

/** One turn of the history sent with a chat request; [role] is "user" or "assistant". */
data class ChatTurn(
    val role: String,
    val content: String,
    val attachments: List<ChatAttachment> = emptyList(),
)
