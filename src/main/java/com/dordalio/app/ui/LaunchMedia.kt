/*
 * Runs one media generation chosen by kind, forwarding status updates and passing the result to
 * finishMedia or any error to finishMediaError.
 */
package com.dordalio.app.ui

import com.dordalio.app.core.ApiException
import com.dordalio.app.data.chat.ChatAttachment

internal suspend fun SmaxViewModel.launchMedia(kind: String, attachments: List<ChatAttachment>, prompt: String, target: String) {
    try {
        when (kind) {
            "image" -> {
                // Only the first image attachment, if any, is sent as the input image.
                val input = attachments.firstOrNull { it.isImage }?.dataUrl
                val image = graph.images.generate(prompt.ifBlank { "A striking abstract composition" }, "1:1", null, target, input)
                finishMedia(kind, prompt, graph.images.fileFor(image.id)?.absolutePath)
            }
            "video" -> {
                val finished = media.generateVideo(prompt, target, "16:9") { status, _ ->
                    updateMediaStatus(status)
                }
                finishMedia(kind, finished.caption.ifBlank { prompt }, null, finished.url)
            }
            else -> {
                val finished = media.generateAudio(prompt, target) { status, _ ->
                    updateMediaStatus(status)
                }
                finishMedia(kind, finished.caption.ifBlank { prompt }, finished.localPath, finished.url)
            }
        }
    } catch (error: Throwable) {
        finishMediaError(ApiException.from(error))
    } finally {
        // Runs on success, failure or cancellation, so the streaming and generating flags never
        // stay set.
        isStreaming = false
        isGeneratingMedia = false
    }
}
