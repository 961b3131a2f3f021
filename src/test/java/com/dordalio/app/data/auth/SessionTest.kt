package com.dordalio.app.data.auth

import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.SmaxGraph
import com.dordalio.app.StandInBackend
import com.dordalio.app.apiError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    // Codes live 1 s; tokens 30 s, inside the client's 60 s margin, so a restore refreshes (E35).
    @get:Rule val backend = StandInBackend(tokenTtlSeconds = 30, codeTtlSeconds = 1)

    private fun restart() = SmaxGraph(ApplicationProvider.getApplicationContext())

    @Test
    fun aRestartRestoresTheSessionUntilSignOutClearsIt() = runBlocking {
        backend.signIn(plan = "pro")
        val saved = backend.graph.auth.session!!
        val again = restart().auth
        assertEquals(saved, again.session)
        assertTrue(again.restore())
        assertNotEquals(saved.idToken, again.session?.idToken)
        assertEquals("pro", again.account?.plan)
        assertEquals(500, again.account?.credits)

        again.signOut()
        assertFalse(restart().auth.isSignedIn)
        assertNull(backend.graph.prefs.displayName)
    }

    @Test
    fun anExpiredCodeIsRefused() = runBlocking {
        val auth = backend.graph.auth
        backend.server.addUser("ada@example.com", "Str0ng!pass")
        auth.sendOtp("ada@example.com")
        val info = auth.sendPhoneCode("+919876543210")
        Thread.sleep(1_200)
        val mailed = backend.server.lastCodeSentTo("ada@example.com")!!
        assertEquals("That code expired. Ask for a new one.", apiError { auth.verifyOtp("ada@example.com", mailed) }.message)
        val texted = backend.server.lastCodeSentTo("+919876543210")!!
        assertEquals("That code expired. Request a new one.", apiError { auth.verifyPhoneCode(info, texted) }.message)
        assertFalse(auth.isSignedIn)
    }
}
