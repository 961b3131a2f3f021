/*
 * Drives MainActivity through AppRule and Compose semantics to test the sign-in routes end to end:
 * emailed code, password, new account, Google, SMS code, password reset from the sheet and from
 * settings, and sign out. Helpers find nodes by their visible text. waitFor polls until a text
 * appears, tap clicks the last clickable match, field finds an editable node by its hint, and
 * accountShows opens settings to read name, plan and credits. restart closes the activity, re-runs
 * SmaxApplication.onCreate and relaunches, so the session must be restored from storage.
 */
package com.dordalio.app.ui.auth

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.app.MainActivity
import com.dordalio.app.SmaxApplication
import com.dordalio.stubs.StandInGoogleAccounts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in jobs, driven from MainActivity's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h800dp")
class AuthJobsTest {
    // Tokens live 30 s, inside the client's 60 s margin, so every use of a session refreshes it.
    @get:Rule val app = AppRule(tokenTtlSeconds = 30)
    private val server get() = app.backend.server
    /**
     * This is a getter, so after restart re-runs onCreate it reads the new graph's auth rather
     * than the one present at launch.
     */
    private val auth get() = ApplicationProvider.getApplicationContext<SmaxApplication>().graph.auth

    /**
     * With substring = true, a node whose text only contains the phrase counts, and
     * fetchSemanticsNodes returns an empty list instead of failing when nothing matches.
     */
    private fun shows(text: String) = app.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = app.waitUntil { shows(text) }
    // The last match: an open sheet's button rather than the page's under it.
    private fun tap(text: String) = app.compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()

