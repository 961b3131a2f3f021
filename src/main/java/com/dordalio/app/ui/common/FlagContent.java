/*
 * Captures a boolean and a changed flag. On invoke it hands them, with the received q_2 and the
 * unboxed Integer, to SmaxComponentsKt.restartFlagIndicator and returns k8.l_2.a.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import x8.p_2;

/** Restarts a flag-driven composable with its captured state. */
public final class FlagContent implements p_2 {
    public final boolean enabled;
    public final int changed;

    /**
     * The parameters come in the reverse order of the fields.
     */
    public FlagContent(int changed, boolean enabled) {
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        int intValue = (Integer) o1;
        SmaxComponentsKt.restartFlagIndicator(enabled, changed, composer, intValue);
        return k8.l_2.a;
    }
}
