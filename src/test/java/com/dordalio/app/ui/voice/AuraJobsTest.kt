package com.dordalio.app.ui.voice

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.app.MainActivity
import com.dordalio.stubs.StandInCamera
import com.dordalio.stubs.StandInMicrophone
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** Aura's jobs from the app's start: MainActivity → composer "+" → Aura Live, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w400dp-h800dp",
    shadows = [StandInMicrophone::class, StandInCamera::class],
    instrumentedPackages = ["androidx.camera.core"],
)
class AuraJobsTest {
    @get:Rule
    val app = AppRule()

    @Before
    fun phone() {
        // The phone has its back camera and microphone, granted to the app, and its player plays
        // each reply clip for a minute.
        val context = ApplicationProvider.getApplicationContext<Application>()
        StandInCamera.install(context)
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /** Opens Aura from the composer's "+" sheet, or from the model picker's last row. */
    private fun openAura(fromModelPicker: Boolean = false): ActivityScenario<MainActivity> {
        val scenario = app.launch()
        if (fromModelPicker) {
            app.compose.onNodeWithContentDescription("Change AI model").performClick()
            app.compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("Aura Live"))
        } else {
            app.compose.onNodeWithContentDescription("Open actions menu").performClick()
        }
        app.compose.onNodeWithText("Aura Live").performClick()
        app.settle()
        app.compose.onNodeWithText("Tap the mic and talk to Aura").assertExists()
        return scenario
    }

    private fun shows(text: String) =
        app.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) = app.compose.onNodeWithText(text).performScrollTo().performClick()

    private fun type(text: String) {
        app.compose.onNodeWithText("Ask Aura by typing…").performScrollTo().performTextInput(text)
        app.compose.onNodeWithContentDescription("Send to Aura").performScrollTo().performClick()
    }

    @Test
    fun aSpokenTurnIsHeardAnsweredAndPlayed() {
        openAura()
        // Auto-speak starts off; switched on, Aura's replies are played.
        click("Auto-speak off")
        // A tap straight after the first keeps nothing worth sending. The app's clock is held to
        // one frame between the two taps, which would otherwise each let a few frames pass.
        app.compose.mainClock.autoAdvance = false
        app.compose.onNodeWithContentDescription("Start recording").performClick()
        app.compose.mainClock.advanceTimeByFrame()
        app.compose.onNodeWithContentDescription("Stop recording").performClick()
        app.compose.mainClock.autoAdvance = true
        app.waitUntil { shows("That was too short — hold the mic and speak.") }

        val opened = System.nanoTime()
        app.compose.onNodeWithContentDescription("Start recording").performClick()
        app.settle(1_500)
        // The counter shows whole seconds since the mic opened.
        val counter = app.compose.onNodeWithText("Listening…", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].first().text
        check(counter.substringAfter("Listening… ").removeSuffix("s").toLong() <= (System.nanoTime() - opened) / 1_000_000_000L) { counter }
        app.compose.onNodeWithContentDescription("Stop recording").performClick()
        // The stand-in hears no words: it answers with the clip's length, which the taps stretch a little.
        app.waitUntil { shows("-second voice clip)\u201D. (Aura, voice breeze, female)") }
        // The transcript: the user's bubble holds what Aura heard, Aura's bubble its reply.
        check(app.compose.onAllNodesWithText("-second voice clip)", substring = true).fetchSemanticsNodes().size == 2)
        app.compose.onNodeWithText("Aura is speaking").assertExists()

        click("Stop")
        app.compose.onNodeWithText("Tap the mic and talk to Aura").assertExists()
        click("New conversation")
        check(!shows("I heard"))
    }

    @Test
    fun typedTurnsWithAnotherVoiceAndVisionGoToChat() {
        val scenario = openAura()
        type("what time is it")
        app.waitUntil { shows("I heard \u201Cwhat time is it\u201D. (Aura, voice breeze, female)") }
        // With auto-speak off, the reply's own audio is not played either.
        check(!shows("Aura is speaking"))

        click("Auto-speak off")
        check(app.graph.prefs.autoSpeakReplies)
        click("Ember")
        click("Show Aura")
        app.compose.onNodeWithText("Vision on").assertExists()
        // The camera's first frame reaches Aura's view model; the screen shows only the preview.
        var aura: VoiceViewModel? = null
        scenario.onActivity { aura = ViewModelProvider(it)[VoiceViewModel::class.java] }
        app.waitUntil { aura!!.visionFrame != null }
        type("what do you see?")
        val reply = "I heard \u201Cwhat do you see?\u201D. I can see a 640\u00D7480 picture. We have said 2 thing(s) before this. (Aura, voice ember, female)"
        app.waitUntil { shows(reply) }
        app.compose.onNodeWithText("Aura is speaking").assertExists()
        // Switching it off silences the reply playing.
        click("Auto-speak on")
        check(!app.graph.prefs.autoSpeakReplies && !shows("Aura is speaking"))

        app.compose.onAllNodesWithText("Send to chat")[1].performScrollTo().performClick()
        app.waitUntil { !shows("Tap the mic and talk to Aura") && shows(reply) }
    }

    @Test
    fun aTalkThatFailsShowsItsErrorAndKeepsTheTypedTurn() {
        openAura(fromModelPicker = true)
        app.backend.server.stop()
        type("hello")
        app.waitUntil { shows("Connection issue") }
        app.compose.onNodeWithText("hello").assertExists()
    }
}
