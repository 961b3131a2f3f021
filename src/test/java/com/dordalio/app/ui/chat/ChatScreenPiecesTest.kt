package com.dordalio.app.ui.chat

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import com.dordalio.app.data.chat.Role
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.common.rememberSmaxClipboard
import com.dordalio.app.ui.theme.SmaxTheme
import com.dordalio.app.ui.withComponentActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatScreenPiecesTest {
    val backend = StandInBackend()
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(withComponentActivity(compose))

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private fun viewModel() = SmaxViewModel(backend.graph).also { vm -> awaitMain { vm.config.models.size > 3 } }

    @Test
    fun attachedFilesStopAt24MbAndCameraShotsAreScaledJpegs() = runBlocking {
        val notes = File(context.cacheDir, "notes.txt").apply { writeText("hello") }
        val read = readAttachment(context, Uri.fromFile(notes), "notes.txt")!!
        assertEquals("notes.txt", read.name)
        assertEquals(5L, read.sizeBytes)
        assertEquals("hello", String(Base64.decode(read.dataUrl.substringAfter(","), Base64.DEFAULT)))

        val big = File(context.cacheDir, "big.bin").apply { writeBytes(ByteArray(24 * 1024 * 1024 + 1)) }
        assertNull(readAttachment(context, Uri.fromFile(big)))

        val shot = bitmapToAttachment(Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888))!!
        assertEquals("image/jpeg", shot.mimeType)
        assertTrue(shot.isImage)
        val jpeg = Base64.decode(shot.dataUrl.substringAfter("data:image/jpeg;base64,"), Base64.DEFAULT)
        val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(1600 to 1200, decoded.width to decoded.height)
    }

    @Test
    fun theModelPickerLocksProModelsForAFreeUserAndSelectsTheOthers() {
        val vm = viewModel()
        var locked = 0
        compose.setContent {
            SmaxTheme(mode = 2) {
                ModelPickerSheet(vm.modelId, vm.isSignedIn, false, vm.config.models, { vm.selectModel(it) }, {}, { locked++ }, {}, {}, {})
            }
        }
        // The sheet's list composes only the rows in view: scroll each row in before tapping it.
        val pick = { label: String ->
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(label))
            compose.onNodeWithText(label).performClick()
        }
        pick("OpenAI")
        pick("OpenAI o3-pro")
        assertEquals(1, locked)
        assertEquals("auto", vm.modelId)

        pick("Pragg Max")
        assertEquals(1, locked)
        assertEquals("pragg-max", vm.modelId)
    }

    @Test
    fun aReplyIsCopiedAndRatedAndASentMessageIsTakenBackForEditing() {
        val vm = viewModel()
        vm.send("Name three moons of Jupiter")
        awaitMain { !vm.isStreaming }
        compose.setContent {
            val clipboard = rememberSmaxClipboard()
            SmaxTheme(mode = 2) {
                Column {
                    vm.conversation.messages.forEachIndexed { i, message ->
                        MessageItem(
                            message, message.role == Role.ASSISTANT, false, { clipboard.copy(it) }, { vm.regenerate() }, { vm.speak(it) },
                            onEdit = { vm.editMessage(it) }, onFeedback = { id, value -> vm.setFeedback(id, value) }, index = i,
                        )
                    }
                }
            }
        }
        val reply = vm.conversation.messages.last()
        compose.onNodeWithContentDescription("Good response").performClick()
        assertEquals(1, vm.conversation.messages.last().feedback)
        // The user's bubble comes first, the reply second.
        compose.onAllNodesWithContentDescription("Copy")[1].performClick()
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(reply.content.trim(), clip.getItemAt(0).text.toString())

        compose.onNodeWithContentDescription("Edit").performClick()
        assertTrue(vm.conversation.messages.isEmpty())
        assertEquals("Name three moons of Jupiter", vm.consumePendingDraft())
        assertFalse(vm.isStreaming)
    }
}
