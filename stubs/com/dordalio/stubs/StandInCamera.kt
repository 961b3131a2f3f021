/*
 * Stand-in for the phone's back camera, for CameraX under Robolectric; registered by tests, never by
 * the app. install() lists one back camera (640×480, JPEG) with Robolectric's ShadowCameraManager,
 * so CameraX finds, opens and binds it as on a phone. Robolectric's camera session answers no
 * capture and fills no image, so this shadow of CameraX's ImageCapture answers takePicture the way
 * the camera would: one real 640×480 JPEG (drawn with the JDK) as an ImageProxy, on the caller's
 * executor. Tests name it: @Config(shadows = [StandInCamera::class], instrumentedPackages = ["androidx.camera.core"]).
 */
package com.dordalio.stubs

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

@Implements(ImageCapture::class)
class StandInCamera {
    @Implementation
    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        executor.execute { callback.onCaptureSuccess(Frame(jpeg)) }
    }

    private class Frame(private val bytes: ByteArray) : ImageProxy {
        private var crop = Rect(0, 0, WIDTH, HEIGHT)
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), 0)
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, WIDTH, HEIGHT) }
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = HEIGHT
        override fun getWidth() = WIDTH
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo() = info
        override fun getImage() = null
    }

    companion object {
        const val WIDTH = 640
        const val HEIGHT = 480

        /** The one frame the camera sees: a sky-blue scene with a yellow sun. */
        val jpeg: ByteArray by lazy {
            System.setProperty("java.awt.headless", "true")
            val img = BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB)
            img.createGraphics().apply {
                color = Color(0x87CEEB); fillRect(0, 0, WIDTH, HEIGHT)
                color = Color(0xFFD700); fillOval(WIDTH / 2 - 60, HEIGHT / 2 - 60, 120, 120)
                dispose()
            }
            ByteArrayOutputStream().also { ImageIO.write(img, "jpg", it) }.toByteArray()
        }

        /** Lists the back camera "0" with the camera service, as a phone's would be. */
        fun install(context: Context) {
            val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
            Shadow.extract<ShadowCameraCharacteristics>(chars).apply {
                set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
                set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
                // Each size in the HAL's own format codes: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview),
                // YCbCr_420_888; the smaller one fits Robolectric's small display for the preview.
                val sizes = StreamConfigurationMapBuilder.newBuilder()
                for (format in 0x21..0x23) for (size in listOf(Size(WIDTH, HEIGHT), Size(320, 240))) sizes.addOutputSize(format, size)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
            }
            shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", chars)
        }
    }
}
