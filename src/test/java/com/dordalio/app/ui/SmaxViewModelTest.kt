/*
 * Checks SmaxViewModel. A sent message streams a reply that is saved and titled, and regenerate
 * replaces or extends that reply. Stopping drops the empty reply without an error, and a pro-only
 * model sets an upgrade prompt.
 */
package com.dordalio.app.ui

import com.dordalio.app.StandInBackend
import com.dordalio.app.awaitMain
import com.dordalio.app.data.chat.Role
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmaxViewModelTest {
    @get:Rule val backend = StandInBackend()

    /**
     * Waits on the main looper until the view model's config has been fetched, so each test starts
     * with the config loaded.
     */
    private fun viewModel() = SmaxViewModel(backend.graph).also { vm -> awaitMain { vm.config.fetchedAt > 0 } }
    private val SmaxViewModel.reply get() = conversation.messages.last { it.role == Role.ASSISTANT }

    @Test
    fun aSentMessageStreamsAReplyThatIsSavedToHistoryAndTitled() {
        val vm = viewModel()
        vm.send("What is the weather like on Mars today")
        // The saved title is a prefix of the message, here its first six words.
        awaitMain { !vm.isStreaming && vm.conversations.firstOrNull()?.title == "What is the weather like on" }
        assertTrue(vm.reply.content.startsWith("You said: \u201CWhat is the weather like on Mars today\u201D"))
        val saved = runBlocking { backend.graph.conversations.load(vm.conversation.id) }!!
        assertEquals(vm.reply.content, saved.messages.last().content)

        // Regenerate replaces the reply; with text it asks again after a new user turn.
        vm.regenerate()
        awaitMain { !vm.isStreaming }
        // A bare regenerate replaces the reply in place, leaving one user turn and one reply.
        assertEquals(2, vm.conversation.messages.size)
        vm.regenerate("And on Venus?")
        // Three messages remain, so the earlier reply is gone, and the new reply quotes the Mars
        // question as the turn before it.
        awaitMain { !vm.isStreaming && vm.conversation.messages.size == 3 }
        assertTrue(vm.reply.content.contains("before it you said \u201CWhat is the weather like on Mars today\u201D"))
    }

    @Test
    fun stoppingAStreamEndsItAndDropsTheEmptyReply() {
        val vm = viewModel()
        vm.send("Tell me a long story")
        assertTrue(vm.isStreaming)
        vm.stopStreaming()
        awaitMain { !vm.isStreaming }
        // Only the user turn remains: the reply stopped before any text was removed, and no stream
        // error is recorded.
        assertEquals(listOf(Role.USER), vm.conversation.messages.map { it.role })
        assertNull(vm.streamError)
    }

    @Test
    fun aProModelTheServerRefusesAsksForAnUpgrade() {
        val vm = viewModel()
        vm.selectModel("o3-pro")
        vm.send("Solve this")
        awaitMain { !vm.isStreaming }
        assertNotNull(vm.upgradePrompt)
        // The server's refusal lands in the reply's error field.
        assertEquals("OpenAI o3-pro is reserved for PRO. Sign in and upgrade to use it.", vm.reply.error)
    }
}
