/*
 * Two-argument callback that calls VoiceScreenKt.renderAuraOrb again with the stored size, enabled
 * flag and count, then the q_2 and unboxed Integer it receives.
 */
package com.dordalio.app.ui.voice;

import app.ui.tasks.q_2;

import k8.l_2;

import x8.p_2;

public final class VoiceScreenComposeLambda implements p_2 {
    public final float size;
    public final boolean enabled;
    public final int count;

    /**
     * The constructor takes size, count, enabled, while renderAuraOrb takes size, enabled, count.
     */
    public VoiceScreenComposeLambda(float size, int count, boolean enabled) {
        this.size = size;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int changed = (Integer) obj2;
        VoiceScreenKt.renderAuraOrb(size, enabled, count, composer, changed);
        return l_2.a;
    }
}
