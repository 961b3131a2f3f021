/*
 * Holds the Compose-observable UI state of the whole app in one ViewModel and turns user actions
 * into repository and HTTP calls through graph. Most fields are mutableStateOf properties seeded
 * from prefs or graph.auth, with setters limited to this class and the extension functions below;
 * settings setters write the same value into prefs. A chat send appends a user message and an
 * empty streaming assistant placeholder. The launchStream extension then collects server events
 * while a ticker copies revealed text into that placeholder through flushBuffers, and
 * finalizeStream closes the placeholder and hands the chat to finalizeStreamConversation. Media
 * models take launchMedia instead, which ends in finishMedia or finishMediaError.
 */
package com.dordalio.app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.SmaxGraph
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.account.Device
import com.dordalio.app.data.account.ExportReceipt
import com.dordalio.app.data.auth.Account
import com.dordalio.app.data.auth.GoogleSignIn
import com.dordalio.app.data.auth.isStrongPassword
import com.dordalio.app.data.chat.ChatAttachment
import com.dordalio.app.data.chat.ChatRequest
import com.dordalio.app.data.chat.ChatTurn
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.ConversationSummary
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.chat.SharedChats
import com.dordalio.app.data.chat.SharedConversation
import com.dordalio.app.data.chat.StreamReveal
import com.dordalio.app.data.chat.sidebarOrder
import com.dordalio.app.data.config.ReleaseInfo
import com.dordalio.app.data.config.RemoteConfig
import com.dordalio.app.data.image.Creation
import com.dordalio.app.data.media.MediaRepository
import com.dordalio.app.data.models.MediaRoute
import com.dordalio.app.data.projects.Project
import com.dordalio.app.ui.chat.ModelCatalog
import java.io.File
import java.net.URLEncoder
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** The single source of truth for the whole app: auth session, config, and the live conversation. */
class SmaxViewModel(val graph: SmaxGraph) : ViewModel() {

    internal val prefs: Prefs = graph.prefs
    val versionCode: Int = graph.versionCode
    val versionName: String = graph.versionName

    internal val media: MediaRepository get() = graph.media
    /** The view model's coroutine scope, as the extension functions of this file name it. */
    internal val scope: CoroutineScope get() = viewModelScope


    // Navigation.
    var route by mutableStateOf(SmaxRoute.CHAT)

    // Account.
    var isSignedIn by mutableStateOf(graph.auth.isSignedIn)
        private set
    var accountEmail by mutableStateOf(graph.auth.email)
        private set
    var accountPhone by mutableStateOf(graph.auth.sessionPhone)
        private set
    /**
     * The account's own name comes first, then the locally saved one; with neither, the value
     * starts empty and firstName treats it as missing.
     */
    var displayName by mutableStateOf(graph.auth.account?.displayName ?: prefs.displayName ?: "")
        private set
    /**
     * Seeded from prefs. signOut sets it to -1, while refreshCredits and syncAccount replace it
     * with server values.
     */
    var credits by mutableStateOf(prefs.credits)
        private set
    var plan by mutableStateOf(prefs.plan)
        private set
    var dailyLimit by mutableStateOf(prefs.dailyLimit)
        private set
    var refreshingAccount by mutableStateOf(false)
        private set


    // App-wide remote config.
    var config by mutableStateOf(graph.config.cached() ?: RemoteConfig.FALLBACK)
        private set
    /**
     * Set only from config in bootstrap, and only when the text differs from the one stored by
     * dismissAnnouncement, so a dismissed announcement stays hidden.
     */
    var announcement by mutableStateOf<String?>(null)
        private set


    // Updates.
    var availableUpdate by mutableStateOf<ReleaseInfo?>(null); internal set
    /**
     * Null means no download is running; downloadUpdate sets it to 0 and refuses to start while it
     * is non-null.
     */
    var updateProgress by mutableStateOf<Float?>(null); internal set
    var downloadedApk by mutableStateOf<File?>(null)
        internal set
    var updateError by mutableStateOf<String?>(null); internal set
    var checkingUpdate by mutableStateOf(false)
        private set


    // Chat state.
    var conversation by mutableStateOf(Conversation(modelId = prefs.lastModelId))
        internal set
    var conversations by mutableStateOf<List<ConversationSummary>>(emptyList()); internal set
    /**
     * Set by send, regenerate and launchMedia and cleared by finalizeStream; send and regenerate
     * refuse new work while it is true.
     */
    var isStreaming by mutableStateOf(false); internal set
    var streamError by mutableStateOf<String?>(null)
        private set
    /**
     * Holds the user's selection apart from conversation.modelId; openConversation, resumeLastChat
     * and forks overwrite it with the loaded chat's model.
     */
    var modelId by mutableStateOf(prefs.lastModelId)
        private set
    /**
     * Not persisted. While it is on, chats go out with DEEPSEEK_FLASH, and finalizeStream and
     * finishMedia skip saving the conversation.
     */
    var incognito by mutableStateOf(false)
        private set
    var deepThink by mutableStateOf(prefs.deepThink)
        private set
    var research by mutableStateOf(prefs.research)
        private set

    /**
     * The coroutine started by the launchStream extension. Its finally block clears this field,
     * and stopStreaming and onCleared cancel it.
     */
    internal var streamJob: Job? = null


    /** One-shot event channels. */
    var toast by mutableStateOf<String?>(null)
    /**
     * The composer reads this once through consumePendingDraft, which clears it.
     */
    var pendingDraft by mutableStateOf<String?>(null)
        private set
    var speakingMessageId by mutableStateOf<String?>(null)
        private set
    /**
     * Also carries plain confirmations and notices, such as the delete-account warning and the
     * upgrade pitch.
     */
    var upgradePrompt by mutableStateOf<String?>(null)


    // Profile & security.
    var username by mutableStateOf(graph.auth.account?.username ?: "")
        private set
    var profileSaving by mutableStateOf(false)
        private set
    var devices by mutableStateOf<List<Device>>(emptyList())
        private set
    var devicesLoading by mutableStateOf(false)
        private set
    /** Most recent "export my data" delivery. */
    var exportReceipt by mutableStateOf<ExportReceipt?>(null); private set
    /**
     * Guards unlockShowcase against a second attempt while one is running.
     */
    private var showcasing by mutableStateOf(false)
    /**
     * Starts unlocked when a non-blank key is already stored.
     */
    var showcaseUnlocked by mutableStateOf(prefs.showcaseKey.isNotBlank())
        private set
    /**
     * The first askDeleteAccount call only arms this flag; a later call performs the delete.
     */
    var deleteAccountArmed by mutableStateOf(false)
        private set


    // Media.
    var isGeneratingMedia by mutableStateOf(false); internal set


    // Library.
    var library by mutableStateOf<List<Creation>>(emptyList())
        private set
    var libraryLoading by mutableStateOf(false)
        private set

    // Share.
    var shareLink by mutableStateOf<String?>(null)
        private set
    var sharing by mutableStateOf(false)
        private set

    /** The shared conversation currently open in the read-only viewer. */
    var sharedChat by mutableStateOf<SharedConversation?>(null); private set
    var sharedLoading by mutableStateOf(false)
        private set
    var sharedError by mutableStateOf<String?>(null)
        private set
    var forking by mutableStateOf(false)
        private set


    // Settings.
    var themeMode by mutableStateOf(prefs.themeMode);       private set
    var fontStep by mutableStateOf(prefs.fontStep);         private set
    var accentId by mutableStateOf(prefs.accentId);         private set
    var animationSpeed by mutableStateOf(prefs.animationSpeed); private set
    var sendOnEnter by mutableStateOf(prefs.sendOnEnter);   private set
    var highContrast by mutableStateOf(prefs.highContrast); private set
    var hapticsEnabled by mutableStateOf(prefs.hapticsEnabled); private set
    var autoSpeak by mutableStateOf(prefs.autoSpeakReplies); private set


