package com.dordalio.app.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import kotlinx.coroutines.launch

// Members of this class used below and declared elsewhere in it:
//   private fun assistantPlaceholder(): Message
//   private fun launchStream(list: List<Message>)
//   private fun setConfig(config: RemoteConfig)
//   private fun setConversation(conversation: Conversation)
//   internal fun setConversations(list: List<ConversationSummary>)
//   private fun setCredits(i: Int)
//   private fun setDailyLimit(i: Int)
//   private fun setExportReceipt(receipt: ExportReceipt)
//   private fun setLibrary(list: List<Creation>)
//   private fun setLibraryLoading(z: Boolean)
//   private fun setPlan(s: String)
//   private fun setProjects(list: List<Project>)
//   val graph: SmaxGraph
//   val conversation: Conversation
//   val credits: Int
//   val dailyLimit: Int
//   val plan: String
//   val isStreaming: Boolean
//   fun setToast(s: String)
class SmaxViewModel(app: Application) : ViewModel() {

    private val prefs = Prefs(app)
    /**
     * Falls back to 0 when the package lookup throws.
     */
    val versionCode: Int = runCatching {
        app.packageManager.getPackageInfo(app.packageName, 0).versionCode
    }.getOrDefault(0)

    private companion object

    fun refreshConfig(force: Boolean = false) {
        viewModelScope.launch { setConfig(graph.config.load(versionCode, force)) }
    }

    fun refreshCredits() {
        viewModelScope.launch {
            // A failure in the token, request or parsing skips all later updates and writes, so
            // nothing is persisted then.
            runCatching {
                val url = prefs.baseUrl + "/api/credits"
                val token = graph.auth.validToken()
                val json = Http.executeJson(Http.request(url, token = token))
                // Falls back from "credits" to "balance" and then to the current value, so a body
                // of {"balance": 40} sets 40.
                setCredits(json.optInt("credits", json.optInt("balance", credits)))
                setPlan(json.optString("plan", plan))
                setDailyLimit(json.optInt("dailyLimit", json.optInt("limit", dailyLimit)))
                prefs.setCredits(credits)
                prefs.setPlan(plan)
                prefs.setDailyLimit(dailyLimit)
            }
            setToast("Credits refreshed")
        }
    }

    fun refreshHistory() {
        viewModelScope.launch { setConversations(graph.conversations.summaries()) }
    }

    fun refreshLibrary() {
        viewModelScope.launch {
            setLibraryLoading(true)
            try {
                val items = graph.images.history()
                setLibrary(items.map { c -> c.copy(preview = c.file?.let { graph.images.decodeFile(it, 900) }) })
            } finally {
                setLibraryLoading(false)
            }
        }
    }

    fun refreshProjects() {
        viewModelScope.launch { setProjects(graph.projects.list()) }
    }

    /**
     * Regenerate the last assistant turn by truncating back to the last user
     * message and streaming a fresh reply, optionally after appending a new
     * user message with the given text.
     */
    fun regenerate(text: String?) {
        if (isStreaming) return
        val convo = conversation
        val msgs = convo.messages
        val lastUser = msgs.indexOfLast { it.role == Role.USER }
        if (lastUser < 0) return
        // Keeps everything up to and including the last user message and drops the replies after
        // it, so [user, assistant, user, assistant] gives lastUser = 2 and keeps the first three.
        val req = ArrayList(msgs.take(lastUser + 1))
        // Blank text adds no message.
        if (!text.isNullOrBlank()) req.add(Message(role = Role.USER, content = text.trim()))
        // The placeholder goes only into the shown conversation; req, the list sent to the stream,
        // never holds it.
        setConversation(convo.copy(messages = req + assistantPlaceholder(), updatedAt = System.currentTimeMillis()))
        launchStream(req)
    }

    fun renameConversation(id: String, title: String) {
        val t = title.trim(); if (t.isEmpty()) return
        viewModelScope.launch {
            graph.conversations.rename(id, t)
            setConversations(graph.conversations.summaries())
            // Checked after the suspending calls, against whichever conversation is open by then.
            if (conversation.id == id) setConversation(conversation.copy(title = t))
        }
    }

    fun requestDataExport() {
        viewModelScope.launch {
            try {
                setExportReceipt(graph.account.requestExport())
                setToast("Export requested")
            } catch (e: Throwable) {
                setToast(ApiException.from(e).message)
            }
        }
    }
}
