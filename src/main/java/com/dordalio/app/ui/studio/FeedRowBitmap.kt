/*
 * Decodes a feed item's local file into a bitmap, returning null for a null or blank path or an
 * absent file.
 */
package com.dordalio.app.ui.studio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dordalio.app.data.media.FeedItem
import java.io.File

internal suspend fun loadFeedRowBitmap(item: FeedItem): Bitmap? {
    val path = item.path ?: return null
    if (path.isBlank()) return null
    val file = File(path)
    if (!file.exists()) return null
    return BitmapFactory.decodeFile(file.absolutePath)
}
