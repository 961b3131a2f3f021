/*
 * Checks core rules without a server: how Prefs trims and resets the backend URL, and how
 * ApiException turns HTTP statuses, error bodies and thrown exceptions into user messages with
 * retry and upgrade flags.
 */
package com.dordalio.app.core

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    /**
     * Each test gets a fresh Prefs on Robolectric's per-test application, so the default URL is
     * what it sees first.
     */
    private val prefs = Prefs(ApplicationProvider.getApplicationContext())

    @Test
    fun baseUrlIsTrimmedOfTrailingSlashesAndFallsBackToTheDefault() {
        assertEquals(SmaxConfig.DEFAULT_BASE_URL, prefs.baseUrl)
        assertTrue(prefs.usingDefaultHost)
        // Surrounding spaces and every trailing slash are stripped, here all three, which leaves
        // the scheme, host and port.
        prefs.baseUrl = "  http://127.0.0.1:8080/// "
        assertEquals("http://127.0.0.1:8080", prefs.baseUrl)
        assertFalse(prefs.usingDefaultHost)
        prefs.resetHost()
        assertEquals(SmaxConfig.DEFAULT_BASE_URL, prefs.baseUrl)
    }

    @Test
    fun httpErrorBodiesMapToUserMessages() {
        // The JSON error field becomes the message verbatim, and requiresUpgrade is read from the
        // body. A 402 is not retryable.
        val server = ApiException.fromHttp(402, """{"error":"Out of credits","requiresUpgrade":true}""")
        assertEquals("Out of credits", server.message)
        assertTrue(server.requiresUpgrade)
        assertFalse(server.retryable)

        // Here error is JSON null and message is the string "null". Neither counts, so the 503
        // falls back to the heavy-load text and is marked retryable.
        val fallback = ApiException.fromHttp(503, """{"error":null,"message":"null"}""")
        assertEquals("DordaLio is under heavy load. Retrying usually works.", fallback.message)
        assertTrue(fallback.retryable)
        // A 401 gets the session text even when the body is not JSON. A 408 with an empty body has
        // no set text, so it gets the generic message with the status.
        assertEquals("Your session expired. Please sign in again.", ApiException.fromHttp(401, "not json").message)
        assertEquals("Request failed (408)", ApiException.fromHttp(408, "").message)
    }

    @Test
    fun anyFailureBecomesAnApiException() {
        // Connection failures carry status 0, and their message is prefixed with the cause's
        // message.
        val network = ApiException.from(java.net.ConnectException("refused"))
        assertEquals(0, network.status)
        assertEquals("Connection issue — refused", network.message)
        val same = ApiException("kept", 400, isConnectivity = false)
        // An ApiException passes through from() as the very same object.
        assertTrue(ApiException.from(same) === same)
        assertFalse(same.retryable)
    }
}
