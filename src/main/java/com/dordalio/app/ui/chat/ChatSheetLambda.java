/*
 * Holds an action and a SmaxPalette and, on invoke, passes them with the composer and the unboxed
 * int to SheetsKt.g for mode 0, SheetsKt.d for mode 1 and SheetsKt.r for any other mode. All three
 * targets take the same four arguments, so only the mode changes the call, and invoke returns
 * k8.l_2.a in every branch.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.theme.SmaxPalette;

public final class ChatSheetLambda implements x8.p_2 {
    public final int mode;
    public final x8.a_2 action;
    public final SmaxPalette palette;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                x8.a_2 it = this.action;
                SmaxPalette smaxPalette = this.palette;
                a2.q_2 $composer = (a2.q_2) obj;
                int i = ((Integer) obj2).intValue();
                SheetsKt.g(it, smaxPalette, $composer, i);
                break;
            case 1:
                x8.a_2 it2 = this.action;
                SmaxPalette smaxPalette2 = this.palette;
                a2.q_2 $composer2 = (a2.q_2) obj;
                int i2 = ((Integer) obj2).intValue();
                SheetsKt.d(it2, smaxPalette2, $composer2, i2);
                break;
            default:
                x8.a_2 it3 = this.action;
                SmaxPalette smaxPalette3 = this.palette;
                a2.q_2 $composer3 = (a2.q_2) obj;
                int i3 = ((Integer) obj2).intValue();
                SheetsKt.r(it3, smaxPalette3, $composer3, i3);
                break;
        }
        return k8.l_2.a;
    }

    /**
     * mode is stored as given, and any value above 1 selects SheetsKt.r.
     */
    public ChatSheetLambda(x8.a_2 action, SmaxPalette palette, int mode) {
        this.mode = mode;
        this.action = action;
        this.palette = palette;
    }
}
