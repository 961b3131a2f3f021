package com.dordalio.app.data.auth

import org.json.JSONObject
import java.util.Locale

/**
 * The signed-in account's profile. `credits` defaults to -1 and `dailyLimit` to 80
 * when the server doesn't send them.
 */
data class Account(
    val uid: String,
    val email: String,
    val displayName: String = "",
    val username: String = "",
    val plan: String = "free",
    val credits: Int = -1,
    val dailyLimit: Int = 80,
    val avatarSeed: String = "",
    val dob: String = "",
) {
    /** Two-character initials for the Profile avatar — displayName / username / email fall-through. */
    val initials: String
        get() {
            val parts = (displayName.ifBlank { username }.ifBlank { email })
                .split(' ', '@', '.', '_').filter { it.isNotBlank() }
            // Yields "S" when every source is blank or contains only separators.
            return parts.take(2).joinToString("") { it.first().toString().uppercase(Locale.ROOT) }.ifBlank { "S" }
        }

    /**
     * optString returns "" for missing keys, so plan also checks for a blank value to catch an
     * explicit empty string.
     */
    companion object {
        /** Parse the flat `me` JSON object. Missing fields take the defaults above. */
        fun from(json: JSONObject, fallbackEmail: String): Account = Account(
            uid = json.optString("uid"),
            email = json.optString("email").ifBlank { fallbackEmail },
            displayName = json.optString("displayName"),
            username = json.optString("username"),
            plan = json.optString("plan", "free").ifBlank { "free" },
            credits = json.optInt("credits", -1),
            dailyLimit = json.optInt("dailyLimit", 80),
            avatarSeed = json.optString("avatarSeed"),
            dob = json.optString("dob"),
        )
    }
}
