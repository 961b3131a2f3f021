package com.dordalio.app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.SmaxGraph
import com.dordalio.app.core.ApiException
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.chat.StreamReveal
import com.dordalio.app.data.config.RemoteConfig
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SmaxViewModel(val graph: SmaxGraph) : ViewModel() {

    private val prefs = graph.prefs
    val versionCode: Int = graph.versionCode
    val versionName: String = graph.versionName

    // Navigation.
    var route by mutableStateOf(SmaxRoute.CHAT)
        private set

    // Account.
    var isSignedIn by mutableStateOf(graph.auth.isSignedIn)
        private set
    var accountEmail by mutableStateOf(graph.auth.email)
        private set
    var accountPhone by mutableStateOf(graph.auth.sessionPhone)
        private set
    /**
     * Prefers the signed-in account's name, then the stored one, then an empty string.
     */
    var displayName by mutableStateOf(graph.auth.account?.displayName ?: prefs.displayName ?: "")
        private set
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
    var announcement by mutableStateOf<String?>(null)
        private set

    // Updates.
    var availableUpdate by mutableStateOf<Update?>(null)
        private set
    var updateProgress by mutableStateOf<Float?>(null)
        private set
    var downloadedApk by mutableStateOf<File?>(null)
        private set
    var updateError by mutableStateOf<String?>(null)
        private set
    var checkingUpdate by mutableStateOf(false)
        private set

    // Chat state.
    var conversation by mutableStateOf(Conversation(modelId = prefs.lastModelId))
        private set
    var conversations by mutableStateOf<List<Conversation>>(emptyList())
        private set
    var isStreaming by mutableStateOf(false)
        private set
    var streamError by mutableStateOf<String?>(null)
        private set
    var modelId by mutableStateOf(prefs.lastModelId)
        private set
    var incognito by mutableStateOf(false)
        private set
    var deepThink by mutableStateOf(prefs.deepThink)
        private set
    var research by mutableStateOf(prefs.research)
        private set

    private var streamJob: Job? = null

    /** One-shot event channels. */
    var toast by mutableStateOf<String?>(null)
        private set
    var pendingDraft by mutableStateOf<String?>(null)
        private set
    var speakingMessageId by mutableStateOf<String?>(null)
        private set
    var upgradePrompt by mutableStateOf<String?>(null)

    // Profile & security.
    var username by mutableStateOf(graph.auth.account?.username ?: "")
        private set
    var profileSaving by mutableStateOf(false)
        private set
    var devices by mutableStateOf<List<DeviceSession>>(emptyList())
        private set
    var devicesLoading by mutableStateOf(false)
        private set
    var exportReceipt by mutableStateOf<String?>(null)
        private set
    private var showcasing by mutableStateOf(false)
    /**
     * Unlocked whenever a non-blank key is stored.
     */
    var showcaseUnlocked by mutableStateOf(prefs.showcaseKey.isNotBlank())
        private set
    var deleteAccountArmed by mutableStateOf(false)
        private set

    // Media.
    var isGeneratingMedia by mutableStateOf(false)
        private set

    // Library.
    var library by mutableStateOf<List<LibraryItem>>(emptyList())
        private set
    var libraryLoading by mutableStateOf(false)
        private set

    // Share.
    var shareLink by mutableStateOf<String?>(null)
        private set
    var sharing by mutableStateOf(false)
        private set

    // Shared conversation.
    var sharedChat by mutableStateOf<SharedChat?>(null)
        private set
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
    private val reveal = StreamReveal()
    /**
     * Collects reasoning text separately from the answer content.
     */
    private val reasoningBuffer = StringBuilder()
    private var silentFinalize = false

    // Stream stall indicators.
    var streamStalled by mutableStateOf(false)
        private set
    var streamExtendedStall by mutableStateOf(false)
        private set

    private var statusLabel: String? = null
    private var creativeRedirect: String? = null

    init {
        refreshHistory()
        bootstrap()
    }

    // Account recovery.
    var recoveryStep by mutableStateOf<RecoveryStep?>(null)
        private set
    var recoveryCode by mutableStateOf("")
        private set
    var recoveryBusy by mutableStateOf(false)
        private set
    var recoveryError by mutableStateOf<String?>(null)
        private set
    var recoveryInfo by mutableStateOf<String?>(null)
        private set
    var recoveryEmail by mutableStateOf("")
        private set

    var projects by mutableStateOf<List<Project>>(emptyList())
        private set
    var auraVoice by mutableStateOf(prefs.auraVoice)
        private set

    private fun bootstrap() {
        refreshProjects()
        viewModelScope.launch {
            // A failed or throwing restore counts as not signed in, and account sync is skipped.
            if (runCatching { graph.auth.restore() }.getOrNull() == true) syncAccount()
            // Launched in appScope, so the watch is not cancelled when this ViewModel's scope is
            // cleared.
            graph.appScope.launch { graph.syncCoordinator.bootstrapWatch(this@SmaxViewModel) }
            // Runs only after restore and any account sync finish. Until then the cached config or
            // FALLBACK is shown.
            config = graph.config.load(versionCode)
            // Only surface an announcement the user hasn't already dismissed.
            config.announcement?.let { if (it != prefs.dismissedAnnouncement) announcement = it }
            maybeCheckForUpdate(false)
        }
    }

    // ── Streaming finalizer ────────────────────────────────────────────────

    private fun assistantPlaceholder(): Message =
        Message(role = Role.ASSISTANT, content = "", streaming = true, modelLabel = currentModelLabel())

    private fun finalizeStream(error: String?, silent: Boolean = false) {
        // Repeated calls after the stream has ended do nothing, but a late error is still recorded
        // even when isStreaming is already false.
        if (!isStreaming && error == null) return
        isStreaming = false
        streamError = error
        // Edits go to a copy of the list, and a new conversation is assigned, so observers of the
        // state see a new value rather than an in-place change.
        val msgs = conversation.messages.toMutableList()
        val idx = msgs.indexOfLast { it.role == Role.ASSISTANT }
        if (idx >= 0) {
            val m = msgs[idx]
            // A blank bubble with no error is dropped. With an error it is kept, so the error
            // stays visible even without content.
            if (m.content.isBlank() && error == null) {
                msgs.removeAt(idx) // drop an empty placeholder
            } else {
                msgs[idx] = m.copy(streaming = false, status = null, error = error)
            }
            conversation = conversation.copy(
                messages = msgs,
                updatedAt = System.currentTimeMillis(),
            )
        }
        // Captured before launching so the saved copy is fixed at this point, whatever happens to
        // conversation later.
        val snapshot = conversation
        // Empty and incognito conversations are never saved, and auto-speak happens only inside
        // this branch, so incognito replies are never spoken.
        if (!snapshot.isEmpty && !incognito) {
            graph.appScope.launch { applyConversations(snapshot) }
            // Speak a completed answer when auto-speak is on.
            if (!silent && autoSpeak && error == null) {
                val answer = conversation.messages.lastOrNull { it.role == Role.ASSISTANT }?.content.orEmpty()
                if (answer.isNotBlank()) graph.speaker.speak(answer)
            }
        }
    }

    /** Terminates the in-flight assistant bubble once a media result lands. */
    private fun finishMedia(mediaUrl: String, caption: String, mediaPrompt: String? = null, mediaKind: String? = null) {
        val msgs = conversation.messages.toMutableList()
        val idx = msgs.indexOfLast { it.role == Role.ASSISTANT }
        // If there is no assistant message, nothing is changed, saved or synced.
        if (idx >= 0) {
            msgs[idx] = msgs[idx].copy(
                content = caption,
                streaming = false,
                status = null,
                error = null,
                mediaUrl = mediaUrl,
                mediaKind = mediaKind,
                mediaPrompt = mediaPrompt,
                jobId = null,
            )
            conversation = conversation.copy(updatedAt = System.currentTimeMillis(), messages = msgs)
            val snapshot = conversation
            if (!incognito) {
                graph.appScope.launch { applyConversations(snapshot) }
            }
            // Refreshes account state after a media result, even in incognito.
            if (isSignedIn) graph.appScope.launch { syncAccount() }
        }
    }

    /** Terminates the in-flight assistant bubble with a typed, readable error. */
    private fun finishMediaError(e: ApiException) {
        // Unlike finishMedia, the error path neither bumps updatedAt nor saves the conversation.
        val msgs = conversation.messages.toMutableList()
        val idx = msgs.indexOfLast { it.role == Role.ASSISTANT }
        if (idx >= 0) {
            msgs[idx] = msgs[idx].copy(streaming = false, status = null, error = e.message)
            conversation = conversation.copy(messages = msgs)
        }
        // The upgrade prompt is raised even when there is no assistant bubble to mark.
        if (e.requiresUpgrade) upgradePrompt = e.message
    }

    companion object {
        private const val GUEST_TRIAL = 10
        /**
         * 60 × 60 × 1000 = 3,600,000 ms.
         */
        private const val ONE_HOUR_MS = 60 * 60 * 1000L
        private const val DEEPSEEK_FLASH = "deepseek-flash"
    }
}
