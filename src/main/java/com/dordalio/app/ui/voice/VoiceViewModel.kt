package com.dordalio.app.ui.voice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.SmaxGraph
import com.dordalio.app.core.ApiException
import com.dordalio.app.data.aura.AuraTurn
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Aura's hands-free conversation. Hold the mic, speak, release — Aura
 * transcribes it, thinks, and answers out loud. Conversation lives in memory.
 */
class VoiceViewModel(private val graph: SmaxGraph) : ViewModel() {

    data class Bubble(val fromUser: Boolean, val text: String)

    var recording by mutableStateOf(false); private set
    var transcribing by mutableStateOf(false); private set   // reserved — server does STT
    var thinking by mutableStateOf(false); private set
    var amplitude by mutableStateOf(0f); private set
    var seconds by mutableStateOf(0); private set
    var error by mutableStateOf<String?>(null); private set
    var autoSpeak by mutableStateOf(graph.prefs.autoSpeakReplies); private set
    val speaking: Boolean get() = graph.auraPlayer.speaking

    var transcript by mutableStateOf<List<Bubble>>(emptyList()); private set
    var draft by mutableStateOf("")
    var voiceStyle by mutableStateOf(graph.prefs.auraVoice); private set
    val voiceStyles: List<String> get() = graph.aura.voiceStyles

    /** Optional camera snapshot sent with each turn so Aura can see. */
    var visionEnabled by mutableStateOf(false); private set
    var visionFrame by mutableStateOf<String?>(null); private set

    /** Takes up the Aura settings changed in Settings since this model was made; the screen calls it on opening. */
    fun reloadSettings() {
        autoSpeak = graph.prefs.autoSpeakReplies
        voiceStyle = graph.prefs.auraVoice
    }

    fun selectVoice(voice: String) {
        voiceStyle = voice
        graph.prefs.auraVoice = voice
    }

    /** History actually sent to Aura — everything before the turn in progress. */
    private fun historyPairs(): List<Pair<String, String>> =
        transcript.map { (if (it.fromUser) "user" else "aura") to it.text }

    private var meterJob: Job? = null

    fun permissionDenied() = run { error = "Microphone permission is required to talk to Aura." }

    fun startRecording() {
        // Rejects a second recording, and any recording while a reply is still pending.
        if (recording || transcribing || thinking) return
        error = null
        // Silences any reply still playing before the mic opens.
        stopSpeaking()
        if (!graph.recorder.start()) {
            error = "Microphone is busy. Close other recording apps and try again."
            return
        }
        recording = true
        seconds = 0
        meterJob = viewModelScope.launch {
            val startedAt = System.nanoTime()
            while (isActive) {
                amplitude = graph.recorder.amplitude()
                delay(70)
                // Counts whole seconds since the mic opened and stops at 60.
                if (recording) seconds = minOf(((System.nanoTime() - startedAt) / 1_000_000_000L).toInt(), 60)
            }
        }
    }

    fun stopAndSend() {
        if (!recording) return
        meterJob?.cancel(); meterJob = null
        recording = false
        amplitude = 0f
        val file = graph.recorder.stop()
        if (file == null) {
            error = "That was too short — hold the mic and speak."
            return
        }
        send(audio = file)
    }

    fun cancelRecording() {
        meterJob?.cancel(); meterJob = null
        recording = false
        amplitude = 0f
        seconds = 0
        runCatching { graph.recorder.cancel() }
    }

    fun sendText(text: String) {
        val clean = text.trim()
        if (clean.isEmpty() || thinking || recording) return
        draft = ""
        send(text = clean)
    }

    fun stopSpeaking() {
        graph.auraPlayer.stop()
        graph.speaker.stop()
    }

    /** Reads [text] aloud again with the on-device voice (a transcript bubble's replay). */
    fun speak(text: String) {
        stopSpeaking()
        graph.speaker.speak(text)
    }

    fun toggleAutoSpeak() {
        autoSpeak = !autoSpeak
        graph.prefs.autoSpeakReplies = autoSpeak
        if (!autoSpeak) stopSpeaking()
    }

    fun toggleVision() {
        visionEnabled = !visionEnabled
        if (!visionEnabled) visionFrame = null
    }

    /** Stores the latest camera snapshot while vision is enabled. */
    fun updateVisionFrame(dataUrl: String?) {
        // Frames arriving after vision is switched off are dropped, so a late snapshot cannot
        // reappear.
        if (visionEnabled) visionFrame = dataUrl
    }

    fun clearTranscript() {
        transcript = emptyList()
        error = null
    }

    private fun send(audio: File? = null, text: String? = null) {
        // History is captured before the new user bubble is appended, so the turn in progress is
        // not sent twice, once as history and once as the message.
        val history = historyPairs()
        if (text != null) transcript = transcript + Bubble(true, text)
        thinking = true; error = null
        viewModelScope.launch {
            try {
                val turn = graph.aura.talk(audio, text, visionFrame, history)
                // Typed turns already have their bubble from above. Spoken turns get one only now,
                // from the server's transcription, and only when that text is not blank.
                if (turn.userText.isNotBlank() && audio != null) transcript = transcript + Bubble(true, turn.userText)
                transcript = transcript + Bubble(false, turn.auraText)
                playReply(turn)
            } catch (t: Throwable) {
                error = ApiException.from(t).message
            } finally {
                thinking = false
                // The recorded clip is removed whether the call succeeded or threw.
                audio?.delete()
            }
        }
    }

    private fun playReply(turn: AuraTurn) {
        val b64 = turn.audioContent
        if (b64.isNullOrBlank()) {
            // No audio in the reply — fall back to the phone's on-device voice.
            if (autoSpeak) graph.speaker.speak(turn.auraText)
            return
        }
        val file = graph.aura.materialise(b64)
        if (file != null) {
            // Server audio plays only when auto-speak is on. The temp file is deleted once
            // playback completes, or at once when it is not played.
            if (autoSpeak) graph.auraPlayer.play(file) { file.delete() } else file.delete()
        } else if (autoSpeak) {
            graph.speaker.speak(turn.auraText)
        }
    }

    public override fun onCleared() {
        meterJob?.cancel()
        // Only releases the recorder if a recording is open; failures are ignored during teardown.
        if (recording) runCatching { graph.recorder.cancel() }
        graph.auraPlayer.stop()
    }
}
