package com.dordalio.app.data.chat

/** What a streamed chat reply delivers, event by event. */
sealed class ChatStreamEvent {
    data class Text(val delta: String) : ChatStreamEvent()
    data class Reasoning(val delta: String) : ChatStreamEvent()
    data class Status(val label: String) : ChatStreamEvent()
    /** The server redirected the prompt to media generation of this kind (image, video, audio). */
    data class CreativeRequest(val kind: String) : ChatStreamEvent()
    data class Failed(val message: String, val requiresUpgrade: Boolean = false) : ChatStreamEvent()
    data object Completed : ChatStreamEvent()
}
