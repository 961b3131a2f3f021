package com.dordalio.app.data.chat

/**
 * process keeps one entry per type and name pair.
 */
data class ParsedAttachment(
    /** Display name extracted from an attachment banner or clip tag. */
    val name: String,
    /** Detected type — "image", "pdf" or "file". */
    val type: String,
)
