/*
 * Captures three strings, two actions and two ints and replays them to MediaViewKt.c when mode is
 * 0, or to SheetsKt.p for any other mode, adding the composer and the unboxed second argument.
 * Both targets take the same argument list in the same order, and invoke returns k8.l_2.a either
 * way.
 */
package com.dordalio.app.ui.chat;

public final class ChatMediaSheetLambda implements x8.p_2 {
    public final int mode;
    public final String first;
    public final String second;
    public final String third;
    public final x8.a_2 action;
    public final x8.a_2 action2;
    public final int changedA;
    public final int changedB;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode of 1 or higher reaches SheetsKt.p.
        switch (this.mode) {
            case 0:
                a2.q_2 $composer = (a2.q_2) obj;
                int i = ((Integer) obj2).intValue();
                MediaViewKt.c(this.first, this.second, this.third, this.action, this.action2, this.changedA, this.changedB, $composer, i);
                break;
            default:
                a2.q_2 $composer2 = (a2.q_2) obj;
                int i2 = ((Integer) obj2).intValue();
                SheetsKt.p(this.first, this.second, this.third, this.action, this.action2, this.changedA, this.changedB, $composer2, i2);
                break;
        }
        return k8.l_2.a;
    }

    /**
     * primary, secondary and tertiary map to first, second and third, and both targets receive
     * them in that order.
     */
    public ChatMediaSheetLambda(String primary, String secondary, String tertiary, x8.a_2 action, x8.a_2 action2, int changedA, int changedB, int mode) {
        this.mode = mode;
        this.first = primary;
        this.second = secondary;
        this.third = tertiary;
        this.action = action;
        this.action2 = action2;
        this.changedA = changedA;
        this.changedB = changedB;
    }
}
