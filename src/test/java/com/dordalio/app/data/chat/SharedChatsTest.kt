/*
 * Checks sharing a conversation by link. Publishing needs a signed-in user, and the link opens to
 * the same title, model and messages. Each open counts a view, fork returns the model id, and an
 * unknown id gives 404. Also checks that the showcase unlocks only with the password set on the
 * rule.
 */
package com.dordalio.app.data.chat

import com.dordalio.app.StandInBackend
import com.dordalio.app.apiError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedChatsTest {
    @get:Rule val backend = StandInBackend(showcasePassword = "open-sesame")

    @Test
    fun aPublishedChatOpensFromItsLinkAndForks() = runBlocking {
        val shared = backend.graph.shared
        val chat = Conversation(title = "Quines", modelId = "pragg-max", messages = listOf(
            Message(role = Role.USER, content = "What is a quine?"), Message(role = Role.ASSISTANT, content = "A self-printing program."),
        ))
        // As a guest, publish fails with HTTP 401.
        assertEquals(401, apiError { shared.publish(chat) }.status)
        backend.signIn()
        val link = shared.publish(chat)
        assertTrue(link, link.startsWith(backend.url + "/share/"))

        // parseShareId takes the id back out of the full link that publish returned.
        val id = SharedChats.parseShareId(link)!!
        val opened = shared.open(id)
        assertEquals("Quines", opened.title)
        assertEquals("pragg-max", opened.modelId)
        assertEquals(1, opened.views)
        assertEquals(listOf(Role.USER to "What is a quine?", Role.ASSISTANT to "A self-printing program."), opened.messages.map { it.role to it.content })
        // Each open increments the view count, so the second open reads 2.
        assertEquals(2, shared.open(id).views)
        assertEquals("pragg-max", shared.fork(id).second)

        val missing = apiError { shared.open("no-such-share") }
        assertEquals(404, missing.status)
        assertEquals("That shared chat doesn't exist or was removed.", missing.message)
    }

    @Test
    fun theShowcaseUnlocksOnlyWithItsPassword() = runBlocking {
        val showcase = backend.graph.showcase
        assertFalse(showcase.unlock("guess"))
        assertEquals("", backend.graph.prefs.showcaseKey)
        // The password is accepted with spaces around it, and the key stored in prefs is the
        // trimmed value.
        assertTrue(showcase.unlock(" open-sesame "))
        assertEquals("open-sesame", backend.graph.prefs.showcaseKey)
    }
}
