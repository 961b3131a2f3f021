package com.dordalio.app.data.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import java.io.File;

import kotlin.ranges.RangesKt;

// Records microphone audio to an AAC .m4a file in the app's cache directory.
public final class AudioRecorder {
    public static final int $stable = 8;
    private final Context context;
    private MediaRecorder recorder;
    private File outputFile;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    /**
     * Reset and release are tried separately so a failing reset still lets release run. Both
     * fields are always cleared, so isRecording() turns false and the next start() builds a new
     * recorder.
     */
    private final void releaseQuietly() {
        try {
            MediaRecorder recorder = this.recorder;
            if (recorder != null) {
                recorder.reset();
            }
        }
        catch (Throwable ignored) {
        }
        try {
            MediaRecorder recorder = this.recorder;
            if (recorder != null) {
                recorder.release();
            }
        }
        catch (Throwable ignored) {
        }
        this.recorder = null;
        this.outputFile = null;
    }

    // Current microphone amplitude normalized to 0..1; 0 when idle or when the recorder cannot report it.
    public final float amplitude() {
        int level;
        try {
            MediaRecorder recorder = this.recorder;
            level = recorder != null ? recorder.getMaxAmplitude() : 0;
        }
        catch (Throwable ignored) {
            level = 0;
        }
        // The raw level is divided by 32767 first; for example, a peak of 16384 gives about 0.5.
        return RangesKt.coerceIn(level / 32767.0f, 0.0f, 1.0f);
    }

    public final void cancel() {
        // Read the file before releaseQuietly(), because that call nulls outputFile.
        File file = this.outputFile;
        releaseQuietly();
        if (file != null) {
            file.delete();
        }
    }

    public final boolean isRecording() {
        return this.recorder != null;
    }

    // Begins recording. Returns true if recording started or was already running.
    public final boolean start() {
        // Calling start() again while recording returns true without creating a second file or
        // recorder.
        if (this.recorder != null) {
            return true;
        }
        boolean started;
        try {
            // The millisecond timestamp in the name keeps one recording from reusing another's
            // file name.
            File file = new File(this.context.getCacheDir(), "voice-" + System.currentTimeMillis() + ".m4a");
            MediaRecorder mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(this.context) : new MediaRecorder();
            // The fields are set as soon as the recorder exists, so a later exception lets
            // cancel() release it, delete the file and leave isRecording() false.
            this.recorder = mediaRecorder;
            this.outputFile = file;
            // MediaRecorder needs this order: source, format, encoder and parameters, output file,
            // then prepare() and start(); otherwise it throws IllegalStateException. MPEG_4 with
            // AAC matches the .m4a name.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioEncodingBitRate(32000);
            mediaRecorder.setAudioChannels(1);
            // Recording is capped at 60000 ms, which is one minute.
            mediaRecorder.setMaxDuration(60000);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            started = true;
        }
        catch (Throwable ignored) {
            started = false;
        }
        if (!started) {
            cancel();
            return false;
        }
        return true;
    }

    // Stop and return the recorded file, or null if there was nothing usable recorded.
    public final File stop() {
        MediaRecorder mediaRecorder = this.recorder;
        if (mediaRecorder == null) {
            return null;
        }
        File file = this.outputFile;
        // The fields are cleared before stop(), so the object is idle even if stop() or release()
        // throws.
        this.recorder = null;
        this.outputFile = null;
        try {
            // stop() can throw when no valid audio was captured; the exception is ignored and the
            // size check below decides.
            mediaRecorder.stop();
        }
        catch (Throwable ignored) {
        }
        try {
            mediaRecorder.release();
        }
        catch (Throwable ignored) {
        }
        // A file of 1000 bytes or less is treated as nothing usable.
        if (file == null || !file.exists() || file.length() <= 1000) {
            return null;
        }
        return file;
    }
}