    // Stream scheduling.
    internal val reveal = StreamReveal()
    /**
     * Reasoning text gathered during a stream. It is cleared per stream and copied into the
     * assistant message by flushBuffers, where a blank buffer becomes null.
     */
    internal val reasoningBuffer = StringBuilder()
    /**
     * Set by stopStreaming before cancelling so the following finalizeStream skips auto-speak; the
     * stream's cleanup resets it to false.
     */
    internal var silentFinalize = false

    // Stream stall indicators.
    var streamStalled by mutableStateOf(false); internal set
    var streamExtendedStall by mutableStateOf(false); internal set
    /**
     * A plain field rather than Compose state, so it reaches the UI only when flushBuffers copies
     * it into the message.
     */
    internal var statusLabel: String? = null
    /** The media kind the model redirected the last chat message to, if any. */
    internal var creativeRedirect: String? = null


    // Account recovery.
    var recoveryStep by mutableStateOf<RecoveryStep?>(null)
        private set
    /**
     * Has a public setter so the code field can write it directly; verifyRecoveryCode and
     * submitNewPassword trim it before use.
     */
    var recoveryCode by mutableStateOf("")
    var recoveryBusy by mutableStateOf(false)
        private set
    var recoveryError by mutableStateOf<String?>(null)
        private set
    var recoveryInfo by mutableStateOf<String?>(null)
        private set
    /**
     * Filled by beginPasswordReset or startPasswordResetFor. The recovery calls fall back to
     * accountEmail when it is blank.
     */
    var recoveryEmail by mutableStateOf("")
        private set


    var projects by mutableStateOf<List<Project>>(emptyList())
        private set
    var auraVoice by mutableStateOf(prefs.auraVoice)
        private set


    // Read through state, so the endpoint row in Settings redraws when Save or Reset changes it.
    private var host by mutableStateOf(prefs.baseUrl)
    /**
     * Reads host rather than prefs so Compose tracks the read; setBaseUrl and resetBaseUrl update
     * host after writing prefs.
     */
    val baseUrl: String get() = host

    /** Best label to greet the user with: display name → username → email local part → "there". */
    val firstName: String get() {
        // A blank display name falls through to the account's username.
        val name = displayName.takeIf { it.isNotBlank() }
            ?: graph.auth.account?.username?.takeIf { it.isNotBlank() }
        if (name != null) {
            // Only the first space-separated word is kept and capitalised, so "first second"
            // becomes "First".
            val first = name.trim().split(' ').first()
            return first.replaceFirstChar { it.uppercase() }
        }
        // The text before '@' is capitalised. An address that starts with '@' gives a blank
        // result, which falls through to "there".
        val local = accountEmail?.substringBefore('@')?.replaceFirstChar { it.uppercase() }
        return local?.takeIf { it.isNotBlank() } ?: "there"
    }

    /** Messages a guest may still send. */
    val guestRemaining: Int get() = (GUEST_TRIAL - prefs.guestMessagesUsed).coerceAtLeast(0)

    val projectCategories: List<String> get() = graph.projects.categories

    val downloadedUpdate: File? get() = downloadedApk

    val isDefaultHost: Boolean get() = prefs.usingDefaultHost

    val isOffline: Boolean get() = !graph.network.isOnline

    /**
     * Both calls only launch coroutines on viewModelScope, so the constructor returns at once and
     * the state fills in as the work finishes.
     */
    init {
        refreshHistory()
        bootstrap()
    }

    private fun bootstrap() {
        refreshProjects()
        // Wakes the backend while the session is restored.
        viewModelScope.launch { warmup() }
        // Session restore, config load and the update check run in sequence in this one coroutine,
        // so config and the update check wait for the restore.
        viewModelScope.launch {
            // runCatching turns a throwing restore into null, so a failed restore just skips
            // syncAccount. syncAccount launches its own coroutine and is not awaited here.
            if (runCatching { graph.auth.restore() }.getOrNull() == true) syncAccount()
            // A session the server refused is gone by now; the shell follows the repository.
            isSignedIn = graph.auth.isSignedIn
            // Replaces the cached or fallback config used at construction with a freshly loaded
            // one.
            config = graph.config.load(versionCode)
            // Only surface an announcement the user hasn't already dismissed.
            config.announcement?.let { if (it != prefs.dismissedAnnouncement) announcement = it }
            // With force false, this checks only when the last check is at least an hour old.
            maybeCheckForUpdate(false)
        }
    }

    // ── Streaming finalizer ────────────────────────────────────────────────

    private fun assistantPlaceholder(): Message =
        Message(role = Role.ASSISTANT, content = "", isStreaming = true, modelName = currentModelLabel())

    /**
     * Closes the last assistant message after a stream. An empty reply with no error is removed;
     * otherwise the message stops streaming and carries the error. Once isStreaming is false, a
     * further call without an error returns at once.
     */
    internal fun finalizeStream(error: String?, silent: Boolean = false) {
        if (!isStreaming && error == null) return
        isStreaming = false
        streamError = error
        val msgs = conversation.messages.toMutableList()
        // This is the placeholder that send and regenerate put at the end of the list.
        val idx = msgs.indexOfLast { it.role == Role.ASSISTANT }
        if (idx >= 0) {
            val m = msgs[idx]
            if (m.content.isBlank() && error == null) {
                msgs.removeAt(idx) // drop an empty placeholder
            } else {
                msgs[idx] = m.copy(isStreaming = false, statusLabel = null, error = error)
            }
            conversation = conversation.copy(
                messages = msgs,
                updatedAt = System.currentTimeMillis(),
            )
        }
        // Taking a snapshot means the launched job saves exactly this state even if conversation
        // changes before the job runs; the job uses graph.appScope, not viewModelScope.
        val snapshot = conversation
        if (!snapshot.isEmpty() && !incognito) {
            graph.appScope.launch { finalizeStreamConversation(snapshot) }
            // Speak a completed answer when auto-speak is on.
            if (!silent && autoSpeak && error == null) {
                // Reads conversation after the copy above, so the finished text is spoken. A
                // removed empty placeholder yields the previous reply's text, or none.
                val answer = conversation.messages.lastOrNull { it.role == Role.ASSISTANT }?.content.orEmpty()
                if (answer.isNotBlank()) graph.speaker.speak(answer)
            }
        }
    }

    /** Terminates the in-flight assistant bubble once a media result lands. */
    internal fun finishMedia(mediaKind: String, caption: String, mediaPath: String?, mediaUrl: String? = null) {
        // Fills the placeholder with the caption and the media fields, and clears the streaming
        // and error state.
        val msgs = conversation.messages.toMutableList()
        val idx = msgs.indexOfLast { it.role == Role.ASSISTANT }
        // With no assistant message, nothing is written, persisted or synced.
        if (idx >= 0) {
            msgs[idx] = msgs[idx].copy(
                content = caption,
                isStreaming = false,
                statusLabel = null,
                error = null,
                mediaUrl = mediaUrl,
                mediaKind = mediaKind,
                mediaPath = mediaPath,
            )
            conversation = conversation.copy(updatedAt = System.currentTimeMillis(), messages = msgs)
            val snapshot = conversation
            if (!incognito) {
                graph.appScope.launch { finishMediaConversation(snapshot) }
            }
            // For signed-in users, the account is refreshed after each render so credits, plan and
            // name reflect the server.
            if (isSignedIn) graph.appScope.launch { syncAccount() }
        }
    }

    /** Terminates the in-flight assistant bubble with a typed, readable error. */
    internal fun finishMediaError(e: ApiException) {
        // Unlike finishMedia, this neither timestamps nor persists the failed turn.
        val msgs = conversation.messages.toMutableList()
        val idx = msgs.indexOfLast { it.role == Role.ASSISTANT }
        if (idx >= 0) {
            msgs[idx] = msgs[idx].copy(isStreaming = false, statusLabel = null, error = e.message)
            conversation = conversation.copy(messages = msgs)
        }
        // Errors flagged requiresUpgrade also raise the upgrade prompt with the same text.
        if (e.requiresUpgrade) upgradePrompt = e.message
    }

