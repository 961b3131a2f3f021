/*
 * Holds one pre-built composable lambda for reuse. The static field wraps a lambda that forwards
 * to lambda_444286523$lambda$0, and the getter hands out that same object. INSTANCE is built
 * through the int constructor, and neither constructor does any work.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.w_2;

import c1.i1_2;

import x8.q_2;

public final class ComposableSingletons$SmaxComponentsKt {
    public static final ComposableSingletons$SmaxComponentsKt INSTANCE = new ComposableSingletons$SmaxComponentsKt(0);

    private static q_2 lambda$444286523 = new i2.d_2(444286523,
            (q_2) (scope, composer, changed) -> lambda_444286523$lambda$0((i1_2) scope, (a2.q_2) composer,
                    ((Integer) changed).intValue()),
            false);

    public ComposableSingletons$SmaxComponentsKt() {
    }

    // Composable content that draws nothing.
    private static final k8.l_2 lambda_444286523$lambda$0(i1_2 scope, a2.q_2 composer, int changed) {
        // shouldCompose is false only when bit 0x10 is set and bit 0x01 is clear. For example,
        // changed = 16 gives false, while 17 or 0 give true.
        boolean shouldCompose = (changed & 0x11) != 16;
        w_2 composerImpl = (w_2) composer;
        if (!composerImpl.S(changed & 1, shouldCompose)) {
            composerImpl.V();
        }
        return k8.l_2.a;
    }

    public final q_2 getLambda$444286523$app() {
        // The field is assigned once, at class initialisation, so every call returns the same
        // wrapper object.
        return lambda$444286523;
    }

    public ComposableSingletons$SmaxComponentsKt(int i) {}
}
