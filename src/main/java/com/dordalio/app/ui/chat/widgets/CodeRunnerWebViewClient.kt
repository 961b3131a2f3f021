package com.dordalio.app.ui.chat.widgets

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Blocks every navigation away from the page loaded into the runner WebView. */
internal class CodeRunnerWebViewClient : WebViewClient() {
    /**
     * Returning true cancels every requested navigation, so the current page stays loaded.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = true
}
