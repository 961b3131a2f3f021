/*
 * Resolves a tool or model name to one of three kind strings by looking it up in fixed name sets,
 * checked in the order image, video, audio. It returns null for a name found in none of them. The
 * same three kind strings make up the set that getRequiresAccount returns, so every non-null
 * result of kindOf is in that set.
 */
package com.dordalio.app.data.models;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Set;

/** Maps a tool or model name to its media kind. */
public final class MediaRoute {
    public static final MediaRoute INSTANCE = new MediaRoute();
    public static final int $stable = 8;

    private MediaRoute() {}

    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String AUDIO = "audio";

    /**
     * Checked first in kindOf, so a name listed here and in a later set resolves to image. Some
     * models appear in both hyphen and underscore spellings because the lookup normalises only
     * whitespace and case.
     */
    private static final Set<String> image = SetsKt.setOf("flux", "flux-klein", "flux-3-klein",
            "flux-kontext-dev", "flux-2-max", "flux-2-pro", "flux-ultra", "flux-pro-1.1-ultra", "qwen-image", "qwen-image-3.0",
            "qwen-image-edit", "gpt-image-2.5-sunburst", "gpt-image-2.5-flare", "gpt-image-2-all",
            "doubao-seedream-4-0-250828", "seedream-5-0-pro-260628", "seedream-4.0", "seedream-5-pro", "kling-image", "kling_image",
            "mj-fast-imagine", "mj_fast_imagine", "mj-fast-upscale", "mj_fast_upscale", "mj-fast-zoom", "mj_fast_zoom",
            "sd-3.5", "grok-imagine-image", "grok-image-2.0", "nanobanana-flash", "nanobanana-pro", "nanobanana-lite",
            "gemini-imagen", "imagen-3", "imagen");

    /**
     * Also holds the bare words video and creative, so a name that is just video resolves to the
     * video kind.
     */
    private static final Set<String> video = SetsKt.setOf("creative", "video", "veo", "veo3.1-fast", "wan", "wan3.0-prime", "wan3.0", "wan2.7", "viduq3-turbo",
            "viduq3", "seedance-2-5", "grok-imagine-video", "minimax-h3-max", "runway_video", "runway-video", "act_two",
            "kling-avatar", "kling_avatar_image2video", "kling-lipsync", "kling_lip_sync", "kling-tryon", "kling_virtual_try_on",
            "luma-video", "luma_video", "luma-fast-video", "luma_fast_video",
            "magnific-video-upscaler", "magnific_video_upscaler_creative");

    private static final Set<String> audio = SetsKt.setOf("audio", "lyra", "eleven_multilingual_v2", "eleven-multilingual-v2", "eleven_v4",
            "kling_tts", "kling-tts", "suno-v6", "suno-stems", "suno_act_stems", "suno-midi", "suno_act_midi");

    private static final Set<String> requiresAccount = SetsKt.setOf(IMAGE, VIDEO, AUDIO);

    public final Set<String> getRequiresAccount() {
        return requiresAccount;
    }

    /** Trims and lower-cases the name before the lookup; returns null when unknown. */
    public static String kindOf(String name) {
        // Every set entry is lower-case, so mixed-case input still matches; for example "
        // Kling_TTS " becomes kling_tts, misses the image and video sets and returns audio.
        String key = StringsKt.trim(name).toString().toLowerCase(Locale.ROOT);
        if (image.contains(key)) return IMAGE;
        if (video.contains(key)) return VIDEO;
        if (audio.contains(key)) return AUDIO;
        return null;
    }
}
