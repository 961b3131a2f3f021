/*
 * Collects ChatRepository.stream events and checks them. Replies are built from the request's own
 * turns and attachments. Deep and research modes add status and reasoning events. An agent id
 * changes the greeting. A video request becomes a creative hand-off. Refusals arrive as Failed
 * events rather than thrown errors.
 */
package com.dordalio.app.data.chat

import com.dordalio.app.StandInBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    @get:Rule val backend = StandInBackend()

    /**
     * Collects every event of one stream into a list, so each test can assert on the whole
     * sequence, including the closing Completed.
     */
    private fun ask(vararg turns: ChatTurn, model: String = "auto", deep: Boolean = false, research: Boolean = false, agent: String? = null) =
        runBlocking { backend.graph.chat.stream(ChatRequest("chat-1", turns.toList(), model, deep, research, agentId = agent)).toList() }

    /**
     * Joins only the Text deltas and drops status, reasoning and all other events.
     */
    private fun List<ChatStreamEvent>.text() = filterIsInstance<ChatStreamEvent.Text>().joinToString("") { it.delta }

    @Test
    fun repliesStreamFromTheRequestsOwnTurns() {
        val photo = ChatAttachment("camera-1.jpg", "image/jpeg", "data:image/jpeg;base64,AAEC")
        val events = ask(
            ChatTurn("user", "What is a quine?"), ChatTurn("assistant", "A program that prints itself."),
            ChatTurn("user", "Show me one", listOf(photo)), deep = true, research = true,
        )
        val text = events.text()
        // The reply quotes the last user turn and describes its attachment by name, MIME type and
        // payload size, which is counted here as 3 bytes.
        assertTrue(text, text.startsWith("You said: \u201CShow me one\u201D and attached camera-1.jpg (image/jpeg, 3 bytes)."))
        assertTrue(text, text.contains("before it you said \u201CWhat is a quine?\u201D") && text.contains("for a guest"))
        assertTrue(events.contains(ChatStreamEvent.Status("Searching the web")))
        assertTrue(events.filterIsInstance<ChatStreamEvent.Reasoning>().joinToString("") { it.delta }.contains("Reading 3 turn(s)"))

        assertTrue(ask(ChatTurn("user", "Plan dinner"), agent = "chef").text().startsWith("Agent chef here."))
        // Asking for a video yields only a CreativeRequest followed by Completed, with no text.
        assertEquals(listOf(ChatStreamEvent.CreativeRequest("video"), ChatStreamEvent.Completed), ask(ChatTurn("user", "Make a video of waves")))
    }

    @Test
    fun refusalsReachTheClientAsFailures() {
        // A guest asking for o3-pro gets a single Failed event that is flagged as needing an
        // upgrade.
        val locked = ask(ChatTurn("user", "Hi"), model = "o3-pro").single() as ChatStreamEvent.Failed
        assertTrue(locked.requiresUpgrade)
        assertEquals("OpenAI o3-pro is reserved for PRO. Sign in and upgrade to use it.", locked.message)

        val broken = ChatAttachment("scan.pdf", "application/pdf", "data:application/pdf;base64,%%%")
        // An attachment whose payload cannot be read fails the stream, but Completed still
        // follows.
        assertEquals(listOf(ChatStreamEvent.Failed("Could not read the attachment scan.pdf."), ChatStreamEvent.Completed), ask(ChatTurn("user", "Read this", listOf(broken))))

        // After signing in with the pro plan, the same model is no longer refused.
        backend.signIn(plan = "pro")
        assertTrue(ask(ChatTurn("user", "Hi"), model = "o3-pro").text().contains("answered by OpenAI o3-pro"))
    }
}
