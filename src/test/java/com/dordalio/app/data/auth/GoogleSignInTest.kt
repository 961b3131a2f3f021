/*
 * Checks the three ways GoogleSignIn.idToken() stops before returning a token, each with its own
 * exception: no Google account present, the account chooser backed out of, and no web client id
 * set.
 */
package com.dordalio.app.data.auth

import com.dordalio.app.StandInBackend
import com.dordalio.stubs.StandInGoogleAccounts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    @get:Rule val backend = StandInBackend()
    /**
     * This is a getter, so each use builds a new GoogleSignIn from the graph's context, and the
     * isConfigured check below sees the prefs change made just before it.
     */
    private val google get() = GoogleSignIn(backend.graph.context)

    @Test
    fun backingOutNoAccountAndNoClientIdEachStopTheSignIn() {
        // Before any account is added, the call fails as unavailable.
        assertThrows(GoogleSignInUnavailable::class.java) { runBlocking { google.idToken() } }
        StandInGoogleAccounts.accounts += StandInGoogleAccounts.Account("lin@example.com", "Lin Wei")
        // backOut makes the chooser cancel even though an account now exists.
        StandInGoogleAccounts.backOut = true
        assertThrows(GoogleSignInCancelled::class.java) { runBlocking { google.idToken() } }
        // Without a client id the placeholder stands, so the chooser is never asked.
        backend.graph.prefs.googleWebClientId = null
        assertFalse(google.isConfigured)
        assertThrows(IllegalStateException::class.java) { runBlocking { google.idToken() } }
    }
}
