/*
 * Turns a JSON release object into a ReleaseInfo, or null when the object is absent or its version
 * code isn't positive; other missing fields take defaults.
 */
package com.dordalio.app.data.config

import org.json.JSONObject

/** Release metadata parsed from JSON. */
data class ReleaseInfo(
    val versionCode: Int,
    val versionName: String,
    val apkUrl: String?,
    val sha256: String?,
    val sizeMb: Double,
    val mandatory: Boolean,
    val minSupportedVersionCode: Int,
    val changelog: String,
    val releaseDate: String,
) {
    companion object {
        fun from(o: JSONObject?): ReleaseInfo? {
            o ?: return null
            val code = o.optInt("versionCode", 0)
            // A missing or non-numeric versionCode reads as 0, so it is rejected here along with
            // negatives.
            if (code <= 0) return null
            // Example: {"versionCode": 42} gives versionName "42", minSupportedVersionCode 1,
            // sizeMb 0.0, and a null apkUrl and sha256.
            return ReleaseInfo(
                versionCode = code,
                versionName = o.optString("versionName", code.toString()),
                apkUrl = o.optString("apkUrl").ifBlank { null },
                sha256 = o.optString("sha256").ifBlank { null },
                sizeMb = o.optDouble("sizeMb", 0.0),
                mandatory = o.optBoolean("mandatory", false),
                minSupportedVersionCode = o.optInt("minSupportedVersionCode", 1),
                changelog = o.optString("changelog"),
                releaseDate = o.optString("releaseDate"),
            )
        }
    }
}
