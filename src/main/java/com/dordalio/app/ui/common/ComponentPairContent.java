/*
 * Packs the arguments of two different clickable composable calls into one class, keeping four of
 * them in Object slots whose types depend on the variant. Each constructor fixes both the variant
 * and the slot layout. The first stores a text, an icon and two s_2 values for
 * SmaxComponentsKt.restartColoredIconButton. The second stores a modifier, a d1_2, a shape and
 * content for p3.e. invoke casts the slots back by variant, so the slot contents and the variant
 * must come from the same constructor.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;
import app.ui.tasks.z_2;

import v2.o0_2;
import v2.s_2;

import x1.d1_2;
import x1.p3;

import x8.p_2;

/** Restarts one of two clickable composables, chosen by {@link #variant}. */
public final class ComponentPairContent implements p_2 {
    public final int variant;
    /**
     * Holds a String for variant 0 and an o2.s_2 for variant 1. A mismatch throws
     * ClassCastException in invoke.
     */
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object tertiaryArg;
    public final Object quaternaryArg;
    public final boolean enabled;
    /**
     * Shared by both variants. It is passed near the end to the icon button and as the first
     * argument to p3.e.
     */
    public final x8.a_2 onClick;
    public final int changed;
    public final int defaults;

    public ComponentPairContent(String text, b3.g_2 icon, s_2 color, s_2 secondaryColor, boolean enabled, x8.a_2 onClick, int changed, int defaults) {
        variant = 0;
        primaryArg = text;
        secondaryArg = icon;
        tertiaryArg = color;
        quaternaryArg = secondaryColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    String text = (String) primaryArg;
                    b3.g_2 icon = (b3.g_2) secondaryArg;
                    s_2 color = (s_2) tertiaryArg;
                    s_2 secondaryColor = (s_2) quaternaryArg;
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    // Variant 0 passes the received Integer straight through.
                    SmaxComponentsKt.restartColoredIconButton(text, icon, color, secondaryColor, enabled, onClick, changed, defaults, composer, intValue);
                    break;
                }
            default:
                {
                    o2.s_2 modifier = (o2.s_2) primaryArg;
                    d1_2 buttonArg = (d1_2) secondaryArg;
                    o0_2 shape = (o0_2) tertiaryArg;
                    i2.d_2 content = (i2.d_2) quaternaryArg;
                    q_2 composer = (q_2) o;
                    // Variant 1 instead derives flags from changed with bit 0 set, so changed 6
                    // gives 7 before z_2.E. It leaves o1 unread.
                    int flags = z_2.E(changed | 1);
                    // p3.e takes its own argument order: onClick first, and defaults last after
                    // the flags.
                    p3.e(onClick, modifier, enabled, buttonArg, shape, content, composer, flags, defaults);
                    break;
                }
        }
        return k8.l_2.a;
    }

    /**
     * In the second layout, onClick goes to its own field and the four other objects fill the
     * slots.
     */
    public ComponentPairContent(x8.a_2 onClick, o2.s_2 modifier, boolean enabled, d1_2 buttonArg, o0_2 shape, i2.d_2 content, int changed, int defaults) {
        variant = 1;
        this.onClick = onClick;
        primaryArg = modifier;
        this.enabled = enabled;
        secondaryArg = buttonArg;
        tertiaryArg = shape;
        quaternaryArg = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
