/*
 * Holds the state of a studio screen that turns a text prompt into an image, a video or an audio
 * track, and keeps a feed of past results. Compose state properties hold per-mode settings, and
 * small setters clamp or reset them. generate() picks one of three private suspend generators by
 * mode. Each generator calls graph, wraps the output in a FeedItem, adds it to graph.feed, sets
 * result and reloads the feed. The generating flag blocks mode switches and repeat runs until the
 * finally block clears it; reference images arrive as base64 data URIs, and export saves or shares
 * the current result.
 */
package com.dordalio.app.ui.studio

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordalio.app.SmaxGraph
import com.dordalio.app.core.ApiException
import com.dordalio.app.data.image.Creation
import com.dordalio.app.data.media.FeedItem
import com.dordalio.app.data.models.CreativeCatalogue
import com.dordalio.app.data.models.CreativeModelSpec
import com.dordalio.app.ui.chat.readBounded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class StudioViewModel(private val graph: SmaxGraph) : ViewModel() {
    var mode by mutableStateOf("image"); private set
    var prompt by mutableStateOf("")
    var aspectRatio by mutableStateOf("1:1"); private set
    var style by mutableStateOf<String?>(null); private set
    /**
     * Text form of the chosen duration, rewritten by both duration setters; for example
     * updateVideoDuration(20) clamps to 12 and sets "12s".
     */
    var length by mutableStateOf("60s"); private set
    var videoDuration by mutableStateOf(6); private set
    var resolution by mutableStateOf("720p"); private set
    var camera by mutableStateOf("auto"); private set
    var audioGenre by mutableStateOf("lofi"); private set
    var audioBpm by mutableStateOf(85); private set
    var audioDuration by mutableStateOf(30); private set
    var instrumental by mutableStateOf(true); private set
    var lyrics by mutableStateOf("")
    var negativePrompt by mutableStateOf("")
    var imageCount by mutableStateOf(1); private set
    var references by mutableStateOf<List<String>>(emptyList()); private set
    /**
     * Each model id starts as the first catalogue entry of its category, and first() throws if
     * that category is empty.
     */
    var imageModelId by mutableStateOf(CreativeCatalogue.byCategory("image").first().id); private set
    var videoModelId by mutableStateOf(CreativeCatalogue.byCategory("video").first().id); private set
    var audioModelId by mutableStateOf(CreativeCatalogue.byCategory("audio").first().id); private set
    var generating by mutableStateOf(false); private set
    /**
     * Progress text for the current run; the video and audio generators replace it through their
     * onStatus callbacks.
     */
    var status by mutableStateOf<String?>(null); private set
    var error by mutableStateOf<String?>(null); private set
    /**
     * Set only when a failed run reports requiresUpgrade, and stays until dismissUpgrade clears
     * it.
     */
    var upgradePrompt by mutableStateOf<String?>(null); private set
    var result by mutableStateOf<FeedItem?>(null); private set
    var resultBitmap by mutableStateOf<Bitmap?>(null); private set
    var feed by mutableStateOf<List<FeedItem>>(emptyList()); private set

    /** One-shot message for the host to show (e.g. "Saved to Photos"). */
    var toast by mutableStateOf<String?>(null)

    /**
     * The feed stays empty until the launched load finishes.
     */
    init { refreshFeed() }

    val plan: String get() = graph.prefs.plan
    val credits: Int get() = graph.prefs.credits
    val dailyLimit: Int get() = graph.prefs.dailyLimit
    val isSignedIn: Boolean get() = graph.auth.isSignedIn
    /**
     * Falls back to the mode's default spec when the stored id is not found for the current mode.
     */
    val currentModel: CreativeModelSpec
        get() = CreativeCatalogue.find(selectedModelId, mode) ?: CreativeCatalogue.defaultFor(mode)
    val selectedModelId: String
        get() = when (mode) { "video" -> videoModelId; "audio" -> audioModelId; else -> imageModelId }
    fun feedForMode(): List<FeedItem> = feed.filter { it.kind == mode }

    fun selectMode(value: String) {
        // generate() reads mode again inside its coroutine, so switching modes during a run would
        // change which generator runs.
        if (mode == value || generating) return
        mode = value
        // Each mode switch resets the aspect ratio: 16:9 for video and 1:1 otherwise, so a custom
        // ratio is lost.
        aspectRatio = if (value == "video") "16:9" else "1:1"
        result = null; resultBitmap = null; error = null; status = null
    }

    /**
     * Only the id for the current mode changes; the other two modes keep their selections.
     */
    fun selectModel(id: String) { when (mode) { "video" -> videoModelId = id; "audio" -> audioModelId = id; else -> imageModelId = id } }
    fun updateAspect(value: String) { aspectRatio = value }
    /**
     * Choosing the active style again clears it to null.
     */
    fun toggleStyle(value: String?) { style = if (style == value) null else value }
    fun updateLength(value: String) { length = value }
    fun updateVideoDuration(seconds: Int) { videoDuration = seconds.coerceIn(4, 12); length = "${videoDuration}s" }
    fun updateResolution(value: String) { resolution = value }
    fun updateCamera(value: String) { camera = value }
    /**
     * A known genre also loads its preset BPM from the third field of its catalogue entry; an
     * unknown genre keeps the current BPM.
     */
    fun selectGenre(value: String) { audioGenre = value; CreativeCatalogue.audioGenres.firstOrNull { it.first == value }?.let { audioBpm = it.third } }
    fun updateBpm(value: Int) { audioBpm = value.coerceIn(50, 180) }
    fun updateAudioDuration(seconds: Int) { audioDuration = seconds; length = "${seconds}s" }
    fun toggleInstrumental(value: Boolean) { instrumental = value }
    fun updateImageCount(value: Int) { imageCount = value.coerceIn(1, 4) }
    /**
     * Keeps the newest three; adding a fourth drops the oldest, and blank strings are ignored.
     */
    fun addReference(data: String) { if (data.isNotBlank()) references = (references + data).takeLast(3) }

    fun addReferenceFromUri(context: Context, uri: Uri) {
        viewModelScope.launch {
            var tooLarge = false
            val encoded = withContext(Dispatchers.IO) {
                runCatching {
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        // Returning from withContext exits both use and runCatching, so a file
                        // over 2,500,000 bytes yields null as soon as the read passes that size.
                        val bytes = readBounded(input, 2_500_000) ?: run { tooLarge = true; return@withContext null }
                        // When the resolver reports no type, the data URI is labelled image/jpeg.
                        val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
                        "data:$mime;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
                    }
                }.getOrNull()
            }
            // A null stream or any exception while reading also arrives here as null, but it shows
            // a read message rather than the size message.
            if (encoded == null) toast = if (tooLarge) "That image is too large — pick one under 2.5 MB." else "Couldn't read that image."
            else addReference(encoded)
        }
    }

    /**
     * An index out of range matches no element, so the list stays the same.
     */
    fun removeReference(index: Int) { references = references.filterIndexed { i, _ -> i != index } }
    fun dismissUpgrade() { upgradePrompt = null }
    fun refreshFeed() { viewModelScope.launch { feed = graph.feed.items() } }

    /** Decodes a stored file off the main thread. */
    suspend fun decodeThumbnail(file: File, maxDimension: Int = 480): Bitmap? =
        withContext(Dispatchers.IO) { graph.images.decodeFile(file, maxDimension) }

    /**
     * Shows the item at once and decodes only image items, at up to 1400 pixels, on the IO
     * dispatcher.
     */
    fun openFromFeed(item: FeedItem) {
        result = item; resultBitmap = null
        if (item.kind != "image") return
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                item.path?.takeIf { it.isNotBlank() }?.let { graph.images.decodeFile(File(it), 1400) }
            }
            // The identity check drops a late decode if the user has opened another item in the
            // meantime.
            if (result === item) resultBitmap = bitmap
        }
    }
    /**
     * Replaces only the bitmap; result keeps whatever item it held before.
     */
    fun loadFromHistory(creation: Creation) {
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                creation.file?.let { graph.images.decodeFile(it, 1400) }
            }
            resultBitmap = bitmap
        }
    }

    /**
     * The open result is cleared only when it is the deleted item, and the feed reloads after the
     * delete.
     */
    fun delete(id: String) {
        viewModelScope.launch {
            graph.feed.delete(id)
            if (result?.id == id) { result = null; resultBitmap = null }
            refreshFeed()
        }
    }

    // ---- Export: Photos / share target ----

    fun saveResultToGallery(context: android.content.Context? = null) {
        val item = result ?: return
        if (item.kind != "image") { toast = "Only still images can be saved to Photos"; return }
        // With no cached bitmap, this decodes the stored file at up to 2048 pixels on the calling
        // thread; it returns without a toast when there is neither a bitmap nor a path.
        val bitmap = resultBitmap ?: item.path?.let { graph.images.decodeFile(File(it), 2048) } ?: return
        // The file name ends with the last six characters of the item id.
        val saved = graph.images.saveToGallery(bitmap, "DordaLio-${item.id.takeLast(6)}")
        toast = if (saved != null) "Saved to Photos" else "Couldn't save the image"
    }

    /**
     * Shares text only: the prompt, the model name, the URL when one is present, and a closing
     * tagline.
     */
    fun shareResult(context: android.content.Context) {
        val item = result ?: return
        val text = buildString {
            append(item.prompt); append("\n\n"); append(item.modelName)
            item.url?.takeIf { it.isNotBlank() }?.let { append("\n"); append(it) }
            append("\n\nGenerated with DordaLio")
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"; putExtra(Intent.EXTRA_TEXT, text)
        }
        // runCatching discards any failure to start the chooser, so the user sees nothing.
        runCatching { context.startActivity(Intent.createChooser(intent, "Share creation")) }
    }

    fun generate() {
        val clean = prompt.trim()
        if (clean.isEmpty() || generating) return
        // Clearing the old result first means a failed run leaves no result on screen, only the
        // error.
        generating = true; error = null; result = null; resultBitmap = null
        status = when (mode) { "video" -> "Storyboarding your prompt…"; "audio" -> "Composing the track…"; else -> "Rendering your image…" }
        // The model is fixed before launch, so the run uses the spec that was selected when
        // generate() was called.
        val model = currentModel
        viewModelScope.launch {
            try {
                when (mode) {
                    "image" -> generateImage(clean, model)
                    "video" -> generateVideo(clean, model)
                    else -> generateAudio(clean, model)
                }
            } catch (throwable: Throwable) {
                // Every throwable, cancellation included, is turned into an ApiException whose
                // message becomes the visible error.
                val apiError = ApiException.from(throwable)
                error = apiError.message
                if (apiError.requiresUpgrade) upgradePrompt = apiError.message
            } finally {
                // Runs on success and on failure, so the screen always leaves the busy state.
                generating = false; status = null
            }
        }
    }

    private suspend fun generateImage(prompt: String, model: CreativeModelSpec) {
        // The first reference is sent as faceImageUrl and also stays in referenceImages.
        val creation = graph.images.generate(
            prompt = prompt, aspectRatio = aspectRatio, stylePreset = style,
            modelId = model.id, faceImageUrl = references.firstOrNull(),
            referenceImages = references, negativePrompt = negativePrompt.ifBlank { null },
            count = imageCount,
        )
        // The path comes from fileFor when it returns a file, and from the creation's own file
        // otherwise.
        val item = FeedItem(
            id = creation.id, kind = "image", prompt = prompt, modelId = model.id,
            modelName = model.name, path = graph.images.fileFor(creation.id)?.absolutePath ?: creation.file?.absolutePath,
            aspectRatio = aspectRatio,
        )
        graph.feed.add(item)
        result = item
        // A bitmap returned with the creation is used directly; otherwise the saved file is
        // decoded on IO.
        resultBitmap = creation.bitmap ?: item.path?.let { path -> withContext(Dispatchers.IO) { graph.images.decodeFile(File(path), 1400) } }
        refreshFeed()
    }

    private suspend fun generateVideo(prompt: String, model: CreativeModelSpec) {
        // Resolution is mapped before sending: 480p goes up to 720p, 4K goes down to 1080p, and
        // other values pass through.
        val video = graph.media.generateVideo(
            prompt = prompt, modelId = model.id, aspectRatio = aspectRatio, duration = videoDuration,
            resolution = if (resolution == "480p") "720p" else if (resolution == "4K") "1080p" else resolution,
            camera = camera, startFrame = references.firstOrNull(), referenceImages = references,
            onStatus = { message, _ -> status = message },
        )
        val item = FeedItem(
            kind = "video", prompt = prompt, modelId = model.id, modelName = model.name,
            url = video.url, aspectRatio = aspectRatio,
        )
        graph.feed.add(item); result = item; refreshFeed()
    }

    private suspend fun generateAudio(prompt: String, model: CreativeModelSpec) {
        // Sends the genre's display name, the second field of the catalogue entry, with "Lo-Fi"
        // when the key is not found.
        val genre = CreativeCatalogue.audioGenres.firstOrNull { it.first == audioGenre }?.second ?: "Lo-Fi"
        val audio = graph.media.generateAudio(
            prompt = prompt, modelId = model.id, genre = genre, bpm = audioBpm,
            duration = audioDuration, instrumental = instrumental,
            vocalMode = if (instrumental) "instrumental" else "vocal",
            lyrics = lyrics.ifBlank { null }, onStatus = { message, _ -> status = message },
        )
        // Audio items keep both the local path and the remote URL, with a fixed 1:1 aspect ratio.
        val item = FeedItem(
            kind = "audio", prompt = prompt, modelId = model.id, modelName = model.name,
            path = audio.localPath, url = audio.url, aspectRatio = "1:1",
        )
        graph.feed.add(item); result = item; refreshFeed()
    }

}
