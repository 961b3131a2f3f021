package com.dordalio.app.data.media

import java.util.UUID

/**
 * One AI creation in the local feed.
 */
data class FeedItem(
    val id: String = UUID.randomUUID().toString(),
    val kind: String,
    val prompt: String,
    val modelId: String,
    val modelName: String,
    val path: String? = null,
    val url: String? = null,
    val aspectRatio: String = "1:1",
    val createdAt: Long = System.currentTimeMillis(),
)
