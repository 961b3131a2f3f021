/*
 * Reveals live streamed text one more character per displayed call, keeping the count between
 * calls; reset restarts it from zero.
 */
package com.dordalio.app.data.chat

class TokenDrip(private val intervalMs: Long = StreamReveal.DRIP_INTERVAL_MS) {
    private var revealed: Int = 0

    fun displayed(full: String, streamLive: Boolean): String {
        if (!streamLive) {
            revealed = full.length
            return full
        }
        if (full.length < revealed) {
            revealed = full.length
            return full
        }
        if (revealed >= full.length) return full
        // For example, with revealed at 3 and full "hello", the count becomes 4 and "hell" is
        // returned.
        revealed += 1
        return full.substring(0, revealed.coerceAtMost(full.length))
    }

    fun reset() { revealed = 0 }
}