    /** The text field with [hint] as its placeholder, or holding [hint]. */
    private fun field(hint: String) = app.compose.onNode(hasSetTextAction() and (hasAnySibling(hasText(hint)) or hasText(hint)))
    /**
     * Found by the Password semantics key instead of by text, so finding it does not depend on
     * what the field currently shows.
     */
    private val passwordField get() = app.compose.onNode(hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Password))

    private fun openSignIn() {
        tap("Sign In")
        waitFor("Welcome to DordaLio")
    }

    /** Settings, opened with the rail's account button, shows [who] and the account's plan and credits. */
    private fun accountShows(who: String, credits: String = "Free · 80 of 80 credits left") {
        // Waits until the agreement text is gone, meaning the sign-in screen has closed, before
        // opening settings.
        app.waitUntil { !shows("By continuing you agree") }
        tap("Y")
        waitFor(credits)
        assertTrue(who, shows(who))
    }

    /** Ends the app and starts it again: a new graph reads the session SecureStore kept. */
    private fun restart(running: ActivityScenario<MainActivity>): ActivityScenario<MainActivity> {
        running.close()
        ApplicationProvider.getApplicationContext<SmaxApplication>().onCreate()
        return app.launch()
    }

    /** The recovery sheet: a code mailed to [email], then [password] chosen. */
    private fun recover(email: String, password: String) {
        waitFor("We'll email a 6-digit code to $email to confirm it's you.")
        tap("Email me a code")
        waitFor("Code sent to $email")
        // The code is read from the server's record of what it last sent to this address.
        field("123456").performTextInput(server.lastCodeSentTo(email)!!)
        tap("Verify code")
        waitFor("Choose a new password")
        field("New password").performTextInput(password)
        field("Confirm new password").performTextInput(password)
        tap("Update password")
        waitFor("Password updated — use it next time you sign in.")
    }

    @Test
    fun signInWithAnEmailedCodeAndARestartRestoresTheSession() {
        server.addUser("ada@example.com", "Str0ng!pass", displayName = "Ada Lovelace")
        val running = app.launch()
        openSignIn()
        field("you@example.com").performTextInput("ada@example.com")
        tap("Continue")
        waitFor("We emailed a 6-digit code to ada@example.com")
        // A wrong code goes in first. The error appears without any tap, and the field keeps its
        // text, which is then replaced with the real code.
        field("123456").performTextInput("000000")
        waitFor("That code didn't work. Try again.")
        // No tap follows, so a full six-digit code submits on its own.
        field("000000").performTextReplacement(server.lastCodeSentTo("ada@example.com")!!)
        accountShows("Ada Lovelace")
        val token = auth.session!!.idToken

        restart(running)
        accountShows("Ada Lovelace")
        // The restored session has been refreshed, so its id token differs from the one held
        // before the restart.
        assertNotEquals(token, auth.session!!.idToken)
    }

    @Test
    fun signInWithEmailAndPasswordAfterAWrongOneIsRefused() {
        // The pro plan gives this account 500 credits, as settings shows at the end.
        server.addUser("ada@example.com", "Str0ng!pass", plan = "pro", displayName = "Ada Lovelace")
        app.launch()
        openSignIn()
        tap("I already have a password")
        field("you@example.com").performTextInput("ada@example.com")
        field("Password").performTextInput("wrong-pass")
        tap("Sign in")
        waitFor("Invalid email or password.")
        passwordField.performTextReplacement("Str0ng!pass")
        tap("Sign in")
        accountShows("Ada Lovelace", "Pro · 500 of 500 credits left")
    }

    @Test
    fun createAnAccountFromTheSidebarOnceTheWeakPasswordIsRefused() {
        app.launch()
        // Opened from the sidebar's Sign in button, which is found by content description rather
        // than by the page's Sign In text.
        app.compose.onNodeWithContentDescription("Sign in").performClick()
        field("you@example.com").performTextInput("grace@example.com")
        tap("Continue")
        // An email with no account leads to the create-account form.
        waitFor("Create your account")
        field("Display name").performTextInput("Grace Hopper")
        // Eight digits are typed without slashes for the DD/MM/YYYY pattern.
        field("Date of birth — DD/MM/YYYY").performTextInput("09121906")
        field("Password").performTextInput("password")
        app.compose.onNode(hasText("Create account") and hasClickAction()).performScrollTo().performClick()
        // The weak password is refused with the strength rule's message, and the form stays open
        // for a new attempt.
        waitFor("Use 8+ characters with upper and lower case, a number and a symbol.")
        passwordField.performTextReplacement("Str0ng!pass")
        app.compose.onNode(hasText("Create account") and hasClickAction()).performScrollTo().performClick()
        waitFor("Confirm the code we sent to grace@example.com")
        field("123456").performTextInput(server.lastCodeSentTo("grace@example.com")!!)
        accountShows("Grace Hopper")
    }

    @Test
    fun signInWithGoogle() {
        StandInGoogleAccounts.accounts += StandInGoogleAccounts.Account("lin@example.com", "Lin Wei")
        app.launch()
        openSignIn()
        tap("Continue with Google")
        // With one account present, the Google button alone completes sign-in, and settings shows
        // that account's name.
        accountShows("Lin Wei")
    }

    @Test
    fun signInWithAPhoneNumberAndItsSmsCode() {
        app.launch()
        openSignIn()
        tap("Continue with phone number")
        // The number is typed without a country code and with a space, yet the code goes to
        // +919876543210, so the +91 prefix is added and the space removed.
        field("+91 98765 43210").performTextInput("98765 43210")
        tap("Text me a code")
        waitFor("We texted a 6-digit code to +919876543210")
        field("123456").performTextInput(server.lastCodeSentTo("+919876543210")!!)
        accountShows("+919876543210")
        // With no email and no display name, the account tab names the phone, not a guest.
        assertFalse(shows("Guest mode") || shows("Guest \u2014"))
    }

    @Test
    fun resetAForgottenPasswordFromTheSignInSheetThenSignInWithIt() {
        server.addUser("ada@example.com", "Old!passw0rd", displayName = "Ada Lovelace")
        app.launch()
        openSignIn()
        tap("I already have a password")
        field("you@example.com").performTextInput("ada@example.com")
        tap("Forgot your password?")
        recover("ada@example.com", "N3w!password")
        // The email typed before the reset is still in the form, so only the new password is
        // entered.
        field("Password").performTextInput("N3w!password")
        tap("Sign in")
        accountShows("Ada Lovelace")
    }

    @Test
    fun resetThePasswordFromSettingsThenSignInWithIt() {
        app.backend.signIn()
        app.launch()
        tap("Y")
        tap("Security")
        tap("Change password")
        recover("ada@example.com", "N3w!password")
        tap("Sign out")
        // Signing out returns the app to Guest mode before the same email signs in with the new
        // password.
        waitFor("Guest mode")
        tap("Sign in")
        tap("I already have a password")
        field("you@example.com").performTextInput("ada@example.com")
        field("Password").performTextInput("N3w!password")
        tap("Sign in")
        waitFor("Free · 80 of 80 credits left")
    }

    @Test
    fun signOutClearsTheSessionAndTheAppRestartsAsAGuest() {
        app.backend.signIn(plan = "pro")
        val running = app.launch()
        app.compose.onAllNodes(hasContentDescription("DordaLio") and hasClickAction()).onFirst().performClick()
        // The account entry shows the email with the pro plan's 500/500 credits before sign-out is
        // chosen.
        waitFor("ada@example.com · 500/500 credits")
        tap("DordaLio User")
        tap("Log Out")
        waitFor("Guest Session")

        restart(running)
        // After restart the app is still a guest, so signing out removed the session from storage,
        // not only from memory.
        waitFor("Guest Session")
        assertFalse(auth.isSignedIn)
    }
}
