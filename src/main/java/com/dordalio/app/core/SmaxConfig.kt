package com.dordalio.app.core

import com.dordalio.app.BuildConfig

/** Build-time settings of the app. */
object SmaxConfig {
    /** The backend the app talks to until Settings → API endpoint names another. */
    const val DEFAULT_BASE_URL: String = BuildConfig.DEFAULT_BASE_URL

    /** The Web-application OAuth client id that Google Sign-In asks tokens for, unless Prefs.googleWebClientId names another. */
    const val GOOGLE_WEB_CLIENT_ID: String = "YOUR_GOOGLE_WEB_CLIENT_ID"

    /** False while the client id is blank or still the placeholder. */
    fun googleSignInConfigured(clientId: String): Boolean =
        clientId.isNotBlank() && !clientId.startsWith("YOUR_")
}
