package com.dordalio.app.data.voice

import com.dordalio.app.core.Prefs

/** Speech-to-text service of the graph; no screen uses it yet. */
class Transcriber(private val prefs: Prefs)
