/*
 * Streams one chat reply from the server as a flow of ChatStreamEvent values. stream gets a token
 * from AuthRepository, builds the JSON body with buildPayload, picks the path with endpointFor and
 * posts it asking for text/event-stream. A coroutine on the IO dispatcher reads server-sent events
 * through SseReader, turns each into an event with UiMessageStreamParser, and forwards it until a
 * completion, the end of the body or an error closes the channel. Closing or cancelling the flow
 * cancels both the HTTP call and that reader.
 */
package com.dordalio.app.data.chat

import com.dordalio.app.core.ApiException
import com.dordalio.app.core.Http
import com.dordalio.app.core.Prefs
import com.dordalio.app.data.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.time.Instant
import java.util.TimeZone

class ChatRepository(private val prefs: Prefs, private val auth: AuthRepository) {

    /**
     * Turns without attachments become plain role and content messages. Turns with attachments
     * also carry a parts array that starts with one text part, followed by one file part for each
     * attachment.
     */
    fun buildPayload(request: ChatRequest, guest: Boolean): JSONObject {
        val messages = JSONArray()
        request.turns.forEach { turn ->
            val message = if (turn.attachments.isEmpty()) {
                JSONObject().apply {
                    put("role", turn.role)
                    put("content", turn.content)
                }
            } else {
                val parts = JSONArray()
                parts.put(JSONObject().put("type", "text").put("text", turn.content))
                turn.attachments
                    .filter { it.dataUrl.isNotBlank() }
                    .forEach { attachment ->
                        parts.put(
                            JSONObject()
                                .put("type", "file")
                                .put("mediaType", attachment.mimeType)
                                .put("filename", attachment.name)
                                .put("url", attachment.dataUrl)
                        )
                    }
                JSONObject().apply {
                    put("role", turn.role)
                    put("parts", parts)
                    put("content", turn.content)
                }
            }
            messages.put(message)
        }

        return JSONObject().apply {
            put("messages", messages)
            // With a null agentId the key is left out of the body rather than sent as null.
            request.agentId?.let { put("agentId", it) }
            put("modelId", request.modelId)
            put("chatId", request.conversationId)
            put("deepThink", request.deepThink)
            put("research", request.research)
            put("incognito", request.incognito)
            put("guest", guest)
            // If reading the default zone id throws, the zone is sent as "UTC"; clientTime is the
            // current instant in ISO-8601 UTC form.
            put("clientTimezone", runCatching { TimeZone.getDefault().id }.getOrDefault("UTC"))
            put("clientTime", Instant.now().toString())
        }
    }

    /**
     * An agent takes priority over the model prefix. For example, agentId "a1" with modelId
     * "gemini-pro" posts to /api/agents/chat, while the same model with no agent posts to
     * /api/vertex.
     */
    fun endpointFor(request: ChatRequest): String = when {
        request.agentId != null -> "/api/agents/chat"
        request.modelId.startsWith("gemini") ||
            request.modelId.startsWith("vertex") ||
            request.modelId.startsWith("nanobanana") -> "/api/vertex"
        else -> "/api/chat"
    }

    fun stream(request: ChatRequest): Flow<ChatStreamEvent> = callbackFlow {
        val token = auth.validToken()
        // A null token sends the request without credentials and with guest set to true.
        val body = buildPayload(request, guest = token == null)
        val headers = buildMap {
            put("Cache-Control", "no-cache")
            if (prefs.showcaseKey.isNotBlank()) put("x-showcase-key", prefs.showcaseKey)
            request.agentId?.let { put("x-agent-id", it) }
        }
        val call = Http.newCall(
            Http.request(
                url = prefs.baseUrl + endpointFor(request),
                method = "POST",
                body = body,
                token = token,
                accept = "text/event-stream",
                headers = headers
            )
        )

        // The blocking execute runs on the IO dispatcher inside the flow's scope, so cancelling
        // the flow also cancels this coroutine.
        val reader = launch(Dispatchers.IO) {
            try {
                call.execute().use { response ->
                    if (!response.isSuccessful) {
                        // The whole error body goes to ApiException.fromHttp, whose message and
                        // requiresUpgrade flag become the Failed event.
                        val raw = response.body?.string().orEmpty()
                        val error = ApiException.fromHttp(response.code, raw)
                        trySend(ChatStreamEvent.Failed(error.message, error.requiresUpgrade))
                        close()
                        return@launch
                    }
                    val source = response.body?.source() ?: run {
                        trySend(ChatStreamEvent.Failed("Empty response from Lumora."))
                        close()
                        return@launch
                    }
                    val sse = SseReader(source)
                    // The loop stops on cancellation or when nextEvent returns null at the end of
                    // the body. Events that parse to null are skipped.
                    while (isActive) {
                        val event = sse.nextEvent() ?: break
                        when (val parsed = UiMessageStreamParser.parse(event)) {
                            null -> Unit
                            // A parsed completion is forwarded and then ends the stream.
                            is ChatStreamEvent.Completed -> {
                                // send suspends until the collector has room. The trySend calls
                                // for terminal events do not suspend and return a failed result if
                                // the channel cannot take the event.
                                send(parsed)
                                close()
                                return@launch
                            }
                            else -> send(parsed)
                        }
                    }
                    // A body that ends without an explicit completion still produces exactly one
                    // Completed event.
                    trySend(ChatStreamEvent.Completed)
                    close()
                }
            } catch (error: IOException) {
                // After cancellation, the IOException caused by call.cancel is not reported as a
                // failure.
                if (isActive) {
                    trySend(ChatStreamEvent.Failed(ApiException.network(error).message))
                    close()
                }
            } catch (error: Throwable) {
                // Any other error becomes a Failed event with its message, or with a fixed text
                // when the message is null.
                if (isActive) {
                    trySend(ChatStreamEvent.Failed(error.message ?: "The connection dropped."))
                    close()
                }
            }
        }
        // Cancelling the flow aborts the HTTP call and the reader.
        awaitClose {
            call.cancel()
            reader.cancel()
        }
    }
}
