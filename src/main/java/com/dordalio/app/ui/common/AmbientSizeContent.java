/*
 * Captures two sizes plus the changed and defaults flags. On invoke it forwards them, with the q_2
 * and Integer it receives, to AmbientKt.restartDualSizeAmbient.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import x8.p_2;

/** Restarts an ambient composable that takes two sizes. */
public final class AmbientSizeContent implements p_2 {
    public final float primarySize;
    public final float secondarySize;
    public final int changed;
    public final int defaults;

    public AmbientSizeContent(float primarySize, float secondarySize, int changed, int defaults) {
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        // Casting and unboxing happen before the call, so a wrong argument type fails here rather
        // than inside AmbientKt.
        int intValue = (Integer) o1;
        AmbientKt.restartDualSizeAmbient(primarySize, secondarySize, changed, defaults, composer, intValue);
        return k8.l_2.a;
    }
}