    /** Writes the revealed text, reasoning and status into the last assistant message.
     *  Skips the write when nothing changed unless [force] is set. */
    internal fun flushBuffers(force: Boolean = false) {
        // Returns at once when there is no assistant message.
        val current = conversation.messages.lastOrNull { it.role == Role.ASSISTANT } ?: return
        val text = reveal.text()
        val reasoning = reasoningBuffer.toString()
        // A null reasoning is compared as "", so an empty buffer over a message without reasoning
        // does not count as a change.
        if (!force && text == current.content && reasoning == (current.reasoning ?: "") &&
            statusLabel == current.statusLabel) return
        val messages = conversation.messages.toMutableList()
        val index = messages.indexOfLast { it.role == Role.ASSISTANT }
        if (index < 0) return
        // isStreaming is set to true even on the forced final flush; finalizeStream, which the
        // stream's cleanup calls right after, sets it to false.
        messages[index] = messages[index].copy(
            content = text,
            reasoning = if (reasoning.isBlank()) null else reasoning,
            isStreaming = true,
            statusLabel = statusLabel,
        )
        conversation = conversation.copy(messages = messages)
    }

    /**
     * Null, blank and the provider-failure marker all map to the generic busy text; any other
     * message passes through unchanged.
     */
    internal fun friendlyError(raw: String?): String =
        if (raw != null && !raw.isBlank() && raw != "__PROVIDER_FAILED__") raw
        else "That model is busy right now. Try again, or switch models."

    /** Appends the prompt and a placeholder reply, then starts an image, video or track render. */
    internal fun launchMedia(prompt: String, attachments: List<ChatAttachment>, kind: String) {
        // Returns silently while a render is running, or when there is neither a prompt nor an
        // attachment.
        if (isGeneratingMedia || (prompt.isBlank() && attachments.isEmpty())) return
        // Use the selected model only when it renders this kind; otherwise fall back per kind.
        val routeModel = modelId.takeIf { MediaRoute.kindOf(it) == kind } ?: when (kind) {
            "image" -> "auto"
            "video" -> "veo"
            else -> "lyra"
        }
        // Only in the fallback case does the render model differ from the selection: choosing
        // "veo" while asking for an image gives "auto".
        val userMessage = Message(role = Role.USER, content = prompt, attachments = attachments)
        val placeholder = Message(
            role = Role.ASSISTANT,
            content = "",
            isStreaming = true,
            statusLabel = when (kind) {
                "image" -> "Rendering your image…"
                "video" -> "Storyboarding your prompt…"
                else -> "Composing the track…"
            },
            modelName = ModelCatalog.labelFor(routeModel, config.models),
            mediaKind = kind,
        )
        // Both messages are appended together, so the placeholder is the last assistant message
        // that updateMediaStatus, finishMedia and finishMediaError write into.
        conversation = conversation.copy(
            messages = conversation.messages + userMessage + placeholder,
            updatedAt = System.currentTimeMillis(),
        )
        // isStreaming is set as well, which makes send refuse input during the render.
        isStreaming = true
        isGeneratingMedia = true
        streamError = null
        viewModelScope.launch {
            // Calls the overload that takes four parameters in a different order, with kind first;
            // the two overloads are told apart by their parameter counts.
            launchMedia(kind, attachments, prompt, routeModel)
        }
    }

    /**
     * Resets every per-stream buffer and flag before the request is built, so nothing from the
     * previous reply carries into this one.
     */
    private fun launchStream(history: List<Message>) {
        reveal.reset()
        reasoningBuffer.setLength(0)
        streamStalled = false
        streamExtendedStall = false
        statusLabel = null
        streamError = null
        creativeRedirect = null
        isStreaming = true
        // Saved so resumeLastChat can reopen this chat on a later start.
        rememberLastChat(conversation.id)
        val chatId = conversation.id
        val agentId = conversation.agentId
        // Empty turns (no text and no attachments) are not sent.
        val turns = history.mapNotNull { message ->
            if (message.content.isBlank() && message.attachments.isEmpty()) null
            else ChatTurn(if (message.role == Role.USER) "user" else "assistant", message.content, message.attachments)
        }
        // Incognito sends the fixed fast model whatever the selection is; send has already routed
        // media models away.
        val model = if (incognito) DEEPSEEK_FLASH else modelId
        val request = ChatRequest(chatId, turns, model, deepThink, research, incognito, agentId)
        // Hands off to the extension overload that takes a ChatRequest and owns the collecting
        // coroutine.
        launchStream(request)
    }

    private fun rememberLastChat(id: String) {
        prefs.lastChatId = id
    }

    /** Asks the server for a title for the chat; failures are ignored. */
    private fun requestSmartTitle(prompt: String) {
        if (prompt.isBlank()) return
        // The id is captured before launching, so a late reply is matched against the chat it was
        // requested for.
        val chatId = conversation.id
        viewModelScope.launch {
            val title = runCatching {
                val url = prefs.baseUrl + "/api/chats/title"
                val body = JSONObject()
                body.put("chatId", chatId)
                // The prompt is capped at 300 characters.
                body.put("prompt", prompt.take(300))
                // Any network, token or JSON failure, or a blank title, makes the coroutine return
                // and leaves the title from titleFor in place.
                Http.executeJson(Http.request(url, "POST", body, graph.auth.validToken()))
                    .optString("title")
                    .takeIf { !it.isBlank() }
            }.getOrNull() ?: return@launch
            // Only retitle the open chat if the user is still on it.
            if (conversation.id == chatId) {
                conversation = conversation.copy(title = title)
            }
            // The store takes the new title and the sidebar reloads it.
            requestSmartTitle(chatId, title)
        }
    }

    // --- Helpers ------------------------------------------------------------

    /** First line of [text], cut to 42 characters with a trailing ellipsis. */
    private fun titleFor(text: String): String {
        // Only the first line counts; empty text gives "".
        val firstLine = text.lineSequence().firstOrNull()?.trim() ?: ""
        // For example, a 50-character first line keeps 42 characters, drops trailing spaces and
        // gains "…", for at most 43 characters.
        if (firstLine.length <= 42) return firstLine
        return firstLine.take(42).trimEnd() + "…"
    }

    /** Writes [status] into the latest assistant message of the open conversation. */
    internal fun updateMediaStatus(status: String) {
        val messages = conversation.messages.toMutableList()
        val index = messages.indexOfLast { it.role == Role.ASSISTANT }
        if (index < 0) return
        // The same text goes into both statusLabel and mediaStatus.
        messages[index] = messages[index].copy(statusLabel = status, mediaStatus = status)
        conversation = conversation.copy(messages = messages)
    }

    fun askDeleteAccount() {
        if (!isSignedIn) {
            toast = "Sign in first"
            return
        }
        if (!deleteAccountArmed) {
            // Two-step confirmation, because this is irreversible.
            deleteAccountArmed = true
            upgradePrompt = "This erases every chat, your profile and your sign-in. Tap “Delete account” to confirm."
            return
        }
        // Reached only on a call made while the flag is armed.
        viewModelScope.launch {
            try {
                graph.account.deleteAccount()
                // Local history is cleared first, then signOut resets the session and starts an
                // empty chat.
                graph.conversations.clearAll(); conversations = emptyList(); deleteAccountArmed = false; signOut()
                // Set after signOut, so it replaces signOut's "Signed out" toast.
                toast = "Account deleted"
            } catch (e: Throwable) {
                // The flag stays armed after a failure, so the next tap retries without asking
                // again.
                toast = ApiException.from(e).message
            }
        }
    }

