/*
 * Adapts a stored modifier, text, callback and integer into a two-argument callable, and its kind
 * field picks one of four rendering functions when it is invoked. Both constructors fill the same
 * five fields and differ only in parameter order, so callers can pass either the text or the
 * modifier first. Invoke casts its first argument to a2.q_2 and its second to Integer, forwards
 * them after the stored values, and returns k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.chat.widgets.ChatWidgetsExtraKt;
import com.dordalio.app.ui.sections.SectionsKt;

public final class ChatContentLambda2 implements x8.p_2 {
    /**
     * Selects the target in invoke: 0, 1 and 2 map to fixed functions, and any other value,
     * negative ones included, falls through to the library action.
     */
    public final int kind;
    public final b3.g_2 modifier;
    public final String text;
    public final x8.a_2 onBack;
    public final int changed;

    public ChatContentLambda2(b3.g_2 modifier, String text, x8.a_2 onBack, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a2.q_2 composer;
        int intValue;
        switch (this.kind) {
            case 0:
                composer = (a2.q_2) obj;
                intValue = (Integer) obj2;
                ChatScreenKt.showChatTitle(this.modifier, this.text, this.onBack, this.changed, composer, intValue);
                break;
            case 1:
                composer = (a2.q_2) obj;
                intValue = (Integer) obj2;
                MediaViewKt.showMediaAction(this.modifier, this.text, this.onBack, this.changed, composer, intValue);
                break;
            case 2:
                composer = (a2.q_2) obj;
                intValue = (Integer) obj2;
                ChatWidgetsExtraKt.mapAction(this.modifier, this.text, this.onBack, this.changed, composer, intValue);
                break;
            default:
                composer = (a2.q_2) obj;
                intValue = (Integer) obj2;
                SectionsKt.showLibraryAction(this.modifier, this.text, this.onBack, this.changed, composer, intValue);
                break;
        }
        return k8.l_2.a;
    }

    public ChatContentLambda2(String text, b3.g_2 modifier, x8.a_2 onBack, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.onBack = onBack;
        this.changed = changed;
    }
}
