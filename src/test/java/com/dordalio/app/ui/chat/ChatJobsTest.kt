/*
 * Drives the chat screen end to end under Robolectric. Each test starts MainActivity through
 * AppRule, acts on it with the ChatDriving helpers (startChat, send, plus, tap, awaitReply), then
 * checks both the composed text and the view model's state (isStreaming, conversation, route). The
 * test server is tuned per test through app.backend, for example streamPauseMs to slow streaming
 * or stop() to make it fail, and app.graph.prefs seeds stored state such as the guest message
 * count. These settings are made before startChat, so the first screen already reflects them. The
 * fixed 400x800 dp screen keeps the same sheet rows composed and the closed drawer in the same
 * place on every run.
 */
package com.dordalio.app.ui.chat

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.app.ui.SmaxRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat screen's jobs, from MainActivity's start against the stand-in: send, stop, models, modes, share. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class ChatJobsTest {
    @get:Rule val app = AppRule()

    /**
     * Taps the model chip, then each of rows in order. A group row can open the group and a later
     * row can then pick one of its models. settle(500) after each tap lets the sheet finish moving
     * before the next lookup.
     */
    private fun pickModel(vararg rows: String) {
        app.tap("Change AI model")
        app.settle(500)
        // The sheet's list composes only the rows in view: each row is scrolled in before the tap.
        val list = app.compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Pragg Air"))).fetchSemanticsNode().id
        rows.forEach { row ->
            app.compose.onNode(SemanticsMatcher("the picker's list") { it.id == list }).performScrollToNode(hasText(row))
            app.node(row).performClick()
            app.settle(500)
        }
    }

    @Test
    fun aMessageWithDeepThinkAndWebSearchStreamsItsReasoningStatusAndReply() {
        // A 30 ms pause between streamed chunks keeps the search status on screen long enough for
        // the wait below to see it before the reply ends.
        app.backend.server.streamPauseMs = 30
        app.startChat()
        app.plus("Deep Think")
        app.plus("Web Search")
        app.send("How tall is Everest")
        app.waitUntil { app.shown("Searching the web") }
        // Both the text and the end of streaming are awaited, so the checks below read a finished
        // reply.
        app.waitUntil { app.shown("answered by Pragg Auto for a guest") && !app.viewModel.isStreaming }
        // The toggles went with the request: the stand-in searched and reasoned.
        assertTrue(app.shown("The web search for it found nothing"))
        app.node("Thought process").performClick()
        assertTrue(app.shown("Reading 1 turn(s). The last one has 4 word(s)."))
        // The guest counter started at 10 and this one message took it to 9.
        assertTrue(app.shown("9 of 10"))
    }

    @Test
    fun stoppingAReplyKeepsWhatCameAndGivesTheComposerBack() {
        // A 150 ms pause leaves time to tap stop after the first words arrive but before the
        // closing "answered by" line does.
        app.backend.server.streamPauseMs = 150
        app.startChat()
        app.send("Tell me a long story about the sea and its ships")
        app.waitUntil { app.shown("You said") }
        // While the reply streams the composer is a stop pill bearing the logo.
        app.compose.onNode(hasContentDescription("DordaLio") and hasClickAction() and onScreen).performClick()
        app.waitUntil { !app.viewModel.isStreaming }
        // A full second for any late chunk to show up, so the assertFalse below proves the stream
        // really stopped.
        app.settle(1_000)
        assertTrue(app.shown("You said"))
        assertFalse(app.shown("answered by"))
        app.composerField.assertExists()
    }

    @Test
    fun aGuestTrialCountsDownAndEndsWithAPromptToSignIn() {
        // With 9 of 10 used, one message spends the last one: the counter goes from 1 to 0, and
        // the next send is refused.
        app.graph.prefs.guestMessagesUsed = 9
        app.startChat()
        assertTrue(app.shown("1 of 10"))
        app.send("One last question")
        app.awaitReply()
        assertTrue(app.shown("0 of 10"))
        app.send("And another")
        app.waitUntil { app.shown("Guest trial finished") }
        // The refused message is not added to the chat either.
        assertFalse(app.shown("And another"))
    }

    @Test
    fun aFailedStreamIsShownInTheReplyWithARetry() {
        app.startChat()
        // The server is stopped only after startChat has fetched the config, so only the message's
        // stream fails.
        app.backend.server.stop()
        app.send("Are you there")
        app.waitUntil { !app.viewModel.isStreaming }
        assertTrue(app.shown("Connection issue"))
        app.node("Retry").assertExists()
        app.composerField.assertExists()
    }

    @Test
    fun aGuestIsSentToSignInForAProModel() {
        app.startChat()
        // The group row first, then the locked model inside it.
        pickModel("OpenAI", "OpenAI o3-pro")
        // Locked for a guest: the picker closes and sends them to sign in, the chip still on Auto.
        app.waitUntil { app.shown("Continue with Google") }
        assertFalse(app.shown("OpenAI o3-pro"))
        assertTrue(app.shown("Pragg Auto"))
    }

    @Test
    fun aFreeUserPicksAModelAndAProOneAsksForTheUpgrade() {
        app.startChat(signedIn = true)
        pickModel("OpenAI", "OpenAI o3-pro")
        app.node("PRO Plan Required").assertExists()
        // Dismissing the upgrade dialog leaves the picker usable for a model the free plan allows.
        app.node("Not now").performClick()
        app.settle(500)
        pickModel("Pragg Max")
        app.send("Which model is this")
        app.awaitReply()
        assertTrue(app.shown("answered by Pragg Max for you"))
        pickModel("OpenAI", "GPT-6 Astra")
        // For a signed-in free user the dialog's Upgrade leads to the settings route; "Appearance"
        // confirms that screen has composed.
        app.node("Upgrade").performClick()
        app.waitUntil { app.viewModel.route == SmaxRoute.SETTINGS }
        app.settle()
        assertTrue(app.shown("Appearance"))
    }

    @Test
    fun anImageModelDrawsTheMessageOnceSignedIn() {
        // The guest scenario is kept so it can be closed before the signed-in launch below.
        val guest = app.startChat()
        pickModel("Google")
        // The group's header shows its first model's name too: the row is the last of the two.
        app.compose.onAllNodesWithText("Nano Banana Flash").onLast().performClick()
        app.send("A lighthouse at dusk")
        // A guest is stopped before anything is sent or added to the chat.
        app.waitUntil { app.shown("AI Media Generation") }
        // Nothing was sent, so the conversation holds no message at all.
        assertTrue(app.viewModel.conversation.messages.isEmpty())
        guest.close()

        // No model is picked again. The assertion below relies on the image model chosen as a
        // guest still being selected in the new activity.
        app.startChat(signedIn = true)
        app.send("A lighthouse at dusk")
        // Image generation gets a 30 s limit, far longer than the default wait.
        app.waitUntil(30_000) { app.count("Generated image") == 1 && !app.viewModel.isGeneratingMedia }
        assertEquals("Nano Banana Flash", app.viewModel.conversation.messages.last().modelName)
    }

    @Test
    fun anIncognitoChatUsesItsOwnModelAndIsNotKept() {
        app.startChat()
        app.tap("Incognito chat")
        app.settle(500)
        assertTrue(app.shown("Close Incognito"))
        // Incognito hides the guest counter's "messages remaining" line.
        assertFalse(app.shown("messages remaining"))
        app.send("Keep this between us")
        app.awaitReply()
        // The reply names a model other than the default chip's Pragg Auto.
        assertTrue(app.shown("answered by DeepSeek V3"))
        app.node("Close Incognito").performClick()
        app.settle()
        app.send("Plan my week")
        app.awaitReply()
        // The sidebar's history (the closed drawer, left of the screen) lists this chat, not the incognito one.
        app.waitUntil { app.compose.onAllNodes(hasText("Plan my week") and !onScreen).fetchSemanticsNodes().isNotEmpty() }
        // shown matches any node, drawer included, so the incognito message is nowhere in the app.
        assertFalse(app.shown("Keep this between us"))
    }

    @Test
    fun regenerateAsksForTheLastReplyAgain() {
        app.startChat()
        app.send("Name a colour")
        app.awaitReply()
        // Checked before regenerating, so the later match proves the second answer came from the
        // tap.
        assertFalse(app.shown("This is answer 2 to it."))
        app.tap("Regenerate")
        app.waitUntil { !app.viewModel.isStreaming && app.shown("This is answer 2 to it.") }
        // Still one question and one reply.
        assertEquals(2, app.count("Copy"))
    }

    @Test
    fun aSharedConversationCopiesItsLinkAndOpensTheShareSheet() {
        app.startChat(signedIn = true)
        app.send("Plan a picnic")
        app.awaitReply()
        app.tap("Share session")
        // The snackbar text marks the point where both the clipboard and the share intent are set.
        app.waitUntil { app.shown("Share link copied") }
        val context = ApplicationProvider.getApplicationContext<Application>()
        val link = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The link is passed as the message, so a failure prints what was actually copied.
        assertTrue(link, link.startsWith(app.backend.url + "/share/"))
        // The share sheet is started on the application context, so Robolectric records it there
        // rather than on the activity.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the copied link, a blank line, then the app's signature.
        assertEquals("$link\n\nShared from Nimbra", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
