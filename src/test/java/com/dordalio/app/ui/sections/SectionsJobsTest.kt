package com.dordalio.app.ui.sections

import android.content.ContentUris
import android.provider.MediaStore
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.dordalio.app.AppRule
import com.dordalio.stubs.StandInGoogleAccounts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/**
 * The agents, projects and library jobs, driven from MainActivity's start through the drawer. The screen keeps
 * Robolectric's default 320dp width: wider, a text field in a dialog (the new-project form) never lets Compose
 * idle there (robolectric/robolectric#8460).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class SectionsJobsTest {
    @get:Rule val app = AppRule()

    /** Opens the drawer with the chat header's sidebar toggle (its top-left mark) and taps [item] there. */
    private fun openFromSidebar(item: String) {
        app.settle(5_000) // a snackbar over the header passes first
        // The closed drawer's items lie left of the screen, so the first tappable on it is the toggle.
        val toggle = app.compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .indexOfFirst { it.boundsInRoot.left >= 0f && it.boundsInRoot.top >= 0f }
        app.compose.onAllNodes(hasClickAction())[toggle].performClick()
        app.compose.onNodeWithText(item).performClick()
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        app.waitUntil { app.compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun agentsAreSearchedAndFilteredAndAGuestSignsInBeforeTheAgentSheetOpens() {
        StandInGoogleAccounts.accounts += StandInGoogleAccounts.Account("lin@example.com", "Lin Wei")
        app.launch()
        openFromSidebar("Avatars & Agents")
        app.compose.onNodeWithText("14 available").assertExists()
        app.compose.onNode(hasSetTextAction()).performTextInput("vance")
        app.compose.onNodeWithText("2 of 14").assertExists()
        app.compose.onNodeWithText("Science & Tech").performClick()
        app.compose.onNodeWithText("1 of 14").assertExists()
        app.compose.onNodeWithText("Director Vance").assertDoesNotExist()

        // A guest's tap asks for sign-in; signed in, the same tap opens the agent's sheet with its portrait.
        app.compose.onNodeWithText("Dr. Alistair Vance").performClick()
        app.compose.onNodeWithText("Continue with Google").performClick()
        app.waitUntil { app.compose.onAllNodes(hasText("Sign in to chat")).fetchSemanticsNodes().isEmpty() }
        app.compose.onNodeWithText("Capabilities").assertDoesNotExist()
        app.compose.onNodeWithText("Dr. Alistair Vance").performClick()
        app.compose.onNodeWithText("Capabilities").assertExists()
        assertEquals(2, app.compose.onAllNodesWithContentDescription("Dr. Alistair Vance").fetchSemanticsNodes().size)
    }

    @Test
    fun aStarterPromptOpensAChatThatTheAgentAnswers() {
        app.backend.signIn()
        app.launch()
        openFromSidebar("Avatars & Agents")
        app.compose.onNodeWithText("Celeste Jyotish").performClick()
        app.compose.onNodeWithText("Weekly Horoscope").performClick()
        // The stand-in names the agent its agents endpoint was asked for.
        waitForText("Agent astrologer here. You said: \u201CProvide an astrological transit forecast", substring = true)
    }

    @Test
    fun projectsAreCreatedDeletedAndOpenedAsChats() {
        app.launch()
        openFromSidebar("Projects")
        app.compose.onNodeWithText("3 project(s) · 0 chats").assertExists()
        // A built-in starter is deleted before any project is made.
        app.compose.onNode(hasContentDescription("Delete project") and hasAnyAncestor(hasText("Frontier Market & Tech Synthesis"))).performClick()
        waitForText("2 project(s) · 0 chats")
        app.compose.onNodeWithText("Frontier Market & Tech Synthesis").assertDoesNotExist()

        app.compose.onNodeWithText("New project").performClick()
        app.compose.onAllNodes(hasSetTextAction())[0].performTextInput("Atlas")
        app.compose.onNodeWithText("Business").performClick()
        app.compose.onAllNodes(hasSetTextAction())[1].performTextInput("Maps of the coast")
        app.compose.onNodeWithText("Create").performClick()
        waitForText("Project \"Atlas\" created")
        // The two starters left stay listed with the first project made.
        app.compose.onNodeWithText("3 project(s) · 0 chats").assertExists()
        app.compose.onNodeWithText("Business").assertExists()

        // Opening a project starts a chat with its name and description in the composer.
        app.compose.onNodeWithText("Atlas").performClick()
        app.compose.onNode(hasSetTextAction() and hasText("Atlas: Maps of the coast")).assertExists()
        app.compose.onNodeWithContentDescription("Send message").performClick()
        waitForText("You said: \u201CAtlas: Maps of the coast\u201D", substring = true)

        // The chat is listed under the projects; tapping it there shows it again.
        openFromSidebar("New Chat")
        openFromSidebar("Projects")
        app.compose.onNodeWithText("3 project(s) · 1 chats").assertExists()
        app.compose.onNode(hasText("Atlas Maps of the coast") and hasText("2")).performClick()
        waitForText("You said: \u201CAtlas: Maps of the coast\u201D", substring = true)
    }

    @Test
    fun theLibraryListsRefreshesSavesAndDeletesImagesAndOpensTheStudio() {
        app.backend.signIn()
        app.launch()
        openFromSidebar("Library")
        app.compose.onNodeWithText("Nothing here yet").assertExists()
        app.compose.onNodeWithText("Open Creative Studio").performClick()
        app.compose.onNodeWithText("Describe what to create…").performTextInput("A lighthouse at dusk")
        app.compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText("Generate"))
        app.compose.onNodeWithText("Generate").performClick()
        app.waitUntil { app.compose.onAllNodesWithContentDescription("Generated image").fetchSemanticsNodes().isNotEmpty() }
        app.compose.onAllNodes(hasScrollAction())[0].performScrollToIndex(0)
        app.compose.onNodeWithContentDescription("Back").performClick()
        openFromSidebar("Library")
        waitForText("1 creations")
        app.compose.onNodeWithContentDescription("A lighthouse at dusk").assertExists()

        // An image made meanwhile shows after Refresh.
        runBlocking { app.graph.images.generate("A red fox", "1:1", null) }
        app.compose.onNodeWithContentDescription("Refresh").performClick()
        waitForText("2 creations")

        // Saving writes a JPEG into the device's MediaStore; Robolectric's content resolver numbers its first
        // insert 1 and keeps what is written there. Deleting drops the image.
        val gallery = ByteArrayOutputStream()
        shadowOf(app.graph.context.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), 1),
            gallery,
        )
        app.compose.onNodeWithContentDescription("A red fox").performClick()
        app.compose.onNodeWithText("Save").performClick()
        waitForText("Saved to your gallery")
        val jpeg = gallery.toByteArray()
        assertTrue(jpeg.size > 100 && jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
        app.compose.onNodeWithText("Delete").performClick()
        waitForText("1 creations")
        app.compose.onNodeWithContentDescription("A red fox").assertDoesNotExist()
    }
}
