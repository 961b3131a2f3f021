/*
 * Captures two strings and an integer and renders them through one of three functions chosen by
 * kind: 0 a remote image, 1 a code card, and any other value the code runner. The composer and
 * Integer are cast once before the switch because every branch needs them.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.chat.widgets.ChatWidgetsExtraKt;

public final class MarkdownWidgetLambda implements x8.p_2 {
    public final int kind;
    public final String first;
    public final String second;
    public final int changed;

    /**
     * Constructor order is changed, kind, first, second, which differs from the field order.
     */
    public MarkdownWidgetLambda(int changed, int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a2.q_2 composer = (a2.q_2) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                MarkdownTextKt.remoteImage(this.first, this.second, this.changed, composer, intValue);
                break;
            case 1:
                MarkdownTextKt.codeCard(this.first, this.second, this.changed, composer, intValue);
                break;
            default:
                ChatWidgetsExtraKt.renderCodeRunner(this.first, this.second, this.changed, composer, intValue);
                break;
        }
        return k8.l_2.a;
    }
}
