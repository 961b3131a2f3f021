package com.dordalio.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.SmaxGraph
import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.chat.Message
import com.dordalio.app.data.chat.Role
import com.dordalio.app.data.image.Creation
import kotlinx.coroutines.launch
import org.json.JSONObject

class SmaxViewModel(
    val graph: SmaxGraph,
    private val prefs: Prefs,
) : ViewModel() {

    private companion object

    // ---- Recovery code ----------------------------------------------------------------

    fun requestRecoveryCode() {
        // A blank recovery field falls back to the signed-in account's address, so a signed-in
        // user can request a code without typing.
        val email = recoveryEmail.trim().ifBlank { accountEmail?.trim().orEmpty() }
        if (email.isBlank()) {
            setRecoveryError("Sign in first so we know which address to use.")
            return
        }
        // This check comes after the address check, so a missing address still shows its error
        // while a request is already running.
        if (recoveryBusy) return
        setRecoveryBusy(true)
        setRecoveryError(null)
        setRecoveryInfo(null)
        viewModelScope.launch {
            try {
                graph.auth.sendRecoveryCode(email)
                // The code step opens only after the send succeeds, so a failed send keeps the
                // user on the address step.
                setRecoveryStep(RecoveryStep.CODE)
                setRecoveryInfo("Code sent to $email — it expires in 5 minutes.")
            } catch (t: Throwable) {
                setRecoveryError(ApiException.from(t).message)
            } finally {
                setRecoveryBusy(false)
            }
        }
    }

    fun resetBaseUrl() {
        prefs.resetHost()
        setToast("Back to exampleapp.example")
        refreshConfig(true)
    }

    /** Resume the last-active conversation. No-op if one is already open or a reply is streaming. */
    fun resumeLastChat() {
        val id = prefs.lastChatId ?: return
        // Resume only into an empty, idle chat so a conversation in progress is never replaced.
        if (!conversation.isEmpty() || isStreaming) return
        viewModelScope.launch {
            // A missing or empty stored conversation leaves the current state untouched.
            val conv = graph.conversations.load(id) ?: return@launch
            if (conv.isEmpty()) return@launch
            setConversation(conv)
            setModelId(conv.modelId)
        }
    }

    /** Regenerate the last media turn with the same prompt and kind. */
    fun retryMedia() {
        val lastTurn = conversation.messages.lastOrNull { it.role == Role.ASSISTANT }
        // The retry is skipped unless the latest assistant turn carries a media kind.
        val kind = lastTurn?.mediaKind ?: return
        val prompt = conversation.messages.lastOrNull { it.role == Role.USER }?.content.orEmpty()
        val messages = conversation.messages.toMutableList()
        setConversation(conversation.copy(messages = messages))
        launchMedia(prompt, emptyList(), kind)
    }

    // ---- Devices ------------------------------------------------------------------------

    fun revokeDevice(id: String) {
        viewModelScope.launch {
            // Failures are swallowed, and the list reloads either way to show the server's current
            // devices.
            runCatching { graph.account.revoke(id) }
            loadDevices()
        }
    }

    fun revokeOtherDevices() {
        viewModelScope.launch {
            runCatching { graph.account.revoke(revokeAllOthers = true) }
            setToast("Other sessions revoked")
            loadDevices()
        }
    }

    // ---- Gallery ----------------------------------------------------------------------

    /** Persist a creation to the gallery from whatever form it currently exists in. */
    fun saveCreationToGallery(creation: Creation) {
        // Prefer a bitmap already in hand; otherwise decode the file on disk.
        val bitmap = creation.bitmap ?: creation.file?.let { graph.images.decodeFile(it, 2048) }
        if (bitmap == null) {
            setToast("That image could not be opened.")
            return
        }
        // The name uses the first six characters of the id, or the whole id if it is shorter.
        val uri = graph.images.saveToGallery(bitmap, "ExampleApp-${creation.id.take(6)}")
        setToast(if (uri != null) "Saved to your gallery" else "Couldn't save the image")
    }

    fun saveMedia(message: Message) {
        // Only renders stored locally can be saved from the chat bubble.
        val path = message.mediaPath
        if (path.isNullOrBlank()) {
            setToast("This render is hosted remotely — open it from the Library.")
            return
        }
        val bitmap = graph.images.decodeFile(java.io.File(path), 2048)
        if (bitmap == null) { setToast("That image could not be opened."); return }
        val uri = graph.images.saveToGallery(bitmap, "ExampleApp-${message.id.take(6)}")
        setToast(if (uri != null) "Saved to your gallery" else "Couldn't save the image")
    }

    // ---- Profile -----------------------------------------------------------------------

    fun saveProfile(name: String, handle: String) {
        if (profileSaving) return
        val newName = name.trim()
        // "@alice " becomes "alice"; only one leading "@" is removed.
        val newHandle = handle.trim().removePrefix("@")
        setProfileSaving(true)
        viewModelScope.launch {
            try {
                // Local values are saved before the network call, so the change holds even if the
                // sync fails or the user is signed out.
                prefs.setDisplayName(newName)
                prefs.setUsername(newHandle)
                setDisplayName(newName)
                setUsername(newHandle)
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
                setToast("Profile updated")
            } finally {
                // Clears the flag on every path so the next save is not blocked.
                setProfileSaving(false)
            }
        }
    }

    fun selectModel(modelId: String) {
        setModelId(modelId)
        prefs.setLastModelId(modelId)
        setConversation(conversation.copy(modelId = modelId))
    }
}
