/*
 * Renders one of four kinds of content from a captured target and index when invoked with a
 * composer and a changed value. Variants 1 and 2 look up the interval that holds the flat index in
 * an item provider and invoke that interval's content with the index made local to it. Variant 0
 * draws a studio icon, and any other variant passes a modifier to k1.b_2.b.
 */
package com.dordalio.app.ui.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotRenderer implements Function2 {
    // Selects how the target is rendered.
    public final int variant;
    public final Object target;
    public final int index;

    /**
     * Fixes variant 3, so invoke takes the default branch with modifier as target and value as
     * index.
     */
    public ContentSlotRenderer(o2.s_2 modifier, int flags, int value) {
        this.variant = 3;
        this.target = modifier;
        this.index = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    b3.g_2 icon = (b3.g_2) target;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    ModelPickerKt.drawStudioIcon(icon, index, composer, changed);
                    break;
                }
            case 1:
                {
                    e1.k_2 itemProvider = (e1.k_2) target;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    // For a changed value of 2 or 6 the low two bits equal 2, so shouldRun is
                    // false; for 1 or 5 they equal 1, so shouldRun is true and skipBit is 1.
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    a2.w_2 composerImpl = (a2.w_2) composer;
                    if (composerImpl.S(skipBit, shouldRun)) {
                        f3.a_2 intervals = itemProvider.b.c;
                        int position = index;
                        g1.i interval = intervals.b(position);
                        // Subtracting the interval's start turns the flat position into an offset
                        // inside it. With a start of 5 and an index of 7, the content receives 2.
                        int localIndex = position - interval.a;
                        ((e1.g_2) interval.c).c.invoke(itemProvider.c, Integer.valueOf(localIndex), composerImpl, Integer.valueOf(0));
                    } else {
                        // When S returns false, the interval content is not invoked and V is
                        // called instead.
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    f1.h_2 itemProvider = (f1.h_2) target;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    a2.w_2 composerImpl = (a2.w_2) composer;
                    if (composerImpl.S(skipBit, shouldRun)) {
                        f3.a_2 intervals = itemProvider.b.d;
                        int position = index;
                        g1.i interval = intervals.b(position);
                        int localIndex = position - interval.a;
                        // Same lookup as variant 1, but over d of the provider's b, and the
                        // content is passed a fixed value of 6 instead of 0.
                        i2.d_2 content = ((f1.f_2) interval.c).d;
                        Integer boxedIndex = localIndex;
                        Integer boxedFlags = 6;
                        content.invoke(f1.j_2.a, boxedIndex, composerImpl, boxedFlags);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    o2.s_2 modifier = (o2.s_2) target;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    k1.b_2.b(modifier, composer, a2.z_2.E(1), index);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ContentSlotRenderer(int index, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.index = index;
    }
}
