/*
 * Captures a label, a value, a checked flag, a change callback and two int flags. On invoke it
 * passes them, with the received q_2 and Integer, to one of two toggle restart functions. Variant
 * 0 goes to SmaxComponentsKt.restartLabeledToggle and any other variant to
 * StudioScreenKt.restartStudioToggle, and both receive the arguments in the same order.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import com.dordalio.app.ui.studio.StudioScreenKt;

import x8.p_2;

/** Restarts one of two labelled toggles, chosen by {@link #variant}. */
public final class NamedContent implements p_2 {
    public final int variant;
    public final String label;
    public final String value;
    public final boolean checked;
    public final x8.l_2 onChange;
    public final int changed;
    public final int defaults;

    /**
     * Builds variant 0.
     */
    public NamedContent(String label, String value, boolean checked, x8.l_2 onChange, int changed, int defaults) {
        variant = 0;
        this.label = label;
        this.value = value;
        this.checked = checked;
        this.onChange = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    SmaxComponentsKt.restartLabeledToggle(label, value, checked, onChange, changed, defaults, composer, intValue);
                    break;
                }
            default:
                {
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    StudioScreenKt.restartStudioToggle(label, value, checked, onChange, changed, defaults, composer, intValue);
                    break;
                }
        }
        return k8.l_2.a;
    }

    /**
     * Builds variant 1. It differs from the first constructor only in parameter order, with the
     * callback second, which is how overload resolution tells them apart.
     */
    public NamedContent(String label, x8.l_2 onChange, String value, boolean checked, int changed, int defaults) {
        variant = 1;
        this.label = label;
        this.onChange = onChange;
        this.value = value;
        this.checked = checked;
        this.changed = changed;
        this.defaults = defaults;
    }
}
