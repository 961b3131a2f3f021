/*
 * Renders image, video and audio attachments as Compose blocks, and MediaBlock chooses one from
 * the kind string. Each kind uses a local mediaPath before the requested URL. Images are decoded
 * off the main thread by loadBitmap, video is hosted in a platform VideoView through AndroidView,
 * and audio drives a MediaPlayer whose lifetime is tied to a DisposableEffect. Audio state is
 * remembered per source, so a new source starts fresh. A video or audio block with no source shows
 * a fixed-height placeholder instead.
 */
package com.dordalio.app.ui.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.util.Base64
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dordalio.app.ui.common.SmaxLogo
import com.dordalio.app.ui.common.roundedGlass
import com.dordalio.app.ui.theme.SmaxIcons.INSTANCE as SmaxIcons
import com.dordalio.app.ui.theme.smaxColors
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Inline media blocks (image, video, audio) shown in chat messages.
 */

@Composable
fun MediaBlock(
    kind: String?,
    mediaPath: String?,
    mediaURL: String?,
    onDownload: () -> Unit = {},
    onTap: () -> Unit = {}
) {
    // Any other kind, including null, renders nothing, and only the image block receives
    // onDownload and onTap.
    when (kind) {
        "image" -> InlineImage(
            mediaPath = mediaPath,
            requested = mediaURL,
            onDownload = onDownload,
            onTap = onTap
        )
        "video" -> InlineVideo(
            requested = mediaURL,
            mediaPath = mediaPath
        )
        "audio" -> InlineAudio(
            requested = mediaURL,
            mediaPath = mediaPath
        )
        else -> {}
    }
}

@Composable
fun InlineImage(
    mediaPath: String?,
    requested: String?,
    modifier: Modifier = Modifier,
    onDownload: () -> Unit = {},
    onTap: () -> Unit = {}
) {
    val palette = smaxColors()
    // The state starts as null, so the loading view shows first. Keyed on mediaPath and requested,
    // it reloads whenever either changes, and decoding runs on the IO dispatcher.
    val bitmap by produceState<Bitmap?>(null, mediaPath, requested) {
        value = withContext(Dispatchers.IO) { loadBitmap(mediaPath, requested) }
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // heightIn caps the box at 420dp while aspectRatio(1f) asks for a square. Taps are enabled
        // only once a bitmap has loaded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 420.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .background(palette.glass)
                .border(1.dp, palette.border, RoundedCornerShape(16.dp))
                .clickable(enabled = bitmap != null) { onTap() },
            contentAlignment = Alignment.Center
        ) {
            if (bitmap != null) {
                // The !! relies on the check just above, because a delegated property can't be
                // smart cast. Crop fills the square, so non-square images lose their edges.
                Image(
                    bitmap = bitmap!!.asImageBitmap(),
                    contentDescription = "Generated image",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    SmaxLogo(22.dp)
                    Spacer(Modifier.height(8.dp))
                    Text("Loading render\u2026",
                        fontSize = 12.sp, color = palette.textTertiary)
                }
            }
        }
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            MediaAction(icon = SmaxIcons.download, label = "Save", onClick = onDownload)
            // Open calls onTap even while the image is still loading, unlike a tap on the box
            // itself.
            MediaAction(icon = SmaxIcons.chevronRight, label = "Open", onClick = onTap)
        }
    }
}

/**
 * Small pill-shaped action. The icon has a null contentDescription because the label text carries
 * the meaning.
 */
@Composable
private fun MediaAction(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    val palette = smaxColors()
    Row(
        modifier = Modifier
            .roundedGlass(9.dp, Color.Transparent, palette.border)
            .clickable { onClick() }
            .padding(horizontal = 9.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = palette.textSecondary,
            modifier = Modifier.size(12.dp))
        Spacer(Modifier.width(5.dp))
        Text(label, fontSize = 11.sp, fontWeight = FontWeight.Medium, color = palette.textSecondary)
    }
}

@Composable
fun InlineVideo(
    requested: String?,
    mediaPath: String?,
    modifier: Modifier = Modifier
) {
    val palette = smaxColors()
    // A non-null mediaPath wins and becomes a file URI, so requested is used only when mediaPath
    // is null.
    val src = mediaPath?.let { File(it).toURI().toString() } ?: requested
    // The early return means no view is built for a null or blank source.
    if (src.isNullOrBlank()) { MediaPlaceholder("Video unavailable", modifier); return }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black)
            .border(1.dp, palette.border, RoundedCornerShape(16.dp))
    ) {
        // AndroidView runs its factory only once, so keying on src drops the old VideoView and
        // builds a new one when the source changes.
        key(src) {
            AndroidView(
                factory = { ctx -> createVideoView(ctx, src) },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            )
        }
    }
}

