/*
 * Drives the composer's attachment and voice-typing paths from a real MainActivity start. start()
 * installs StandInDocuments, which supplies the Uris the document picker answers with, then keeps
 * the activity. answer() takes the intent the screen started for a result and feeds a RESULT_OK
 * back, as the system picker or camera would. The tests then check the chips, the limit notes and
 * the attachments saved on the sent message. The voice test registers a recogniser service before
 * start, grants the microphone by hand, and fires recogniser callbacks through Robolectric's
 * ShadowSpeechRecognizer.
 */
package com.dordalio.app.ui.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.util.Base64
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.app.MainActivity
import com.dordalio.stubs.StandInDocuments
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The composer's jobs from MainActivity's start: files, photos and camera pictures, and voice typing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class ComposerJobsTest {
    @get:Rule val app = AppRule()

    /**
     * Set by start(); answer() and the permission flow need it for Robolectric's activity shadow.
     */
    private lateinit var activity: MainActivity

    private fun start() {
        // Installed before launch so the documents exist before the picker is answered.
        StandInDocuments.install()
        app.startChat().onActivity { activity = it }
    }

    /** Answers the activity the screen started for a result (the document picker, the camera). */
    private fun answer(expectedAction: String, data: Intent) {
        // Takes the latest activity started for a result. The action check fails the test if the
        // screen launched something other than what was expected.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(expectedAction, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        app.settle(500)
    }

    /** The picker's answer: the chosen documents' Uris. */
    private fun picked(vararg uris: Uri) = Intent().apply {
        // The first Uri seeds the ClipData and the rest become extra items. uris.first() throws on
        // an empty list, so picked needs at least one Uri.
        clipData = ClipData.newRawUri("", uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    }

    @Test
    fun aFileAPhotoAndACameraPictureGoWithTheMessage() {
        start()
        // A real 40x30 PNG, so its exact byte size can be checked in the reply text.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        app.plus("Attach Files")
        answer(Intent.ACTION_OPEN_DOCUMENT, picked(StandInDocuments.add("notes.txt", "text/plain", "hello".toByteArray()), StandInDocuments.add("beach.png", "image/png", png)))
        app.waitUntil { app.shown("notes.txt") && app.shown("beach.png") }
        app.plus("Capture Photo")
        // The camera's answer carries its bitmap in the "data" extra; 4000x3000 is large enough
        // that the app has to scale it.
        answer(MediaStore.ACTION_IMAGE_CAPTURE, Intent().putExtra("data", Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888)))
        // Two picked files plus the camera picture make three chips.
        app.waitUntil { app.count("Remove attachment") == 3 }
        app.send("What do these show")
        app.awaitReply()
        // "hello" is 5 bytes. The camera picture's name starts with "camera-" and its tail is not
        // checked.
        assertTrue(app.shown("and attached notes.txt (text/plain, 5 bytes), beach.png (image/png, ${png.size} bytes), camera-"))
        // The camera's picture went as a JPEG scaled to 1600 px on its long side.
        val shot = app.viewModel.conversation.messages.first().attachments.last()
        val jpeg = Base64.decode(shot.dataUrl.substringAfter("data:image/jpeg;base64,"), Base64.DEFAULT)
        val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        // The long side 4000 scales to 1600, a factor of 0.4, so the short side 3000 becomes 1200
        // and the aspect ratio is kept.
        assertEquals(1600 to 1200, decoded.width to decoded.height)
        // Sending clears every chip.
        assertEquals(0, app.count("Remove attachment"))
    }

    @Test
    fun attachmentsStopAtFiveFilesAnd24Mb() {
        start()
        app.plus("Attach Files")
        // Six files, file0 to file5, go in one pick; only the first five are kept, and file5.txt
        // is refused.
        answer(Intent.ACTION_OPEN_DOCUMENT, picked(*Array(6) { StandInDocuments.add("file$it.txt", "text/plain", "file $it".toByteArray()) }))
        app.waitUntil { app.shown("You can attach up to 5 files per message.") }
        assertEquals(5, app.count("Remove attachment"))
        assertTrue(!app.shown("file5.txt"))
        // Tapping the note dismisses it; a chip's cross removes its file.
        app.node("You can attach up to 5 files").performClick()
        // The first chip is file0.txt, which the check below confirms is gone.
        app.compose.onAllNodesWithContentDescription("Remove attachment")[0].performClick()
        app.settle(500)
        assertEquals(4, app.count("Remove attachment"))
        assertTrue(!app.shown("You can attach") && !app.shown("file0.txt"))

        app.plus("Attach Files")
        // 24 * 1024 * 1024 = 25,165,824 bytes on its own, on top of four small files, goes over
        // the limit and is refused. The chip count stays at 4.
        answer(Intent.ACTION_OPEN_DOCUMENT, picked(StandInDocuments.add("video.bin", "application/octet-stream", ByteArray(24 * 1024 * 1024))))
        app.waitUntil { app.shown("Attachments are limited to 24 MB.") }
        assertEquals(4, app.count("Remove attachment"))
    }

    @Test
    fun voiceTypingAsksForTheMicrophoneThenWritesWhatWasSaidIntoTheComposer() {
        // The device's speech recogniser: a recognition service the package manager lists.
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Registering a service with RecognitionService's interface makes the package manager list
        // a recogniser before the activity starts.
        val recogniser = ComponentName("com.example.speech", "com.example.speech.Recogniser")
        shadowOf(context.packageManager).addServiceIfNotPresent(recogniser)
        shadowOf(context.packageManager).addIntentFilterForService(recogniser, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        start()
        // Typed first, so the final check shows the spoken words appended after a space.
        app.composerField.performTextInput("Remind me to")
        app.tap("Start voice typing")
        // The first tap asks for the microphone; the user allows it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The result is delivered by hand, as the system would after the user allows it, and this
        // lets the screen create its recogniser.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The recogniser the screen made after permission; its callbacks are fired directly below.
        val speech = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("en-IN", speech.lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE"))
        speech.triggerOnReadyForSpeech(Bundle())
        app.waitUntil { app.shown("Listening…") && app.count("Stop voice typing") == 1 }
        // A partial result already shows while listening.
        speech.triggerOnPartialResults(heard("buy milk"))
        app.waitUntil { app.shown("buy milk") }
        speech.triggerOnEndOfSpeech()
        // The final result replaces the partial one: "Remind me to" plus "buy milk tomorrow",
        // joined by a space.
        speech.triggerOnResults(heard("buy milk tomorrow"))
        app.settle(500)
        app.composerField.assert(hasText("Remind me to buy milk tomorrow"))
        // Once results arrive the stop button turns back into the single start button.
        assertEquals(1, app.count("Start voice typing"))
    }

    /**
     * Builds a results bundle the way the recogniser reports its candidates, as a list under
     * RESULTS_RECOGNITION.
     */
    private fun heard(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
}
