/*
 * Tests the share-link flow end to end with AppRule. A helper publishes a two-message chat as
 * another account and signs out, then each test opens that chat from a different entry point. A
 * cold launch with a custom-scheme link opens it for a signed-in user, whose Continue forks it
 * into a stored chat that keeps the model and answers a new message. A link sent to the running
 * activity opens it for a guest, who is asked to sign in, and a link pasted in the Library opens
 * it too.
 */
package com.dordalio.app.ui.shell

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import com.dordalio.app.AppRule
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.chat.SharedChats
import com.dordalio.app.ui.SmaxRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A share link handed to MainActivity opens the shared chat, which continues as one's own. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SharedLinkJobsTest {
    @get:Rule val app = AppRule()

    /** Another user publishes a short chat on the stand-in; returns its share id. */
    private fun published(): String {
        // Publishing needs an account, so the chat goes out under a different one; signing out
        // afterwards leaves each test to choose its own user or none.
        app.backend.signIn("lin@example.com")
        val chat = Conversation(
            title = "Trip to the coast", modelId = "pragg-max",
            messages = listOf(
                Message(role = Role.USER, content = "Plan a day by the sea"),
                Message(role = Role.ASSISTANT, content = "Start with breakfast on the pier."),
            ),
        )
        val link = runBlocking { app.graph.shared.publish(chat) }
        app.graph.auth.signOut()
        // The !! fails the test at once if the returned link yields no share id.
        return SharedChats.parseShareId(link)!!
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    @Test
    fun aLinkOpensTheSharedChatWhichContinuesAsTheUsersOwn() {
        val id = published()
        app.backend.signIn()
        app.launch(view("dordalio://share/$id"))
        app.waitShown("Trip to the coast")
        app.waitShown("Start with breakfast on the pier.")
        app.compose.onNodeWithText("Plan a day by the sea").assertExists()

        app.compose.onNodeWithText("Continue this chat").performClick()
        app.waitUntil { app.viewModel.route == SmaxRoute.CHAT }
        app.waitShown("Plan a day by the sea")
        val forked = app.viewModel.conversation
        // The fork gets a fresh chat- id instead of the shared one; the id doubles as the failure
        // message.
        assertTrue(forked.id, forked.id.startsWith("chat-"))
        assertEquals("pragg-max", app.viewModel.modelId)
        // The fork is saved under its own id with the shared title.
        assertEquals("Trip to the coast", runBlocking { app.graph.conversations.load(forked.id) }?.title)

        app.compose.onNode(hasSetTextAction()).performTextInput("And in the evening?")
        app.compose.onNodeWithContentDescription("Send message").performClick()
        // The reply quotes the first user message, so the copied history went out with the new
        // one.
        app.waitShown("before it you said \u201CPlan a day by the sea\u201D")
        app.openDrawer()
        app.waitShown("Trip to the coast")
    }

    @Test
    fun aLinkDeliveredToTheRunningAppOpensThereAndAGuestIsAskedToSignInToContinue() {
        val id = published()
        // No signIn here, so the app runs as a guest.
        val scenario = app.launch()
        app.waitShown("Bring an idea.")
        scenario.onActivity {
            val started = it.intent
            // An https link with a query string, handed straight to onNewIntent of the running
            // activity.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, view("https://chat-service.example/share/$id?ref=copy"))
            // ActivityScenario follows its activity by the intent it started with, which onNewIntent replaced.
            it.intent = started
        }
        app.waitShown("Start with breakfast on the pier.")
        app.compose.onNodeWithText("Continue this chat").performClick()
        app.waitShown("Sign in to continue a shared conversation.")
        assertEquals(SmaxRoute.SHARED, app.viewModel.route)
    }

    // Wide: under Robolectric a text field in a dialog never settles on a narrow screen.
    @Test
    @Config(qualifiers = "w1000dp-h800dp")
    fun aLinkPastedInTheLibraryOpensTheSharedChat() {
        val id = published()
        app.launch()
        app.expandPanel()
        app.compose.onNodeWithText("Library").performClick()
        app.compose.onNodeWithContentDescription("Open a shared chat").performClick()
        app.compose.onNode(hasSetTextAction()).performTextInput("https://chat-service.example/share/$id")
        app.compose.onNodeWithText("Open").performClick()
        app.waitShown("Start with breakfast on the pier.")
        assertEquals(SmaxRoute.SHARED, app.viewModel.route)
    }
}
