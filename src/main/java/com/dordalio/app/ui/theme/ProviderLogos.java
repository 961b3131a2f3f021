package com.dordalio.app.ui.theme;

import f9.r_2;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import l8.u_2;

// Provider brand logos: map of provider id -> drawable name.
public final class ProviderLogos {
    public static final ProviderLogos INSTANCE = new ProviderLogos(0);
    private static final Map<String, String> map;
    private static final Map<String, String> studioExtra;
    private static final Set<String> monochrome;
    public static final int $stable;

    static {
        k8.f_2[] logoPairs = new k8.f_2[]{
                new k8.f_2("nanobanana", "gemini"),
                new k8.f_2("pragg-air", "pragg"),
                new k8.f_2("pragg-max", "pragg"),
                new k8.f_2("chatgpt", "chatgpt"),
                new k8.f_2("claude", "claude"),
                new k8.f_2("anthropic", "claude"),
                new k8.f_2("claude-sonnet", "claude"),
                new k8.f_2("claude-opus", "claude"),
                new k8.f_2("claude-haiku", "claude"),
                new k8.f_2("claude-3-5-sonnet", "claude"),
                new k8.f_2("claude-3-7-sonnet", "claude"),
                new k8.f_2("claude-4-sonnet", "claude"),
                new k8.f_2("claude-4-opus", "claude"),
                new k8.f_2("grok", "grok"),
                new k8.f_2("llama", "llama"),
                new k8.f_2("llama-3.2-11b", "llama"),
                new k8.f_2("llama-3.2-90b", "llama"),
                new k8.f_2("gemma", "gemma"),
                new k8.f_2("gemini", "gemini"),
                new k8.f_2("gemini-pro", "gemini"),
                new k8.f_2("gemini-flash", "gemini"),
                new k8.f_2("gemini-lite", "gemini"),
                new k8.f_2("gemini-live", "gemini"),
                new k8.f_2("veo", "gemini"),
                new k8.f_2("lyra", "gemini"),
                new k8.f_2("paligemma", "gemma"),
                new k8.f_2("deepseek", "deepseek"),
                new k8.f_2("deepseek-pro", "deepseek"),
                new k8.f_2("deepseek-flash", "deepseek"),
                new k8.f_2("flux", "flux"),
                new k8.f_2("flux-klein", "flux"),
                new k8.f_2("flux-3-klein", "flux"),
                new k8.f_2("flux-kontext-dev", "flux"),
                new k8.f_2("nemotron", "nvidia"),
                new k8.f_2("nemotron-ultra", "nvidia"),
                new k8.f_2("nemotron-lightning", "nvidia"),
                new k8.f_2("nemotron-nano", "nvidia"),
                new k8.f_2("nemotron-vl", "nvidia"),
                new k8.f_2("cosmos-reason", "nvidia"),
                new k8.f_2("riva-translate", "nvidia"),
                new k8.f_2("mistral", "mistral"),
                new k8.f_2("qwen", "qwen"),
                new k8.f_2("qwen-image", "qwen"),
                new k8.f_2("qwen-image-edit", "qwen"),
                new k8.f_2("glm", "z-ai"),
                new k8.f_2("step-5", "stepfun"),
                new k8.f_2("stepfun", "stepfun"),
                new k8.f_2("wan", "wan"),
                new k8.f_2("amazon", "nova-color"),
                new k8.f_2("moonshot", "moonshot"),
                new k8.f_2("bytedance", "bytedance-color")
        };
        map = u_2.P(logoPairs);
        $stable = 8;
        monochrome = y9.l_2.N(new String[]{"grok", "moonshot", "chatgpt", "midjourney", "nvidia"});
        k8.f_2[] studioPairs = new k8.f_2[]{
                new k8.f_2("midjourney", "midjourney"),
                new k8.f_2("mj", "midjourney"),
                new k8.f_2("ideogram", "ideogram"),
                new k8.f_2("krea", "krea"),
                new k8.f_2("kling", "kling"),
                new k8.f_2("luma", "luma"),
                new k8.f_2("minimax", "minimax"),
                new k8.f_2("pika", "pika"),
                new k8.f_2("runway", "runway"),
                new k8.f_2("suno", "suno"),
                new k8.f_2("udio", "udio"),
                new k8.f_2("elevenlabs", "elevenlabs"),
                new k8.f_2("stability", "stability-color"),
                new k8.f_2("comet", "comet"),
                new k8.f_2("pika-labs", "pika")
        };
        studioExtra = u_2.P(studioPairs);
    }

    private ProviderLogos() {}

    public final String drawableFor(String id) {
        String k = f9.k_2.C0(id).toString();
        String key = k.toLowerCase(Locale.ROOT);
        String it = map.get(key);
        if (it != null) {
            return it;
        }
        String it2 = studioExtra.get(key);
        if (it2 != null) {
            return it2;
        }
        if (r_2.Z(key, "claude", false)) {
            return "claude";
        }
        return r_2.Z(key, "gpt", false) || r_2.Z(key, "o3", false) || r_2.Z(key, "o1", false) ? "chatgpt" : r_2.Z(key, "gemini", false) || r_2.Z(key, "gemma", false) || r_2.Z(key, "nanobanana", false) || r_2.Z(key, "imagen", false) ? "gemini" : r_2.Z(key, "deepseek", false) ? "deepseek" : r_2.Z(key, "flux", false) || r_2.Z(key, "sd-", false) ? "flux" : r_2.Z(key, "nemotron", false) || r_2.Z(key, "paligemma", false) ? "nvidia" : r_2.Z(key, "qwen", false) ? "qwen" : r_2.Z(key, "llama", false) ? "llama" : r_2.Z(key, "grok", false) ? "grok" : r_2.Z(key, "kimi", false) || r_2.Z(key, "moonshot", false) ? "moonshot" : r_2.Z(key, "glm", false) ? "z-ai" : r_2.Z(key, "step", false) ? "stepfun" : (r_2.Z(key, "gpt-image", false) || r_2.Z(key, "doubao", false) || r_2.Z(key, "seedream", false)) ? "bytedance-color" : r_2.Z(key, "kling", false) ? "kling" : r_2.Z(key, "luma", false) ? "luma" : r_2.Z(key, "minimax", false) ? "minimax" : r_2.Z(key, "pika", false) ? "pika" : r_2.Z(key, "runway", false) ? "runway" : r_2.Z(key, "suno", false) ? "suno" : r_2.Z(key, "udio", false) ? "udio" : r_2.Z(key, "eleven", false) ? "elevenlabs" : r_2.Z(key, "mj", false) ? "midjourney" : (r_2.Z(key, "vidu", false) || r_2.Z(key, "seedance", false)) ? "bytedance-color" : r_2.Z(key, "wan", false) ? "wan" : null;
    }

    public final boolean isMonochrome(String provider) {
        return monochrome.contains(provider);
    }

    public ProviderLogos(int i) {}
}