    /**
     * Phone accounts have no password - only email accounts get the reset flow.
     */
    fun beginPasswordReset() {
        if (accountEmail.isNullOrBlank()) {
            toast = "This account signs in by phone — no password to reset."
            return
        }
        // Starts at the REQUEST step with code, error and info cleared.
        recoveryEmail = accountEmail?.trim() ?: ""
        recoveryStep = RecoveryStep.REQUEST; recoveryCode = ""; recoveryError = null; recoveryInfo = null
    }

    fun cancelPasswordReset() {
        // Ignored while a request is running, so the busy step is not torn down underneath it.
        if (recoveryBusy) return
        recoveryStep = null; recoveryCode = ""; recoveryError = null; recoveryInfo = null
    }

    fun checkForUpdates(force: Boolean) {
        // The flag stops overlapping checks, and the finally block below always clears it.
        if (checkingUpdate) return
        checkingUpdate = true
        updateError = null
        viewModelScope.launch {
            try {
                // The load is always forced, whatever the caller passed; the caller's force flag
                // only decides whether toasts and errors are shown.
                val cfg = graph.config.load(versionCode, force = true)
                config = cfg
                prefs.lastUpdateCheckAt = System.currentTimeMillis()
                val rel = cfg.release
                // Example: versionCode 40 with release 42 and a non-blank APK URL is offered when
                // the skipped code is 41, and gives null when the skipped code is 42.
                availableUpdate = rel?.takeIf { it.versionCode > versionCode && it.versionCode != prefs.skippedVersionCode && !it.apkUrl.isNullOrBlank() }
                // Start fetching a newly found release in the background.
                if (availableUpdate != null && downloadedApk == null && updateProgress == null) downloadUpdate(true)
                // Only a forced check reports its result; background checks stay silent.
                if (force) toast = availableUpdate?.let { "Update ${rel?.versionName} available" } ?: "You're on the latest build"
            } catch (e: Throwable) {
                if (force) updateError = ApiException.from(e).message
            } finally {
                checkingUpdate = false
            }
        }
    }

    fun clearAllHistory() {
        // newChat runs after the clear, which also cancels any running stream silently.
        viewModelScope.launch { graph.conversations.clearAll(); conversations = emptyList(); newChat(); toast = "Chat history cleared" }
    }

    fun clearCreations() {
        viewModelScope.launch { graph.images.clearAll(); graph.feed.clear(); library = emptyList(); toast = "Image history cleared" }
    }

    fun clearRecoveryError() { recoveryError = null }

    /** Prefills the composer with [text] and switches to the chat. */
    fun compose(text: String) { route = SmaxRoute.CHAT; pendingDraft = text }

    /**
     * Returns the draft and clears it in one step, so each draft is consumed once.
     */
    fun consumePendingDraft(): String? = pendingDraft.also { pendingDraft = null }

    fun createProject(name: String, category: String, description: String) {
        // Blank names are ignored. The toast shows the trimmed name, while create receives the
        // name as given.
        if (name.isBlank()) return
        viewModelScope.launch {
            graph.projects.create(name, category, description)
            projects = graph.projects.list()
            toast = "Project \"${name.trim()}\" created"
        }
    }

    /**
     * Falls back to the raw id when config has no entry for it.
     */
    fun currentModelLabel(): String =
        config.model(modelId)?.label ?: modelId

    fun deleteConversation(id: String) {
        viewModelScope.launch {
            graph.conversations.delete(id)
            conversations = graph.conversations.summaries()
            // If the deleted chat is the open one, newChat replaces it.
            if (conversation.id == id) newChat()
        }
    }

    fun deleteCreation(id: String) {
        viewModelScope.launch {
            graph.images.delete(id)
            // The local list is filtered rather than reloaded from storage.
            library = library.filterNot { it.id == id }
            toast = "Deleted"
        }
    }

    fun deleteProject(id: String) {
        viewModelScope.launch {
            graph.projects.delete(id)
            projects = graph.projects.list()
            toast = "Project deleted"
        }
    }

    fun dismissAnnouncement() {
        // Stores the text in prefs so bootstrap will not show it again.
        announcement?.let { prefs.dismissedAnnouncement = it }
        announcement = null
    }

    fun dismissUpdate() {
        availableUpdate = null
    }

    fun dismissUpgradePrompt() {
        upgradePrompt = null
    }

    fun downloadUpdate(quiet: Boolean = false) {
        // Returns when no update is offered or when a download is already running.
        val update = availableUpdate ?: return
        if (updateProgress != null) return
        // Set before launching, so a second call made before the coroutine starts is refused.
        updateProgress = 0f
        updateError = null
        // A quiet download only reports that the update is ready; otherwise it installs.
        viewModelScope.launch { downloadUpdate(update, quiet) }
    }

    /** Cuts the conversation back to a user message and puts its text into the composer. */
    fun editMessage(id: String) {
        // Only user messages can be edited; other ids, or an id that is not found, do nothing.
        val index = conversation.messages.indexOfFirst { it.id == id }
        if (index >= 0) {
            val message = conversation.messages[index]
            if (message.role == Role.USER) {
                // Any reply in progress is cancelled silently before the history is cut.
                stopStreaming(true)
                pendingDraft = message.content
                // Example: editing u1 in [u0, a0, u1, a1] keeps [u0, a0], dropping the edited
                // message and every later turn.
                conversation = conversation.copy(messages = conversation.messages.take(index))
                streamError = null
            }
        }
    }

    fun forkSharedChat(onDone: () -> Unit) {
        val shared = sharedChat ?: return
        if (forking) return
        if (!isSignedIn) {
            toast = "Sign in to continue a shared conversation."
            upgradePrompt = "Continue this chat"
            return
        }
        // Set before launching, so repeated taps are ignored until the fork finishes.
        forking = true
        viewModelScope.launch {
            // The server returns the new conversation id and model id. The chat is then loaded
            // from the local store, and failing that, forkLocally saves the shared messages under
            // that id.
            runCatching { graph.shared.fork(shared.shareId) }
                .onSuccess { (conversationId, forkedModelId) ->
                    val forked = graph.conversations.load(conversationId)
                        ?: forkLocally(shared, conversationId, forkedModelId)
                    if (forked == null) {
                        toast = "Forked, but the conversation isn't synced yet."
                    } else {
                        conversation = forked
                        // A blank model id from the server falls back to the chat's stored model.
                        modelId = if (forkedModelId.isBlank()) forked.modelId else forkedModelId
                        route = SmaxRoute.CHAT
                        conversations = graph.conversations.summaries()
                        onDone()
                    }
                }
                .onFailure { toast = it.message ?: "Couldn't continue that conversation." }
            // Reset after success and failure alike; onDone runs only when a forked chat was
            // loaded.
            forking = false
        }
    }

    fun installUpdate() {
        val apk = downloadedApk ?: return
        // Without install permission, the user is sent to settings and must tap again; no install
        // is attempted on this call.
        if (!graph.updater.canInstallPackages()) {
            toast = "Allow installs from DordaLio, then tap Install again"
            graph.updater.openInstallPermissionSettings()
            return
        }
        // Only a failure to start is reported; the installer runs outside the app.
        runCatching { graph.updater.install(apk) }
            .onFailure { updateError = "Couldn't start the installer." }
    }

    fun loadDevices() {
        // The flag stops overlapping loads and is cleared in the finally block below.
        if (devicesLoading) return
        devicesLoading = true
        viewModelScope.launch {
            try {
                // registerDevice runs before devices() on every load. A failure in either call
                // shows a toast and keeps the previous list.
                graph.account.registerDevice()
                devices = graph.account.devices()
            } catch (e: Throwable) {
                toast = ApiException.from(e).message
            } finally {
                devicesLoading = false
            }
        }
    }

    fun lockShowcase() {
        graph.showcase.lock()
        showcaseUnlocked = false
        toast = "Showcase tier locked"
    }

