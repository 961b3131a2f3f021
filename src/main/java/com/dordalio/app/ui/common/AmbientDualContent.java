/*
 * Holds the arguments of one sized ambient call. When invoked with a q_2 and an Integer, it passes
 * them, followed by those two values, to one of two AmbientKt restart functions. The variant fixed
 * at construction picks the function, and every variant other than 0 uses
 * restartSizedAmbientVariant.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import o2.s_2;

import x8.p_2;

/** Restarts one of two sized ambient composables, chosen by {@link #variant}. */
public final class AmbientDualContent implements p_2 {
    public final int variant;
    public final float size;
    public final s_2 modifier;
    public final int changed;
    public final int defaults;

    public AmbientDualContent(float size, s_2 modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    q_2 composer = (q_2) o;
                    // The second argument must be an Integer. A null or another type throws here,
                    // before AmbientKt is called.
                    int intValue = (Integer) o1;
                    AmbientKt.restartSizedAmbient(size, modifier, changed, defaults, composer, intValue);
                    break;
                }
            default:
                {
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    AmbientKt.restartSizedAmbientVariant(size, modifier, changed, defaults, composer, intValue);
                    break;
                }
        }
        // Both branches return the same k8.l_2.a value.
        return k8.l_2.a;
    }
}
