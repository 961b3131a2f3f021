package com.dordalio.app.ui.theme;

import com.dordalio.app.R;

import java.util.Locale;
import java.util.Map;

import l8.u_2;

// Logo drawable resources by normalized logo name.
public final class ProviderLogosRes {
    public static final ProviderLogosRes INSTANCE = new ProviderLogosRes(0);
    private static final Map<String, Integer> byName;
    public static final int $stable;

    static {
        k8.f_2[] logoPairs = new k8.f_2[]{
                new k8.f_2("bytedance_color", R.drawable.logo_bytedance_color),
                new k8.f_2("chatgpt", R.drawable.logo_chatgpt),
                new k8.f_2("claude", R.drawable.logo_claude),
                new k8.f_2("deepseek", R.drawable.logo_deepseek),
                new k8.f_2("elevenlabs", R.drawable.logo_elevenlabs),
                new k8.f_2("flux", R.drawable.logo_flux),
                new k8.f_2("gemini", R.drawable.logo_gemini),
                new k8.f_2("gemma", R.drawable.logo_gemma),
                new k8.f_2("grok", R.drawable.logo_grok),
                new k8.f_2("ideogram", R.drawable.logo_ideogram),
                new k8.f_2("kling", R.drawable.logo_kling),
                new k8.f_2("krea", R.drawable.logo_krea),
                new k8.f_2("llama", R.drawable.logo_llama),
                new k8.f_2("luma", R.drawable.logo_luma),
                new k8.f_2("midjourney", R.drawable.logo_midjourney),
                new k8.f_2("minimax", R.drawable.logo_minimax),
                new k8.f_2("mistral", R.drawable.logo_mistral),
                new k8.f_2("moonshot", R.drawable.logo_moonshot),
                new k8.f_2("nova_color", R.drawable.logo_nova_color),
                new k8.f_2("nvidia", R.drawable.logo_nvidia),
                new k8.f_2("pika", R.drawable.logo_pika),
                new k8.f_2("pragg", R.drawable.logo_pragg),
                new k8.f_2("qwen", R.drawable.logo_qwen),
                new k8.f_2("runway", R.drawable.logo_runway),
                new k8.f_2("stability_color", R.drawable.logo_stability_color),
                new k8.f_2("stepfun", R.drawable.logo_stepfun),
                new k8.f_2("suno", R.drawable.logo_suno),
                new k8.f_2("udio", R.drawable.logo_udio),
                new k8.f_2("wan", R.drawable.logo_wan),
                new k8.f_2("z_ai", R.drawable.logo_z_ai)
        };
        byName = u_2.P(logoPairs);
        $stable = 8;
    }

    private ProviderLogosRes() {}

    public final Map<String, Integer> getByName() {
        return byName;
    }

    public final Integer resolve(String name) {
        if (f9.k_2.m0(name)) {
            return null;
        }
        String s = name.toLowerCase(Locale.ROOT);
        String s2 = s.replace('-', '_');
        String s3 = s2.replace(' ', '_');
        return byName.get(f9.k_2.C0(s3).toString());
    }

    public ProviderLogosRes(int i) {}
}
