package com.dordalio.app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dordalio.app.SmaxGraph
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.account.Device
import com.dordalio.app.data.account.ExportReceipt
import com.dordalio.app.data.chat.ChatAttachment
import com.dordalio.app.data.chat.ChatRequest
import com.dordalio.app.data.chat.ChatTurn
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.ConversationSummary
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.chat.SharedConversation
import com.dordalio.app.data.chat.StreamReveal
import com.dordalio.app.data.config.ReleaseInfo
import com.dordalio.app.data.config.RemoteConfig
import com.dordalio.app.data.image.Creation
import com.dordalio.app.data.media.MediaRepository
import com.dordalio.app.data.models.MediaRoute
import com.dordalio.app.data.projects.Project
import com.dordalio.app.ui.chat.ModelCatalog

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import org.json.JSONObject

/** The single source of truth for the whole app: auth session, config, and the live conversation. */
class SmaxViewModel : ViewModel() {

    /**
     * Every screen shares this one graph instance.
     */
    val graph: SmaxGraph = SmaxGraph.get()
    internal val prefs: Prefs = graph.prefs

    private val media: MediaRepository get() = graph.media

    // ── Auth ────────────────────────────────────────────────────────────────
    var isSignedIn by mutableStateOf(graph.auth.isSignedIn); private set
    /**
     * A missing phone number or name becomes an empty string, so the UI never handles null here.
     */
    var accountPhone by mutableStateOf(graph.prefs.userPhone ?: ""); private set
    var displayName by mutableStateOf(graph.prefs.displayName ?: ""); private set
    var credits by mutableStateOf(0); private set
    var plan by mutableStateOf("Free"); private set
    var dailyLimit by mutableStateOf(0); private set
    var refreshingAccount by mutableStateOf(false); private set

    // ── Config (remote-driven) ──────────────────────────────────────────────
    var config by mutableStateOf(RemoteConfig()); private set
    var announcement by mutableStateOf<String?>(null); private set

    // ── In-app updates ──────────────────────────────────────────────────────
    var availableUpdate by mutableStateOf<ReleaseInfo?>(null); internal set
    var updateProgress by mutableStateOf<Float?>(null); internal set
    /** A fully-downloaded APK awaiting install. */
    private var downloadedApk by mutableStateOf<File?>(null)
    var updateError by mutableStateOf<String?>(null); internal set
    var checkingUpdate by mutableStateOf(false); private set

    // ── Conversation ────────────────────────────────────────────────────────
    var conversation by mutableStateOf(Conversation.fresh()); private set
    var conversations by mutableStateOf<List<ConversationSummary>>(emptyList()); internal set
    var isStreaming by mutableStateOf(false); internal set
    var streamError by mutableStateOf<String?>(null); private set
    var modelId by mutableStateOf<String?>(null); private set
    var incognito by mutableStateOf(graph.prefs.incognito); private set
    var deepThink by mutableStateOf(false); private set
    var research by mutableStateOf(false); private set

    /** A draft waiting to be sent once the chat is ready. */
    var pendingDraft by mutableStateOf<String?>(null); private set

    // ── Profile editing ─────────────────────────────────────────────────────
    var profileSaving by mutableStateOf(false); private set

    // ── Your devices ────────────────────────────────────────────────────────
    var devices by mutableStateOf<List<Device>?>(null); private set
    var devicesLoading by mutableStateOf(false); private set
    /** Most recent "export my data" delivery. */
    var exportReceipt by mutableStateOf<ExportReceipt?>(null); private set

    // ── Aura web presentation ───────────────────────────────────────────────
    var showcasing by mutableStateOf(false); private set
    var showcaseUnlocked by mutableStateOf(false); private set

    // ── Delete-account arming ───────────────────────────────────────────────
    var deleteAccountArmed by mutableStateOf(false); private set

    /** True while a media generation (image, video or track) is running. */
    var isGeneratingMedia by mutableStateOf(false); internal set

    // ── Creation Library ────────────────────────────────────────────────────
    var library by mutableStateOf<List<Creation>?>(null); private set
    var libraryLoading by mutableStateOf(false); private set

