/*
 * Two-argument callback that calls one of four SmaxMarksKt mark blocks again with the stored
 * stroke width, two colors, modifier, size and flags, then the q_2 and Integer it receives. kind
 * chooses the block, so this one class serves all four marks.
 */
package com.dordalio.app.ui.theme;

import app.ui.tasks.q_2;

import o2.s_2;

import x8.p_2;

public final class MarkComposeLambda implements p_2 {
    public final int kind;
    public final float strokeWidth;
    public final long color1;
    public final long color2;
    public final s_2 modifier;
    public final int size;
    public final int flags;

    /**
     * kind comes last, after flags; size, flags and kind are all ints, so callers that swap them
     * still compile but draw the wrong mark or size.
     */
    public MarkComposeLambda(float strokeWidth, long color1, long color2, s_2 modifier, int size, int flags, int kind) {
        this.kind = kind;
        this.strokeWidth = strokeWidth;
        this.color1 = color1;
        this.color2 = color2;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 projects, 1 agents, 2 chats, any other value creative studio; each branch passes the
        // same stored fields in the same order.
        switch (kind) {
            case 0:
                q_2 composer = (q_2) obj;
                // Casting to Integer and unboxing means a null second argument throws
                // NullPointerException instead of becoming zero.
                int changed = (Integer) obj2;
                SmaxMarksKt.projectsMarkBlock(strokeWidth, color1, color2, modifier, size, flags, composer, changed);
                break;
            case 1:
                q_2 composer_ = (q_2) obj;
                int changed_ = (Integer) obj2;
                SmaxMarksKt.agentsMarkBlock(strokeWidth, color1, color2, modifier, size, flags, composer_, changed_);
                break;
            case 2:
                q_2 composer__ = (q_2) obj;
                int changed__ = (Integer) obj2;
                SmaxMarksKt.chatsMarkBlock(strokeWidth, color1, color2, modifier, size, flags, composer__, changed__);
                break;
            default:
                q_2 composer___ = (q_2) obj;
                int changed___ = (Integer) obj2;
                SmaxMarksKt.creativeStudioMarkBlock(strokeWidth, color1, color2, modifier, size, flags, composer___, changed___);
                break;
        }
        return k8.l_2.a;
    }
}
