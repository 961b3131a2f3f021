package com.dordalio.app.data.chat

/**
 * Optional fields are null, never blank. cleanText is trimmed and may be empty.
 */
data class ProcessedMessage(
    /** Original text with all reasoning / media / attachment blocks stripped. */
    val cleanText: String,
    /** Cleaned-up attachments (deduplicated). */
    val attachments: List<ParsedAttachment> = emptyList(),
    /** Extracted image URL, or null. */
    val imageUrl: String? = null,
    /** Extracted video URL, or null. */
    val videoUrl: String? = null,
    /** Extracted audio URL, or null. */
    val audioUrl: String? = null,
    /** Reasoning / <think> block content, or null. */
    val reasoning: String? = null,
)
