package com.dordalio.app.data.chat

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * On-device conversation history, stored as individual JSON files:
 *
 * - `chats/<id>.json`   — the full [Conversation]
 * - `chats/index.json`  — lightweight [ConversationSummary] list for the sidebar
 *
 * Every write goes to a `.tmp` file first that is then renamed over the target,
 * and the index heals itself from the per-chat files if it's ever unreadable.
 * Writes are serialized through [writeLock].
 */
class ConversationStore(context: Context) {

    private val directory = File(context.filesDir, "chats").apply { mkdirs() }
    private val indexFile = File(directory, "index.json")
    private val writeLock = Mutex()

    /** The sidebar list, in [sidebarOrder].
     *  Falls back to rebuilding from the chat files if the index is missing or unreadable. */
    suspend fun summaries(): List<ConversationSummary> = withContext(Dispatchers.IO) {
        writeLock.withLock { sidebarOrder(readIndex()) }
    }

    /** Load one conversation, or null if it's gone or its file is corrupt. */
    suspend fun load(id: String): Conversation? = withContext(Dispatchers.IO) {
        val file = File(directory, "$id.json")
        if (!file.exists()) return@withContext null
        // A corrupt file yields null instead of throwing.
        runCatching { Conversation.from(JSONObject(file.readText())) }.getOrNull()
    }

    /** Persist a conversation and refresh its entry in the sidebar, keeping at most
     *  [MAX_CONVERSATIONS] and deleting the files of dropped ones.
     *  Empty conversations are ignored. */
    suspend fun save(conversation: Conversation) {
        // An empty conversation writes nothing and leaves the sidebar unchanged.
        if (conversation.isEmpty()) return
        withContext(Dispatchers.IO) {
            writeLock.withLock {
                val file = File(directory, "${conversation.id}.json")
                file.writeAtomically(conversation.toJson().toString())

                val summaries = readIndex().toMutableList()
                // The conversation doesn't carry the pin flag, so it is copied from the old index
                // entry; without this, every save would unpin the chat.
                val wasPinned = summaries.firstOrNull { it.id == conversation.id }?.isPinned ?: false
                summaries.removeAll { it.id == conversation.id }
                summaries.add(ConversationSummary(
                    id = conversation.id,
                    title = conversation.title,
                    // Preview: the last assistant reply, shortened to one line.
                    preview = conversation.messages.lastOrNull { it.role == Role.ASSISTANT }
                        ?.content?.take(140)?.replace("\n", " ") ?: "",
                    messageCount = conversation.messages.size,
                    updatedAt = conversation.updatedAt,
                    modelId = conversation.modelId,
                    isPinned = wasPinned,
                ))
                // Sorting before taking means trimming drops from the end of sidebar order: oldest
                // unpinned chats go first, and pinned ones only once no unpinned chats are left.
                val trimmed = sidebarOrder(summaries).take(MAX_CONVERSATIONS)
                // This runs before the index write, so files of trimmed chats are gone before the
                // index drops them, and any other stray chat file goes too.
                deleteOrphans(trimmed)
                writeIndex(trimmed)
            }
        }
    }

    /** Update a conversation's title in the index and in its file. */
    suspend fun rename(id: String, title: String) {
        withContext(Dispatchers.IO) {
            writeLock.withLock {
                val updated = readIndex().toMutableList()
                val index = updated.indexOfFirst { it.id == id }
                if (index >= 0) {
                    updated[index] = updated[index].copy(title = title)
                    writeIndex(updated)
                }
                val file = File(directory, "$id.json")
                if (file.exists()) {
                    // A missing or unparseable chat file leaves only the index renamed; failures
                    // here are swallowed.
                    runCatching {
                        val conversation = Conversation.from(JSONObject(file.readText()))
                        file.writeAtomically(
                            conversation.copy(title = title).toJson().toString(),
                        )
                    }
                }
            }
        }
    }

    /** Pin or unpin a conversation. */
    suspend fun setPinned(id: String, pinned: Boolean) {
        withContext(Dispatchers.IO) {
            writeLock.withLock {
                val updated = readIndex().toMutableList()
                val index = updated.indexOfFirst { it.id == id }
                    .takeIf { it >= 0 } ?: return@withLock
                updated[index] = updated[index].copy(isPinned = pinned)
                // Re-sorted so the toggled chat moves into or out of the pinned group; an unknown
                // id changes nothing.
                writeIndex(sidebarOrder(updated))
            }
        }
    }

