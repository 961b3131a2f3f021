/*
 * Gates haptic feedback behind one enabled flag that is fixed at construction. tap and strong each
 * pass a different type code to JavaCompose.performHapticFeedback, and both do nothing when the
 * flag is false.
 */
package com.dordalio.app.ui.common;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class SmaxHaptics {
    public static final int $stable = 8;
    private final HapticFeedback feedback;
    private final boolean enabled;

    public SmaxHaptics(HapticFeedback feedback, boolean enabled) {
        this.feedback = feedback;
        this.enabled = enabled;
    }

    public final void tap() {
        if (enabled) {
            JavaCompose.performHapticFeedback(feedback, 9);
        }
    }

    /** A stronger haptic pulse. */
    public final void strong() {
        if (enabled) {
            JavaCompose.performHapticFeedback(feedback, 0);
        }
    }
}
