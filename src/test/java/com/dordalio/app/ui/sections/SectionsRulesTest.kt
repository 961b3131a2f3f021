/*
 * Checks two rules below the full app: which text the agent search matches, and how many images
 * the library keeps. The RuleChain first registers ComponentActivity with Robolectric's package
 * manager so the compose rule can start it. It then wraps the backend around the compose rule, so
 * the backend starts before any content is set and ends after it.
 */
package com.dordalio.app.ui.sections

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.StandInBackend
import com.dordalio.app.ui.theme.SmaxTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SectionsRulesTest {
    val compose = createComposeRule()
    val backend = StandInBackend()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        // addActivityIfNotPresent leaves an existing entry alone, so repeating this in each test
        // adds nothing twice.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(backend).around(compose)

    @Test
    fun agentSearchMatchesATaglineWordButNotADescriptionWord() {
        // The screen is set directly with true and two empty lambdas, so taps here lead nowhere
        // else.
        compose.setContent { SmaxTheme { AgentsScreen(true, {}, {}) } }
        val search = compose.onNode(hasSetTextAction())
        search.performTextInput("calisthenics")
        compose.onNodeWithText("1 of 14").assertExists()
        compose.onNodeWithText("Coach Jax").assertExists()
        // performTextInput appends to the field, so Clear empties it first; without it the query
        // would read "calisthenicspalmistry".
        compose.onNodeWithText("Clear").performClick()
        search.performTextInput("palmistry")
        // "palmistry" matches no agent, so the empty-result message shows instead of a count.
        compose.onNodeWithText("No specialist matches that.").assertExists()
    }

    @Test
    fun libraryListsTheNewestSixtyImagesFirst() = runBlocking {
        backend.signIn(plan = "pro")
        val images = backend.graph.images
        // 0..60 is inclusive, so this makes 61 images.
        val made = (0..60).map { images.generate("fox $it", "1:1", null).id }
        // history returns 60 ids, newest first. That is the made ids without the oldest one,
        // reversed.
        assertEquals(made.drop(1).reversed(), images.history().map { it.id })
        // The oldest image's file is gone as well, not only its place in the list.
        assertNull(images.fileFor(made.first()))
    }
}
