package com.dordalio.app.data.chat

/** One row of the sidebar's history index. */
data class ConversationSummary(
    val id: String,
    val title: String,
    val preview: String = "",
    val messageCount: Int = 0,
    val updatedAt: Long = 0L,
    val modelId: String = "auto",
    val isPinned: Boolean = false,
)
