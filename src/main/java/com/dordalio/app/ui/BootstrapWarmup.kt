package com.dordalio.app.ui

import com.dordalio.app.core.Http

/** Calls the backend warmup endpoint, ignoring any failure. */
suspend fun SmaxViewModel.warmup() {
    // The response body is discarded; only sending the request matters.
    runCatching {
        Http.executeText(Http.request("${prefs.baseUrl}/api/warmup"))
    }
}
