package com.dordalio.app.data.chat

import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The "owner showcase" unlock. A password accepted by the server becomes the showcase key,
 * which is stored on [Prefs] directly rather than per chat.
 */
class ShowcaseRepository(private val prefs: Prefs) {

    /**
     * Attempts to unlock the showcase with [password]. On success, persists the trimmed password as
     * the showcase key. Returns false for blank input or when the server does not authorize it;
     * request failures are thrown as `ApiException`.
     */
    suspend fun unlock(password: String): Boolean = withContext(Dispatchers.IO) {
        // Blank input returns false without making a request.
        if (password.isBlank()) return@withContext false
        val res = runCatching {
            val body = JSONObject().apply { put("password", password.trim()) }
            // Sent without an auth token.
            Http.executeJson(Http.request("${prefs.baseUrl}/api/showcase", "POST", body))
        }.getOrElse { throw ApiException.from(it) }
        // "authorized" wins when present; "success" is only consulted without it, and neither
        // present means false.
        val authorized = res.optBoolean("authorized", res.optBoolean("success", false))
        // Stores the trimmed form, the same value that was sent.
        if (authorized) prefs.showcaseKey = password.trim()
        authorized
    }

    /**
     * Clears the held key without asking the server.
     */
    fun lock() {
        prefs.showcaseKey = ""
    }
}
