/*
 * Holds two x8.a_2 callbacks and a SmaxPalette. On invoke it passes them, in that order, to one of
 * two button renderers chosen by kind, followed by the cast a2.q_2 and the unboxed Integer.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.common.SmaxComponentsKt;
import com.dordalio.app.ui.theme.SmaxPalette;

public final class SheetContent implements x8.p_2 {

    public final int kind;
    public final x8.a_2 onDismiss;
    public final x8.a_2 onConfirm;
    public final SmaxPalette palette;

    public SheetContent(x8.a_2 onDismiss, x8.a_2 onConfirm, SmaxPalette palette, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.palette = palette;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int index = this.kind;
        a2.q_2 composer = (a2.q_2) p1;
        int intValue = ((Integer) p2).intValue();
        // Only 0 selects SheetsKt.upgradeDialogButtons, and any other kind goes to
        // SmaxComponentsKt.renderTopBarActions. Both receive onDismiss before onConfirm.
        switch (index) {
            case 0:
                SheetsKt.upgradeDialogButtons(this.onDismiss, this.onConfirm, this.palette, composer, intValue);
                break;
            default:
                SmaxComponentsKt.renderTopBarActions(this.onDismiss, this.onConfirm, this.palette, composer, intValue);
                break;
        }
        return k8.l_2.a;
    }
}
