/*
 * Checks the media services. Images need a sign-in, are sized from the aspect ratio, are saved and
 * listed in history, and spend credits. Video and music come back as URLs that serve media bytes,
 * and a pro-only video model is refused. Aura answers typed text, refuses empty input and
 * describes a voice clip by its size.
 */
package com.dordalio.app.data.media

import com.dordalio.app.StandInBackend
import com.dordalio.app.apiError
import com.dordalio.app.core.Http
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaGenerationTest {
    @get:Rule val backend = StandInBackend(showcasePassword = "open-sesame")

    /**
     * Downloads a URL in full with the shared Http client and closes the response.
     */
    private fun fetch(url: String) = Http.client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    @Test
    fun imagesAreDrawnFromThePromptAndPaidWithCredits() = runBlocking {
        val images = backend.graph.images
        assertEquals("Sign in to generate images.", apiError { images.generate("a red fox", "1:1", null) }.message)
        backend.signIn()
        val fox = images.generate("a red fox", "16:9", null)
        // The 16:9 ratio gives a 320 by 180 bitmap.
        assertEquals(320 to 180, fox.bitmap!!.width to fox.bitmap!!.height)
        assertTrue(fox.file!!.exists())
        assertEquals(listOf(fox.id), images.history().map { it.id })
        // The account's 80 credits drop by 4 for one image, leaving 76.
        assertEquals(80 - 4, backend.graph.auth.loadAccount()?.credits)
    }

    @Test
    fun videoAndMusicAreRenderedAndServed() = runBlocking {
        val media = backend.graph.media
        backend.signIn()
        // wan3.0-prime is refused for this account with requiresUpgrade set.
        val locked = apiError { media.generateVideo("waves", "wan3.0-prime") }
        assertTrue(locked.requiresUpgrade)

        val video = media.generateVideo("waves at dusk", "veo", duration = 4)
        // The first six bytes are the GIF89a header, so the video is served as a GIF.
        assertEquals("GIF89a", String(fetch(video.url!!), 0, 6))
        val song = media.generateAudio("rain on glass", genre = "Lo-fi", bpm = 90)
        // The caption joins genre, bpm and the instrumental prompt with middle dots.
        assertEquals("Lo-fi \u00B7 90 BPM \u00B7 instrumental: rain on glass", song.caption)
        assertEquals("RIFF", String(fetch(song.url!!), 0, 4))
        // Two songs with different prompts at the same bpm produce different bytes.
        assertNotEquals(fetch(song.url!!).toList(), fetch(media.generateAudio("thunder", bpm = 90).url!!).toList())
    }

    @Test
    fun auraAnswersWhatItWasToldOrRefuses() = runBlocking {
        val aura = backend.graph.aura
        assertEquals("Aura needs your voice or a typed message.", apiError { aura.talk() }.message)
        val turn = aura.talk(text = "What time is it?", history = listOf("user" to "Hi", "aura" to "Hello"))
        assertEquals("What time is it?", turn.userText)
        // The reply echoes the typed text and counts the two history entries.
        assertTrue(turn.auraText, turn.auraText.startsWith("I heard \u201CWhat time is it?\u201D. We have said 2 thing(s) before this."))
        // materialise turns the reply's audio content into a file longer than 44 bytes.
        assertTrue(aura.materialise(turn.audioContent!!)!!.length() > 44)

        val clip = File.createTempFile("clip", ".m4a").apply { writeBytes(ByteArray(1234)) }
        // A 1234-byte file is described only by its size.
        assertEquals("(a voice clip of 1234 bytes)", aura.whisper(clip))
    }
}
