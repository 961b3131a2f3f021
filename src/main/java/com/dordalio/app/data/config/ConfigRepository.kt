package com.dordalio.app.data.config

import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads + caches the runtime config, with a 6h cache and a fallback config
 * when neither the network nor the cache can provide one.
 */
class ConfigRepository(private val prefs: Prefs) {

    fun cached(): RemoteConfig? {
        val raw = prefs.cachedConfigJson ?: return null
        // Unparseable cached JSON yields null instead of throwing, so load() treats it the same as
        // an empty cache.
        return runCatching {
            RemoteConfig.from(JSONObject(raw), prefs.cachedConfigAt)
        }.getOrNull()
    }

    // Cache is considered stale after 6 hours.
    fun isStale(): Boolean =
        System.currentTimeMillis() - prefs.cachedConfigAt > 21_600_000L

    /** Cache-first; falls back to network when stale or absent; never throws. */
    suspend fun load(versionCode: Int, force: Boolean = false): RemoteConfig {
        val cached = cached()
        // The cache is returned only when present, fresh and not forced.
        if (!force && cached != null && !isStale()) return cached
        // Any refresh failure falls back to the cached copy, even when stale, before FALLBACK.
        return runCatching { refresh(versionCode) }
            .getOrElse { cached ?: RemoteConfig.FALLBACK }
    }

    suspend fun refresh(versionCode: Int): RemoteConfig = withContext(Dispatchers.IO) {
        val req = Http.request(
            url = "${prefs.baseUrl}/api/app/config",
            method = "GET",
            headers = mapOf("x-app-version-code" to versionCode.toString(),
                "x-platform" to "android"),
        )
        val json = try { Http.executeJson(req) } catch (t: Throwable) { throw ApiException.from(t) }
        // The same timestamp is stored and passed to RemoteConfig, so the fresh result and a later
        // cached() report one age.
        val now = System.currentTimeMillis()
        prefs.cachedConfigJson = json.toString()
        prefs.cachedConfigAt = now
        RemoteConfig.from(json, now)
    }
}
