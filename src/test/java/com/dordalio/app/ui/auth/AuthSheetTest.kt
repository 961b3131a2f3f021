package com.dordalio.app.ui.auth

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.dordalio.app.StandInBackend
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.theme.SmaxTheme
import com.dordalio.app.ui.withComponentActivity
import com.dordalio.stubs.StandInGoogleAccounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthSheetTest {
    private val backend = StandInBackend()
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(backend).around(withComponentActivity(compose))

    private var closed = false

    private fun sheet() = SmaxViewModel(backend.graph).also { vm ->
        compose.setContent { SmaxTheme(mode = 2) { AuthSheet(vm) { closed = true } } }
    }

    private fun waitFor(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun anExistingEmailIsSentACodeAndANewOneTheSignUpForm() {
        backend.server.addUser("ada@example.com", "Str0ng!pass")
        sheet()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("ada@example.com")
        compose.onNodeWithText("Continue").performClick()
        waitFor("We emailed a 6-digit code to ada@example.com")
        compose.onNodeWithText("Use a different email").performClick()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("new.comer@example.com")
        compose.onNodeWithText("Continue").performClick()
        waitFor("Create your account")
        compose.onNodeWithText("newcomer").assertExists()
    }

    @Test
    fun theGoogleButtonSignsInWithTheChosenAccount() {
        StandInGoogleAccounts.accounts += StandInGoogleAccounts.Account("lin@example.com", "Lin Wei")
        val vm = sheet()
        compose.onNodeWithText("Continue with Google").performClick()
        compose.waitUntil(15_000) { closed }
        assertTrue(vm.isSignedIn)
        assertEquals("lin@example.com", vm.accountEmail)
        assertEquals("Lin Wei", vm.displayName)
    }
}
