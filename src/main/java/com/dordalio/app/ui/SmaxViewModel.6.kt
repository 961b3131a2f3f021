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
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.auth.Account
import com.dordalio.app.data.chat.Conversation
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.SharedChats
import com.dordalio.app.data.chat.SharedConversation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * Holds the screen state as Compose-observable properties, works against [SmaxGraph],
 * and exposes the actions ([openConversation], [openSharedLink], …) the UI calls.
 */
class SmaxViewModel(
    val graph: SmaxGraph,
    val versionCode: Int,
    val versionName: String,
) : ViewModel() {

    private companion object

    private var streamJob: Job? = null
    private val prefs: Prefs = graph.prefs

    var route by mutableStateOf(SmaxRoute.CHAT)
    var isSignedIn by mutableStateOf(false); private set
    var refreshingAccount by mutableStateOf(false); private set
    var updateProgress by mutableStateOf<Float?>(null); private set
    var updateError by mutableStateOf<String?>(null); private set
    var isStreaming by mutableStateOf(false); private set
    var streamError by mutableStateOf<String?>(null); private set
    var research by mutableStateOf(false); private set
    var toast by mutableStateOf<String?>(null)
    var speakingMessageId by mutableStateOf<String?>(null); private set
    var upgradePrompt by mutableStateOf<String?>(null)
    var username by mutableStateOf<String?>(null); private set
    var showcasing by mutableStateOf(false); private set
    var showcaseUnlocked by mutableStateOf(false); private set
    var isGeneratingMedia by mutableStateOf(false); private set
    var shareLink by mutableStateOf<String?>(null); private set
    var sharing by mutableStateOf(false); private set
    var sharedChat by mutableStateOf<SharedConversation?>(null); private set
    var sharedLoading by mutableStateOf(false); private set
    var sharedError by mutableStateOf<String?>(null); private set
    var themeMode by mutableStateOf(0); private set
    var sendOnEnter by mutableStateOf(false); private set
    var streamStalled by mutableStateOf(false); private set
    var streamExtendedStall by mutableStateOf(false); private set
    var recoveryStep by mutableStateOf<RecoveryStep?>(null); private set
    var recoveryInfo by mutableStateOf<String?>(null); private set

    val isDefaultHost: Boolean get() = prefs.usingDefaultHost

    val isOffline: Boolean get() = !graph.network.isOnline

    fun installUpdate() {
        val apk = downloadedApk ?: return
        // downloadedApk is kept, so once the user grants install permission in settings, tapping
        // Install again retries with the same file.
        if (!graph.updater.canInstallPackages()) {
            toast = "Allow installs from DordaLio, then tap Install again"
            graph.updater.openInstallPermissionSettings()
            return
        }
        // Installer failures are reported through updateError instead of being thrown to the UI.
        runCatching { graph.updater.install(apk) }
            .onFailure { updateError = "Couldn't start the installer." }
    }

    fun loadDevices() {
        // The flag blocks overlapping loads. It is cleared in finally, so a failed load never
        // locks out later ones.
        if (devicesLoading) return
        devicesLoading = true
        viewModelScope.launch {
            try {
                // The device is registered before the list is fetched. If either call throws,
                // devices keeps its old value and only a toast is shown.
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
        val now = System.currentTimeMillis()
        // Skips when the last check was under 3,600,000 ms (one hour) ago. For example, a last
        // check at 1,000,000 and now at 2,000,000 gives 1,000,000, so it is skipped unless forced.
        if (!force && now - prefs.lastUpdateCheckAt < 3_600_000L) return
        checkForUpdates(force)
    }

    fun newChat() {
        stopStreaming(true)
        conversation = Conversation(modelId = modelId)
        streamError = null
    }

    override fun onCleared() {
        streamJob?.cancel()
    }

    fun onSignedIn(email: String) {
        isSignedIn = true
        accountEmail = email
        accountPhone = graph.auth.sessionPhone
        prefs.guestMessagesUsed = 0
        val account: Account? = graph.auth.account
        displayName = account?.displayName ?: prefs.displayName ?: ""
        credits = prefs.credits
        plan = prefs.plan
        // A blank name gives just "Welcome".
        toast = "Welcome" + if (displayName.isNotBlank()) ", $displayName" else ""
        // These run in order: account sync, config, history, then a throttled update check.
        viewModelScope.launch {
            syncAccount()
            refreshConfig(true)
            refreshHistory()
            maybeCheckForUpdate(false)
        }
    }

    fun openConversation(id: String) {
        stopStreaming(true)
        viewModelScope.launch {
            // If nothing is found, the current conversation stays, but its stream has already been
            // stopped.
            val loaded = graph.conversations.load(id) ?: return@launch
            conversation = loaded
            // The selected model follows the opened conversation.
            modelId = loaded.modelId
            streamError = null
        }
    }

    fun openMedia(message: Message) {
        // A missing path, failed decode or failed save all end at the same toast.
        val bitmap: Bitmap? = message.mediaPath?.let { graph.images.decodeFile(File(it), 2048) }
        val uri: Uri? = bitmap?.let { graph.images.saveToGallery(it, "DordaLio-" + message.id.take(6)) }
        if (uri == null) {
            toast = "Couldn't open that render."
            return
        }
        runCatching {
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
            // context.
            graph.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { toast = "No gallery app found." }
    }

    fun openSharedLink(link: String) {
        val shareId = SharedChats.parseShareId(link)
        // An unparseable link leaves the route and any previously shown shared chat untouched.
        if (shareId == null) {
            sharedError = "That doesn't look like a DordaLio share link."
            return
        }
        // The old result is cleared before the route changes, so the shared screen shows loading,
        // not a stale chat.
        sharedLoading = true
        sharedError = null
        sharedChat = null
        route = SmaxRoute.SHARED
        viewModelScope.launch {
            runCatching { graph.shared.open(shareId) }
                .onSuccess { sharedChat = it }
                .onFailure { sharedError = it.message ?: "Couldn't open that shared chat." }
            // Loading is cleared on success and on failure alike.
            sharedLoading = false
        }
    }

    fun openUpgrade() {
        upgradePrompt = if (plan.equals("pro", ignoreCase = true)) "You're already on PRO."
        else "PRO raises the daily allowance to 500 credits and unlocks the showcase models."
    }

    fun refreshAccount() {
        syncAccount()
    }
}
