package com.dordalio.app.core

import com.dordalio.app.BuildConfig

/** Build-time settings of the app. */
object SmaxConfig {
    /** The backend the app talks to until Settings → API endpoint names another. */
    const val DEFAULT_BASE_URL: String = BuildConfig.DEFAULT_BASE_URL

    /** The Web-application OAuth client id that Google Sign-In asks tokens for. */
    const val GOOGLE_WEB_CLIENT_ID: String = "YOUR_GOOGLE_WEB_CLIENT_ID"

    /** False while the client id is still the placeholder. */
    val googleSignInConfigured: Boolean
        get() = GOOGLE_WEB_CLIENT_ID.isNotBlank() && !GOOGLE_WEB_CLIENT_ID.startsWith("YOUR_")
}
