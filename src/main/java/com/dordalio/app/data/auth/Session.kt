package com.dordalio.app.data.auth

import org.json.JSONObject

/**
 * A persisted Smax session: the `idToken`, the `refreshToken` that renews it, and
 * `expiresAt`. An optional `phoneNumber` marks phone-number sessions.
 */
data class Session(
    val uid: String,
    val email: String,
    val idToken: String,
    val refreshToken: String,
    val expiresAt: Long,
    val phoneNumber: String = "",
) {
    /** True when this is a phone-number session — identified by phone, not email. */
    val isPhoneOnly: Boolean get() = email.isBlank() && phoneNumber.isNotBlank()

    /**
     * phoneNumber is written only when non-blank. from() reads a missing key back as "", so the
     * round trip keeps the value.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("uid", uid)
        put("email", email)
        put("idToken", idToken)
        put("refreshToken", refreshToken)
        put("expiresAt", expiresAt)
        if (phoneNumber.isNotBlank()) put("phoneNumber", phoneNumber)
    }

    companion object {
        /**
         * Returns null unless both tokens are non-blank. A missing expiresAt reads as 0.
         */
        fun from(json: JSONObject): Session? {
            val idToken = json.optString("idToken")
            val refreshToken = json.optString("refreshToken")
            if (idToken.isBlank() || refreshToken.isBlank()) return null
            return Session(
                uid = json.optString("uid"),
                email = json.optString("email"),
                idToken = idToken,
                refreshToken = refreshToken,
                expiresAt = json.optLong("expiresAt"),
                phoneNumber = json.optString("phoneNumber"),
            )
        }
    }
}