    suspend fun delete(id: String) {
        withContext(Dispatchers.IO) {
            writeLock.withLock {
                File(directory, "$id.json").delete()
                writeIndex(readIndex().filterNot { it.id == id })
            }
        }
    }

    /** Drop everything — the whole on-device history. */
    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            writeLock.withLock {
                directory.listFiles()?.forEach { it.delete() }
                // The index itself was deleted above, so an empty one is written to stop the next
                // read from rebuilding.
                writeIndex(emptyList())
            }
        }
    }

    private fun deleteOrphans(summaries: List<ConversationSummary>) {
        val keep = summaries.map { it.id }.toSet()
        directory.listFiles()
            ?.filter { it.isFile && it.name.endsWith(".json") && it.name != INDEX_FILE }
            ?.forEach { if (it.name.removeSuffix(".json") !in keep) it.delete() }
    }

    private fun readIndex(): List<ConversationSummary> {
        if (!indexFile.exists()) return rebuildIndex()
        return runCatching {
            val array = JSONArray(indexFile.readText())
            buildList {
                for (i in 0 until array.length()) {
                    // Entries that aren't objects are skipped rather than failing the whole index.
                    val obj = array.optJSONObject(i) ?: continue
                    add(ConversationSummary(
                        id = obj.optString("id"),
                        title = obj.optString("title"),
                        preview = obj.optString("preview"),
                        messageCount = obj.optInt("messageCount"),
                        updatedAt = obj.optLong("updatedAt"),
                        modelId = obj.optString("modelId", "auto"),
                        isPinned = obj.optBoolean("isPinned", false),
                    ))
                }
            }
        }.getOrElse {
            // A corrupt index heals itself from the per-chat files.
            rebuildIndex()
        }
    }

    /** Self-heal: rebuild the sidebar list from the individual chat files
     *  and persist the result. */
    private fun rebuildIndex(): List<ConversationSummary> {
        val summaries = directory.listFiles()
            ?.filter { it.isFile && it.name.endsWith(".json") && it.name != INDEX_FILE }
            ?.mapNotNull { file ->
                runCatching {
                    val conversation = Conversation.from(JSONObject(file.readText()))
                    // No isPinned is passed, so rebuilt entries take the default.
                    ConversationSummary(
                        id = conversation.id,
                        title = conversation.title,
                        preview = conversation.messages.lastOrNull { it.role == Role.ASSISTANT }
                            ?.content?.take(140)?.replace("\n", " ") ?: "",
                        messageCount = conversation.messages.size,
                        updatedAt = conversation.updatedAt,
                        modelId = conversation.modelId,
                    )
                }.getOrNull()
            }
            ?.let(::sidebarOrder)
            .orEmpty()
        // The rebuilt list is persisted at once, so the next read uses it instead of scanning
        // again; with no files this writes an empty index.
        writeIndex(summaries)
        return summaries
    }

    private fun writeIndex(summaries: List<ConversationSummary>) {
        val array = JSONArray()
        summaries.forEach { summary ->
            array.put(JSONObject().apply {
                put("id", summary.id)
                put("title", summary.title)
                put("preview", summary.preview)
                put("messageCount", summary.messageCount)
                put("updatedAt", summary.updatedAt)
                put("modelId", summary.modelId)
                put("isPinned", summary.isPinned)
            })
        }
        indexFile.writeAtomically(array.toString())
    }

    /** The content lands in a sibling `.tmp` file first and only replaces the
     *  target via rename. If the rename fails, the content is written in place. */
    private fun File.writeAtomically(text: String) {
        // The temp name ends in ".tmp", not ".json" (e.g. "abc.json.tmp"), so orphan cleanup and
        // rebuild never pick it up.
        val tmp = File(parentFile, "$name.tmp")
        tmp.writeText(text)
        // If the rename fails, for example over an existing file, the text is written straight
        // into the target.
        if (!tmp.renameTo(this)) {
            writeText(text)
            tmp.delete()
        }
    }

    private companion object {
        const val MAX_CONVERSATIONS = 200
        /**
         * This must match indexFile's name; otherwise the orphan sweep and the rebuild would treat
         * the index as a chat file.
         */
        const val INDEX_FILE = "index.json"
    }
}

/** Sidebar order: pinned chats first, both groups newest first. */
fun sidebarOrder(summaries: List<ConversationSummary>): List<ConversationSummary> =
    summaries.sortedWith(
        compareByDescending<ConversationSummary> { it.isPinned }.thenByDescending { it.updatedAt },
    )