    /** Public share link for the outgoing conversation, once created. */
    var shareLink by mutableStateOf<String?>(null); private set
    var sharing by mutableStateOf(false); private set
    /** The shared conversation currently open in the read-only viewer. */
    var sharedChat by mutableStateOf<SharedConversation?>(null); private set
    var sharedLoading by mutableStateOf(false); private set
    var sharedError by mutableStateOf<String?>(null); private set
    var forking by mutableStateOf(false); private set

    // ── Appearance ──────────────────────────────────────────────────────────
    var themeMode by mutableStateOf(graph.prefs.themeMode); private set
    var fontStep by mutableStateOf(graph.prefs.fontStep); private set
    var accentId by mutableStateOf(graph.prefs.accentId); private set
    var animationSpeed by mutableStateOf(graph.prefs.animationSpeed); private set
    var sendOnEnter by mutableStateOf(graph.prefs.sendOnEnter); private set
    var highContrast by mutableStateOf(graph.prefs.highContrast); private set
    var hapticsEnabled by mutableStateOf(graph.prefs.hapticsEnabled); private set
    var autoSpeak by mutableStateOf(graph.prefs.autoSpeak); private set

    // ── Streaming reveal ────────────────────────────────────────────────────
    internal val reveal = StreamReveal(viewModelScope) { flushBuffers() }
    internal val reasoningBuffer = StringBuilder()
    internal var statusLabel: String? = null
    internal var streamJob: Job? = null
    var streamStalled by mutableStateOf(false); internal set
    var streamExtendedStall by mutableStateOf(false); internal set
    /** The media kind the model redirected the last chat message to, if any. */
    internal var creativeRedirect: String? = null

    // ── Display-name recovery ───────────────────────────────────────────────
    var recoveryStep by mutableStateOf<RecoveryStep>(RecoveryStep.Closed); private set
    var recoveryBusy by mutableStateOf(false); private set
    var recoveryError by mutableStateOf<String?>(null); private set
    var recoveryInfo by mutableStateOf<String?>(null); private set
    /** The masked email address the recovery code was sent to. */
    var recoveryEmail by mutableStateOf<String?>(null); private set

    // ── Projects & voice ────────────────────────────────────────────────────
    var projects by mutableStateOf<List<Project>>(emptyList()); private set
    var auraVoice by mutableStateOf(graph.prefs.auraVoice); private set

    /** Writes the revealed text, reasoning and status into the last assistant message.
     *  Skips the write when nothing changed unless [force] is set. */
    internal fun flushBuffers(force: Boolean = false) {
        // Without an assistant message there is nothing to write into, so buffered text waits
        // until a placeholder reply exists.
        val current = conversation.messages.lastOrNull { it.role == Role.ASSISTANT } ?: return
        val text = reveal.text()
        val reasoning = reasoningBuffer.toString()
        // A stored null reasoning counts as equal to an empty buffer, so a reply with no reasoning
        // does not trigger a rewrite on every tick.
        if (!force && text == current.content && reasoning == (current.reasoning ?: "") &&
            statusLabel == current.statusLabel) return
        val messages = conversation.messages.toMutableList()
        // The index is looked up again because the guard above finds the message but not its
        // position in the copied list.
        val index = messages.indexOfLast { it.role == Role.ASSISTANT }
        if (index < 0) return
        messages[index] = messages[index].copy(
            content = text,
            reasoning = if (reasoning.isBlank()) null else reasoning,
            streaming = true,
            statusLabel = statusLabel,
        )
        // The whole conversation is replaced rather than mutated, so Compose sees a new state
        // value.
        conversation = conversation.copy(messages = messages)
    }

    internal fun friendlyError(raw: String?): String =
        if (raw != null && !raw.isBlank() && raw != "__PROVIDER_FAILED__") raw
        else "That model is busy right now. Try again, or switch models."

