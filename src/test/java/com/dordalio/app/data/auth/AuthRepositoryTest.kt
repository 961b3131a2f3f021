package com.dordalio.app.data.auth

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
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    // Tokens live 30 s, inside the client's 60 s margin, so every validToken() goes through E35.
    @get:Rule val backend = StandInBackend(tokenTtlSeconds = 30)
    private val auth get() = backend.graph.auth

    @Test
    fun signUpWithAnEmailCodeThenSignInWithThePassword() = runBlocking {
        val email = "grace@example.com"
        assertFalse(auth.userExists(email))
        auth.sendOtp(email, isNewUser = true)
        assertEquals("That code didn't work. Try again.", apiError { auth.verifyOtp(email, "000000", true) }.message)
        // The code is accepted but no account exists yet, so the sheet goes on to register.
        assertFalse(auth.verifyOtp(email, backend.server.lastCodeSentTo(email)!!, true))
        auth.register(email, "Str0ng!pass", "Grace Hopper", "09/12/1906", "grace", "pragg")
        assertEquals(email, auth.email)
        assertEquals("Grace Hopper", auth.account?.displayName)
        assertEquals("grace", auth.account?.username)
        assertEquals(80, auth.account?.credits)
        // The sheet now sends a sign-in code instead of the registration form.
        assertTrue(auth.userExists(email))

        auth.signOut()
        assertEquals("Invalid email or password.", apiError { auth.signInWithPassword(email, "wrong") }.message)
        auth.signInWithPassword(email, "Str0ng!pass")
        assertTrue(auth.isSignedIn)
    }

    @Test
    fun tokensAreRefreshedUntilAPasswordResetEndsTheSession() = runBlocking {
        val first = backend.signIn().idToken
        val next = auth.validToken()
        assertNotEquals(first, next)
        assertEquals("free", auth.loadAccount()?.plan)

        val email = "ada@example.com"
        auth.sendRecoveryCode(email)
        val code = backend.server.lastCodeSentTo(email)!!
        auth.checkRecoveryCode(email, code)
        auth.resetPassword(email, code, "N3w!password")
        // The refresh token is refused with a 400, which signs the user out.
        assertNull(auth.validToken())
        assertFalse(auth.isSignedIn)
        auth.signInWithPassword(email, "N3w!password")
        assertTrue(auth.isSignedIn)
    }

    @Test
    fun phoneAndGoogleSignIn() = runBlocking {
        val info = auth.sendPhoneCode("+919876543210")
        assertEquals("That code didn't match. Check the SMS and try again.", apiError { auth.verifyPhoneCode(info, "000000") }.message)
        assertEquals("+919876543210", auth.verifyPhoneCode(info, backend.server.lastCodeSentTo("+919876543210")!!).phoneNumber)
        assertTrue(auth.session!!.isPhoneOnly)
        assertEquals("That number was rejected. Include the country code, e.g. +91 98765 43210.", apiError { auth.sendPhoneCode("12") }.message)

        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"lin@example.com","name":"Lin"}""".toByteArray())
        assertEquals("lin@example.com", auth.signInWithGoogleIdToken("h.$claims.s").email)
        assertEquals("Lin", auth.account?.displayName)
    }
}
