package com.dordalio.app.ui.chat

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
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
import org.robolectric.shadows.ShadowTextToSpeech

/** What a user does with the messages of a chat, from MainActivity's start: copy, edit, rate, media, read aloud. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class MessageJobsTest {
    @get:Rule val app = AppRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val reply get() = app.viewModel.conversation.messages.last()

    @Test
    fun aReplyIsCopiedAndRatedAndASentMessageIsTakenBackForEditing() {
        app.startChat()
        app.send("Name three moons of Jupiter")
        app.awaitReply()
        // The list runs newest first: the reply's copy, then the question's.
        app.compose.onAllNodesWithContentDescription("Copy")[0].performClick()
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertTrue(clip.getItemAt(0).text.startsWith("You said: \u201CName three moons of Jupiter\u201D."))
        // A rating shows only as the thumb's tint; a second tap takes it back.
        app.tap("Good response")
        assertEquals(1, reply.feedback)
        app.tap("Bad response")
        assertEquals(-1, reply.feedback)
        app.tap("Bad response")
        assertNull(reply.feedback)

        app.tap("Edit")
        app.settle(500)
        assertFalse(app.shown("You said"))
        app.composerField.assert(hasText("Name three moons of Jupiter"))
    }

    @Test
    fun aPictureAskedForInChatIsDrawnAndCanBeSavedAndOpened() {
        app.startChat(signedIn = true)
        app.send("Please draw a picture of a lighthouse at dusk")
        // The stand-in redirects the turn to image generation; the reply becomes the image.
        app.waitUntil(30_000) { app.count("Generated image") == 1 && !app.viewModel.isGeneratingMedia }
        // Scrolled back to the start, the chat holds one question (one Edit), not the streamed turn and
        // the render's copy of it.
        val list = app.compose.onNode(hasScrollToIndexAction() and onScreen)
        list.performScrollToIndex(list.fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount - 1)
        assertEquals(1, app.count("Edit"))
        list.performScrollToIndex(0)
        app.node("Save").performScrollTo().performClick()
        app.waitUntil { app.shown("Saved to your gallery") }
        val gallery = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING)
        context.contentResolver.query(gallery, columns, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Pictures/DordaLio", it.getString(1))
            assertEquals(0, it.getInt(2))
            val bytes = context.contentResolver.openInputStream(Uri.withAppendedPath(gallery, it.getLong(0).toString()))!!.use { s -> s.readBytes() }
            assertEquals(320, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        }

        app.node("Open").performClick()
        val view = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/jpeg", context.contentResolver.getType(view.data!!))
    }

    @Test
    fun withAutoSpeakOnAReplyIsSpokenByItselfAndReadAloudOnRequest() {
        // Settings' "speak replies" is on.
        app.graph.prefs.autoSpeakReplies = true
        val scenario = app.startChat()
        app.send("Say something")
        app.awaitReply()
        // The phone's engine reports ready; what was asked for before then is spoken.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(reply.content, tts.lastSpokenText)

        tts.clearLastSpokenText()
        app.tap("Read aloud")
        assertEquals(reply.content, tts.lastSpokenText)

        // The activity made again (a rotation) still reads aloud, through an engine that is open.
        scenario.recreate()
        app.settle(1000)
        app.tap("Read aloud")
        val again = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        again.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertFalse(again.isShutdown)
        assertEquals(reply.content, again.lastSpokenText)
    }
}
