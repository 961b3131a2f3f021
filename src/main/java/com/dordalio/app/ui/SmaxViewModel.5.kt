package com.dordalio.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import state.ObservableState
import com.dordalio.app.SmaxGraph
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.account.Device
import com.dordalio.app.data.account.ExportReceipt
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.ConversationSummary
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.config.ReleaseInfo
import com.dordalio.app.data.config.RemoteConfig
import com.dordalio.app.data.image.Creation
import com.dordalio.app.data.projects.Project
import kotlinx.coroutines.launch
import java.io.File

/**
 * Holds account, chat, gallery, project, update and settings state as observable properties; the
 * async actions below run in viewModelScope.
 */
class SmaxViewModel(val graph: SmaxGraph) : ViewModel() {
    val prefs: Prefs = graph.prefs

    val baseUrl: String get() = prefs.baseUrl

    private val accountEmailState = ObservableState<String?>(graph.auth.account?.email)
    var accountEmail by accountEmailState

    private val accountPhoneState = ObservableState<String?>(graph.auth.account?.phone)
    var accountPhone by accountPhoneState

    private val displayNameState = ObservableState(graph.auth.account?.displayName ?: "")
    var displayName by displayNameState

    /** Best label to greet the user with: display name → username → email local part → "there". */
    val firstName: String get() {
        // Example: display name "  ada lovelace" gives "Ada", because it is trimmed before
        // splitting on the first space.
        val name = displayName.takeIf { it.isNotBlank() }
            ?: graph.auth.account?.username?.takeIf { it.isNotBlank() }
        if (name != null) {
            val first = name.trim().split(' ').first()
            return first.replaceFirstChar { it.uppercase() }
        }
        val local = accountEmail?.substringBefore('@')?.replaceFirstChar { it.uppercase() }
        return local?.takeIf { it.isNotBlank() } ?: "there"
    }

    private val creditsState = ObservableState(graph.auth.account?.credits ?: 0)
    var credits by creditsState

    private val planState = ObservableState<String?>(graph.auth.account?.plan)
    var plan by planState

    private val dailyLimitState = ObservableState(graph.auth.account?.dailyLimit ?: 0)
    var dailyLimit by dailyLimitState

    private val configState = ObservableState<RemoteConfig?>(null)
    var config by configState

    private val announcementState = ObservableState<String?>(null)
    var announcement by announcementState
        private set

    private val availableUpdateState = ObservableState<ReleaseInfo?>(null)
    var availableUpdate by availableUpdateState
        internal set

    /** True while an update check is in flight. */
    private val checkingUpdateState = ObservableState(false)
    var checkingUpdate by checkingUpdateState

    /** Set by [editMessage] to the text of the message being edited. */
    private val pendingDraftState = ObservableState<String?>(null)
    var pendingDraft by pendingDraftState
        private set

    private val profileSavingState = ObservableState(false)
    var profileSaving by profileSavingState

    private val devicesState = ObservableState<List<Device>>(emptyList())
    var devices by devicesState

    private val devicesLoadingState = ObservableState(false)
    var devicesLoading by devicesLoadingState

    private val exportReceiptState = ObservableState<ExportReceipt?>(null)
    var exportReceipt by exportReceiptState

    // chat
    private val conversationState = ObservableState(Conversation())
    var conversation by conversationState
        private set

    private val conversationsState = ObservableState<List<ConversationSummary>>(emptyList())
    var conversations by conversationsState
        internal set

    /** True while forking a shared chat into the user's account. */
    private val forkingState = ObservableState(false)
    var forking by forkingState
        private set

    private val modelIdState = ObservableState<String?>(null)
    var modelId by modelIdState
        private set

    /** Messages a guest may still send. */
    val guestRemaining: Int get() = (10 - prefs.guestMessagesUsed).coerceAtLeast(0)

    private val incognitoState = ObservableState(false)
    var incognito by incognitoState

    private val deepThinkState = ObservableState(false)
    var deepThink by deepThinkState

    private val deleteAccountArmedState = ObservableState(false)
    var deleteAccountArmed by deleteAccountArmedState

    /** Recovery code flow: revealed code, in-flight flag, error and bound email. */
    private val recoveryCodeState = ObservableState<String?>(null)
    var recoveryCode by recoveryCodeState

    private val recoveryBusyState = ObservableState(false)
    var recoveryBusy by recoveryBusyState

    private val recoveryErrorState = ObservableState<String?>(null)
    var recoveryError by recoveryErrorState

    private val recoveryEmailState = ObservableState<String?>(null)
    var recoveryEmail by recoveryEmailState

    // images (gallery)
    private val libraryState = ObservableState<List<Creation>>(emptyList())
    var library by libraryState
        private set

    /** True while the gallery is loading. */
    private val libraryLoadingState = ObservableState(false)
    var libraryLoading by libraryLoadingState

