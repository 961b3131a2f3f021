package com.dordalio.app.data.aura

/** One Aura turn: the user's text, Aura's reply and its optional audio. */
data class AuraTurn(
    val userText: String,
    val auraText: String,
    val audioContent: String?,
)
