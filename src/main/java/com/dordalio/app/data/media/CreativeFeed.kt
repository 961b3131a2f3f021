/*
 * Keeps a newest-first feed of AI creations as a JSON array index file, with media files stored in
 * one directory under the app's files directory. Each call runs on the IO dispatcher and rereads
 * the index from disk, so no state is held in memory between calls. The add and delete methods
 * rebuild the array and rewrite the whole index file. The items method parses it back into
 * FeedItem values and skips entries that are not objects.
 */
package com.dordalio.app.data.media

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Recent AI creations stored under filesDir/creative; the index is a JSON array
 * newest-first, capped at [cap] entries.
 */
class CreativeFeed @JvmOverloads constructor(private val context: Context, private val cap: Int = 120) {

    /**
     * The getter runs mkdirs on every access, so the directory exists again after clear and before
     * any read or write.
     */
    private val dir: File get() = File(context.filesDir, "creative").apply { mkdirs() }
    private val indexFile: File get() = File(dir, "feed.json")

    /** File named [name].[ext] in the creative directory. */
    fun file(name: String, ext: String = "jpg"): File = File(dir, "$name.$ext")

    suspend fun items(): List<FeedItem> = withContext(Dispatchers.IO) {
        val arr = try {
            JSONArray(indexFile.readText())
        } catch (_: Throwable) {
            return@withContext emptyList()
        }
        buildList {
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                add(
                    FeedItem(
                        id = o.optString("id"),
                        kind = o.optString("kind", "image"),
                        prompt = o.optString("prompt"),
                        modelId = o.optString("modelId"),
                        modelName = o.optString("modelName"),
                        path = o.optString("path").ifBlank { null },
                        url = o.optString("url").ifBlank { null },
                        aspectRatio = o.optString("aspectRatio", "1:1"),
                        createdAt = o.optLong("createdAt"),
                    ),
                )
            }
        }
    }

    /** Prepend [item], evicting (and deleting) older items beyond [cap]. */
    suspend fun add(item: FeedItem) = withContext(Dispatchers.IO) {
        val existing = try {
            JSONArray(indexFile.readText())
        } catch (_: Throwable) {
            JSONArray()
        }
        // Drop any prior entry with the same id so the new one replaces it.
        val merged = JSONArray()
        // The new item goes first, keeping the newest-first order.
        merged.put(item.toJson())
        for (i in 0 until existing.length()) {
            val o = existing.optJSONObject(i) ?: continue
            if (o.optString("id") != item.id) merged.put(o)
        }
        val kept = JSONArray()
        for (i in 0 until merged.length()) {
            val o = merged.optJSONObject(i) ?: continue
            // For example, with cap 120 and 120 older items, merged holds 121 entries. The one at
            // index 120 is dropped and its path file is deleted. Entries with only a url lose
            // nothing on disk.
            if (i < cap) {
                kept.put(o)
            } else {
                o.optString("path").takeIf { it.isNotBlank() }?.let { File(it).delete() }
            }
        }
        indexFile.writeText(kept.toString())
    }

    suspend fun delete(id: String) = withContext(Dispatchers.IO) {
        val arr = try {
            JSONArray(indexFile.readText())
        } catch (_: Throwable) {
            // With no readable index there is nothing to remove, and no file is written.
            return@withContext
        }
        val kept = JSONArray()
        for (i in 0 until arr.length()) {
            val o = arr.optJSONObject(i) ?: continue
            // Every entry with this id is removed, not just the first.
            if (o.optString("id") == id) {
                o.optString("path").takeIf { it.isNotBlank() }?.let { File(it).delete() }
            } else {
                kept.put(o)
            }
        }
        indexFile.writeText(kept.toString())
    }

    /** Remove every creation and its media. */
    suspend fun clear() = withContext(Dispatchers.IO) {
        indexFile.delete()
        // Only direct children are deleted.
        dir.listFiles()?.forEach { it.delete() }
    }

    /**
     * Blank or null path and url are left out rather than stored empty.
     */
    private fun FeedItem.toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("kind", kind)
        put("prompt", prompt)
        put("modelId", modelId)
        put("modelName", modelName)
        if (!path.isNullOrBlank()) put("path", path)
        if (!url.isNullOrBlank()) put("url", url)
        put("aspectRatio", aspectRatio)
        put("createdAt", createdAt)
    }
}
