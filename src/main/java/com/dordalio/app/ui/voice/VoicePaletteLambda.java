/*
 * One-argument callback that casts its argument to x2.d_2 and passes it, with the stored size,
 * palette, enabled flag and t3_2 state, to VoiceScreenKt.drawAuraOrbGlow.
 */
package com.dordalio.app.ui.voice;

import app.ui.tasks.t3_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import u0.e0_2;

import x8.l_2;

public final class VoicePaletteLambda implements l_2 {
    public final float size;
    public final SmaxPalette palette;
    public final boolean enabled;
    public final t3_2 state;

    public VoicePaletteLambda(float size, SmaxPalette palette, boolean enabled, e0_2 state) {
        this.size = size;
        this.palette = palette;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state is read from the field on each call, so the glow receives the same t3_2
        // instance on every draw.
        t3_2 state = this.state;
        x2.d_2 drawScope = (x2.d_2) obj;
        VoiceScreenKt.drawAuraOrbGlow(size, palette, enabled, state, drawScope);
        return k8.l_2.a;
    }
}
