package com.dordalio.app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.theme.SmaxTheme
import com.dordalio.app.ui.withComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTabsTest {
    val backend = StandInBackend()
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(withComponentActivity(compose))

    @Test
    fun labsRefusesAWrongShowcasePasswordUnlocksWithTheRightOneAndLocksAgain() {
        val vm = SmaxViewModel(backend.graph)
        compose.setContent { SmaxTheme(mode = 2) { Column { LabsTab(vm) } } }

        compose.onNodeWithText("Showcase password").performTextInput("not-it")
        compose.onNodeWithText("Unlock").performClick()
        awaitMain { vm.toast == "That password didn't match" }
        assertFalse(vm.showcaseUnlocked)

        compose.onNodeWithText("Showcase password").performTextReplacement(backend.showcasePassword)
        compose.onNodeWithText("Unlock").performClick()
        awaitMain { vm.showcaseUnlocked }
        assertEquals(backend.showcasePassword, backend.graph.prefs.showcaseKey)

        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        assertFalse(vm.showcaseUnlocked)
        assertEquals("", backend.graph.prefs.showcaseKey)
    }
}
