/*
 * Carries a message meant for the user, along with the HTTP status, an upgrade flag and whether
 * retrying could help. The companion turns failures into this type. An existing instance passes
 * through unchanged. Any other IOException becomes a connectivity error. An HTTP error response is
 * read for a server message. Any other throwable keeps its own message.
 */
package com.dordalio.app.core

import java.io.IOException
import org.json.JSONObject

/**
 * API error with a message meant for the user. [retryable] tells callers whether a retry makes sense.
 */
class ApiException(
    override val message: String,
    val status: Int = 0,
    val requiresUpgrade: Boolean = false,
    val retryable: Boolean = true,
) : IOException(message) {
    /** [isConnectivity] false marks a definite answer, one that a retry would not change. */
    constructor(message: String, status: Int, isConnectivity: Boolean) : this(message, status, retryable = isConnectivity)


    companion object {
        /** Map any raw failure into an ApiException. */
        fun from(t: Throwable): ApiException {
            if (t is ApiException) return t
            if (t is IOException) return network(t)
            return ApiException(t.message ?: "Something went wrong.")
        }

        fun fromHttp(status: Int, body: String): ApiException {
            val parsed = runCatching { JSONObject(body) }.getOrNull()
            // The server's "error" field wins over "message". optString gives "" for a missing key
            // and "null" for a JSON null, so both fall through to the status text.
            val serverMsg = parsed?.optString("error")?.takeIf { it.isNotBlank() && it != "null" }
                ?: parsed?.optString("message")?.takeIf { it.isNotBlank() && it != "null" }
            val upgrade = parsed?.optBoolean("requiresUpgrade", false) ?: false
            val msg = serverMsg ?: when (status) {
                401, 403 -> "Your session expired. Please sign in again."
                404 -> "That service is unavailable right now."
                429 -> "Too many requests. Give it a moment and try again."
                in 500..599 -> "DordaLio is under heavy load. Retrying usually works."
                else -> "Request failed ($status)"
            }
            // Only 408, 429 and 5xx are retryable: a 503 gives retryable true, while a 401 or 404
            // gives false.
            return ApiException(msg, status, upgrade, retryable = status == 408 || status == 429 || status in 500..599)
        }

        fun network(t: Throwable? = null): ApiException {
            val detail = t?.message?.takeIf { it.isNotBlank() }
            val msg = if (detail != null) "Connection issue — $detail" else "You're offline. Check your connection."
            return ApiException(msg, status = 0, retryable = true)
        }
    }
}
