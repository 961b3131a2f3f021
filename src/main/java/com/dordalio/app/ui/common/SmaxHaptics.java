package com.dordalio.app.ui.common;

public final class SmaxHaptics {
    public static final int $stable = 8;
    private final d3.a_2 feedback;
    private final boolean enabled;

    /**
     * enabled is fixed here. When it is false, tap and strong never reach feedback.
     */
    public SmaxHaptics(d3.a_2 feedback, boolean enabled) {
        this.feedback = feedback;
        this.enabled = enabled;
    }

    public final void tap() {
        if (enabled) {
            feedback.a(9);
        }
    }

    /** A stronger haptic pulse. */
    public final void strong() {
        if (enabled) {
            feedback.a(0);
        }
    }
}