    /** Checks for an update unless [force] is off and the last check is under an hour old. */
    fun maybeCheckForUpdate(force: Boolean) {
        // Example: a check 30 minutes ago gives 1,800,000 ms, which is under ONE_HOUR_MS, so a
        // non-forced call returns.
        val now = System.currentTimeMillis()
        if (!force && now - prefs.lastUpdateCheckAt < ONE_HOUR_MS) return
        checkForUpdates(force)
    }

    fun newChat() {
        // Stops any stream silently. The new conversation uses the current modelId, not
        // prefs.lastModelId.
        stopStreaming(true)
        conversation = Conversation(modelId = modelId)
        streamError = null
    }

    override fun onCleared() {
        // Cancelling runs the stream coroutine's finally block, which finalizes the reply.
        streamJob?.cancel()
    }

    fun onSignedIn(email: String) {
        isSignedIn = true
        accountEmail = email
        accountPhone = graph.auth.sessionPhone
        // Resets the guest count, so a later sign-out grants a fresh trial.
        prefs.guestMessagesUsed = 0
        val account: Account? = graph.auth.account
        displayName = account?.displayName ?: prefs.displayName ?: ""
        username = account?.username ?: prefs.username ?: ""
        credits = prefs.credits
        plan = prefs.plan
        // Reads "Welcome, name" when a display name is known, otherwise just "Welcome".
        toast = "Welcome" + if (displayName.isNotBlank()) ", $displayName" else ""
        // The account sync, a forced config reload, a history reload and a throttled update check
        // follow each sign-in.
        viewModelScope.launch {
            syncAccount()
            refreshConfig(true)
            refreshHistory()
            maybeCheckForUpdate(false)
        }
    }

    fun openConversation(id: String) {
        // The stream is stopped before the load. An unknown id then leaves the current, already
        // stopped conversation open.
        stopStreaming(true)
        viewModelScope.launch {
            val loaded = graph.conversations.load(id) ?: return@launch
            conversation = loaded
            modelId = loaded.modelId
            streamError = null
        }
    }

