package com.dordalio.app.ui

import com.dordalio.app.data.chat.Conversation

/** Saves a finished generation and publishes the refreshed summaries on the main thread. */
internal suspend fun SmaxViewModel.finishMediaConversation(finished: Conversation) {
    graph.conversations.save(finished)
    // Read after saving so the list reflects the new generation.
    val stored = graph.conversations.summaries()
    withMain { conversations = stored }
}
