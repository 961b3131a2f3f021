/*
 * No-argument action whose kind picks one of three uses of the stored target and flag: styling a
 * View's system bars, calling an x8.l_2 with the flag inverted, or, when the flag is set, passing
 * k8.l_2.a to p on the result of holder.i(). The second constructor always sets kind to 2 for the
 * holder case.
 */
package com.dordalio.app.ui.theme;

import android.view.View;

import k9.s_2;
import k9.w_2;

public final class ThemeActionLambda implements x8.a_2 {
    public final int kind;
    public final Object target;
    public final boolean value;

    public ThemeActionLambda(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public ThemeActionLambda(boolean value, t1.b_2 holder) {
        this.kind = 2;
        this.value = value;
        this.target = holder;
    }

    @Override
    public final Object invoke() {
        // kind 0 expects a View and 1 an x8.l_2; every other value casts target to t1.b_2, so a
        // kind that does not match the target throws ClassCastException.
        switch (kind) {
            case 0:
                View view = (View) target;
                boolean useDarkIcons = value;
                ThemeKt.applySystemBarsStyle(view, useDarkIcons);
                break;
            case 1:
                x8.l_2 callback = (x8.l_2) target;
                boolean waveActive = value;
                // The negation is passed, so a stored true sends false and a stored false sends
                // true.
                callback.invoke(!waveActive);
                break;
            default:
                t1.b_2 holder = (t1.b_2) target;
                boolean dismissable = value;
                k8.l_2 onDismiss = k8.l_2.a;
                if (dismissable) {
                    s_2 contract = holder.i();
                    // When i() returns null the action does nothing, as it also does when the flag
                    // is false.
                    if (contract != null) {
                        ((w_2) contract).p(onDismiss);
                    }
                }
                break;
        }
        return k8.l_2.a;
    }
}