@Composable
fun InlineAudio(
    requested: String?,
    mediaPath: String?,
    modifier: Modifier = Modifier
) {
    val palette = smaxColors()
    // Same source rule as video: a non-null mediaPath becomes a file URI, otherwise requested is
    // used.
    val src = mediaPath?.let { File(it).toURI().toString() } ?: requested
    if (src.isNullOrBlank()) { MediaPlaceholder("Audio unavailable", modifier); return }
    // All three states are keyed on src, so switching source resets them to null, false and 0.
    val player = remember(src) { mutableStateOf<MediaPlayer?>(null) }
    val isPlaying = remember(src) { mutableStateOf(false) }
    val progress = remember(src) { mutableStateOf(0f) }
    // One player per source. prepare runs asynchronously and the player is stored only once
    // prepared; a failure is ignored.
    DisposableEffect(src) {
        // The effect creates one player per src, and onDispose releases it both on leaving
        // composition and before the next src's player is made.
        val p = MediaPlayer()
        try {
            p.setDataSource(src)
            // player.value stays null until preparation completes, which leaves the play button
            // inert in the meantime.
            p.setOnPreparedListener { player.value = p }
            // Completion clears isPlaying, which ends the polling loop and shows the play icon
            // again.
            p.setOnCompletionListener { isPlaying.value = false }
            p.prepareAsync()
        } catch (_: Throwable) {}
        onDispose {
            try { p.release() } catch (_: Throwable) {}
            // Clearing the reference makes later taps and polling see no player.
            player.value = null
        }
    }
    // Poll the playback position while playing.
    LaunchedEffect(isPlaying.value, player.value) {
        // Because isPlaying is a key, every toggle cancels and restarts this effect, so the loop
        // never waits out its delay after a pause. Without a prepared player there is nothing to
        // poll.
        val p = player.value ?: return@LaunchedEffect
        while (isPlaying.value) {
            progress.value = runCatching {
                val position = p.currentPosition.toFloat()
                // An unknown or zero duration becomes 1 to avoid dividing by zero. For example,
                // position 15000 ms in a 30000 ms track gives 0.5.
                val dur = p.duration.takeIf { it > 0 } ?: 1
                position / dur.toFloat()
            }.getOrDefault(0f)
            delay(220)
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(palette.glass)
            .border(1.dp, palette.border, RoundedCornerShape(16.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .background(palette.accentSubtle)
                .clickable {
                    // Taps before preparation finishes do nothing.
                    val p = player.value ?: return@clickable
                    // isPlaying is flipped together with the player call, and this flip drives
                    // both the icon and the polling effect.
                    if (isPlaying.value) { p.pause(); isPlaying.value = false }
                    else { p.start(); isPlaying.value = true }
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                if (isPlaying.value) SmaxIcons.pause else SmaxIcons.play,
                contentDescription = if (isPlaying.value) "Pause" else "Play",
                tint = palette.accent,
                modifier = Modifier.size(16.dp)
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text("Generated audio",
                fontSize = 13.sp, fontWeight = FontWeight.Medium,
                color = palette.textPrimary)
            Spacer(Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(palette.borderStrong)
            ) {
                // The filled part is clamped to 0..1 because fillMaxWidth accepts only fractions
                // in that range. A ratio above 1, from an unknown duration, shows a full bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progress.value.coerceIn(0f, 1f))
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(palette.accent)
                )
            }
        }
    }
}

/**
 * Same rounded glass styling as the other blocks, at a fixed 96dp height so a missing source still
 * takes up room.
 */
@Composable
private fun MediaPlaceholder(text: String, modifier: Modifier = Modifier) {
    val palette = smaxColors()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(96.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(palette.glass)
            .border(1.dp, palette.border, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(text, fontSize = 12.sp, color = palette.textTertiary)
    }
}

// Decodes a local file downsampled to fit maxDim, or else a base64 "data:" URL.
private fun loadBitmap(path: String?, requested: String?, maxDim: Int = 1280): Bitmap? {
    // A non-blank path is used exclusively. If the file is missing, the function returns null and
    // never falls back to the data URL.
    if (!path.isNullOrBlank()) {
        val f = File(path)
        if (!f.exists()) return null
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(f.absolutePath, opts)
        var sample = 1
        // The sample size doubles until both sides fit maxDim. For 4000x3000 with 1280, it goes
        // from 1 to 2 (2000 is still too wide) to 4, so the decode yields about 1000x750.
        while ((opts.outWidth / sample) > maxDim || (opts.outHeight / sample) > maxDim) sample *= 2
        val opts2 = BitmapFactory.Options().apply { inSampleSize = sample }
        return BitmapFactory.decodeFile(f.absolutePath, opts2)
    }
    if (!requested.isNullOrBlank() && requested.startsWith("data:")) {
        // Only the text after the first comma is decoded as base64; the media type before it is
        // not checked.
        val markerIdx = requested.indexOf(',')
        if (markerIdx < 0) return null
        // Invalid base64 throws and is caught as null. Bytes that are not an image make
        // decodeByteArray return null.
        return try {
            val b64 = requested.substring(markerIdx + 1)
            val bytes = Base64.decode(b64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (_: Throwable) { null }
    }
    // Any other requested value, such as an http URL, yields null, which InlineImage shows as its
    // loading view.
    return null
}

/**
 * The view gets a MediaController anchored to it and loops once prepared. start is called before
 * preparation ends, so playback begins without a tap.
 */
private fun createVideoView(ctx: Context, src: String): VideoView {
    val v = VideoView(ctx)
    val controller = MediaController(ctx)
    controller.setAnchorView(v)
    v.setMediaController(controller)
    v.setVideoURI(Uri.parse(src))
    v.setOnPreparedListener { it.isLooping = true }
    v.start()
    return v
}
