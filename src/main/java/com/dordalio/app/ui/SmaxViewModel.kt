package com.dordalio.app.ui

import com.dordalio.app.core.ApiException
import com.dordalio.app.data.chat.ChatRequest
import com.dordalio.app.data.chat.Role
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun SmaxViewModel.launchStream(request: ChatRequest) {
    // streamJob is non-null only while this coroutine runs, because the finally block clears it on
    // every exit path.
    streamJob = scope.launch {
        var error: String? = null
        var cancelErr: CancellationException? = null
        // Ticker: every 16 ms drains one reveal frame and tracks the stall
        // state, until the reveal reports that it should auto-end.
        val ticker = launch {
            while (isActive) {
                delay(16)
                val now = System.currentTimeMillis()
                val dirty = reveal.drainFrame()
                if (dirty) flushBuffers()
                val stalled = reveal.isStalled(now)
                if (stalled != streamStalled) {
                    streamStalled = stalled
                    if (stalled) flushBuffers()
                }
                // Flip the long-stall state once the upstream silence reaches
                // 5 s, but only while the stream is already stalled.
                val extended = stalled && (now - reveal.lastChunkAt) >= 5000L
                if (extended != streamExtendedStall) {
                    streamExtendedStall = extended
                    if (extended) flushBuffers()
                }
                if (reveal.shouldAutoEnd(now)) break
            }
        }
        try {
            graph.chat.stream(request).collect { chunk -> onChatChunk(chunk) }
        } catch (cancel: CancellationException) {
            cancelErr = cancel
        } catch (e: Throwable) {
            error = ApiException.from(e).message
        } finally {
            // Stop the ticker first. The forced flush below then publishes the final state with
            // both stall flags already cleared.
            ticker.cancel()
            streamJob = null
            reveal.end()
            streamStalled = false
            streamExtendedStall = false
            flushBuffers(force = true)
            finalizeStream(error, silent = silentFinalize)
            // Reset after use so only the stream that saw the flag finalizes silently.
            silentFinalize = false
            // Hand a pending creative redirect to media generation, using the
            // latest user prompt.
            creativeRedirect?.let { redirect ->
                creativeRedirect = null
                val prompt = conversation.messages.lastOrNull { it.role == Role.USER }?.content.orEmpty()
                withMain { launchMedia(prompt, emptyList(), redirect) }
            }
        }
        // Cancellation is rethrown only after the cleanup above has run.
        cancelErr?.let { throw it }
    }
}

// Renames the chat and pushes the reloaded summaries on the main thread.
internal fun SmaxViewModel.requestSmartTitle(chatId: String, title: String) {
    scope.launch {
        graph.conversations.rename(chatId, title)
        // Re-load summaries so the list shows the new title.
        val list = graph.conversations.summaries()
        withMain { conversations = list }
    }
}

// Runs [block] on the main dispatcher.
internal fun SmaxViewModel.withMain(block: () -> Unit) {
    scope.launch(Dispatchers.Main) { block() }
}
