package com.dordalio.app.ui.voice

import android.os.Looper
import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import com.dordalio.app.ui.voice.VoiceViewModel.Bubble
import com.dordalio.stubs.StandInMicrophone
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInMicrophone::class])
class AuraTurnsTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aTypedTurnGetsAurasReplyAndPlaysItsVoice() {
        // The phone's player: each clip it is given plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val model = VoiceViewModel(backend.graph)
        model.sendText("  what time is it  ")
        assertEquals(listOf(Bubble(true, "what time is it")), model.transcript)
        awaitMain { !model.thinking }
        assertNull(model.error)
        assertEquals(2, model.transcript.size)
        assertFalse(model.transcript[1].fromUser)
        assertTrue(model.transcript[1].text, model.transcript[1].text.startsWith("I heard \u201Cwhat time is it\u201D."))
        assertTrue(model.speaking)
    }

    @Test
    fun aRecordingTooShortToKeepIsRefusedAndALongerOneIsHeard() {
        val model = VoiceViewModel(backend.graph)
        model.startRecording()
        assertTrue(model.recording)
        model.stopAndSend()
        assertEquals("That was too short \u2014 hold the mic and speak.", model.error)
        assertFalse(model.thinking)
        assertTrue(model.transcript.isEmpty())

        model.startRecording()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        model.stopAndSend()
        awaitMain { !model.thinking }
        assertNull(model.error)
        assertEquals(Bubble(true, "(a 1.5-second voice clip)"), model.transcript[0])
        assertTrue(model.transcript[1].text.startsWith("I heard \u201C(a 1.5-second voice clip)\u201D."))
    }

    @Test
    fun aTalkThatFailsShowsItsErrorAndKeepsTheTypedTurn() {
        val model = VoiceViewModel(backend.graph)
        backend.server.stop()
        model.sendText("hello")
        awaitMain { !model.thinking }
        assertTrue(model.error.orEmpty(), model.error.orEmpty().startsWith("Connection issue"))
        assertEquals(listOf(Bubble(true, "hello")), model.transcript)
    }
}
