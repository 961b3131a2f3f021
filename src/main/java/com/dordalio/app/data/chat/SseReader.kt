package com.dordalio.app.data.chat

import okio.BufferedSource

/** Reads server-sent events from a response body, one event's data at a time. */
class SseReader(private val source: BufferedSource) {
    /**
     * The data of the next event (its `data:` lines joined by newlines), or null once the stream
     * has ended. Comments, other fields and events without data are skipped.
     */
    fun nextEvent(): String? {
        val data = StringBuilder()
        var hasData = false
        while (true) {
            val line = source.readUtf8Line() ?: return if (hasData) data.toString() else null
            when {
                line.isEmpty() -> if (hasData) return data.toString()
                line.startsWith("data:") -> {
                    if (hasData) data.append('\n')
                    data.append(line.removePrefix("data:").removePrefix(" "))
                    hasData = true
                }
            }
        }
    }
}
