/*
 * Two-argument callback that calls SmaxMarksKt.markBlock again with the four stored edge floats,
 * modifier, content callback and both stored ints, followed by the q_2 and Integer it receives.
 */
package com.dordalio.app.ui.theme;

import app.ui.tasks.q_2;

import o2.s_2;

import x8.p_2;

public final class ThemeFullComposeLambda implements p_2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final s_2 modifier;
    public final x8.l_2 content;
    public final int changed;
    public final int changed2;

    public ThemeFullComposeLambda(float left, float top, float right, float bottom, s_2 modifier, x8.l_2 content, int changed, int changed2) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // This local shadows the changed2 field: the field goes in through this.changed2 before
        // the q_2, and the unboxed argument goes last.
        int changed2 = (Integer) obj2;
        SmaxMarksKt.markBlock(left, top, right, bottom, modifier, content, changed, this.changed2, composer, changed2);
        return k8.l_2.a;
    }
}
