/*
 * Maps a provider or model id to a logo name in two stages: drawableFor trims and lowercases the
 * id and looks it up in two exact-match tables, then falls back to an ordered chain of substring
 * tests. The returned names use hyphens, such as "z-ai" or "bytedance-color", and
 * ProviderLogosRes.resolve turns hyphens into underscores, so "z-ai" reaches the "z_ai" key there.
 * isMonochrome answers from a separate set keyed by logo name, not by id. All tables are built
 * once in the static initializer and are only read afterwards.
 */
package com.dordalio.app.ui.theme;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

// Provider brand logos: map of provider id -> drawable name.
public final class ProviderLogos {
    public static final ProviderLogos INSTANCE = new ProviderLogos();
    /**
     * Exact normalized id to logo name; several ids share one logo, e.g. "anthropic" and
     * "claude-opus" both give "claude".
     */
    private static final Map<String, String> map;
    /**
     * Second exact table, consulted only when map has no entry; it adds ids such as "mj", which
     * gives "midjourney".
     */
    private static final Map<String, String> studioExtra;
    /**
     * Holds logo names, not raw ids: "midjourney" here is a value from studioExtra and "nvidia"
     * one from map.
     */
    private static final Set<String> monochrome;
    public static final int $stable;

    static {
        // Keys are already lowercase and trimmed, the same form drawableFor builds before looking
        // them up, and each value is the logo name returned for that key.
        Pair[] logoPairs = new Pair[]{
                new Pair("nanobanana", "gemini"),
                new Pair("pragg-air", "pragg"),
                new Pair("pragg-max", "pragg"),
                new Pair("chatgpt", "chatgpt"),
                new Pair("claude", "claude"),
                new Pair("anthropic", "claude"),
                new Pair("claude-sonnet", "claude"),
                new Pair("claude-opus", "claude"),
                new Pair("claude-haiku", "claude"),
                new Pair("claude-3-5-sonnet", "claude"),
                new Pair("claude-3-7-sonnet", "claude"),
                new Pair("claude-4-sonnet", "claude"),
                new Pair("claude-4-opus", "claude"),
                new Pair("grok", "grok"),
                new Pair("llama", "llama"),
                new Pair("llama-3.2-11b", "llama"),
                new Pair("llama-3.2-90b", "llama"),
                new Pair("gemma", "gemma"),
                new Pair("gemini", "gemini"),
                new Pair("gemini-pro", "gemini"),
                new Pair("gemini-flash", "gemini"),
                new Pair("gemini-lite", "gemini"),
                new Pair("gemini-live", "gemini"),
                new Pair("veo", "gemini"),
                new Pair("lyra", "gemini"),
                new Pair("paligemma", "gemma"),
                new Pair("deepseek", "deepseek"),
                new Pair("deepseek-pro", "deepseek"),
                new Pair("deepseek-flash", "deepseek"),
                new Pair("flux", "flux"),
                new Pair("flux-klein", "flux"),
                new Pair("flux-3-klein", "flux"),
                new Pair("flux-kontext-dev", "flux"),
                new Pair("nemotron", "nvidia"),
                new Pair("nemotron-ultra", "nvidia"),
                new Pair("nemotron-lightning", "nvidia"),
                new Pair("nemotron-nano", "nvidia"),
                new Pair("nemotron-vl", "nvidia"),
                new Pair("cosmos-reason", "nvidia"),
                new Pair("riva-translate", "nvidia"),
                new Pair("mistral", "mistral"),
                new Pair("qwen", "qwen"),
                new Pair("qwen-image", "qwen"),
                new Pair("qwen-image-edit", "qwen"),
                new Pair("glm", "z-ai"),
                new Pair("step-5", "stepfun"),
                new Pair("stepfun", "stepfun"),
                new Pair("wan", "wan"),
                new Pair("amazon", "nova-color"),
                new Pair("moonshot", "moonshot"),
                new Pair("bytedance", "bytedance-color")
        };
        map = MapsKt.mapOf(logoPairs);
        $stable = 8;
        monochrome = SetsKt.setOf(new String[]{"grok", "moonshot", "chatgpt", "midjourney", "nvidia"});
        Pair[] studioPairs = new Pair[]{
                new Pair("midjourney", "midjourney"),
                new Pair("mj", "midjourney"),
                new Pair("ideogram", "ideogram"),
                new Pair("krea", "krea"),
                new Pair("kling", "kling"),
                new Pair("luma", "luma"),
                new Pair("minimax", "minimax"),
                new Pair("pika", "pika"),
                new Pair("runway", "runway"),
                new Pair("suno", "suno"),
                new Pair("udio", "udio"),
                new Pair("elevenlabs", "elevenlabs"),
                new Pair("stability", "stability-color"),
                new Pair("comet", "comet"),
                new Pair("pika-labs", "pika")
        };
        studioExtra = MapsKt.mapOf(studioPairs);
    }

