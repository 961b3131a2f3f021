/*
 * Two-argument callback that calls one of three single-color SmaxMarksKt blocks again with the
 * stored stroke width, color, modifier and two ints, then the q_2 and unboxed Integer it receives.
 */
package com.dordalio.app.ui.theme;

import app.ui.tasks.q_2;

import o2.s_2;

import x8.p_2;

public final class MarkCountComposeLambda implements p_2 {
    public final int kind;
    public final float strokeWidth;
    public final long color;
    public final s_2 modifier;
    public final int rows;
    public final int columns;

    /**
     * kind is the last constructor argument, after rows and columns; all three are ints, so a
     * wrong order compiles without complaint.
     */
    public MarkCountComposeLambda(float strokeWidth, long color, s_2 modifier, int rows, int columns, int kind) {
        this.kind = kind;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.modifier = modifier;
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 new chat, 1 settings; any other value, including negatives, selects the studio suite
        // block.
        switch (kind) {
            case 0:
                q_2 composer = (q_2) obj;
                int changed = (Integer) obj2;
                SmaxMarksKt.newChatMarkBlock(strokeWidth, color, modifier, rows, columns, composer, changed);
                break;
            case 1:
                q_2 composer_ = (q_2) obj;
                int changed_ = (Integer) obj2;
                SmaxMarksKt.settingsMarkBlock(strokeWidth, color, modifier, rows, columns, composer_, changed_);
                break;
            default:
                q_2 composer__ = (q_2) obj;
                int changed__ = (Integer) obj2;
                SmaxMarksKt.studioSuiteMarkBlock(strokeWidth, color, modifier, rows, columns, composer__, changed__);
                break;
        }
        return k8.l_2.a;
    }
}
