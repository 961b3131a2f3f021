/*
 * Takes the local conversation store through a full lifecycle: saving, listing summaries newest
 * first with pinned ones on top, loading, renaming, pinning, deleting and clearing.
 */
package com.dordalio.app.data.chat

import androidx.test.core.app.ApplicationProvider
import com.dordalio.app.SmaxGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationStoreTest {
    /**
     * The store comes from a fresh SmaxGraph over the Robolectric application context, with no
     * backend rule.
     */
    private val store = SmaxGraph(ApplicationProvider.getApplicationContext()).conversations

    /**
     * Builds a conversation whose messages alternate by index: even indexes are user turns and odd
     * indexes are assistant turns.
     */
    private fun chat(title: String, at: Long, vararg texts: String) = Conversation(
        title = title,
        updatedAt = at,
        messages = texts.mapIndexed { i, t -> Message(role = if (i % 2 == 0) Role.USER else Role.ASSISTANT, content = t) },
    )

    @Test
    fun historyIsSavedListedRenamedPinnedDeletedAndCleared() = runBlocking {
        val old = chat("Old", 1_000, "hi", "hello there")
        val new = chat("New", 2_000, "question", "answer\nwith two lines")
        store.save(old)
        store.save(new)
        store.save(Conversation(title = "Empty"))

        val listed = store.summaries()
        // The untitled conversation with no messages is left out of the summaries. The other two
        // sort by updatedAt, so 2000 comes before 1000.
        assertEquals(listOf("New", "Old"), listed.map { it.title })
        // The preview comes from the last message, with its newline turned into a space.
        assertEquals("answer with two lines", listed.first().preview)
        assertEquals(new.messages, store.load(new.id)!!.messages)

        store.rename(old.id, "Renamed")
        assertEquals("Renamed", store.load(old.id)!!.title)

        store.setPinned(old.id, true)
        // Pinning lifts Renamed above New, even though New was updated later.
        assertEquals(listOf("Renamed", "New"), store.summaries().map { it.title })
        // A later save keeps the pin.
        store.save(store.load(old.id)!!.copy(updatedAt = 3_000))
        assertTrue(store.summaries().first().isPinned)

        store.delete(new.id)
        assertNull(store.load(new.id))
        assertEquals(listOf(old.id), store.summaries().map { it.id })

        store.clearAll()
        assertTrue(store.summaries().isEmpty())
    }
}
