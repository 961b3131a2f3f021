/*
 * Carries a media item's kind, an optional URL or local path, and a caption that defaults to
 * empty.
 */
package com.dordalio.app.data.media

data class MediaResult(
    val kind: String,
    val url: String? = null,
    val localPath: String? = null,
    val caption: String = ""
)
