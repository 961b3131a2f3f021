package com.dordalio.app.ui.common;

import app.ui.tasks.t3_2;

import v2.s_2;

/**
 * Reads {@link #state}: either forwards a transcript to the callback it holds, or draws the colour
 * it holds, chosen by {@link #variant}.
 */
public final class VoiceStateCallback implements x8.l_2 {
    public final int variant;
    public final t3_2 state;

    public VoiceStateCallback(t3_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        // Variant 0 needs a String argument, and the others need x2.d_2. The wrong type throws
        // ClassCastException.
        switch (variant) {
            case 0:
                VoiceTypingKt.onTranscript(state, (String) o);
                return k8.l_2.a;
            default:
                {
                    x2.d_2 drawScope = (x2.d_2) o;
                    // The colour is read from state on every draw, so a new value shows without
                    // rebuilding this callback.
                    long color = ((s_2) state.getValue()).a;
                    // Skip drawing while the colour is the unspecified value.
                    if (!s_2.c(color, s_2.g)) {
                        x2.d_2.G(drawScope, color, 0L, 0L, 0.0F, 126);
                    }
                    return k8.l_2.a;
                }
        }
    }
}
