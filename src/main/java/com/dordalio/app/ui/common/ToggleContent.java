/*
 * Captures a float fraction, a boolean and two int flags. On invoke it forwards them, with the
 * received q_2 and the unboxed Integer, to SmaxComponentsKt.restartFractionIndicator.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import x8.p_2;

/** Restarts an indicator composable with its captured fraction and flag. */
public final class ToggleContent implements p_2 {
    public final float fraction;
    public final boolean active;
    public final int changed;
    public final int defaults;

    public ToggleContent(float fraction, boolean active, int changed, int defaults) {
        this.fraction = fraction;
        this.active = active;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        int intValue = (Integer) o1;
        // Nothing here checks the fraction's range; it is passed exactly as captured.
        SmaxComponentsKt.restartFractionIndicator(fraction, active, changed, defaults, composer, intValue);
        return k8.l_2.a;
    }
}
