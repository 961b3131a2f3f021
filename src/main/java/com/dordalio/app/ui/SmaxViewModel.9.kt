package com.dordalio.app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.SmaxGraph
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.auth.GoogleSignIn
import com.dordalio.app.data.auth.isStrongPassword
import com.dordalio.app.data.chat.ChatAttachment
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.models.MediaRoute
import com.dordalio.app.data.projects.Project
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject

/**
 * App-wide UI state and actions: the navigation route, the current conversation and account info.
 */
class SmaxViewModel : ViewModel() {
    val graph = SmaxGraph
    private val prefs: Prefs = graph.prefs

    // ─── Navigation ──────────────────────────────────────────────────────────────────────────
    var route by mutableStateOf(SmaxRoute.CHAT)

    /** Account email; null when signed out. */
    var accountEmail by mutableStateOf<String?>(null)

    // Names a feature that needs an account or upgrade; the UI raises the upgrade prompt for it.
    var upgradePrompt by mutableStateOf<String?>(null)

    // ─── Account recovery ────────────────────────────────────────────────────────────────────
    var recoveryCode by mutableStateOf("")

    // ─── Read-aloud ──────────────────────────────────────────────────────────────────────────
    /** Id of the message being read aloud now, or null. */
    var speakingMessageId by mutableStateOf<String?>(null)

    // ─── Short inline toasts ─────────────────────────────────────────────────────────────────
    var toast by mutableStateOf<String?>(null)

    private var streamJob: Job? = null
    // Set by stopStreaming; tells the stream's finish handling whether the stop was silent.
    private var silentFinalize = false

    private companion object

    fun send(text: String, attachments: List<ChatAttachment>) {
        val trimmed = text.trim()
        // && binds tighter than ||, so this returns when there is neither text nor an attachment,
        // or while a stream or media generation is running.
        if (trimmed.isEmpty() && attachments.isEmpty() || isStreaming || isGeneratingMedia) return

        // Guest wall: sign in to keep chatting.
        if (!isSignedIn && guestRemaining <= 0) {
            toast = "Guest trial finished — sign in to keep chatting."
            return
        }

        // A media model routes to its own generation path; incognito always uses the fast text model.
        val mediaKind = MediaRoute.kindOf(if (incognito) "deepseek-flash" else modelId)
        if (mediaKind != null) {
            if (!isSignedIn) {
                toast = "AI media generation needs an account. Sign in to create images, video and audio."
                upgradePrompt = "AI Media Generation"
                return
            }
            launchMedia(trimmed, attachments, mediaKind)
            return
        }

        // Counted only for text sends. Media requests from guests returned above, so they never
        // use up trial messages.
        if (!isSignedIn) prefs.guestMessagesUsed += 1

        val userMsg = Message(
            role = Role.USER, content = trimmed, attachments = attachments,
        )
        // Non-text inputs take the first attachment's name as the title source.
        val titleText = if (trimmed.isBlank()) attachments.firstOrNull()?.name ?: "" else trimmed
        // A fresh conversation gets a title, the current model and a creation time.
        val existing = if (conversation.isEmpty()) {
            conversation.copy(
                title = titleFor(titleText),
                model = modelId,
                createdAt = System.currentTimeMillis(),
            )
        } else conversation
        // withUser leaves out the assistant placeholder. The stream below gets the history without
        // the empty reply it will fill.
        val withUser = existing.messages + userMsg
        // Read from the conversation before this message is appended, so it is true only for the
        // first send in a chat.
        val isFirstMessage = existing.messages.isEmpty()
        conversation = existing.copy(
            messages = withUser + assistantPlaceholder(),
            updatedAt = System.currentTimeMillis(),
        )
        // First message of a chat: ask for a smarter title.
        if (isFirstMessage) requestSmartTitle(titleText)
        // This receives withUser rather than the list holding the placeholder.
        launchStream(withUser)
    }

    fun setBaseUrl(url: String) {
        // A blank URL is ignored, leaving the saved endpoint and config unchanged.
        if (url.isBlank()) return
        prefs.baseUrl = url
        toast = "Endpoint saved"
        refreshConfig(true)
    }

    // Tapping the same feedback again clears it.
    fun setFeedback(messageId: String, value: Int) {
        conversation = conversation.copy(messages = conversation.messages.map {
            if (it.id == messageId) it.copy(feedback = if (it.feedback == value) null else value) else it
        })
    }

    fun setHaptics(enabled: Boolean) {
        hapticsEnabled = enabled
        prefs.hapticsEnabled = enabled
    }

