/*
 * Turns one captured state and a kind into a no-argument action that calls the matching SmaxRootKt
 * show, hide, toggle or clear helper on that state.
 */
package com.dordalio.app.ui;

import app.ui.tasks.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmaxRootNavAction implements Function0 {
    public final l1_2 $sheetState$delegate;
    public final int $kind;

    /**
     * The same state object goes to whichever helper the kind selects, and nothing else is
     * captured.
     */
    public SmaxRootNavAction(int kind, l1_2 state) {
        this.$kind = kind;
        this.$sheetState$delegate = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 pair up as show then hide for sheet, dialog and menu, and 6 toggles the
        // sheet; every other value, not just 7, calls clearState.
        switch (this.$kind) {
            case 0:
                SmaxRootKt.showSheet(this.$sheetState$delegate);
                break;
            case 1:
                SmaxRootKt.hideSheet(this.$sheetState$delegate);
                break;
            case 2:
                SmaxRootKt.showDialog(this.$sheetState$delegate);
                break;
            case 3:
                SmaxRootKt.hideDialog(this.$sheetState$delegate);
                break;
            case 4:
                SmaxRootKt.showMenu(this.$sheetState$delegate);
                break;
            case 5:
                SmaxRootKt.hideMenu(this.$sheetState$delegate);
                break;
            case 6:
                SmaxRootKt.toggleSheet(this.$sheetState$delegate);
                break;
            default:
                SmaxRootKt.clearState(this.$sheetState$delegate);
                break;
        }
        return Unit.INSTANCE;
    }
}
