/*
 * Drives each Settings job end to end through MainActivity. AppRule supplies the app graph, a
 * backend and the compose rule, and openSettings signs in, launches the activity, taps the node
 * showing "Y" and picks a tab. Each test then acts through the UI with tap, toggle and back. It
 * checks the outcome in up to three places: what the screen shows, the values kept in prefs and
 * the backend server's records. Native graphics lets captureToImage compare real pixels for the
 * appearance checks. scenario is set only by an openSettings call that launches, so back and
 * hapticsFelt need one to have run first.
 */
package com.dordalio.app.ui.settings

import android.app.Application
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.app.MainActivity
import com.dordalio.app.SmaxApplication
import com.dordalio.app.apiError
import com.dordalio.app.core.Http
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.media.FeedItem
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.UUID

/** The Settings jobs, each from the app's start: signed in, Settings opened from the rail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1000dp-h800dp")
class SettingsJobsTest {
    @get:Rule val app = AppRule()
    /**
     * prefs is read through app.graph on each access rather than captured once.
     */
    private val prefs get() = app.graph.prefs

    @Test
    fun theProfileIsSavedHereAndSentToTheAccount() {
        openSettings()
        // The leading and trailing spaces and the "@" are typed on purpose: the saved values below
        // show the name trimmed and the "@" dropped.
        app.compose.onNode(hasSetTextAction() and hasText("Display name")).performTextReplacement("  Ada Lovelace ")
        app.compose.onNode(hasSetTextAction() and hasText("Username")).performTextReplacement("@ada")
        tap("Save profile")
        // The wait also requires profileSaving to be false, so the account request has finished
        // before the server's copy is read.
        app.waitUntil { prefs.username == "ada" && !app.viewModel.profileSaving }
        assertEquals("Ada Lovelace", prefs.displayName)
        val profile = app.backend.server.profileOf("ada@example.com")!!
        assertEquals("Ada Lovelace", profile.getString("displayName"))
        assertEquals("ada", profile.getString("username"))

        // Started again, the profile shows the account's username.
        scenario.close()
        // The activity is closed and the application's onCreate runs again before relaunching. The
        // Username field is then built afresh and must still show "ada".
        ApplicationProvider.getApplicationContext<SmaxApplication>().onCreate()
        openSettings()
        app.waitUntil { app.compose.onAllNodes(hasSetTextAction() and hasText("Username") and hasText("ada")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun devicesAreListedAndOneOrAllOthersAreSignedOut() {
        app.backend.signIn()
        // Two other devices signed in to the same account register themselves.
        val own = app.graph.account.deviceId
        listOf("Tablet", "Phone").forEach {
            // Each pass sets a fresh deviceId and model, so registerDevice records a separate
            // device. These show on screen as "Robolectric Tablet" and "Robolectric Phone".
            prefs.deviceId = UUID.randomUUID().toString()
            ShadowBuild.setModel(it)
            runBlocking { app.graph.account.registerDevice() }
        }
        // The build model is reset and the original id restored, so the app runs as this device
        // again.
        ShadowBuild.reset()
        prefs.deviceId = own
        openSettings("Security")
        // There are two Revoke buttons, one per other device; this device is labelled "This
        // device" instead.
        app.waitUntil { revokeButtons() == 2 }
        assertTrue(shown("This device"))

        // The first Revoke removes the Tablet, as the checks after it confirm.
        tap("Revoke", index = 0)
        app.waitUntil { revokeButtons() == 1 }
        assertFalse(shown("Robolectric Tablet"))
        assertTrue(shown("Robolectric Phone"))
        tap("Sign out other devices")
        // devicesLoading must also be false, so the zero count is read after the list reloads.
        app.waitUntil { revokeButtons() == 0 && !app.viewModel.devicesLoading }
        assertTrue(shown("This device"))
    }

    @Test
    fun exportingMyDataShowsItsReceipt() {
        openSettings("Security")
        app.waitUntil { shown("This device") }
        tap("Export my data")
        app.waitUntil { shown("Sent to ada@example.com", substring = true) }
        // The receipt reads 0 conversations because none was saved here, and 1 device because only
        // this one is registered.
        assertTrue(shown("Sent to ada@example.com — 0 conversations, 1 devices"))
    }

    @Test
    fun deletingTheAccountTakesTwoTapsThenClearsChatsAndSignsOut() {
        app.backend.signIn()
        // The chat is saved before launch, so there is one local conversation for the deletion to
        // clear.
        runBlocking { app.graph.conversations.save(aChat()) }
        openSettings("Security")

        tap("Delete account")
        // The first tap only arms the deletion: the label changes while the user stays signed in
        // and the chat stays saved.
        assertTrue(shown("Tap again to delete your account"))
        assertTrue(app.viewModel.isSignedIn)
        assertEquals(1, runBlocking { app.graph.conversations.summaries() }.size)

        tap("Tap again to delete your account")
        app.waitUntil { shown("Guest mode") }
        // Both the local chats and the server profile are gone once Guest mode shows.
        assertTrue(runBlocking { app.graph.conversations.summaries() }.isEmpty())
        assertEquals(null, app.backend.server.profileOf("ada@example.com"))
        runBlocking { apiError { app.graph.auth.signInWithPassword("ada@example.com", "Str0ng!pass") } }
    }

    @Test
    fun theBillingTabRefreshesCreditsAndPlanAndOffersTheUpgrade() {
        openSettings("Billing")
        // A fresh account starts with the full 80 of 80.
        app.waitUntil { shown("80 of 80 credits left today") }
        assertTrue(shown("Free plan"))
        // Another device spends four credits on an image.
        val token = runBlocking { app.graph.auth.validToken() }
        Http.executeJson(Http.request("${app.backend.url}/api/generate-image", "POST", JSONObject().put("prompt", "a kite"), token))

        tap("Refresh credits")
        // 80 minus the 4 spent on the image leaves 76, both on screen and in prefs.
        app.waitUntil { shown("76 of 80 credits left today") }
        assertEquals(76, prefs.credits)
        tap("Upgrade to PRO")
        assertTrue(shown("PRO raises the daily allowance to 500 credits", substring = true))
        // Offline, a refresh reports the failure instead of claiming the credits were refreshed.
        app.backend.server.stop()
        tap("Refresh credits")
        app.waitUntil { shown("Connection issue", substring = true) }
        assertFalse(shown("Credits refreshed"))
    }

    @Test
    fun labsRefusesAWrongShowcasePasswordUnlocksWithTheRightOneAndLocksAgain() {
        openSettings("Labs")
        app.compose.onNode(hasSetTextAction()).performTextReplacement("not-it")
        tap("Unlock")
        app.waitUntil { shown("That password didn't match") }
        // A wrong password leaves showcaseKey empty.
        assertEquals("", prefs.showcaseKey)
        assertFalse(shown("Unlocked on this device"))

        app.compose.onNode(hasSetTextAction()).performTextReplacement(app.backend.showcasePassword)
        tap("Unlock")
        app.waitUntil { shown("Unlocked on this device") }
        assertEquals(app.backend.showcasePassword, prefs.showcaseKey)

        // Once unlocked, Labs has exactly one toggle, as onNode requires. Switching it locks Labs
        // again: the password field returns and the key is emptied.
        app.compose.onNode(isToggleable()).performClick()
        app.waitUntil { shown("Showcase password") }
        assertEquals("", prefs.showcaseKey)
    }

    @Test
    fun theAboutLinksOpenInTheBrowser() {
        openSettings("App")
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Each row must start a VIEW intent for its URL. nextStartedActivity takes the intents in
        // the order they started, one per tap.
        for ((row, url) in listOf(
            "Vireo website" to "https://vireo.example",
            "Privacy policy" to "https://vireo.example/privacy",
            "Terms of service" to "https://vireo.example/terms",
        )) {
            tap(row)
            val intent = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun appearanceChoicesRedrawTheAppAndPersist() {
        openSettings("Appearance")
        // look scrolls a node into view, captures it and returns its pixels as a list, so two
        // looks compare by content.
        fun look(text: String) = app.compose.onNodeWithText(text).performScrollTo().captureToImage().pixels()

        val light = look("Accent color")
        tap("Dark")
        assertNotEquals(light, look("Accent color"))
        // Choosing Dark changes the drawing and stores theme mode 2.
        assertEquals(2, prefs.themeMode)

        val note = "Active indicators, focus outlines and small highlights"
        val height = app.compose.onNodeWithText(note).fetchSemanticsNode().boundsInRoot.height
        tap("Large")
        // Under Large the note's bounds grow taller, either from bigger glyphs or from wrapping
        // onto more lines; the font step is stored as 2.
        assertTrue(app.compose.onNodeWithText(note).fetchSemanticsNode().boundsInRoot.height > height)
        assertEquals(2, prefs.fontStep)

        // The selected tab is drawn in the accent colour.
        val monochrome = look("Appearance")
        tap("Rose")
        assertNotEquals(monochrome, look("Appearance"))
        // Rose changes how the selected Appearance tab is drawn and stores the accent id.
        assertEquals("rose", prefs.accentId)

        val normalContrast = look("Compact")
        toggle("High contrast")
        // The Compact option is drawn differently with high contrast on.
        assertNotEquals(normalContrast, look("Compact"))
        assertTrue(prefs.highContrast)

        tap("Relaxed")
        assertEquals("relaxed", prefs.animationSpeed)
    }

    @Test
    fun sendOnEnterAndReadingRepliesAloudTakeEffectInTheChat() {
        openSettings("Appearance")
        toggle("Send on Enter")
        toggle("Read replies aloud")
        assertTrue(prefs.sendOnEnter)
        assertTrue(prefs.autoSpeakReplies)

        back()
        val field = app.compose.onNode(hasSetTextAction())
        field.performTextInput("Hello there")
        // With Send on Enter on, the keyboard action sends the message; no send button is tapped.
        field.performImeAction()
        // The wait is for two messages, the user's and the reply, and for streaming to end, so the
        // whole reply is there before it is spoken.
        app.waitUntil { app.viewModel.conversation.messages.size == 2 && !app.viewModel.isStreaming }
        // The device's speech engine comes up and reads the answer.
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test itself reports SUCCESS to the engine's init listener; after that the spoken
        // text must equal the last message.
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(app.viewModel.conversation.messages.last().content, speech.lastSpokenText)
        assertTrue(speech.lastSpokenText.startsWith("You said: \u201CHello there\u201D"))
    }

    @Test
    fun auraTakesTheVoiceAndHapticsSettings() {
        // Every media file gets a duration of 1000 with no preparation delay, so players the app
        // creates can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        openSettings("Appearance")
        tap("Ember")
        toggle("Haptic feedback")
        toggle("Read replies aloud")
        assertEquals("ember", prefs.auraVoice)
        // Haptics start on, so the single toggle turns them off.
        assertFalse(prefs.hapticsEnabled)

        back()
        openAura()
        assertTrue(shown("Auto-speak on"))
        tap("Start recording", scroll = false, description = true)
        // -1 means no view in the window performed haptic feedback while haptics were off.
        assertEquals(-1, hapticsFelt())
        // The Aura field is the last text field on screen, so onLast picks it over the chat
        // composer.
        app.compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Hi Aura")
        tap("Send to Aura", scroll = false, description = true)
        // The reply includes the chosen voice, ember.
        app.waitUntil { shown("voice ember", substring = true) }

        // With haptic feedback back on, the mic is felt.
        back()
        // launch = false reuses the running activity, so scenario stays valid for back and
        // hapticsFelt.
        openSettings("Appearance", launch = false)
        toggle("Haptic feedback")
        back()
        openAura()
        tap("Start recording", scroll = false, description = true)
        assertNotEquals(-1, hapticsFelt())
    }

    @Test
    fun theEndpointIsPointedAtTheStandInAndResetToTheDefault() {
        openSettings("App")
        // The app starts pointed at the backend's own URL, shown as a custom deployment.
        assertTrue(shown("Custom deployment"))
        tap("Reset endpoint")
        assertTrue(shown("Production (vireo.example)"))
        assertTrue(prefs.usingDefaultHost)
        // Reset switches to the default host, and the Reset button disappears once the default is
        // in use.
        assertFalse(shown("Reset endpoint"))

        tap("API endpoint")
        app.compose.onNode(hasSetTextAction()).performTextReplacement(app.backend.url)
        tap("Save", scroll = false)
        assertTrue(shown("Custom deployment"))
        assertEquals(app.backend.url, prefs.baseUrl)
        assertTrue(shown(app.backend.url.removePrefix("http://")))
    }

    @Test
    fun savedImagesAndChatHistoryAreClearedAfterConfirming() {
        app.backend.signIn()
        // Before launch, this seeds one generated image, one chat and one feed item with an 8-byte
        // file, so each clear has something to remove.
        runBlocking {
            app.graph.images.generate("a lighthouse", "1:1", null)
            app.graph.conversations.save(aChat())
            app.graph.feed.add(FeedItem(kind = "image", prompt = "a harbour at dawn", modelId = "flash", modelName = "Flash", path = app.graph.feed.file("harbour").apply { writeBytes(ByteArray(8)) }.path))
        }
        openSettings("App")

        tap("Clear saved images")
        assertTrue(shown("Clear saved images?"))
        tap("Delete images", scroll = false)
        app.waitUntil { runBlocking { app.graph.images.history() }.isEmpty() }
        assertFalse(shown("Clear saved images?"))
        // Clearing images leaves the one saved chat in place.
        assertEquals(1, runBlocking { app.graph.conversations.summaries() }.size)
        // The Studio's Recent list is emptied too.
        back()
        app.compose.onNodeWithContentDescription("Gallery").performClick()
        app.settle(1000)
        // The Studio's scroll container is the one that holds Generate. Scrolling to Recent must
        // fail, because the list is gone once the feed is emptied.
        val studio = app.compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Generate")))
        studio.performScrollToNode(hasText("Generate"))
        assertTrue(runCatching { studio.performScrollToNode(hasText("Recent")) }.isFailure)
        openSettings("App", launch = false)

        tap("Clear chat history")
        tap("Delete all", scroll = false)
        app.waitUntil { runBlocking { app.graph.conversations.summaries() }.isEmpty() }
        assertFalse(shown("Clear chat history?"))
        // The view model's conversation list is emptied as well as the stored summaries.
        assertTrue(app.viewModel.conversations.isEmpty())
    }

    // ---- Helpers ------------------------------------------------------------------------

    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Signs in (unless the test did), starts the app and opens Settings from the rail's account button. */
    private fun openSettings(tab: String? = null, launch: Boolean = true) {
        // When launch is set, this signs in only if no one is, keeps the new scenario, and waits
        // until the user is signed in and the credit count is at least zero before settling.
        if (launch) {
            if (!app.graph.auth.isSignedIn) app.backend.signIn()
            scenario = app.launch()
            app.waitUntil { app.viewModel.isSignedIn && app.viewModel.credits >= 0 }
            app.settle()
        }
        app.compose.onNodeWithText("Y").performClick()
        app.settle(1000)
        // [0] takes the first node with the tab's text when that title appears more than once.
        tab?.let { app.compose.onAllNodesWithText(it)[0].performClick() }
        app.compose.waitForIdle()
    }

    private fun back() {
        // Back goes through the activity's back dispatcher, so scenario must come from a launching
        // openSettings.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.settle(1000)
    }

    /** Opens Aura Live from the chat composer's actions menu. */
    private fun openAura() {
        tap("Open actions menu", scroll = false, description = true)
        app.settle(1000)
        tap("Aura Live", scroll = false)
        app.settle(1000)
    }

    /** The last haptic feedback a view of the app's window performed, -1 for none. */
    private fun hapticsFelt(): Int {
        // The walk covers the whole tree from the decor view. A later view with feedback
        // overwrites felt, so the result is the last non -1 value in depth-first order.
        var felt = -1
        fun scan(view: View) {
            shadowOf(view).lastHapticFeedbackPerformed().let { if (it != -1) felt = it }
            (view as? ViewGroup)?.let { group -> repeat(group.childCount) { scan(group.getChildAt(it)) } }
        }
        scenario.onActivity { scan(it.window.decorView) }
        return felt
    }

    private fun toggle(title: String) {
        app.compose.onNode(switchFor(title)).performClick()
        app.compose.waitForIdle()
    }

    /** Taps the node showing [text] (or described so); [index] picks one of several, [scroll] brings it into view first. */
    private fun tap(text: String, index: Int = 0, scroll: Boolean = true, description: Boolean = false) {
        // description switches the lookup from text to content description; index chooses among
        // several matches.
        val node = if (description) app.compose.onAllNodesWithContentDescription(text)[index] else app.compose.onAllNodesWithText(text)[index]
        if (scroll) node.performScrollTo()
        node.performClick()
        app.compose.waitForIdle()
    }

    private fun shown(text: String, substring: Boolean = false) =
        app.compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    private fun revokeButtons() = app.compose.onAllNodesWithText("Revoke").fetchSemanticsNodes().size

    /** The switch drawn in the same row as [title]. */
    private fun switchFor(title: String): SemanticsMatcher {
        // The title is scrolled into view first, so its bounds and the switch's bounds are read at
        // the same scroll position.
        val row = app.compose.onNodeWithText(title).performScrollTo().fetchSemanticsNode().boundsInRoot
        return isToggleable() and SemanticsMatcher("in the row of $title") { it.boundsInRoot.overlapsVertically(row) }
    }

    /**
     * There are 8 px of slack at each edge. For example, a switch spanning 145 to 180 overlaps a
     * row spanning 100 to 140, since 145 < 148 and 180 > 92.
     */
    private fun Rect.overlapsVertically(other: Rect) = top < other.bottom + 8 && bottom > other.top - 8

    /**
     * The pixel buffer is copied into a List of width times height entries, so equality compares
     * colours and not object identity.
     */
    private fun ImageBitmap.pixels(): List<Int> = toPixelMap().let { map -> List(map.width * map.height) { map.buffer[it] } }

    private fun aChat() = Conversation(
        title = "Trip to the coast",
        messages = listOf(Message(role = Role.USER, content = "Plan a day by the sea"), Message(role = Role.ASSISTANT, content = "Start on the pier.")),
    )
}
