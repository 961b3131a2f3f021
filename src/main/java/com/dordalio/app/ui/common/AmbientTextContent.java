/*
 * Captures a text, a size, an o2.s_2 value and two int flags. On invoke it passes them unchanged,
 * followed by the received q_2 and Integer, to AmbientKt.restartAmbientText.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import o2.s_2;

import x8.p_2;

/** Restarts an ambient composable with its captured arguments. */
public final class AmbientTextContent implements p_2 {
    public final String text;
    public final float size;
    public final s_2 modifier;
    public final int changed;
    public final int defaults;

    public AmbientTextContent(String text, float size, s_2 modifier, int changed, int defaults) {
        this.text = text;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        int intValue = (Integer) o1;
        AmbientKt.restartAmbientText(text, size, modifier, changed, defaults, composer, intValue);
        // invoke returns k8.l_2.a whatever the restart call does.
        return k8.l_2.a;
    }
}
