/*
 * Exercises AuthRepository's session edges against the local server with 30-second tokens. It
 * covers a password reset voiding the refresh token, a sign-out that races a refresh, and phone
 * sign-in errors worded for users.
 */
package com.dordalio.app.data.auth

import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.SmaxGraph
import com.dordalio.app.StandInBackend
import com.dordalio.app.apiError
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    // Tokens live 30 s, inside the client's 60 s margin, so every validToken() refreshes the token.
    @get:Rule val backend = StandInBackend(tokenTtlSeconds = 30)
    /**
     * This is a getter, not a stored value, because the rule sets its graph only in before(),
     * after this class's fields are initialised.
     */
    private val auth get() = backend.graph.auth

    @Test
    fun aPasswordResetEndsTheSessionAtItsNextRefresh() = runBlocking {
        backend.signIn()
        val email = "ada@example.com"
        auth.sendRecoveryCode(email)
        // The server records the code it would have sent, and the code then goes through check and
        // reset just like one a user typed.
        val code = backend.server.lastCodeSentTo(email)!!
        auth.checkRecoveryCode(email, code)
        auth.resetPassword(email, code, "N3w!password")
        // The refresh token is refused with a 400, which signs the user out.
        assertNull(auth.validToken())
        assertFalse(auth.isSignedIn)
    }

    @Test
    fun aSignOutWhileATokenIsRefreshedStands() = runBlocking {
        backend.signIn()
        // The refresh runs until its request is out; the sign-out comes before the reply.
        val refreshing = async(start = CoroutineStart.UNDISPATCHED) { auth.validToken() }
        auth.signOut()
        // Awaiting lets the refresh reply arrive, and the test then requires that the reply does
        // not restore the session.
        refreshing.await()
        assertFalse(auth.isSignedIn)
        // A newly built SmaxGraph reads persisted state, so this shows the sign-out was stored,
        // not just held in memory.
        assertFalse(SmaxGraph(ApplicationProvider.getApplicationContext()).auth.isSignedIn)
    }

    @Test
    fun aRejectedNumberAndAWrongSmsCodeAreToldInWords() = runBlocking {
        // The server's rejection of "12" comes back as worded guidance that shows the country-code
        // format, not as a bare status.
        assertEquals("That number was rejected. Include the country code, e.g. +91 98765 43210.", apiError { auth.sendPhoneCode("12") }.message)
        val info = auth.sendPhoneCode("+919876543210")
        // A wrong code checked against the info the send returned gets its own wording and leaves
        // the user signed out.
        assertEquals("That code didn't match. Check the SMS and try again.", apiError { auth.verifyPhoneCode(info, "000000") }.message)
        assertFalse(auth.isSignedIn)
    }
}
