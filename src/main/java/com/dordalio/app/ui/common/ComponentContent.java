/*
 * Stores a long, an int and a changed flag, and on invoke forwards them with the received q_2 to
 * one of two functions picked by the variant. Variant 0 calls
 * SmaxComponentsKt.restartValueIndicator with the raw Integer argument. Every other variant
 * ignores that Integer and calls p1.k_2.b with flags derived from changed.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;
import app.ui.tasks.z_2;

import x8.p_2;

/** Restarts a composable taking a long and an int value, chosen by {@link #variant}. */
public final class ComponentContent implements p_2 {
    public final int variant;
    public final int intArg;
    public final long longArg;
    public final int changed;

    /**
     * This short form always builds variant 0.
     */
    public ComponentContent(int intArg, int changed, long longArg) {
        variant = 0;
        this.longArg = longArg;
        this.intArg = intArg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    SmaxComponentsKt.restartValueIndicator(longArg, intArg, changed, composer, intValue);
                    break;
                }
            case 1:
                {
                    q_2 composer = (q_2) o;
                    // The flags come from changed with its lowest bit forced on. For example,
                    // changed 4 becomes 5 before z_2.E sees it. The Integer argument o1 is not
                    // read here.
                    int flags = z_2.E(changed | 1);
                    p1.k_2.b(longArg, intArg, composer, flags);
                    break;
                }
            default:
                {
                    q_2 composer = (q_2) o;
                    int flags = z_2.E(changed | 1);
                    p1.k_2.b(longArg, intArg, composer, flags);
                    break;
                }
        }
        return k8.l_2.a;
    }

    /**
     * In this full form, any variant other than 0 selects the p1.k_2.b path.
     */
    public ComponentContent(int intArg, int changed, int variant, long longArg) {
        this.variant = variant;
        this.intArg = intArg;
        this.longArg = longArg;
        this.changed = changed;
    }
}
