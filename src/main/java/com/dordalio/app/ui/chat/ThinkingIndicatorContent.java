/*
 * Forwards stored values to one of two renderers when invoked with an a2.q_2 and an Integer. The
 * first constructor sets kind 0 and calls ThinkingIndicatorKt.showThinkingIndicator with the
 * incoming Integer. The second sets kind 1, reuses text for an x8.l_2 and subtitle for an x4_2,
 * and calls z4_2.a with a value derived from changed instead.
 */
package com.dordalio.app.ui.chat;

import x1.x4_2;
import x1.z4_2;

public final class ThinkingIndicatorContent implements x8.p_2 {

    public final Object text;
    public final Object subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final o2.s_2 modifier;
    public final int changed;
    public final int changedFlags;
    /**
     * Only the constructors set this; any nonzero value takes the z4_2.a branch.
     */
    public final int kind;

    public ThinkingIndicatorContent(String text, String subtitle, boolean enabled, boolean selected, o2.s_2 modifier, int changed, int changedFlags) {
        this.kind = 0;
        this.text = text;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                String textValue = (String) this.text;
                String subtitleValue = (String) this.subtitle;
                a2.q_2 composer = (a2.q_2) p1;
                int intValue = ((Integer) p2).intValue();
                ThinkingIndicatorKt.showThinkingIndicator(textValue, subtitleValue, this.enabled, this.selected, this.modifier, this.changed, this.changedFlags, composer, intValue);
                break;
            }
            default: {
                x8.l_2 onChange = (x8.l_2) this.text;
                x4_2 value = (x4_2) this.subtitle;
                a2.q_2 composer = (a2.q_2) p1;
                ((Integer) p2).intValue();
                // Recomposition passes the stored flags with the forced bit set.
                int i = a2.z_2.E(this.changed | 1);
                // Arguments go in the order enabled, onChange, modifier, selected, value, which
                // differs from the field order.
                z4_2.a(this.enabled, onChange, this.modifier, this.selected, value, composer, i, this.changedFlags);
                break;
            }
        }
        return k8.l_2.a;
    }

    public ThinkingIndicatorContent(boolean enabled, x8.l_2 onChange, o2.s_2 modifier, boolean selected, x4_2 value, int changed, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.text = onChange;
        this.modifier = modifier;
        this.selected = selected;
        this.subtitle = value;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