    fun openMedia(message: Message) {
        // Only renders with a local path can be opened. Opening one decodes it and saves a copy to
        // the gallery to obtain the uri that the viewer opens.
        val bitmap: Bitmap? = message.mediaPath?.let { graph.images.decodeFile(File(it), 2048) }
        val uri: Uri? = bitmap?.let { graph.images.saveToGallery(it, "DordaLio-" + message.id.take(6)) }
        if (uri == null) {
            toast = "Couldn't open that render."
            return
        }
        runCatching {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from graph.context, which need not be
            // an Activity.
            graph.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { toast = "No gallery app found." }
    }

    fun openSharedLink(link: String) {
        val shareId = SharedChats.parseShareId(link)
        if (shareId == null) {
            sharedError = "That doesn't look like a DordaLio share link."
            return
        }
        // The previous chat is cleared and the route switched before loading, so the viewer shows
        // its loading state at once.
        sharedLoading = true
        sharedError = null
        sharedChat = null
        route = SmaxRoute.SHARED
        viewModelScope.launch {
            runCatching { graph.shared.open(shareId) }
                .onSuccess { sharedChat = it }
                .onFailure { sharedError = it.message ?: "Couldn't open that shared chat." }
            // Runs after both outcomes, since runCatching never rethrows.
            sharedLoading = false
        }
    }

    fun openUpgrade() {
        // Compares the plan case-insensitively, so "PRO" and "pro" both count.
        upgradePrompt = if (plan.equals("pro", ignoreCase = true)) "You're already on PRO."
        else "PRO raises the daily allowance to 500 credits and unlocks the showcase models."
    }

    fun refreshAccount() {
        syncAccount()
    }

    fun refreshConfig(force: Boolean = false) {
        viewModelScope.launch { config = graph.config.load(versionCode, force) }
    }

    fun refreshCredits() {
        viewModelScope.launch {
            runCatching {
                val url = prefs.baseUrl + "/api/credits"
                val token = graph.auth.validToken()
                val json = Http.executeJson(Http.request(url, token = token))
                // Keys are tried in turn: credits, then balance, then the current value. For
                // example, a body with only balance 12 gives 12.
                credits = json.optInt("credits", json.optInt("balance", credits))
                plan = json.optString("plan", plan)
                dailyLimit = json.optInt("dailyLimit", json.optInt("limit", dailyLimit))
                // Written to prefs so the next launch starts with these values.
                prefs.credits = credits
                prefs.plan = plan
                prefs.dailyLimit = dailyLimit
            }.onSuccess { toast = "Credits refreshed" }
                .onFailure { toast = ApiException.from(it).message }
        }
    }

    fun refreshHistory() {
        viewModelScope.launch { conversations = graph.conversations.summaries() }
    }

    fun refreshLibrary() {
        viewModelScope.launch {
            // Set inside the coroutine, so it is true only while the history is read and decoded.
            libraryLoading = true
            try {
                val items = graph.images.history()
                // Each creation's file is decoded so the list carries bitmaps; a creation without
                // a file keeps a null bitmap.
                library = items.map { c -> c.copy(bitmap = c.file?.let { graph.images.decodeFile(it, 900) }) }
            } finally {
                libraryLoading = false
            }
        }
    }

    fun refreshProjects() {
        viewModelScope.launch { projects = graph.projects.list() }
    }

    /**
     * Regenerate the last assistant turn by truncating back to the last user
     * message and streaming a fresh reply, optionally after appending a new
     * user message with the given text.
     */
    fun regenerate(text: String? = null) {
        // Refused while a reply is streaming or when there is no user message to answer.
        if (isStreaming) return
        val convo = conversation
        val msgs = convo.messages
        val lastUser = msgs.indexOfLast { it.role == Role.USER }
        if (lastUser < 0) return
        // Example: [u0, a0, u1, a1] keeps [u0, a0, u1]; a non-blank text then adds a trimmed new
        // user message.
        val req = ArrayList(msgs.take(lastUser + 1))
        if (!text.isNullOrBlank()) req.add(Message(role = Role.USER, content = text.trim()))
        // The stale reply is replaced by a fresh placeholder.
        conversation = convo.copy(messages = req + assistantPlaceholder(), updatedAt = System.currentTimeMillis())
        // req does not include the placeholder, so the empty reply is never sent to the server.
        launchStream(req)
    }

    fun renameConversation(id: String, title: String) {
        // The title is trimmed, and an empty result leaves the name unchanged.
        val t = title.trim(); if (t.isEmpty()) return
        viewModelScope.launch {
            graph.conversations.rename(id, t)
            conversations = graph.conversations.summaries()
            // The open chat's title is updated too, so the header matches the sidebar.
            if (conversation.id == id) conversation = conversation.copy(title = t)
        }
    }

    fun requestDataExport() {
        viewModelScope.launch {
            try {
                exportReceipt = graph.account.requestExport()
                toast = "Export requested"
            } catch (e: Throwable) {
                toast = ApiException.from(e).message
            }
        }
    }

    // ---- Recovery code ----------------------------------------------------------------

    fun requestRecoveryCode() {
        // The entered recovery email wins, with the account email as the fallback.
        val email = recoveryEmail.trim().ifBlank { accountEmail?.trim().orEmpty() }
        if (email.isBlank()) {
            recoveryError = "Sign in first so we know which address to use."
            return
        }
        // The busy check comes after validation, so the missing-address error still shows while a
        // request runs.
        if (recoveryBusy) return
        recoveryBusy = true
        recoveryError = null
        recoveryInfo = null
        viewModelScope.launch {
            try {
                graph.auth.sendRecoveryCode(email)
                // The step moves to CODE only after the send succeeds.
                recoveryStep = RecoveryStep.CODE
                recoveryInfo = "Code sent to $email — it expires in 5 minutes."
            } catch (t: Throwable) {
                recoveryError = ApiException.from(t).message
            } finally {
                recoveryBusy = false
            }
        }
    }

    fun resetBaseUrl() {
        prefs.resetHost()
        // host is read back from prefs, so the UI shows whatever resetHost restored.
        host = prefs.baseUrl
        toast = "Back to exampleapp.example"
        // The forced reload fetches the config from the restored endpoint.
        refreshConfig(true)
    }

    /** Resume the last-active conversation. No-op if one is already open or a reply is streaming. */
    fun resumeLastChat() {
        val id = prefs.lastChatId ?: return
        // A chat with messages, or a running reply, is left alone.
        if (!conversation.isEmpty() || isStreaming) return
        viewModelScope.launch {
            val conv = graph.conversations.load(id) ?: return@launch
            // An empty saved chat is ignored.
            if (conv.isEmpty()) return@launch
            conversation = conv
            modelId = conv.modelId
        }
    }

    /** Regenerate the last media turn with the same prompt and kind. */
    fun retryMedia() {
        val lastTurn = conversation.messages.lastOrNull { it.role == Role.ASSISTANT }
        // Works only when the last assistant turn has a media kind.
        val kind = lastTurn?.mediaKind ?: return
        if (isGeneratingMedia) return
        // Example: [u0, a0, u1, a1] gives userIndex 2, so [u0, a0] remains and launchMedia appends
        // u1 and a new placeholder again.
        val userIndex = conversation.messages.indexOfLast { it.role == Role.USER }
        val userTurn = conversation.messages.getOrNull(userIndex)
        val messages = conversation.messages.toMutableList()
        // launchMedia appends the prompt again, so the old prompt and its reply are dropped first.
        if (userIndex >= 0) messages.subList(userIndex, messages.size).clear()
        conversation = conversation.copy(messages = messages)
        // With no user message, both prompt and attachments are empty, and launchMedia returns
        // without changes, leaving the trimmed list.
        launchMedia(userTurn?.content.orEmpty(), userTurn?.attachments.orEmpty(), kind)
    }

    // ---- Devices ------------------------------------------------------------------------

    fun revokeDevice(id: String) {
        viewModelScope.launch {
            // A failed revoke is ignored, and the list is reloaded either way.
            runCatching { graph.account.revoke(id) }
            loadDevices()
        }
    }

    fun revokeOtherDevices() {
        viewModelScope.launch {
            // Unlike revokeDevice, this reports both success and failure before reloading the
            // list.
            runCatching { graph.account.revoke(allOthers = true) }
                .onSuccess { toast = "Other sessions revoked" }
                .onFailure { toast = ApiException.from(it).message }
            loadDevices()
        }
    }

    // ---- Gallery ----------------------------------------------------------------------

    /** Persist a creation to the gallery from whatever form it currently exists in. */
    fun saveCreationToGallery(creation: Creation) {
        // Prefer a bitmap already in hand; otherwise decode the file on disk.
        val bitmap = creation.bitmap ?: creation.file?.let { graph.images.decodeFile(it, 2048) }
        // Neither an in-memory bitmap nor a decodable file was available.
        if (bitmap == null) {
            toast = "That image could not be opened."
            return
        }
        // The gallery name uses the first six characters of the creation id.
        val uri = graph.images.saveToGallery(bitmap, "ExampleApp-${creation.id.take(6)}")
        toast = if (uri != null) "Saved to your gallery" else "Couldn't save the image"
    }

    fun saveMedia(message: Message) {
        // Only renders stored locally can be saved from the chat bubble.
        val path = message.mediaPath
        // Renders without a local path cannot be saved from here.
        if (path.isNullOrBlank()) {
            toast = "This render is hosted remotely — open it from the Library."
            return
        }
        val bitmap = graph.images.decodeFile(java.io.File(path), 2048)
        if (bitmap == null) { toast = "That image could not be opened."; return }
        val uri = graph.images.saveToGallery(bitmap, "ExampleApp-${message.id.take(6)}")
        toast = if (uri != null) "Saved to your gallery" else "Couldn't save the image"
    }

    // ---- Profile -----------------------------------------------------------------------

    fun saveProfile(name: String, handle: String) {
        // Ignored while a save is running; the flag is cleared in the finally block below.
        if (profileSaving) return
        val newName = name.trim()
        // One leading "@" is removed, so "@handle" becomes "handle".
        val newHandle = handle.trim().removePrefix("@")
        profileSaving = true
        viewModelScope.launch {
            try {
                // Prefs and state change before any server call, so the new values show even if
                // the call fails.
                prefs.displayName = newName
                prefs.username = newHandle
                displayName = newName
                username = newHandle
                if (isSignedIn) {
                    runCatching {
                        val url = prefs.baseUrl + "/api/auth/setup"
                        val body = JSONObject().apply {
                            put("displayName", newName)
                            put("username", newHandle)
                        }
                        Http.executeJson(Http.request(url, "POST", body, graph.auth.validToken()))
                    }
                    // Best-effort: a profile sync failure must not surface as an error.
                }
                // Shown whether or not the server update went through.
                toast = "Profile updated"
            } finally {
                profileSaving = false
            }
        }
    }

    fun selectModel(modelId: String) {
        this.modelId = modelId
        prefs.lastModelId = modelId
        // Stamps the open chat as well, so it reopens with this model.
        conversation = conversation.copy(modelId = modelId)
    }

    fun send(text: String, attachments: List<ChatAttachment> = emptyList()) {
        val trimmed = text.trim()
        // && binds tighter than ||, so this reads as (no text and no attachments), or a reply is
        // streaming, or a render is running.
        if (trimmed.isEmpty() && attachments.isEmpty() || isStreaming || isGeneratingMedia) return

        // Guest wall: sign in to keep chatting.
        if (!isSignedIn && guestRemaining <= 0) {
            toast = "Guest trial finished — sign in to keep chatting."
            return
        }

        // A media model routes to its own generation path; incognito always uses the fast text model.
        val mediaKind = MediaRoute.kindOf(if (incognito) DEEPSEEK_FLASH else modelId)
        // For media models a non-null kind comes back and the text chat path is skipped.
        if (mediaKind != null) {
            if (!isSignedIn) {
                toast = "AI media generation needs an account. Sign in to create images, video and audio."
                upgradePrompt = "AI Media Generation"
                return
            }
            launchMedia(trimmed, attachments, mediaKind)
            return
        }

        // Counts only text sends, because guests are stopped before the media path.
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
                modelId = modelId,
                createdAt = System.currentTimeMillis(),
            )
        } else conversation
        // The list that is streamed excludes the placeholder appended below.
        val withUser = existing.messages + userMsg
        // Checked before the copy, so only the first message of a chat asks for a title.
        val isFirstMessage = existing.messages.isEmpty()
        conversation = existing.copy(
            messages = withUser + assistantPlaceholder(),
            updatedAt = System.currentTimeMillis(),
        )
        // First message of a chat: ask for a smarter title.
        if (isFirstMessage) requestSmartTitle(titleText)
        // Sends the history up to and including the new user message.
        launchStream(withUser)
    }

    fun setBaseUrl(url: String) {
        // Blank input is ignored without feedback.
        if (url.isBlank()) return
        prefs.baseUrl = url
        host = prefs.baseUrl
        toast = "Endpoint saved"
        // The forced reload fetches the config from the new endpoint.
        refreshConfig(true)
    }

    // Tapping the same feedback again clears it.
    fun setFeedback(messageId: String, value: Int) {
        conversation = conversation.copy(messages = conversation.messages.map {
            // Example: a message with feedback 1 tapped with 1 goes back to null, and tapped with
            // -1 becomes -1.
            if (it.id == messageId) it.copy(feedback = if (it.feedback == value) null else value) else it
        })
    }

    fun setHaptics(enabled: Boolean) {
        hapticsEnabled = enabled
        prefs.hapticsEnabled = enabled
    }

    fun signOut() {
        // Local sign-out happens first; the Google sign-out runs in the background.
        graph.auth.signOut()
        viewModelScope.launch {
            // Best effort: a failed Google sign-out is ignored.
            runCatching { GoogleSignIn(graph.context).signOut() }
        }
        isSignedIn = false
        accountEmail = null
        // The phone number is reset to "", while the email becomes null.
        accountPhone = ""
        displayName = ""
        // -1 marks credits as unknown until the next sync.
        credits = -1
        plan = "free"
        // Starts an empty chat, which also stops any reply silently.
        newChat()
        toast = "Signed out"
    }

    fun skipUpdate() {
        // The skipped code is stored so checkForUpdates filters this release out from now on.
        availableUpdate?.let { prefs.skippedVersionCode = it.versionCode }
        availableUpdate = null
    }

    fun speak(text: String) {
        graph.speaker.speak(text)
        // Clears any toast that is showing.
        toast = null
    }

    fun startProjectChat(p: Project) {
        newChat()
        route = SmaxRoute.CHAT
        // Example: name "Garden" with a blank description gives "Garden: ", which is trimmed to
        // "Garden:" and then to "Garden".
        pendingDraft = "${p.name}: ${p.description}".trim().trimEnd(':')
    }

    fun startAgentChat(name: String, title: String, prompt: String) {
        stopStreaming(true)
        route = SmaxRoute.CHAT
        // The new chat carries agentId, which launchStream puts into the request.
        conversation = Conversation(title = title, modelId = modelId, agentId = name)
        pendingDraft = null
        // send can still refuse, through the guest wall or a media model, which leaves this titled
        // chat empty.
        send(prompt, emptyList())
    }

    fun startPasswordResetFor(email: String) {
        val trimmed = email.trim()
        // The only check is for an '@'.
        if ('@' !in trimmed) {
            toast = "Enter a valid email address first."
            return
        }
        recoveryStep = RecoveryStep.REQUEST; recoveryCode = ""; recoveryError = null; recoveryInfo = null
        recoveryEmail = trimmed
    }

    fun stopSpeaking() {
        graph.speaker.stop()
    }

    fun stopStreaming(silentFinalize: Boolean = false) {
        // Stored before cancelling, so the cancelled coroutine's cleanup reads it.
        this.silentFinalize = silentFinalize
        streamJob?.cancel()
    }

    // Recovery: falls back to the account email when no recovery email was entered.
    fun submitNewPassword(password: String) {
        // The account email is the fallback, as in requestRecoveryCode.
        val email = recoveryEmail.trim().ifBlank { accountEmail?.trim() ?: "" }
        if (recoveryBusy) return
        // Weak passwords are rejected here before any request is made.
        if (!isStrongPassword(password)) {
            recoveryError = "Use 8+ characters with upper and lower case, a number and a symbol."
            return
        }
        recoveryBusy = true
        recoveryError = null
        viewModelScope.launch {
            try {
                // Sends the code confirmed in verifyRecoveryCode together with the new password.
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
        // Ignored while a share is running; the finally block below clears the flag.
        if (sharing) return
        // Only finished, non-empty messages are shared.
        val msgs = conversation.messages.filter { it.content.isNotBlank() && !it.isStreaming }
        if (msgs.isEmpty()) { toast = "Nothing to share yet"; return }
        sharing = true
        viewModelScope.launch {
            try {
                val token = graph.auth.validToken()
                val arr = JSONArray().also { a ->
                    msgs.forEach { m -> a.put(JSONObject().apply {
                        put("id", m.id); put("role", if (m.role == Role.USER) "user" else "assistant")
                        // Every message is tagged with the current modelId, not the model that
                        // wrote it.
                        put("content", m.content); put("model", modelId)
                        // Instant.toString gives an ISO-8601 UTC timestamp.
                        put("createdAt", Instant.ofEpochMilli(m.createdAt).toString())
                    }) }
                }
                val body = JSONObject().apply { put("chatId", conversation.id); put("title", conversation.title); put("model", modelId); put("messages", arr) }
                val res = Http.executeJson(Http.request("${prefs.baseUrl}/api/share", "POST", body, token))
                // Accepts either key; with both missing, the share fails.
                val id = res.optString("id").ifBlank { res.optString("shareId") }
                if (id.isBlank()) throw ApiException("Sharing is unavailable right now.")
                // Without a url field, the link is built from the id.
                val url = res.optString("url").ifBlank { "https://chat-service.example/share/$id" }
                shareLink = url
                // onReady gets the link before the toast is set; the copying itself is up to
                // onReady.
                onReady(url)
                toast = "Share link copied"
            } catch (e: Throwable) {
                toast = ApiException.from(e).message
            } finally {
                sharing = false
            }
        }
    }

    /**
     * Refresh the signed-in account: finish any pending setup, then load the
     * profile and apply its name, credits, plan and daily limit.
     */
    fun syncAccount() {
        // Launches its own coroutine, so callers never wait for the refresh.
        viewModelScope.launch {
            refreshingAccount = true
            try {
                graph.auth.completeSetup()
                val account = graph.auth.loadAccount()
                if (account != null) {
                    // Blank server values fall back to the names saved in prefs.
                    displayName = account.displayName.ifBlank { prefs.displayName ?: "" }
                    username = account.username.ifBlank { prefs.username ?: "" }
                    credits = account.credits
                    plan = account.plan
                    dailyLimit = account.dailyLimit
                }
            } catch (e: Throwable) {
                // A failed refresh keeps the values already shown.
            }
            // Reached after success and failure alike, since the catch above swallows every
            // Throwable.
            refreshingAccount = false
        }
    }

    /** Toggle Deep Think and persist the choice. */
    fun toggleDeepThink() {
        deepThink = !deepThink
        prefs.deepThink = deepThink
    }

    /** Toggle Incognito. Turning it ON stops any in-flight stream and drops into a
     *  fresh, unsaved conversation; turning it OFF starts a new chat. */
    fun toggleIncognito() {
        incognito = !incognito
        if (incognito) {
            stopStreaming(silentFinalize = true)
            // The user's modelId is kept, so turning incognito off starts a chat with the usual
            // model.
            conversation = Conversation(modelId = DEEPSEEK_FLASH)
            return
        }
        newChat()
    }

    /**
     * Pin or unpin a chat. Optimistic: the local store flips first so the sidebar
     * regroups at once, then the server is told. If the change fails to reach the
     * server it is rolled back and flagged.
     */
    fun togglePinned(id: String) {
        // An id missing from the list does nothing.
        val current = conversations.find { it.id == id } ?: return
        val pinned = !current.isPinned
        // Optimistic paint with the SAME grouping the load path uses, so a row never
        // "jumps" when the background sync reconciles.
        conversations = sidebarOrder(conversations.map { if (it.id == id) it.copy(isPinned = pinned) else it })
        toast = if (pinned) "Chat pinned" else "Chat unpinned"
        viewModelScope.launch {
            // The local store is updated before the server call.
            graph.conversations.setPinned(id, pinned)             // local truth first
            // Guests keep the change only locally and reload from the store.
            if (!isSignedIn) {
                conversations = graph.conversations.summaries()
                return@launch
            }
            val synced = runCatching {
                Http.executeJson(
                    Http.request(
                        prefs.baseUrl + "/api/chats?docId=" + URLEncoder.encode(id, "UTF-8"),
                        "PATCH",
                        JSONObject().apply { put("isPinned", pinned) },
                        graph.auth.validToken(),
                    )
                )
            }.isSuccess
            // Success keeps the optimistic order.
            if (synced) return@launch
            // Revert the optimistic flip and reload the list from the store.
            graph.conversations.setPinned(id, !pinned)
            conversations = graph.conversations.summaries()
            toast = "Couldn't sync the pin \u2014 check your connection"
        }
    }

    /** Toggle deep research and persist the choice. */
    fun toggleResearch() {
        research = !research
        prefs.research = research
    }

    /** Try to unlock the showcase tier with a password. */
    fun unlockShowcase(password: String) {
        // Ignored while an attempt is running; the finally block below clears the flag.
        if (showcasing) return
        showcasing = true
        viewModelScope.launch {
            try {
                val unlocked = graph.showcase.unlock(password)
                showcaseUnlocked = unlocked
                toast = if (unlocked) "Showcase tier unlocked" else "That password didn't match"
            } catch (err: Throwable) {
                toast = ApiException.from(err).message
            } finally {
                showcasing = false
            }
        }
    }

    /**
     * Each setter below writes the state and prefs together, so the choice survives a restart.
     */
    fun updateAccent(id: String) {
        accentId = id
        prefs.accentId = id
    }

    fun updateAnimationSpeed(speed: String) {
        animationSpeed = speed
        prefs.animationSpeed = speed
    }

    fun updateAuraVoice(voice: String) {
        auraVoice = voice
        prefs.auraVoice = voice
    }

    fun updateAutoSpeak(enabled: Boolean) {
        autoSpeak = enabled
        prefs.autoSpeakReplies = enabled
    }

    fun updateFontStep(step: Int) {
        fontStep = step
        prefs.fontStep = step
    }

    fun updateHighContrast(enabled: Boolean) {
        highContrast = enabled
        prefs.highContrast = enabled
    }

    fun updateSendOnEnter(enabled: Boolean) {
        sendOnEnter = enabled
        prefs.sendOnEnter = enabled
    }

    fun updateTheme(mode: Int) {
        themeMode = mode
        prefs.themeMode = mode
    }

    /**
     * Recovery: check the emailed 6-digit code. On success the flow moves on to
     * choosing a new password; on failure the error is shown so the user can retry.
     */
    fun verifyRecoveryCode() {
        val email = recoveryEmail.trim().ifBlank { accountEmail?.trim() ?: "" }
        val code = recoveryCode.trim()
        if (recoveryBusy) return
        // Exactly six digits: "012345" passes, while "12345" and "12345a" are rejected.
        if (code.length != 6 || !code.all(Char::isDigit)) {
            recoveryError = "Enter the 6-digit code from the email."
            return
        }
        recoveryBusy = true
        recoveryError = null
        viewModelScope.launch {
            try {
                // The step moves to NEW_PASSWORD only if this call does not throw.
                graph.auth.checkRecoveryCode(email, code)
                recoveryStep = RecoveryStep.NEW_PASSWORD
                recoveryInfo = "Code confirmed. Choose a new password."
            } catch (err: Throwable) {
                recoveryError = ApiException.from(err).message
            } finally {
                recoveryBusy = false
            }
        }
    }

    /**
     * Keeps a local copy of a forked shared chat under the id the server gave it, since server
     * chats are not synced down to this device.
     */
    private suspend fun forkLocally(shared: SharedConversation, id: String, forkedModelId: String): Conversation? {
        graph.conversations.save(
            Conversation(id = id, title = shared.title, messages = shared.messages, modelId = forkedModelId.ifBlank { shared.modelId }),
        )
        // Reloaded so the caller gets what the store holds, which may be null.
        return graph.conversations.load(id)
    }

    companion object {
        /**
         * Example: 7 messages used leaves 3; 12 used leaves 0, because coerceAtLeast clamps the
         * result.
         */
        private const val GUEST_TRIAL = 10
        private const val ONE_HOUR_MS = 60 * 60 * 1000L
        private const val DEEPSEEK_FLASH = "deepseek-flash"
    }
}

/**
 * Runs the chat request in one coroutine stored as streamJob. A child ticker moves text from
 * reveal into the placeholder while the flow's events go to StreamEventCollector. Cleanup in
 * finally always ends the reveal, flushes, finalizes, and may hand the turn to media generation.
 */
internal fun SmaxViewModel.launchStream(request: ChatRequest) {
    // Assigned before the coroutine body runs, so stopStreaming can cancel it straight away.
    streamJob = scope.launch {
        var error: String? = null
        var cancelErr: CancellationException? = null
        // Ticker: every 16 ms drains one reveal frame and tracks the stall
        // state, until the reveal reports that it should auto-end.
        val ticker = launch {
            while (isActive) {
                delay(StreamReveal.FRAME_INTERVAL_MS)
                val now = System.currentTimeMillis()
                val dirty = reveal.drainFrame()
                // The message is rewritten only when the frame released new text.
                if (dirty) flushBuffers()
                val stalled = reveal.isStalled(now)
                if (stalled != streamStalled) {
                    streamStalled = stalled
                    if (stalled) flushBuffers()
                }
                // Flip the long-stall state once the upstream silence reaches
                // 5 s, but only while the stream is already stalled.
                val extended = stalled && (now - reveal.lastChunkAt) >= StreamReveal.EXTENDED_STALL_MS
                if (extended != streamExtendedStall) {
                    streamExtendedStall = extended
                    if (extended) flushBuffers()
                }
                // The break stops only the ticker; collection of the flow continues.
                if (reveal.shouldAutoEnd(now)) break
            }
        }
        try {
            // Each event goes to the collector; a failure it reports ends the stream as an error.
            val failure = Ref.ObjectRef<String?>()
            // The collector receives this view model and a failure slot; a failure it records
            // becomes the error passed to finalizeStream.
            graph.chat.stream(request).collect(StreamEventCollector(this@launchStream, failure))
            error = failure.element
        } catch (cancel: CancellationException) {
            cancelErr = cancel
        } catch (e: Throwable) {
            // Any other failure becomes a readable message through ApiException.from.
            error = ApiException.from(e).message
        } finally {
            // The ticker is stopped first so it cannot write after the final flush. reveal.end and
            // the forced flush then write all remaining text before finalizeStream closes the
            // message.
            ticker.cancel()
            // Cleared before finalizing, so a new send can start a fresh job.
            streamJob = null
            reveal.end()
            streamStalled = false
            streamExtendedStall = false
            flushBuffers(force = true)
            finalizeStream(error, silent = silentFinalize)
            // Reset so the next stream speaks normally.
            silentFinalize = false
            // Hand a pending creative redirect to media generation, using the
            // latest user prompt.
            creativeRedirect?.let { redirect ->
                creativeRedirect = null
                // The latest user turn supplies both the prompt and the attachments for the
                // render.
                val prompt = conversation.messages.lastOrNull { it.role == Role.USER }?.content.orEmpty()
                val files = conversation.messages.lastOrNull { it.role == Role.USER }?.attachments.orEmpty()
                // launchMedia appends the turn again with the render's placeholder, so the streamed
                // copy of it (and any partial reply) goes first.
                conversation = conversation.copy(messages = conversation.messages.dropLastWhile { it.role != Role.USER }.dropLast(1))
                // Example: [u0, a0, u1, a1] becomes [u0, a0] before launchMedia re-adds u1.
                // withMain posts the call to the main dispatcher, so it runs after this cleanup.
                withMain { launchMedia(prompt, files, redirect) }
            }
        }
        // Cancellation is rethrown only after the cleanup above has run.
        cancelErr?.let { throw it }
    }
}

// Renames the chat and pushes the reloaded summaries on the main thread.
internal fun SmaxViewModel.requestSmartTitle(chatId: String, title: String) {
    // The rename is stored first, and the summaries are read afterwards so they include the new
    // title.
    scope.launch {
        graph.conversations.rename(chatId, title)
        // Re-load summaries so the list shows the new title.
        val list = graph.conversations.summaries()
        // The list is assigned inside withMain, on the main dispatcher.
        withMain { conversations = list }
    }
}

// Runs [block] on the main dispatcher.
internal fun SmaxViewModel.withMain(block: () -> Unit) {
    // The block is launched rather than run inline, so it runs after withMain returns.
    scope.launch(Dispatchers.Main) { block() }
}