    private ProviderLogos() {}

    public final String drawableFor(String id) {
        // Normalizes before every lookup so " Claude-Opus " becomes "claude-opus"; Locale.ROOT
        // keeps lowercasing independent of the device language.
        String key = StringsKt.trim(id).toString().toLowerCase(Locale.ROOT);
        String logo = map.get(key);
        if (logo != null) {
            return logo;
        }
        // Reached only when the first table misses, so an id present in both tables would take its
        // logo from map.
        String studioLogo = studioExtra.get(key);
        if (studioLogo != null) {
            return studioLogo;
        }
        // From here each test is a plain substring match on the normalized key and the first hit
        // wins; for example "kimi-k2" fails every earlier test, matches "kimi" and yields
        // "moonshot".
        if (StringsKt.contains(key, "claude", false)) {
            return "claude";
        }
        // Order decides ties, so a key containing both "gpt" and "qwen" gets "chatgpt" because
        // that test comes first; when nothing matches, including an empty or all-whitespace id,
        // the result is null and callers must handle a missing logo.
        return StringsKt.contains(key, "gpt", false) || StringsKt.contains(key, "o3", false) || StringsKt.contains(key, "o1", false) ? "chatgpt" : StringsKt.contains(key, "gemini", false) || StringsKt.contains(key, "gemma", false) || StringsKt.contains(key, "nanobanana", false) || StringsKt.contains(key, "imagen", false) ? "gemini" : StringsKt.contains(key, "deepseek", false) ? "deepseek" : StringsKt.contains(key, "flux", false) || StringsKt.contains(key, "sd-", false) ? "flux" : StringsKt.contains(key, "nemotron", false) || StringsKt.contains(key, "paligemma", false) ? "nvidia" : StringsKt.contains(key, "qwen", false) ? "qwen" : StringsKt.contains(key, "llama", false) ? "llama" : StringsKt.contains(key, "grok", false) ? "grok" : StringsKt.contains(key, "kimi", false) || StringsKt.contains(key, "moonshot", false) ? "moonshot" : StringsKt.contains(key, "glm", false) ? "z-ai" : StringsKt.contains(key, "step", false) ? "stepfun" : (StringsKt.contains(key, "gpt-image", false) || StringsKt.contains(key, "doubao", false) || StringsKt.contains(key, "seedream", false)) ? "bytedance-color" : StringsKt.contains(key, "kling", false) ? "kling" : StringsKt.contains(key, "luma", false) ? "luma" : StringsKt.contains(key, "minimax", false) ? "minimax" : StringsKt.contains(key, "pika", false) ? "pika" : StringsKt.contains(key, "runway", false) ? "runway" : StringsKt.contains(key, "suno", false) ? "suno" : StringsKt.contains(key, "udio", false) ? "udio" : StringsKt.contains(key, "eleven", false) ? "elevenlabs" : StringsKt.contains(key, "mj", false) ? "midjourney" : (StringsKt.contains(key, "vidu", false) || StringsKt.contains(key, "seedance", false)) ? "bytedance-color" : StringsKt.contains(key, "wan", false) ? "wan" : null;
    }

    /**
     * Compares the argument as given, without trimming or lowercasing, so it expects a logo name
     * like those drawableFor returns; "Grok" is not found.
     */
    public final boolean isMonochrome(String provider) {
        return monochrome.contains(provider);
    }
}
