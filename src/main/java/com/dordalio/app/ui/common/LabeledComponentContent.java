/*
 * Captures every argument of a labelled icon toggle button, including its selected and enabled
 * flags and its click action. On invoke it forwards them in constructor order, followed by the
 * received q_2 and the unboxed Integer, to SmaxComponentsKt.restartIconToggleButton.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import o2.s_2;

import x8.p_2;

/** Restarts a labelled icon button with its captured arguments. */
public final class LabeledComponentContent implements p_2 {
    public final String label;
    public final s_2 modifier;
    public final boolean selected;
    public final boolean enabled;
    public final b3.g_2 icon;
    public final x8.a_2 onClick;
    public final int changed;
    public final int defaults;

    public LabeledComponentContent(String label, s_2 modifier, boolean selected, boolean enabled, b3.g_2 icon, x8.a_2 onClick, int changed, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        // A null or non-Integer second argument throws here, before the button function is
        // reached.
        int intValue = (Integer) o1;
        SmaxComponentsKt.restartIconToggleButton(label, modifier, selected, enabled, icon, onClick, changed, defaults, composer, intValue);
        return k8.l_2.a;
    }
}
