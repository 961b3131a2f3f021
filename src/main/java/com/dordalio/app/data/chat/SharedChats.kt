package com.dordalio.app.data.chat

import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Shared-chat flows: opening a `/share/:shareId` link (read-only), continuing one as your own
 *  chat, and publishing a local conversation. */
class SharedChats(private val prefs: Prefs, private val auth: AuthRepository) {

    /**
     * Opens a shared chat by id via the `/api/share/:shareId` endpoint, sent without a token.
     */
    suspend fun open(shareId: String): SharedConversation = withContext(Dispatchers.IO) {
        // No token is sent; any request or parse failure is rethrown as ApiException.
        val res = runCatching { Http.executeJson(Http.request("${prefs.baseUrl}/api/share/$shareId")) }
            .getOrElse { throw ApiException.from(it) }
        // A missing messages array gives an empty conversation rather than an error.
        val arr = res.optJSONArray("messages") ?: JSONArray()
        // Non-object entries are skipped, and every role other than "user" is read as assistant.
        val messages = (0 until arr.length()).mapNotNull { i ->
            arr.optJSONObject(i)?.let { m ->
                Message(
                    role = if (m.optString("role") == "user") Role.USER else Role.ASSISTANT,
                    content = m.optString("content"),
                )
            }
        }
        SharedConversation(
            shareId = shareId,
            title = res.optString("title", "Shared chat"),
            views = res.optInt("views"),
            modelId = res.optString("modelId", "auto"),
            messages = messages,
        )
    }

    /** Continues a shared chat as a new chat of the signed-in user; returns (chatId, modelId). */
    suspend fun fork(shareId: String): Pair<String, String> = withContext(Dispatchers.IO) {
        val body = JSONObject().apply { put("shareId", shareId) }
        val res = runCatching {
            Http.executeJson(
                Http.request("${prefs.baseUrl}/api/share/fork", "POST", body, auth.validToken()),
            )
        }.getOrElse { throw ApiException.from(it) }
        // A blank or missing chatId counts as failure even when the request itself succeeded.
        val chatId = res.optString("chatId").takeIf { it.isNotBlank() }
            ?: throw ApiException("Couldn't continue that conversation.")
        Pair(chatId, res.optString("modelId", "auto"))
    }

    /**
     * Publishes a local conversation as a shareable link, returns the public URL. Throws
     * `ApiException` when the request fails or the server returns no share id.
     */
    suspend fun publish(conversation: Conversation): String = withContext(Dispatchers.IO) {
        val body = JSONObject().apply {
            put("title", conversation.title)
            put("modelId", conversation.modelId)
            put("messages", JSONArray().apply {
                for (message in conversation.messages) {
                    put(
                        JSONObject().apply {
                            put("role", if (message.role == Role.USER) "user" else "assistant")
                            put("content", message.content)
                        },
                    )
                }
            })
        }
        val res = runCatching {
            Http.executeJson(Http.request("${prefs.baseUrl}/api/share", "POST", body, auth.validToken()))
        }.getOrElse { throw ApiException.from(it) }
        // Accepts either "shareId" or "id"; a blank "shareId" falls back to "id".
        val shareId = res.optString("shareId").ifBlank { res.optString("id") }
        if (shareId.isNotBlank()) {
            // The link is built from the configured base URL.
            "${prefs.baseUrl.trimEnd('/')}/share/$shareId"
        } else {
            throw ApiException(res.optString("error", "Couldn't publish this chat."))
        }
    }

    companion object {
        /**
         * Extracts a share id from pasted input: accepts a bare id, `…/share/<id>`, or any URL with a
         * trailing `/share/<id>` segment (query/fragment stripped).
         */
        fun parseShareId(input: String): String? {
            var trimmed = input.trim()
            if (trimmed.isEmpty()) return null
            val marker = "/share/"
            val markerAt = trimmed.indexOf(marker)
            if (markerAt >= 0) trimmed = trimmed.substring(markerAt + marker.length)
            val id = trimmed.substringBefore('?').substringBefore('#').substringAfterLast('/').trim()
            // Rejects empty results, ids with spaces, and leftovers still starting with "http",
            // such as a scheme with no slash after it.
            return id.takeIf { it.isNotEmpty() && !it.contains(' ') && !it.startsWith("http") }
        }
    }
}