    fun signOut() {
        graph.auth.signOut()
        viewModelScope.launch {
            // Best effort: a failed Google sign-out is ignored.
            runCatching { GoogleSignIn(graph.context).signOut() }
        }
        isSignedIn = false
        accountEmail = null
        accountPhone = ""
        displayName = ""
        credits = -1
        plan = "free"
        // Runs after the account fields are reset, so the fresh chat starts in the signed-out
        // state.
        newChat()
        toast = "Signed out"
    }

    fun skipUpdate() {
        // A null availableUpdate stores nothing but is still cleared.
        availableUpdate?.let { prefs.skippedVersionCode = it.versionCode }
        availableUpdate = null
    }

    fun speak(text: String) {
        graph.speaker.speak(text)
        toast = null
    }

    fun startProjectChat(p: Project) {
        newChat()
        route = SmaxRoute.CHAT
        // A blank description gives "Name: ", and trim then trimEnd(':') reduces that to "Name".
        pendingDraft = "${p.name}: ${p.description}".trim().trimEnd(':')
    }

    fun startAgentChat(name: String, title: String, prompt: String) {
        // Stops the old stream silently before the conversation is replaced, so its finish
        // handling does not run as a normal stop.
        stopStreaming(true)
        route = SmaxRoute.CHAT
        conversation = Conversation(title = title, model = modelId, persona = name)
        pendingDraft = null
        // If send returns early, for example at the guest wall, the new conversation is left with
        // no messages.
        send(prompt, emptyList())
    }

    fun startPasswordResetFor(email: String) {
        val trimmed = email.trim()
        if ('@' !in trimmed) {
            toast = "Enter a valid email address first."
            return
        }
        beginPasswordReset()
        recoveryEmail = trimmed
    }

    fun stopSpeaking() {
        graph.speaker.stop()
    }

    fun stopStreaming(silentFinalize: Boolean) {
        // Set before cancelling so the finish handling of the cancelled job sees the right flag.
        this.silentFinalize = silentFinalize
        streamJob?.cancel()
    }

    // Recovery: falls back to the account email when no recovery email was entered.
    fun submitNewPassword(password: String) {
        val email = recoveryEmail.trim().ifBlank { accountEmail?.trim() ?: "" }
        // Blocks a second submit while a reset is in flight. The flag is cleared in finally,
        // whether the reset succeeds or fails.
        if (recoveryBusy) return
        if (!isStrongPassword(password)) {
            recoveryError = "Use 8+ characters with upper and lower case, a number and a symbol."
            return
        }
        recoveryBusy = true
        recoveryError = null
        viewModelScope.launch {
            try {
                graph.auth.resetPassword(email, recoveryCode.trim(), password)
                recoveryStep = null
                recoveryCode = ""
                recoveryInfo = null
                toast = "Password updated — use it next time you sign in."
            } catch (e: Throwable) {
                recoveryError = ApiException.from(e).message
            } finally {
                recoveryBusy = false
            }
        }
    }

    // Conversation share: post this chat to /api/share and hand the link to onReady.
    fun shareConversation(onReady: (String) -> Unit) {
        if (sharing) return
        // Drops blank messages and any reply still streaming, so a partial answer is never shared.
        val msgs = conversation.messages.filter { it.content.isNotBlank() && !it.isStreaming }
        if (msgs.isEmpty()) { toast = "Nothing to share yet"; return }
        // Set before launching so a second tap returns early until finally clears it.
        sharing = true
        viewModelScope.launch {
            try {
                val token = graph.auth.validToken()
                val arr = JSONArray().also { a ->
                    msgs.forEach { m -> a.put(JSONObject().apply {
                        // Every role other than USER is sent as "assistant".
                        put("id", m.id); put("role", if (m.role == Role.USER) "user" else "assistant")
                        // Each message carries the current modelId, not the model that produced
                        // it.
                        put("content", m.content); put("model", modelId)
                        put("createdAt", Instant.ofEpochMilli(m.createdAt).toString())
                    }) }
                }
                val body = JSONObject().apply { put("chatId", conversation.id); put("title", conversation.title); put("model", modelId); put("messages", arr) }
                val res = Http.executeJson(Http.request("${prefs.baseUrl}/api/share", "POST", body, token))
                // The server may return the id as either "id" or "shareId".
                val id = res.optString("id").ifBlank { res.optString("shareId") }
                if (id.isBlank()) throw ApiException("Sharing is unavailable right now.")
                // When the response has no "url", a link is built from the id.
                val url = res.optString("url").ifBlank { "https://chat-service.example/share/$id" }
                shareLink = url
                onReady(url)
                toast = "Share link copied"
            } catch (e: Throwable) {
                toast = ApiException.from(e).message
            } finally {
                sharing = false
            }
        }
    }

}
