package com.dordalio.app.core

import android.os.Build
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Single shared OkHttp client for the whole app:
 *  - long read timeout
 *  - generous write timeout
 */
object Http {
    /**
     * Built on first use and shared, so every call uses the same connection pool and timeouts.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .followRedirects(true)
            .retryOnConnectionFailure(true)
            .build()
    }

    /** User-Agent sent with every request. */
    val userAgent: String by lazy {
        "DordaLio-Android/2.0.0 (Android ${Build.VERSION.RELEASE}; " +
            "SDK ${Build.VERSION.SDK_INT}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }

    private val JSON = "application/json; charset=utf-8".toMediaType()

    fun request(
        url: String,
        method: String = "GET",
        body: JSONObject? = null,
        token: String? = null,
        accept: String? = null,
        headers: Map<String, String> = emptyMap(),
    ): Request {
        val b = Request.Builder().url(url)
        b.header("User-Agent", userAgent)
        // A null or blank token sends no Authorization header at all.
        if (!token.isNullOrBlank()) b.header("Authorization", "Bearer $token")
        if (accept != null) b.header("Accept", accept)
        // header() replaces values, so entries here override User-Agent, Authorization and Accept
        // set above.
        headers.forEach { (k, v) -> b.header(k, v) }
        // Every method other than GET carries a JSON body; a null body sends "{}", except on DELETE,
        // which then goes without one.
        when (method) {
            "GET" -> b.get()
            "DELETE" -> if (body == null) b.delete() else b.delete(body.toString().toRequestBody(JSON))
            else -> b.method(method, (body?.toString() ?: "{}").toRequestBody(JSON))
        }
        return b.build()
    }

    /** Execute and return the body as a JSONObject or throw an ApiException with a friendly message. */
    fun executeJson(request: Request): JSONObject {
        // use() closes the response on every path. The body is read before the status check so
        // error responses still reach fromHttp.
        client.newCall(request).execute().use { resp ->
            val text = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) throw ApiException.fromHttp(resp.code, text)
            // An empty success body yields an empty object, not a parse failure.
            if (text.isBlank()) return JSONObject()
            // A non-JSON success body is returned wrapped under "data" rather than thrown.
            return runCatching { JSONObject(text) }.getOrElse { JSONObject().put("data", text) }
        }
    }

    /**
     * Same error handling as executeJson, but the body is returned unparsed, including when it is
     * blank.
     */
    fun executeText(request: Request): String {
        client.newCall(request).execute().use { resp ->
            val text = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) throw ApiException.fromHttp(resp.code, text)
            return text
        }
    }

    /** Creates a call for the request; the caller executes it and owns the response body. */
    fun newCall(request: Request): Call = client.newCall(request)
}
