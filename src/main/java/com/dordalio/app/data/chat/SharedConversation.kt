package com.dordalio.app.data.chat

/** A conversation opened from a public share link. */
data class SharedConversation(
    val shareId: String,
    val title: String,
    val views: Int,
    val modelId: String,
    val messages: List<Message>,
)
