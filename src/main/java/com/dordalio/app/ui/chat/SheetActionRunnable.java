/*
 * Binds two actions into one no-argument action that calls SheetsKt.u when mode is 0 and
 * SheetsKt.v otherwise, passing the actions in the order given.
 */
package com.dordalio.app.ui.chat;

public final class SheetActionRunnable implements x8.a_2 {
    public final int mode;
    public final x8.a_2 first;
    public final x8.a_2 second;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SheetsKt.u(this.first, this.second);
                break;
            default:
                SheetsKt.v(this.first, this.second);
                break;
        }
        return k8.l_2.a;
    }

    /**
     * onDelete becomes first and onDismiss second, and both targets receive them in that order.
     */
    public SheetActionRunnable(x8.a_2 onDelete, x8.a_2 onDismiss, int mode) {
        this.mode = mode;
        this.first = onDelete;
        this.second = onDismiss;
    }
}
