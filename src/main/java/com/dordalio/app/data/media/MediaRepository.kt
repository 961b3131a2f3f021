package com.dordalio.app.data.media

import android.content.Context
import android.util.Base64
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.auth.AuthRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Video and audio generation against the backend, reporting a status line plus a percent:
 *
 *  - Video → `/api/generate-video` (a job either returns a `videoUrl` directly, or an
 *    `operationName` that is handed back to `/api/generate-video/poll` until done).
 *    The showcase password from settings is sent when one is set.
 *  - Audio → `/api/generate-audio` (a returned `data:` URI is decoded on-device).
 */
class MediaRepository(
    private val context: Context,
    private val prefs: Prefs,
    private val auth: AuthRepository,
) {
    /**
     * mkdirs runs on every access, so the directory exists before any file is written.
     */
    val cacheDir: File
        get() = File(context.cacheDir, "media").apply { mkdirs() }

    /** Progress shown for a poll attempt, capped at 98%. */
    private fun percentFor(attempt: Int): Int = (8 + (attempt * 90 / MAX_POLLS)).coerceAtMost(98)

    /** Video: starts the job, then polls until the render is done or the poll budget runs out. */
    suspend fun generateVideo(
        prompt: String,
        modelId: String,
        aspectRatio: String = "16:9",
        duration: Int? = null,
        resolution: String? = null,
        camera: String? = null,
        startFrame: String? = null,
        referenceImages: List<String> = emptyList(),
        onStatus: (String, Int) -> Unit = { _, _ -> },
    ): MediaResult = withContext(Dispatchers.IO) {
        // The token is fetched once and reused for the start request and every poll.
        val token = auth.validToken()
        onStatus("Storyboarding your prompt…", 5)
        val body = JSONObject().apply {
            put("prompt", prompt); put("modelId", modelId); put("aspectRatio", aspectRatio)
            duration?.let { put("duration", it) }
            if (!resolution.isNullOrBlank()) put("resolution", resolution)
            if (!camera.isNullOrBlank()) put("camera", camera)
            if (!startFrame.isNullOrBlank()) put("startFrame", startFrame)
            if (referenceImages.isNotEmpty()) put("referenceImages", JSONArray().apply { referenceImages.forEach { put(it) } })
            // The showcase password is only sent when one is set.
            if (prefs.showcaseKey.isNotBlank()) put("showcasePassword", prefs.showcaseKey)
        }
        val start = Http.executeJson(Http.request("${prefs.baseUrl}$VIDEO", "POST", body, token))
        // optString yields "" for a missing key, so a blank videoUrl is treated as absent.
        start.optString("videoUrl").takeIf { it.isNotBlank() }?.let {
            return@withContext MediaResult("video", it, caption = prompt) // already a playable URL
        }
        val opName = start.optString("operationName")
        if (opName.isBlank()) {
            throw ApiException(start.optString("error", "Video generation is unavailable right now."))
        }
        val pollBody = JSONObject().apply {
            put("operationName", opName)
            // A missing field in the start response is sent back as "".
            put("projectId", start.optString("projectId"))
            put("region", start.optString("region"))
            put("modelPublisherId", start.optString("modelPublisherId"))
            put("modelId", modelId)
        }
        repeat(MAX_POLLS) { i ->
            delay(POLL_INTERVAL_MS)
            // With MAX_POLLS = 24, attempt 0 gives 8% and attempt 23 gives 8 + 2070 / 24 = 94%
            // after integer division.
            val pct = percentFor(i)
            onStatus("Rendering frames… $pct%", pct)
            // A failed poll request is swallowed and the next attempt runs; only a failure on the
            // last attempt is rethrown.
            runCatching {
                Http.executeJson(Http.request("${prefs.baseUrl}$VIDEO_POLL", "POST", pollBody, token))
            }.onSuccess { res ->
                if (res.optBoolean("done")) {
                    val url = res.optString("videoUrl")
                    if (url.isNotBlank()) return@withContext MediaResult("video", url, caption = prompt)
                    // This throw runs outside runCatching, so a finished job that reports an error
                    // ends the loop at once instead of being retried.
                    throw ApiException(res.optString("error", "The video render failed."))
                }
            }.onFailure { if (i == MAX_POLLS - 1) throw ApiException.from(it) }
        }
        // Reached only when every poll either failed before the last attempt or came back not
        // done.
        throw ApiException("The video is taking too long — try a faster model.")
    }

    /**
     * Music (Audio): passes the structured params (genre / bpm / duration / lyrics / vocal mode),
     * decodes a returned `data:` URI on-device and titles the result with the backend caption,
     * falling back to the prompt.
     */
    suspend fun generateAudio(
        prompt: String,
        modelId: String = "lyra",
        genre: String? = null,
        bpm: Int? = null,
        duration: Int? = null,
        instrumental: Boolean? = null,
        vocalMode: String? = null,
        lyrics: String? = null,
        onStatus: (String, Int) -> Unit = { _, _ -> },
    ): MediaResult = withContext(Dispatchers.IO) {
        val token = auth.validToken()
        onStatus("Composing the track…", 10)
        val body = JSONObject().apply {
            put("prompt", prompt); put("modelId", modelId)
            if (!genre.isNullOrBlank()) put("genre", genre)
            bpm?.let { put("bpm", it) }
            duration?.let { put("duration", it) }
            instrumental?.let {
                put("isInstrumental", it)
                // vocalMode is sent only together with isInstrumental; an explicit vocalMode wins
                // over the derived one.
                put("vocalMode", vocalMode ?: if (it) "instrumental" else "vocal")
            }
            if (!lyrics.isNullOrBlank()) put("lyrics", lyrics)
        }
        val res = Http.executeJson(Http.request("${prefs.baseUrl}$AUDIO", "POST", body, token))
        val audioUrl = res.optString("audioUrl")
        if (audioUrl.isBlank()) { throw ApiException(res.optString("error", "Audio generation failed.")) }
        // If decoding fails, localPath is null and the data URI itself is returned as the URL.
        val localPath = if (audioUrl.startsWith("data:")) materialiseDataUri(audioUrl, "wav") else null
        onStatus("Mixing…", 90)
        val title = res.optString("caption").ifBlank { prompt }
        // Exactly one of the URL and the local path is set.
        MediaResult("audio", if (localPath != null) null else audioUrl, localPath?.absolutePath, title)
    }

    /** Decode a `data:…;base64,...` URI into a file in the media cache, or null if that fails.
     *  Runs on the IO dispatcher. */
    suspend fun materialiseDataUri(dataUri: String, extension: String): File? = withContext(Dispatchers.IO) {
        runCatching {
            // Without a comma there is no payload, so the result is null.
            val comma = dataUri.indexOf(',').takeIf { it >= 0 } ?: return@runCatching null
            val bytes = Base64.decode(dataUri.substring(comma + 1), Base64.DEFAULT)
            File(cacheDir, "generated-${System.currentTimeMillis()}.$extension").apply { outputStream().use { it.write(bytes) } }
        }.getOrNull()
    }

    private companion object {
        const val VIDEO = "/api/generate-video"
        const val VIDEO_POLL = "/api/generate-video/poll"
        const val AUDIO = "/api/generate-audio"
        /** 24 polls, 5 s apart: about two minutes in total. */
        const val MAX_POLLS = 24
        const val POLL_INTERVAL_MS = 5_000L
    }
}
