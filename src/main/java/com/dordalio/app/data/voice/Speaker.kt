package com.dordalio.app.data.voice

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * The on-device voice (TextToSpeech) that reads replies aloud and stands in for Aura's voice when
 * no audio comes back. Text asked for before the engine is ready is spoken once it is; after a
 * shutdown, the next speak opens the engine again.
 */
class Speaker(context: Context) {
    private val appContext = context.applicationContext
    private var ready = false
    private var pending: String? = null
    private var tts: TextToSpeech? = open()

    private fun open() = TextToSpeech(appContext) { status ->
        ready = status == TextToSpeech.SUCCESS
        pending?.takeIf { ready }?.let { speak(it) }
        pending = null
    }

    fun speak(text: String) {
        if (text.isBlank()) return
        val engine = tts ?: open().also { tts = it }
        if (!ready) {
            pending = text
            return
        }
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "smax-${System.nanoTime()}")
    }

    fun stop() {
        pending = null
        runCatching { tts?.stop() }
    }

    fun shutdown() {
        stop()
        runCatching { tts?.shutdown() }
        tts = null
        ready = false
    }
}
