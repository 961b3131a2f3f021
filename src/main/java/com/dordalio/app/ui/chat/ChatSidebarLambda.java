/*
 * Captures a text, an action, a one-argument callback and an int, and forwards them to SheetsKt.z
 * in mode 0 or to AppSidebarKt.F otherwise, adding the composer and the unboxed second argument.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.shell.AppSidebarKt;

public final class ChatSidebarLambda implements x8.p_2 {
    public final int mode;
    public final String text;
    public final x8.a_2 action;
    public final x8.l_2 callback;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                a2.q_2 $composer = (a2.q_2) obj;
                int i = ((Integer) obj2).intValue();
                SheetsKt.z(this.text, this.action, this.callback, this.changed, $composer, i);
                break;
            default:
                a2.q_2 $composer2 = (a2.q_2) obj;
                int i2 = ((Integer) obj2).intValue();
                AppSidebarKt.F(this.text, this.action, this.callback, this.changed, $composer2, i2);
                break;
        }
        return k8.l_2.a;
    }

    /**
     * Fixes mode 0 and takes the callback before the action, while the other constructor takes the
     * action first. Both fill the same fields, so the argument order alone decides which target
     * runs.
     */
    public ChatSidebarLambda(String label, x8.l_2 callback, x8.a_2 action, int changed) {
        this.mode = 0;
        this.text = label;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Fixes mode 1; passing the action before the callback selects this overload and therefore the
     * sidebar call.
     */
    public ChatSidebarLambda(String text, x8.a_2 action, x8.l_2 action2, int changed) {
        this.mode = 1;
        this.text = text;
        this.action = action;
        this.callback = action2;
        this.changed = changed;
    }
}
