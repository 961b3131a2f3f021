/*
 * Checks that one-time codes sent by email and by SMS are refused, each with its own wording, once
 * their lifetime has passed, and that no session is created.
 */
package com.dordalio.app.data.auth

import com.dordalio.app.StandInBackend
import com.dordalio.app.apiError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    // Codes live 1 s.
    @get:Rule val backend = StandInBackend(codeTtlSeconds = 1)

    @Test
    fun anExpiredCodeIsRefused() = runBlocking {
        val auth = backend.graph.auth
        backend.server.addUser("ada@example.com", "Str0ng!pass")
        auth.sendOtp("ada@example.com")
        val info = auth.sendPhoneCode("+919876543210")
        // Sleeping 1.2 s outlasts the 1 s code lifetime set on the rule, so both codes sent above
        // have expired by the time they are verified.
        Thread.sleep(1_200)
        val mailed = backend.server.lastCodeSentTo("ada@example.com")!!
        assertEquals("That code expired. Ask for a new one.", apiError { auth.verifyOtp("ada@example.com", mailed) }.message)
        val texted = backend.server.lastCodeSentTo("+919876543210")!!
        assertEquals("That code expired. Request a new one.", apiError { auth.verifyPhoneCode(info, texted) }.message)
        assertFalse(auth.isSignedIn)
    }
}