    /** Appends the prompt and a placeholder reply, then starts an image, video or track render. */
    internal fun launchMedia(prompt: String, attachments: List<ChatAttachment>, kind: String) {
        // This blocks a second render while one is running, and blocks an empty send with neither
        // text nor attachments.
        if (isGeneratingMedia || (prompt.isBlank() && attachments.isEmpty())) return
        // Use the selected model only when it renders this kind; otherwise fall back per kind.
        val routeModel = modelId.takeIf { MediaRoute.kindOf(it) == kind } ?: when (kind) {
            "image" -> "auto"
            "video" -> "veo"
            else -> "lyra"
        }
        val userMessage = Message(role = Role.USER, content = prompt, attachments = attachments)
        val placeholder = Message(
            role = Role.ASSISTANT,
            content = "",
            streaming = true,
            statusLabel = when (kind) {
                "image" -> "Rendering your image…"
                "video" -> "Storyboarding your prompt…"
                else -> "Composing the track…"
            },
            modelLabel = ModelCatalog.labelFor(routeModel, config.models),
            mediaKind = kind,
        )
        // The user turn and the placeholder are added together, so the placeholder always directly
        // follows the prompt it answers.
        conversation = conversation.copy(
            messages = conversation.messages + userMessage + placeholder,
            updatedAt = System.currentTimeMillis(),
        )
        // Both flags are set before the render starts, so the guard above already rejects a repeat
        // tap made during the launch.
        isStreaming = true
        isGeneratingMedia = true
        streamError = null
        viewModelScope.launch {
            media.generate(kind, prompt, attachments, routeModel)
        }
    }

    private fun launchStream(history: List<Message>) {
        // All per-reply state from the previous stream is cleared first; otherwise old text,
        // reasoning or a stall flag would leak into the new reply.
        reveal.reset()
        reasoningBuffer.setLength(0)
        streamStalled = false
        streamExtendedStall = false
        statusLabel = null
        streamError = null
        creativeRedirect = null
        isStreaming = true
        // The chat is recorded as last-opened before any request goes out, even if the stream then
        // fails.
        rememberLastChat(conversation.id)
        // The id and agent are read now, so the request keeps pointing at this chat if the user
        // switches chats mid-stream.
        val chatId = conversation.id
        val agentId = conversation.agentId
        // Empty turns (no text and no attachments) are not sent.
        val turns = history.mapNotNull { message ->
            if (message.content.isBlank() && message.attachments.isEmpty()) null
            else ChatTurn(if (message.role == Role.USER) "user" else "assistant", message.content, message.attachments)
        }
        // Incognito chats always use this fixed model and ignore the selected one.
        val model = if (incognito) "deepseek-flash" else modelId
        val request = ChatRequest(chatId, turns, model, deepThink, research, incognito, agentId)
        streamJob = viewModelScope.launch {
            graph.chat.stream(request)
        }
    }

    private fun rememberLastChat(id: String) {
        prefs.lastChatId = id
    }

    /** Asks the server for a title for the chat; failures are ignored. */
    private fun requestSmartTitle(prompt: String) {
        // With a blank prompt there is nothing to title, so no request is sent.
        if (prompt.isBlank()) return
        // The id is captured before the launch; checking it after the response stops a late title
        // from landing on a different chat.
        val chatId = conversation.id
        viewModelScope.launch {
            val title = runCatching {
                val url = prefs.baseUrl + "/api/chats/title"
                val body = JSONObject()
                body.put("chatId", chatId)
                // Only the first 300 characters of the prompt are sent.
                body.put("prompt", prompt.take(300))
                // Any failure, or a missing or blank title, ends here with no change and no error
                // shown.
                Http.executeJson(Http.request(url, "POST", body, graph.auth.validToken()))
                    .optString("title")
                    .takeIf { !it.isBlank() }
            }.getOrNull() ?: return@launch
            // Only retitle the open chat if the user is still on it.
            if (conversation.id == chatId) {
                conversation = conversation.copy(title = title)
            }
            // The rename runs in the app scope, so it still completes if this view model is
            // cleared first.
            graph.appScope.launch {
                graph.chat.rename(chatId, title)
            }
        }
    }

    /** Forks the open shared conversation into a new editable chat and closes the viewer.
     *  [after] runs once the fork has opened. */
    fun forkSharedChat(after: () -> Unit = {}) {
        // With no shared chat open there is nothing to fork.
        val forked = sharedChat ?: return
        forking = true
        viewModelScope.launch {
            try {
                val summary = withContext(bnscope) { forked.toLocalConversationSummary(graph.migrations.db()) }
                open(ConversationSummary(summary.id, summary.title, summary.updatedAt,
                    summary.messageCount, agentId = summary.agentId, projectId = summary.projectId))
                // The viewer is closed and [after] runs only when the fork and open both succeed;
                // an exception skips both.
                sharedChat = null
                after()
            } finally {
                // The busy flag is reset on both success and failure.
                forking = false
            }
        }
    }
}
