package com.dordalio.app.data.aura

import android.content.Context
import android.util.Base64
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.auth.AuthRepository
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Aura — voice + vision chat: record audio (+ optional camera frame) → POST to
 * /api/aura/talk (multipart) → get the text transcript, the text reply and an
 * optional base64 audio reply.
 */
class AuraRepository(
    private val context: Context,
    private val prefs: Prefs,
    private val auth: AuthRepository,
) {
    // Aura's voice styles.
    val voiceStyles = listOf("breeze", "ember", "slate", "vale")
    /**
     * Sent with every turn, so all turns share this id until it is reassigned.
     */
    var chatId: String = "aura-${System.currentTimeMillis()}"

    /** Decode a response audio data-URL → a playable mp3 file. */
    fun materialise(dataUrl: String): File? = runCatching {
        // Text after the first comma, so "data:audio/mp3;base64,QUJD" gives "QUJD". A string with
        // no comma is decoded whole.
        val b64 = dataUrl.substringAfter(',', dataUrl)
        val bytes = Base64.decode(b64, Base64.DEFAULT)
        // Bad base64 or a failed write returns null rather than throwing.
        val out = File(context.cacheDir, "aura-${System.currentTimeMillis()}.mp3")
        FileOutputStream(out).use { it.write(bytes) }
        out
    }.getOrNull()

    /**
     * One Aura turn. Send audio and/or typed text, optionally with a base64
     * data-URL camera frame (sent as a plain form field).
     */
    suspend fun talk(
        audio: File? = null,
        text: String? = null,
        frameDataUrl: String? = null,
        history: List<Pair<String, String>> = emptyList(),   // prior turns as (role, text)
    ): AuraTurn = withContext(Dispatchers.IO) {
        val parts = buildList {
            // A missing file is skipped silently. A turn with no audio, text or frame is still
            // posted.
            if (audio != null && audio.exists()) {
                add(MultipartBody.Part.createFormData(
                    "file", "aura.${audio.extension.ifBlank { "m4a" }}",
                    audio.asRequestBody(
                        when (audio.extension.lowercase()) {
                            "mp3" -> "audio/mpeg"; "wav" -> "audio/wav"; "ogg" -> "audio/ogg"
                            else -> "audio/mp4"
                        }.toMediaType()
                    )
                ))
            }
            if (!text.isNullOrBlank()) add(MultipartBody.Part.createFormData("text", text))
            if (!frameDataUrl.isNullOrBlank())
                add(MultipartBody.Part.createFormData("frame", frameDataUrl))
            // Conversation so far, sent as a JSON array of {role, text}.
            if (history.isNotEmpty()) add(MultipartBody.Part.createFormData(
                "history",
                JSONArray().apply {
                    // Only the last 20 (role, text) pairs are sent, oldest first.
                    history.takeLast(20).forEach { (r, t) ->
                        put(JSONObject().put("role", r).put("text", t))
                    }
                }.toString()))
            add(MultipartBody.Part.createFormData("voiceName", prefs.auraVoice))
            add(MultipartBody.Part.createFormData("gender", prefs.auraGender))
            add(MultipartBody.Part.createFormData("chatId", chatId))
            add(MultipartBody.Part.createFormData("mode", "tts_only"))
        }
        val req = Request.Builder()
            .url("${prefs.baseUrl}/api/aura/talk")
            .header("User-Agent", Http.userAgent)
            .apply {
                // If the token lookup throws or gives a blank token, the request goes out without
                // Authorization instead of failing.
                runCatching { auth.validToken() }.getOrNull()
                    ?.takeIf { it.isNotBlank() }?.let { header("Authorization", "Bearer $it") }
            }
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).apply { parts.forEach { addPart(it) } }.build())
            .build()

        // Raw-fetch via Http.executeText and parse manually — a non-JSON response
        // becomes an ApiException.
        val text = try { Http.executeText(req) } catch (e: Throwable) { throw ApiException.from(e) }
        // A body that is not a JSON object becomes an ApiException with the generic message.
        val json = runCatching { JSONObject(text) }.getOrNull()
            ?: throw ApiException("Aura didn't answer — please try again.")
        // Prefers "auraText" and falls back to "text".
        val auraText = json.optString("auraText").ifBlank { json.optString("text") }
        if (auraText.isBlank()) {
            // Uses the server's "error" field as the message when present, otherwise the generic
            // text.
            throw ApiException(json.optString("error", "Aura didn't answer — please try again."))
        }
        AuraTurn(
            userText = json.optString("userText"),
            auraText = auraText,
            audioContent = json.optString("audioContent").ifBlank { null },
        )
    }

    /** Transcribe a clip server-side → the spoken text, or the raw response body if it has none. */
    suspend fun whisper(file: File): String = withContext(Dispatchers.IO) {
        // Unlike talk, this sends no token and always labels the clip audio/mp4. If the body is
        // not JSON or has blank "text", the trimmed raw body is returned, so " ok " gives "ok".
        val req = Request.Builder()
            .url("${prefs.baseUrl}/api/aura/whisper")
            .header("User-Agent", Http.userAgent)
            .post(MultipartBody.Builder(UUID.randomUUID().toString())
                .setType(MultipartBody.FORM)
                .addPart(MultipartBody.Part.createFormData(
                    "file", file.name, file.asRequestBody("audio/mp4".toMediaType())))
                .build())
            .build()
        // Raw fetch + manual parse — never let a non-JSON response throw.
        val text = Http.executeText(req)
        (runCatching { JSONObject(text) }.getOrNull()?.optString("text") ?: "").ifBlank { text }.trim()
    }
}
