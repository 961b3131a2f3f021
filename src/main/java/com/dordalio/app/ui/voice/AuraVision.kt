package com.dordalio.app.ui.voice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.util.concurrent.Executor

/** How often Aura takes a new look while vision is on. */
private const val FRAME_INTERVAL_MS = 3_000L

/**
 * Aura's eyes: the back camera's preview while [enabled], and a small JPEG frame taken every few
 * seconds and handed to [onFrame] as a `data:image/jpeg;base64,…` URL.
 */
@Composable
fun AuraVisionCamera(enabled: Boolean, onFrame: (String) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val executor = remember(context) { ContextCompat.getMainExecutor(context) }
    val previewView = remember(context) { PreviewView(context) }
    val capture = remember {
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setJpegQuality(70)
            .setResolutionSelector(
                ResolutionSelector.Builder().setResolutionStrategy(
                    ResolutionStrategy(Size(640, 480), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)
                ).build()
            )
            .build()
    }
    val currentOnFrame by rememberUpdatedState(onFrame)
    AndroidView(
        factory = { previewView },
        modifier = modifier.fillMaxWidth().height(220.dp).clip(RoundedCornerShape(18.dp)),
    )
    DisposableEffect(enabled, lifecycleOwner) {
        bindCameraLifecycle(enabled, { frame -> currentOnFrame(frame) }, context, executor, lifecycleOwner, capture, previewView, this)
    }
}

/**
 * Binds the preview and the still capture to [lifecycleOwner] once the camera provider is ready,
 * then takes a frame at once and every [FRAME_INTERVAL_MS]; disposing stops the frames and unbinds.
 * A phone without a usable back camera shows no preview and sends no frame.
 */
internal fun bindCameraLifecycle(
    enabled: Boolean,
    onFrame: (String) -> Unit,
    context: Context,
    executor: Executor,
    lifecycleOwner: LifecycleOwner,
    capture: ImageCapture,
    previewView: PreviewView,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    if (!enabled) return scope.onDispose {}
    val handler = Handler(Looper.getMainLooper())
    val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
    var provider: ProcessCameraProvider? = null
    var open = true
    val tick = object : Runnable {
        override fun run() {
            if (!open) return
            capture.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    val frame = image.use { jpegDataUrl(it) }
                    if (open) onFrame(frame)
                }

                // A missed frame is skipped; the next tick tries again.
                override fun onError(exception: ImageCaptureException) {}
            })
            handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }
    val future = ProcessCameraProvider.getInstance(context)
    future.addListener({
        if (!open) return@addListener
        val ready = runCatching { future.get() }.getOrNull() ?: return@addListener
        runCatching { ready.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture) }
            .onSuccess { provider = ready; handler.post(tick) }
    }, executor)
    return scope.onDispose {
        open = false
        handler.removeCallbacks(tick)
        provider?.unbind(preview, capture)
    }
}

/** The captured JPEG as a data URL; the still capture already hands JPEG bytes in its one plane. */
private fun jpegDataUrl(image: ImageProxy): String {
    val buffer = image.planes[0].buffer
    val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
    return "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
}
