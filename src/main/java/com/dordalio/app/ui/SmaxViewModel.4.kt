package com.dordalio.app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.BuildConfig
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.chat.Role
import kotlinx.coroutines.launch

class SmaxViewModel(
    val graph: SmaxGraph,
) : ViewModel() {

    private val prefs: Prefs = graph.prefs
    val versionCode = BuildConfig.VERSION_CODE

    var username by mutableStateOf(""); private set

    private var recoveryCode by mutableStateOf("")

    private companion object

    // --- Helpers ------------------------------------------------------------

    /** First line of [text], cut to 42 characters with a trailing ellipsis. */
    private fun titleFor(text: String): String {
        val firstLine = text.lineSequence().firstOrNull()?.trim() ?: ""
        // Example: a 50-character first line becomes its first 42 characters, trailing spaces
        // trimmed, plus "…", so titles are at most 43 characters.
        if (firstLine.length <= 42) return firstLine
        return firstLine.take(42).trimEnd() + "…"
    }

    /** Writes [status] into the latest assistant message of the open conversation. */
    private fun updateMediaStatus(status: String) {
        val messages = conversation.messages.toMutableList()
        val index = messages.indexOfLast { it.role == Role.ASSISTANT }
        // With no assistant message yet, the conversation is left unchanged.
        if (index < 0) return
        messages[index] = messages[index].copy(text = status, status = status)
        conversation = conversation.copy(messages = messages)
    }

    /** Runs [block] on the view model's main-thread scope. */
    private fun withMain(block: () -> Unit) {
        viewModelScope.launch { block() }
    }

    fun askDeleteAccount() {
        if (!isSignedIn) {
            toast = "Sign in first"
            return
        }
        // The first call only arms the prompt; the deletion runs on the next call.
        if (!deleteAccountArmed) {
            // Two-step confirmation, because this is irreversible.
            deleteAccountArmed = true
            upgradePrompt = "This erases every chat, your profile and your sign-in. Tap “Delete account” to confirm."
            return
        }
        viewModelScope.launch {
            try {
                graph.account.deleteAccount()
                // Local chats are cleared only after the server deletion succeeds; on failure they
                // stay and the prompt stays armed.
                graph.conversations.clearAll(); conversations = emptyList(); deleteAccountArmed = false; signOut()
                toast = "Account deleted"
            } catch (e: Throwable) {
                toast = ApiException.from(e).message
            }
        }
    }

    /**
     * Phone accounts have no password - only email accounts get the reset flow.
     */
    fun beginPasswordReset() {
        // A null or blank email marks a phone account.
        if (accountEmail.isNullOrBlank()) {
            toast = "This account signs in by phone — no password to reset."
            return
        }
        recoveryEmail = accountEmail?.trim() ?: ""
        // Clears the code, error and info from any earlier attempt so it starts fresh.
        recoveryStep = RecoveryStep.REQUEST; recoveryCode = ""; recoveryError = null; recoveryInfo = null
    }

    fun cancelPasswordReset() {
        // Ignored while a recovery request is in flight.
        if (recoveryBusy) return
        recoveryStep = null; recoveryCode = ""; recoveryError = null; recoveryInfo = null
    }

    fun checkForUpdates(force: Boolean) {
        // Only one check runs at a time; the finally block releases the guard even on failure.
        if (checkingUpdate) return
        checkingUpdate = true
        updateError = null
        viewModelScope.launch {
            try {
                val cfg = graph.config.load(versionCode, force = true)
                config = cfg
                prefs.lastUpdateCheckAt = System.currentTimeMillis()
                val rel = cfg.release
                // A release is offered only if it is newer than this build, not skipped, and has
                // an APK URL.
                availableUpdate = rel?.takeIf { it.versionCode > versionCode && it.versionCode != prefs.skippedVersionCode && !it.apkUrl.isNullOrBlank() }
                // Start fetching a newly found release in the background.
                if (availableUpdate != null && downloadedApk == null && updateProgress == null) downloadUpdate(true)
                // Toasts and errors appear only for a forced check; other checks stay silent.
                if (force) toast = availableUpdate?.let { "Update ${rel?.versionName} available" } ?: "You're on the latest build"
            } catch (e: Throwable) {
                if (force) updateError = ApiException.from(e).message
            } finally {
                checkingUpdate = false
            }
        }
    }

    fun clearAllHistory() {
        viewModelScope.launch { graph.conversations.clearAll(); conversations = emptyList(); newChat(); toast = "Chat history cleared" }
    }

    fun clearCreations() {
        viewModelScope.launch { graph.images.clearAll(); toast = "Image history cleared" }
    }

    fun clearRecoveryError() { recoveryError = null }

    /** Prefills the composer with [text] and switches to the chat. */
    fun compose(text: String) { route = SmaxRoute.CHAT; pendingDraft = text }

    /**
     * Hands the draft out once; later calls return null until it is set again.
     */
    fun consumePendingDraft(): String? = pendingDraft.also { pendingDraft = null }

    fun createProject(name: String, category: String, description: String) {
        if (name.isBlank()) return
        viewModelScope.launch {
            graph.projects.create(name, category, description)
            projects = graph.projects.list()
            toast = "Project \"${name.trim()}\" created"
        }
    }

    fun currentModelLabel(): String =
        config.model(modelId)?.label ?: modelId

    fun deleteConversation(id: String) {
        viewModelScope.launch {
            graph.conversations.delete(id)
            conversations = graph.conversations.summaries()
            // Deleting the open conversation starts a new chat.
            if (conversation.id == id) newChat()
        }
    }
}
