package com.dordalio.app.data.chat

import kotlin.math.min

/**
 * Reveals streamed tokens one small slice per timer frame, not as one snap-on chunk.
 * Owns the pending [queue], stall timers, and committed [drained] buffer.
 */
class StreamReveal {
    private val queue = StringBuilder()
    private val drained = StringBuilder()

    var active: Boolean = false
        private set

    /** Time of the last pushed chunk, as passed to [push]. */
    var lastChunkAt: Long = 0L
        private set

    fun text(): String = drained.toString()

    fun raw(): String = text() + queue

    /**
     * True while streaming and no chunk has arrived for at least [timeout] ms.
     */
    fun isStalled(now: Long, timeout: Long = STALL_TIMEOUT_MS): Boolean =
        active && lastChunkAt > 0L && now - lastChunkAt >= timeout

    /**
     * Only once everything queued is revealed and no chunk has arrived for STALL_RECOVERY_MS.
     */
    fun shouldAutoEnd(now: Long): Boolean =
        active && queue.length == 0 && lastChunkAt > 0L &&
            now - lastChunkAt >= STALL_RECOVERY_MS

    fun push(chunk: String, lastChunkAt: Long = System.currentTimeMillis()): Boolean {
        // Empty chunks neither refresh lastChunkAt nor start the stream.
        if (chunk.isEmpty()) return false
        queue.append(chunk)
        this.lastChunkAt = lastChunkAt
        active = true
        return true
    }

    /** Pull the next reveal slice from [queue]; caller renders [text]. @return true if anything moved. */
    fun drainFrame(): Boolean {
        if (queue.isEmpty()) return false
        // Takes an eighth of the backlog, at least two chars, capped at what remains: 100 queued
        // reveals 12, 5 reveals 2, 1 reveals 1.
        val take = min(maxOf(2, queue.length / 8), queue.length)
        drained.append(queue, 0, take)
        queue.delete(0, take)
        return true
    }

    /** Reveal everything still queued and clear stream gating. */
    fun end(): Boolean {
        // Cleared even when nothing is queued, so both stall checks stop reporting.
        active = false
        if (queue.isEmpty()) return false
        drained.append(queue)
        queue.setLength(0)
        return true
    }

    fun reset() {
        queue.setLength(0)
        drained.setLength(0)
        active = false
        lastChunkAt = 0L
    }

    companion object {
        const val FRAME_INTERVAL_MS = 16L
        const val DRIP_INTERVAL_MS = 12L
        const val STALL_RECOVERY_MS = 4_000L
        const val STALL_TIMEOUT_MS = 1_200L
        const val EXTENDED_STALL_MS = 5_000L
    }
}