    /**
     * Drops the item from the loaded list rather than reloading the gallery.
     */
    fun deleteCreation(id: String) {
        viewModelScope.launch {
            graph.images.delete(id)
            library = library.filterNot { it.id == id }
            toast = "Deleted"
        }
    }

    // projects
    /** The user's projects. */
    private val projectsState = ObservableState<List<Project>>(emptyList())
    var projects by projectsState
        private set

    val projectCategories: List<String> get() = graph.projects.categories

    /**
     * Reloads the full list after deleting, unlike deleteCreation, which filters locally.
     */
    fun deleteProject(id: String) {
        viewModelScope.launch {
            graph.projects.delete(id)
            projects = graph.projects.list()
            toast = "Project deleted"
        }
    }

    // settings prefs
    private val fontStepState = ObservableState(graph.prefs.fontStepOffset)
    var fontStep by fontStepState
    private val accentIdState = ObservableState<String?>(graph.prefs.accentId)
    var accentId by accentIdState
    private val animationSpeedState = ObservableState<String?>(graph.prefs.animationSpeed)
    var animationSpeed by animationSpeedState
    private val highContrastState = ObservableState(graph.prefs.highContrast)
    var highContrast by highContrastState
    private val hapticsEnabledState = ObservableState(graph.prefs.hapticsEnabled)
    var hapticsEnabled by hapticsEnabledState
    private val autoSpeakState = ObservableState(graph.prefs.autoSpeak)
    var autoSpeak by autoSpeakState
    private val auraVoiceState = ObservableState<String?>(graph.prefs.auraVoiceId)
    var auraVoice by auraVoiceState

    /**
     * Same file that downloadUpdate writes and installs.
     */
    val downloadedUpdate: File get() = downloadedApk

    fun dismissAnnouncement() {
        // Stores the dismissed text in prefs before clearing it.
        announcement?.let { prefs.dismissedAnnouncement = it }
        announcement = null
    }

    fun dismissUpdate() {
        availableUpdate = null
    }

    fun dismissUpgradePrompt() {
        upgradePrompt = null
    }

    fun downloadUpdate(install: Boolean) {
        val update = availableUpdate ?: return
        // A non-null progress means a download is already running, so repeat taps are ignored.
        if (updateProgress != null) return
        // Set before launching so the guard above holds at once, even before the coroutine starts.
        updateProgress = 0f
        updateError = null
        viewModelScope.launch {
            val result = runCatching {
                graph.updater.download(update, downloadedApk) { updateProgress = it }
            }
            // Cleared before the outcome is handled, so progress is null both on success and on
            // failure.
            updateProgress = null
            // Installs only after a successful download, and only when asked.
            result.onSuccess { if (install) graph.updater.install(downloadedApk) }
                .onFailure { updateError = it.message }
        }
    }

    /** Cuts the conversation back to a user message and puts its text into the composer. */
    fun editMessage(id: String) {
        // An unknown id, or an id that is not a user message, leaves the conversation unchanged.
        val index = conversation.messages.indexOfFirst { it.id == id }
        if (index >= 0) {
            val message = conversation.messages[index]
            if (message.role == Role.USER) {
                // Streaming stops before truncating, so a running reply cannot land on the
                // shortened list.
                stopStreaming(true)
                pendingDraft = message.content
                // take(index) drops the edited message and everything after it. With 5 messages
                // and index 2, messages 0 and 1 remain.
                conversation = conversation.copy(messages = conversation.messages.take(index))
                streamError = null
            }
        }
    }

    fun forkSharedChat(onDone: () -> Unit) {
        val shared = sharedChat ?: return
        // Stops a second fork from starting while one is in flight.
        if (forking) return
        // Guests get a toast and an upgrade prompt, and no fork request is sent.
        if (!isSignedIn) {
            toast = "Sign in to continue a shared conversation."
            upgradePrompt = "Continue this chat"
            return
        }
        forking = true
        viewModelScope.launch {
            runCatching { graph.shared.fork(shared.shareId) }
                .onSuccess { (conversationId, forkedModelId) ->
                    val forked = graph.conversations.load(conversationId)
                    if (forked == null) {
                        toast = "Forked, but the conversation isn't synced yet."
                    } else {
                        conversation = forked
                        // A blank model id from the fork falls back to the loaded conversation's
                        // own model.
                        modelId = if (forkedModelId.isBlank()) forked.modelId else forkedModelId
                        route = SmaxRoute.CHAT
                        conversations = graph.conversations.summaries()
                        // Called only when the forked conversation loaded. On failure or an
                        // unsynced fork, only a toast is shown.
                        onDone()
                    }
                }
                .onFailure { toast = it.message ?: "Couldn't continue that conversation." }
            // Reset on every outcome, since it runs after both onSuccess and onFailure.
            forking = false
        }
    }
}
