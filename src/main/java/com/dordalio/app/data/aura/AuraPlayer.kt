/*
 * Keeps one MediaPlayer at a time: play stops any current clip, then builds and starts a new one
 * and sets the Compose-observable speaking flag, which completion, error or stop reset to false.
 */
package com.dordalio.app.data.aura

import android.media.MediaPlayer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File

/**
 * Plays Aura's spoken reply from a file. Exposes a speaking flag that is true
 * while playback runs.
 */
class AuraPlayer {
    private var player: MediaPlayer? = null
    var speaking by mutableStateOf(false)
        private set

    fun play(file: File, onDone: () -> Unit = {}) {
        // Releases the previous player first so two clips never overlap.
        stop()
        var created: MediaPlayer? = null
        val p = runCatching {
            MediaPlayer().also { created = it }.apply {
                setDataSource(file.absolutePath)
                setOnCompletionListener { speaking = false; onDone() }
                // Returning true marks the error handled, so the completion listener and onDone do
                // not run.
                setOnErrorListener { _, _, _ -> speaking = false; true }
                prepare()
                start()
            }
        }.getOrNull() ?: run { created?.let { runCatching { it.release() } }; return }
        player = p
        speaking = true
    }

    fun stop() {
        player?.let { runCatching { it.stop() }; runCatching { it.release() } }
        player = null
        speaking = false
    }
}
