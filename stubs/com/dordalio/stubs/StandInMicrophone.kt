/*
 * Stand-in for the phone's microphone behind android.media.MediaRecorder, for Robolectric, whose
 * own MediaRecorder records nothing; registered by tests, never by the app:
 * @Config(shadows = [StandInMicrophone::class]). On stop() it writes what was "heard" between
 * start() and stop() (on Robolectric's clock) to the output path as real audio: a 16-bit mono WAV
 * of that length (StandInMedia.wav), in place of the phone's AAC.
 */
package com.dordalio.stubs

import android.media.MediaRecorder
import android.os.SystemClock
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

@Implements(MediaRecorder::class)
class StandInMicrophone : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        val seconds = (SystemClock.uptimeMillis() - startedAt) / 1000.0
        File(outputPath).writeBytes(StandInMedia.wav("hello aura", seconds))
    }
}
