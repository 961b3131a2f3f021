package com.dordalio.app.ui.studio

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import com.dordalio.app.ui.withComponentActivity
import com.dordalio.app.ui.theme.SmaxTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudioScreenTest {
    val compose = createComposeRule()
    @get:Rule val backend = StandInBackend()
    @get:Rule val rules = withComponentActivity(compose)

    @Test
    fun aPromptIsGeneratedFromTheScreenAndItsFailureShown() {
        val vm = StudioViewModel(backend.graph)
        compose.setContent { SmaxTheme { StudioScreen(vm, {}, {}) } }
        compose.onNodeWithText("Describe what to create…").performTextInput("A lighthouse at dusk")
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Generate"))
        compose.onNodeWithText("Generate").performClick()
        awaitMain { !vm.generating && vm.error != null }
        compose.onNodeWithText("Sign in to generate images.").assertExists()

        compose.onAllNodes(hasScrollAction())[0].performScrollToIndex(0)
        compose.onNodeWithText("Music").performClick()
        compose.onNodeWithText("Lo-Fi").assertExists()
    }
}
