/*
 * Wraps a string and a Function1 into a no-argument action. Kind 0 calls the function directly
 * with the string, and any other kind hands both to SectionsKt.selectItem.
 */
package com.dordalio.app.ui.chat.widgets;

import com.dordalio.app.ui.sections.SectionsKt;

import k8.Unit;

import x8.Function0;
import x8.Function1;

/**
 * The kind is chosen by the caller, and only 0 has its own branch.
 */
public final class ChatWidgetsNavAction implements Function0 {

    public final String text;

    public final int kind;

    public final Function1 callback;

    public ChatWidgetsNavAction(Function1 callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        Function1 function1 = this.callback;
        switch (kind) {
            case 0: {
                int flags = ChatWidgetsKt.flags;
                function1.invoke(str);
                return unit;
            }
            default:
                SectionsKt.selectItem(function1, str);
                return unit;
        }
    }
}
