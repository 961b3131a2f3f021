package com.dordalio.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.sidebarOrder
import java.net.URLEncoder
import kotlinx.coroutines.launch
import org.json.JSONObject

class SmaxViewModel(
    private val prefs: Prefs,
) : ViewModel() {

    /**
     * Refresh the signed-in account: finish any pending setup, then load the
     * profile and apply its name, credits, plan and daily limit.
     */
    fun syncAccount() {
        viewModelScope.launch {
            refreshingAccount = true
            try {
                // Setup runs before the profile load. If either throws, no fields are updated.
                graph.auth.completeSetup()
                val account = graph.auth.loadAccount()
                if (account != null) {
                    // A blank server name falls back to the stored name, then to empty.
                    displayName = account.displayName.ifBlank { prefs.displayName ?: "" }
                    credits = account.credits
                    plan = account.plan
                    dailyLimit = account.dailyLimit
                }
            } catch (e: Throwable) {
                // A failed refresh keeps the values already shown.
            }
            // The catch also takes cancellation, so this flag is always reset.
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
            conversation = Conversation(model = "deepseek-flash")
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
        // An unknown id does nothing and shows no toast.
        val current = conversations.find { it.id == id } ?: return
        val pinned = !current.isPinned
        // Optimistic paint with the SAME grouping the load path uses, so a row never
        // "jumps" when the background sync reconciles.
        conversations = sidebarOrder(conversations.map { if (it.id == id) it.copy(isPinned = pinned) else it })
        toast = if (pinned) "Chat pinned" else "Chat unpinned"
        viewModelScope.launch {
            graph.conversations.setPinned(id, pinned)             // local truth first
            // Signed out, the local store is the only copy, so the list is reloaded from it and
            // the server is skipped.
            if (!isSignedIn) {
                conversations = graph.conversations.summaries()
                return@launch
            }
            // Any failure, including fetching the token, counts as not synced and triggers the
            // rollback.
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
        // Re-entry guard. The finally block clears it even when unlock throws.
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
        // A blank recovery field falls back to the signed-in account's email.
        val email = recoveryEmail.trim().ifBlank { accountEmail?.trim() ?: "" }
        val code = recoveryCode.trim()
        // Ignores taps while a check is running, so one code is never submitted twice.
        if (recoveryBusy) return
        // The format check runs before the busy flag is set, so a malformed code shows its error
        // without locking the form. Only exactly six ASCII or Unicode digits pass.
        if (code.length != 6 || !code.all(Char::isDigit)) {
            recoveryError = "Enter the 6-digit code from the email."
            return
        }
        recoveryBusy = true
        recoveryError = null
        viewModelScope.launch {
            try {
                graph.auth.checkRecoveryCode(email, code)
                recoveryStep = RecoveryStep.NEW_PASSWORD
                recoveryInfo = "Code confirmed. Choose a new password."
            } catch (err: Throwable) {
                recoveryError = ApiException.from(err).message
            } finally {
                // Cleared in finally, so the button re-enables after success, failure or
                // cancellation.
                recoveryBusy = false
            }
        }
    }

    private companion object
}
