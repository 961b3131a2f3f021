/*
 * Drives Creative Studio in the running app through AppRule and Compose test matchers. openStudio
 * launches MainActivity and keeps its scenario, which pick later uses to answer the photo picker.
 * The helpers reach items by scrolling the list that studioList matches on screen, then read or
 * tap them. Tests cover generating in each mode, the guest and locked-engine refusals, reference
 * images with their count and size limits, and a feed item's save, share and delete.
 */
package com.dordalio.app.ui.studio

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.AppRule
import com.dordalio.app.MainActivity
import com.dordalio.stubs.StandInMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class StudioJobsTest {
    @get:Rule val app = AppRule()
    /**
     * Set only by openStudio, so pick works only in a test that opened the studio first.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Starts the app and opens Creative Studio from the chat header's gallery icon. */
    private fun openStudio() {
        scenario = app.launch()
        // A positive fetchedAt means the config has loaded before the header is tapped.
        app.waitUntil { app.viewModel.config.fetchedAt > 0 }
        app.compose.onNodeWithContentDescription("Gallery").performClick()
        app.settle(1_000)
        app.compose.onNodeWithText("Images, video and music from a prompt").assertExists()
    }

    // The closed drawer's list lies left of the screen.
    private val studioList = hasScrollToNodeAction() and SemanticsMatcher("on screen") { it.boundsInRoot.left >= 0f }

    /**
     * Unlike the shell's shown, this counts any matching node, on screen or not.
     */
    private fun shown(text: String, substring: Boolean = false) =
        app.compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * Scrolls the on-screen list until a matching node exists; the call throws when the list holds
     * none.
     */
    private fun scrollTo(text: String, substring: Boolean = false) =
        app.compose.onNode(studioList).performScrollToNode(hasText(text, substring))

    /** Nowhere in the studio's list, scrolled through to its end. */
    private fun absent(text: String, substring: Boolean = false) = runCatching { scrollTo(text, substring) }.isFailure

    /**
     * Scrolling first puts the item in the tree; onNodeWithText then needs exactly one match to
     * click.
     */
    private fun tap(text: String) {
        scrollTo(text)
        app.compose.onNodeWithText(text).performClick()
    }

    /**
     * Returns the list to its top so the prompt field is there before typing.
     */
    private fun generate(prompt: String) {
        app.compose.onNode(studioList).performScrollToIndex(0)
        // The first text field is taken as the prompt; replacement rather than input clears the
        // previous prompt.
        app.compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(prompt)
        tap("Generate")
    }

    @Test
    fun generatesAnImageAVideoAndATrackEachIntoTheFeed() {
        app.backend.signIn()
        openStudio()
        generate("A lighthouse at dusk")
        app.waitUntil { shown("Save to Photos") }
        app.compose.onNodeWithContentDescription("Generated image").assertExists()
        scrollTo("Recent")
        // One Delete per feed item. The count stays 1 after each new mode because the feed lists
        // only the current mode's items, as the final lighthouse check shows.
        assertEquals(1, app.compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size)

        tap("Video")
        tap("8s")
        generate("A paper boat on a river")
        // Eight seconds render over two polls of the stand-in, five seconds apart.
        app.waitUntil(20_000) { shown("Rendering frames… 8%") }
        app.waitUntil(20_000) { shown("Share") }
        // A video result offers Share but not Save to Photos.
        assertTrue(shown("A paper boat on a river") && !shown("Save to Photos"))
        scrollTo("Recent")
        assertEquals(1, app.compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size)

        tap("Music")
        generate("A rainy day song")
        app.waitUntil { shown("Generated audio") }
        scrollTo("Recent")
        assertEquals(1, app.compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size)

        app.compose.onNode(studioList).performScrollToIndex(0)
        tap("Image")
        scrollTo("Recent")
        assertTrue(shown("A lighthouse at dusk"))
    }

    @Test
    fun aGuestIsToldToSignInAndSentToSettings() {
        openStudio()
        app.compose.onNodeWithText("Sign in to create images, video and music.").assertExists()
        generate("A lighthouse at dusk")
        app.waitUntil { shown("Sign in to generate images.") }
        // Not an upgrade: no dialog, no result.
        assertTrue(!shown("PRO Plan Required") && shown("Generate") && absent("Share"))
        // Back to the top, where the Sign in button sits; it leads to Settings.
        app.compose.onNode(studioList).performScrollToIndex(0)
        app.compose.onNodeWithText("Sign in").performClick()
        app.settle(1_000)
        app.compose.onNodeWithText("Settings").assertExists()
    }

    @Test
    fun aLockedEngineOffersTheUpgrade() {
        app.backend.signIn()
        openStudio()
        tap("Video")
        app.compose.onNodeWithText("Auto Adaptive Video").performClick()
        // Typing in the engine search narrows the list to the locked engine, marked with a lock.
        app.compose.onNodeWithText("Search engines").performTextInput("Wan 3.0 Prime")
        app.compose.onNodeWithText("Wan 3.0 Prime 🔒").performClick()
        generate("A paper boat on a river")
        app.waitUntil { shown("PRO Plan Required") }
        // Matching inside the dialog means a node with this text outside it does not count.
        app.compose.onNode(hasText("wan3.0-prime is password protected. Unlock the showcase tier to use it.") and hasAnyAncestor(isDialog())).assertExists()
        app.compose.onNode(hasText("Upgrade") and hasAnyAncestor(isDialog())).performClick()
        app.settle(1_000)
        app.compose.onNodeWithText("Settings").assertExists()
    }

    /** Answers the photo picker the studio opened with [file]. */
    private fun pick(file: File) {
        // Takes the next activity started for result, checks it is the image picker, and returns
        // file's URI with RESULT_OK as the picker would.
        scenario.onActivity {
            val shadow = shadowOf(it)
            val request = shadow.nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.action)
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    @Test
    fun referencesAreAddedFromThePickerUpToThreeUnder2_5MBAndRemoved() {
        openStudio()
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        // Each round adds one 64 by 64 PNG and waits until n Remove buttons show, so reference n
        // is in before the next Add.
        for (n in 1..3) {
            tap("Add")
            pick(File(dir, "ref$n.png").apply { writeBytes(StandInMedia.png("reference $n", n.toLong(), 64, 64)) })
            app.waitUntil { app.compose.onAllNodesWithContentDescription("Remove reference").fetchSemanticsNodes().size == n }
        }
        // Three is the limit: the Add chip goes.
        assertTrue(!shown("Add"))
        // Removing one makes room for another.
        app.compose.onAllNodesWithContentDescription("Remove reference")[0].performClick()
        app.waitUntil { app.compose.onAllNodesWithContentDescription("Remove reference").fetchSemanticsNodes().size == 2 }

        tap("Add")
        // 2,500,001 bytes is one byte over 2,500,000, the 2.5 MB limit.
        pick(File(dir, "large.png").apply { writeBytes(ByteArray(2_500_001)) })
        app.waitUntil { shown("That image is too large — pick one under 2.5 MB.") }
        // The rejected file adds nothing: still two references.
        assertEquals(2, app.compose.onAllNodesWithContentDescription("Remove reference").fetchSemanticsNodes().size)
    }

    @Test
    fun aFeedItemOpensSavesToPhotosSharesAndIsDeleted() {
        app.backend.signIn()
        openStudio()
        generate("A lighthouse at dusk")
        app.waitUntil { shown("Save to Photos") }
        // Another mode clears the result; the feed brings it back.
        app.compose.onNode(studioList).performScrollToIndex(0)
        tap("Video")
        tap("Image")
        assertTrue(absent("Save to Photos"))
        // The feed entry is found by its time suffix.
        scrollTo("· Just now", substring = true)
        app.compose.onNodeWithText("· Just now", substring = true).performClick()
        app.waitUntil { shown("Save to Photos") }

        tap("Save to Photos")
        app.waitUntil { shown("Saved to Photos") }
        val resolver = ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver
        // Saved images are looked up in the primary external volume's image collection.
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        resolver.query(collection, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.IS_PENDING), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            // The file name is DordaLio- plus six characters and .jpg.
            assertTrue(it.getString(1).matches(Regex("DordaLio-.{6}\\.jpg")))
            // IS_PENDING 0 means the entry was published, not left half written.
            assertEquals(0, it.getInt(2))
            // The stored bytes must decode as a bitmap.
            val bytes = resolver.openInputStream(Uri.withAppendedPath(collection, it.getLong(0).toString()))!!.use { s -> s.readBytes() }
            assertTrue(BitmapFactory.decodeByteArray(bytes, 0, bytes.size) != null)
        }

        tap("Share")
        // Share starts a chooser wrapping an ACTION_SEND whose text begins with the prompt and a
        // blank line.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("A lighthouse at dusk\n\n"))

        app.compose.onNode(studioList).performScrollToNode(hasContentDescription("Delete"))
        app.compose.onNodeWithContentDescription("Delete").performClick()
        app.waitUntil { app.compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().isEmpty() }
        // After deleting the only item, neither the result nor its feed entry remains.
        assertTrue(absent("Save to Photos") && absent("· Just now", substring = true))
    }
}
