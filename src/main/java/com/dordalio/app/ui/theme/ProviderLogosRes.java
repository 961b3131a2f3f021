/*
 * Turns a logo name into an Android drawable resource id: resolve normalizes the name and looks it
 * up in a fixed table built once at class load, returning null for blank or unknown names. Its
 * keys use underscores, so hyphenated names from ProviderLogos.drawableFor, such as "nova-color",
 * resolve after conversion.
 */
package com.dordalio.app.ui.theme;

import com.dordalio.app.R;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

// Logo drawable resources by normalized logo name.
public final class ProviderLogosRes {
    public static final ProviderLogosRes INSTANCE = new ProviderLogosRes();
    /**
     * Keys are lowercase with underscores, the form resolve produces; values are R.drawable ids
     * boxed as Integer.
     */
    private static final Map<String, Integer> byName;
    public static final int $stable;

    static {
        Pair[] logoPairs = new Pair[]{
                new Pair("bytedance_color", R.drawable.logo_bytedance_color),
                new Pair("chatgpt", R.drawable.logo_chatgpt),
                new Pair("claude", R.drawable.logo_claude),
                new Pair("deepseek", R.drawable.logo_deepseek),
                new Pair("elevenlabs", R.drawable.logo_elevenlabs),
                new Pair("flux", R.drawable.logo_flux),
                new Pair("gemini", R.drawable.logo_gemini),
                new Pair("gemma", R.drawable.logo_gemma),
                new Pair("grok", R.drawable.logo_grok),
                new Pair("ideogram", R.drawable.logo_ideogram),
                new Pair("kling", R.drawable.logo_kling),
                new Pair("krea", R.drawable.logo_krea),
                new Pair("llama", R.drawable.logo_llama),
                new Pair("luma", R.drawable.logo_luma),
                new Pair("midjourney", R.drawable.logo_midjourney),
                new Pair("minimax", R.drawable.logo_minimax),
                new Pair("mistral", R.drawable.logo_mistral),
                new Pair("moonshot", R.drawable.logo_moonshot),
                new Pair("nova_color", R.drawable.logo_nova_color),
                new Pair("nvidia", R.drawable.logo_nvidia),
                new Pair("pika", R.drawable.logo_pika),
                new Pair("pragg", R.drawable.logo_pragg),
                new Pair("qwen", R.drawable.logo_qwen),
                new Pair("runway", R.drawable.logo_runway),
                new Pair("stability_color", R.drawable.logo_stability_color),
                new Pair("stepfun", R.drawable.logo_stepfun),
                new Pair("suno", R.drawable.logo_suno),
                new Pair("udio", R.drawable.logo_udio),
                new Pair("wan", R.drawable.logo_wan),
                new Pair("z_ai", R.drawable.logo_z_ai)
        };
        byName = MapsKt.mapOf(logoPairs);
        $stable = 8;
    }

    private ProviderLogosRes() {}

    /**
     * Returns the table itself, which callers can read to list every known logo.
     */
    public final Map<String, Integer> getByName() {
        return byName;
    }

    public final Integer resolve(String name) {
        // Blank input, empty or whitespace only, returns null before any conversion.
        if (StringsKt.isBlank(name)) {
            return null;
        }
        // Lowercases, then maps hyphens and spaces to underscores, so "Z-AI" becomes "z_ai";
        // because spaces are replaced before trim runs, " gemini" looks up "_gemini" and yields
        // null, and trim only removes other whitespace such as tabs or newlines.
        String key = name.toLowerCase(Locale.ROOT).replace('-', '_').replace(' ', '_');
        return byName.get(StringsKt.trim(key).toString());
    }
}
