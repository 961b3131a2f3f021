/*
 * Calls the image generation endpoint, decodes the returned image and keeps a capped history on
 * disk as one JPEG per creation plus an index.json array. generate builds the request, decodes the
 * reply and hands the result to persist, which writes the JPEG and puts the new entry at the front
 * of the index. history, delete, clearAll and fileFor all read or change that same directory, and
 * an index entry only counts if its JPEG exists. saveToGallery and decodeFile work on bitmaps and
 * files passed in, apart from that history.
 */
package com.dordalio.app.data.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
 * Generates images on the server and keeps a local history of them in the app's
 * private storage.
 */
class ImageRepository(
    private val context: Context,
    private val prefs: Prefs,
    private val auth: AuthRepository
) {

    /**
     * This is a getter, so every access builds a new File and calls mkdirs, and the directory
     * exists before any read or write. The index and all JPEGs share this one directory.
     */
    private val directory: File get() = File(context.filesDir, "creations").apply { mkdirs() }
    /**
     * Holds a JSON array of objects with id, prompt, aspectRatio and createdAt, kept newest first
     * by persist.
     */
    private val indexFile: File get() = File(directory, "index.json")

    /**
     * Generates an image on the server, saves it to the local history and returns it
     * with both its bitmap and its saved file.
     */
    suspend fun generate(
        prompt: String,
        aspectRatio: String,
        stylePreset: String?,
        modelId: String? = null,
        faceImageUrl: String? = null,
        referenceImages: List<String> = emptyList(),
        negativePrompt: String? = null,
        count: Int? = null,
        seed: Long? = null,
        width: Int? = null,
        height: Int? = null
    ): Creation = withContext(Dispatchers.IO) {
        // Fetch a valid token before building the request.
        val token = auth.validToken()
        val body = JSONObject().apply {
            put("prompt", prompt)
            put("aspectRatio", aspectRatio)
            // Optional fields are only sent when they are set.
            if (!stylePreset.isNullOrBlank()) put("stylePreset", stylePreset)
            if (!modelId.isNullOrBlank()) put("modelId", modelId)
            if (!faceImageUrl.isNullOrBlank()) put("faceImageUrl", faceImageUrl)
            if (referenceImages.isNotEmpty()) {
                put("referenceImages", JSONArray().apply {
                    referenceImages.forEach { put(it) }
                })
            }
            if (!negativePrompt.isNullOrBlank()) put("negativePrompt", negativePrompt)
            // Out-of-range counts are clamped, so 7 is sent as 4 and 0 as 1.
            if (count != null) put("count", count.coerceIn(1, 4))
            if (seed != null) put("seed", seed)
            // Width and height are only sent as a pair.
            if (width != null && height != null) {
                put("width", width)
                put("height", height)
            }
        }
        val response = try {
            Http.executeJson(
                Http.request(prefs.baseUrl + "/api/generate-image", "POST", body, token)
            )
        } catch (e: Throwable) {
            // Every throwable from building or running the request is rethrown as whatever
            // ApiException.from builds from it.
            throw ApiException.from(e)
        }
        // imageDataUri wins, and imageUrl is the fallback. Either value goes through
        // decodeDataUri, so it must be a data URI or bare base64 to decode.
        val dataUri = response.optString("imageDataUri")
            .ifBlank { response.optString("imageUrl") }
        if (dataUri.isBlank()) {
            throw ApiException(response.optString("error", "The image service is busy. Try again."))
        }
        val bitmap = decodeDataUri(dataUri) ?: throw ApiException("Could not decode the generated image.")
        // The server's imageId is used when present; otherwise the current time in milliseconds
        // becomes the id. If an entry with the same id is already saved, persist replaces it.
        val creation = Creation(
            id = response.optString("imageId").ifBlank { System.currentTimeMillis().toString() },
            prompt = prompt,
            aspectRatio = aspectRatio,
            createdAt = System.currentTimeMillis(),
            bitmap = bitmap
        )
        persist(creation)
        // The returned value carries both the decoded bitmap and the same JPEG path that persist
        // writes to.
        creation.copy(file = File(directory, "${creation.id}.jpg"))
    }

    /** Saved creations, newest first. */
    suspend fun history(): List<Creation> = withContext(Dispatchers.IO) {
        // A missing or unparsable index gives an empty history instead of an error.
        val array = runCatching { JSONArray(indexFile.readText()) }.getOrNull() ?: return@withContext emptyList()
        buildList {
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                val id = obj.optString("id")
                val file = File(directory, "$id.jpg")
                // Entries whose JPEG is gone are skipped. Order follows the index, and entries
                // with no aspect ratio default to 1:1.
                if (file.exists()) add(
                    Creation(
                        id = id,
                        prompt = obj.optString("prompt"),
                        aspectRatio = obj.optString("aspectRatio", "1:1"),
                        createdAt = obj.optLong("createdAt"),
                        file = file
                    )
                )
            }
        }
    }

    /**
     * The JPEG is removed first. If the index can't be read, it is left as is, and history already
     * hides any entry whose file is missing.
     */
    suspend fun delete(id: String) = withContext(Dispatchers.IO) {
        File(directory, "$id.jpg").delete()
        val array = runCatching { JSONArray(indexFile.readText()) }.getOrNull() ?: return@withContext
        val kept = JSONArray()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            // Every entry with a matching id is dropped, duplicates included.
            if (obj.optString("id") != id) kept.put(obj)
        }
        indexFile.writeText(kept.toString())
    }

    /** Removes every saved creation and the files behind them. */
    suspend fun clearAll() = withContext(Dispatchers.IO) {
        // index.json lives in this directory too, so it is deleted along with the images, and
        // history then returns an empty list.
        directory.listFiles()?.forEach { it.delete() }
    }

    /** The saved file for a creation, or null if it does not exist. */
    fun fileFor(id: String): File? = File(directory, "$id.jpg").takeIf { it.exists() }

    /**
     * Writes a bitmap to the device's photo library through MediaStore. Returns null
     * and removes the pending entry if writing fails.
     */
    fun saveToGallery(bitmap: Bitmap, name: String = "DordaLio-${System.currentTimeMillis()}"): Uri? {
        // On Android 10 and later, the entry goes into a subfolder of Pictures and is marked
        // pending while the bytes are written.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/DordaLio")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        val resolver = context.contentResolver
        // Android 10 and later name the primary external volume explicitly. Older versions use the
        // legacy external content URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // If the row can't be created, nothing is written.
        val uri = resolver.insert(collection, values) ?: return null
        return runCatching {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The values are cleared so the update changes only IS_PENDING and makes the image
                // visible.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
            uri
        }.getOrElse {
            // Any exception while writing removes the half-made row, so no empty entry is left in
            // the gallery.
            resolver.delete(uri, null, null)
            null
        }
    }

    private fun persist(creation: Creation) {
        // A creation without a bitmap writes nothing and leaves the index unchanged.
        val bitmap = creation.bitmap ?: return
        val file = File(directory, "${creation.id}.jpg")
        // A failed compress is swallowed, and the index is still updated.
        runCatching {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 88, it) }
        }
        // An unreadable index is treated as empty, so persisting starts a fresh history.
        val index = runCatching { JSONArray(indexFile.readText()) }.getOrDefault(JSONArray())
        // The new entry goes first and older ones follow with the same id filtered out, which
        // keeps newest-first order and one entry per id.
        val next = JSONArray().apply {
            put(JSONObject().apply {
                put("id", creation.id)
                put("prompt", creation.prompt)
                put("aspectRatio", creation.aspectRatio)
                put("createdAt", creation.createdAt)
            })
            for (i in 0 until index.length()) {
                val obj = index.optJSONObject(i) ?: continue
                if (obj.optString("id") != creation.id) put(obj)
            }
        }
        // Bound the gallery: keep the newest 60 and delete the rest along with their files.
        val trimmed = JSONArray()
        val evicted = mutableListOf<String>()
        // With 60 saved and one new, next holds 61 entries. Position 60, the oldest, is evicted
        // and its JPEG deleted.
        for (i in 0 until next.length()) {
            val obj = next.optJSONObject(i) ?: continue
            if (i < 60) trimmed.put(obj) else evicted.add(obj.optString("id"))
        }
        evicted.forEach { File(directory, "$it.jpg").delete() }
        indexFile.writeText(trimmed.toString())
    }

    /**
     * Memory-safe decode: strips the data-URI prefix, decodes bounds first, and
     * downsamples so neither edge exceeds 1600 px.
     */
    private fun decodeDataUri(dataUri: String): Bitmap? = runCatching {
        // For a data URI, only the text after the first comma is the base64 payload. A URI with no
        // comma yields an empty payload and returns null.
        val payload = if (dataUri.startsWith("data:")) dataUri.substringAfter(',', "") else dataUri
        if (payload.isBlank()) return null
        val raw = Base64.decode(payload, Base64.DEFAULT)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The bounds pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeByteArray(raw, 0, raw.size, options)
        val maxDim = 1600
        var sample = 1
        // For a 4000×3000 image, sample goes 1 to 2 to 4. At 4, 1000×750 fits under 1600, so the
        // decoder yields about 1000×750. If bounds decoding fails, the sizes stay negative and
        // sample stays 1.
        while (options.outWidth / sample > maxDim || options.outHeight / sample > maxDim) sample *= 2
        BitmapFactory.decodeByteArray(raw, 0, raw.size, BitmapFactory.Options().apply { inSampleSize = sample })
    }.getOrNull()

    /**
     * Decodes an image file, downsampled by powers of two so neither edge exceeds
     * maxSize. Never throws — returns null on a bad image.
     */
    fun decodeFile(file: File, maxSize: Int = 1280): Bitmap? = runCatching {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        var sample = 1
        // With the default 1280, a 2000×1500 file gets sample 2 and decodes to about 1000×750.
        while (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize) sample *= 2
        BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
    }.getOrNull()
}
