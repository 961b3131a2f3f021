/*
 * Two-argument callback that calls SmaxMarksKt.sidebarToggleBlock again with the stored stroke
 * width, color, filled flag, modifier, width and height, then the q_2 and Integer it receives.
 */
package com.dordalio.app.ui.theme;

import app.ui.tasks.q_2;

import o2.s_2;

import x8.p_2;

public final class MarkSizedComposeLambda implements p_2 {
    public final float strokeWidth;
    public final long color;
    public final boolean filled;
    public final s_2 modifier;
    public final int width;
    public final int height;

    public MarkSizedComposeLambda(float strokeWidth, long color, boolean filled, s_2 modifier, int width, int height) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.filled = filled;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // The Integer cast is unboxed here, so a null second argument throws NullPointerException
        // before the block runs.
        int changed = (Integer) obj2;
        SmaxMarksKt.sidebarToggleBlock(strokeWidth, color, filled, modifier, width, height, composer, changed);
        return k8.l_2.a;
    }
}
