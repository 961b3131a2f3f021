package com.dordalio.app.ui

import com.dordalio.app.data.chat.Conversation

/**
 * Saves the finished conversation and publishes the refreshed summaries on
 * the main thread.
 */
internal suspend fun SmaxViewModel.finalizeStreamConversation(finished: Conversation) {
    graph.conversations.save(finished)
    // Summaries are read after the save so they include this conversation.
    val stored = graph.conversations.summaries()
    withMain { conversations = stored }
}
