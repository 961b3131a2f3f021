/*
 * Routes each streamed chat event into the view model: text deltas go to reveal, reasoning to its
 * buffer, status to the label, and a creative request to creativeRedirect.
 */
package com.dordalio.app.ui

import com.dordalio.app.data.chat.ChatStreamEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Applies each streamed chat event to the view model's state; a failure
 * message is stored in [failure].
 */
internal class StreamEventCollector(
    private val viewModel: SmaxViewModel,
    private val failure: Ref.ObjectRef<String?>
) : FlowCollector<ChatStreamEvent> {
    override suspend fun emit(value: ChatStreamEvent) {
        when (value) {
            is ChatStreamEvent.Text -> viewModel.reveal.push(value.delta)
            is ChatStreamEvent.Reasoning -> viewModel.reasoningBuffer.append(value.delta)
            is ChatStreamEvent.Status -> viewModel.statusLabel = value.label
            is ChatStreamEvent.Failed -> {
                // Stored, not thrown, so emit returns normally; a later Failed event overwrites an
                // earlier message.
                failure.element = viewModel.friendlyError(value.message)
                if (value.requiresUpgrade) viewModel.upgradePrompt = value.message
            }
            is ChatStreamEvent.CreativeRequest -> viewModel.creativeRedirect = value.kind
            // Completion needs no state change here.
            ChatStreamEvent.Completed -> Unit
        }
    }
}
