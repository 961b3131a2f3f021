/*
 * Captures a message list, one message, two flags, a text, the view model and a clipboard. When
 * called, it forwards them with the item scope, index Integer, composer and a second Integer to
 * ChatScreenKt.showMessageActions.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.chat.Message;
import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.common.SmaxClipboard;

import java.util.List;

public final class MessageActionsLambda implements x8.r_2 {
    public final List messages;
    public final Message message;
    public final boolean firstFlag;
    public final String text;
    public final SmaxViewModel viewModel;
    public final SmaxClipboard clipboard;
    public final boolean secondFlag;

    public MessageActionsLambda(List messages, Message message, boolean firstFlag, String text,
            SmaxViewModel viewModel, SmaxClipboard clipboard, boolean secondFlag) {
        this.messages = messages;
        this.message = message;
        this.firstFlag = firstFlag;
        this.text = text;
        this.viewModel = viewModel;
        this.clipboard = clipboard;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        e1.c_2 itemScope = (e1.c_2) obj;
        // Two Integers arrive, as the second and fourth arguments; the first goes right after
        // itemScope and the other right after composer, so their positions must not be swapped.
        int intValue = (Integer) obj2;
        a2.q_2 composer = (a2.q_2) obj3;
        int intValue2 = (Integer) obj4;
        ChatScreenKt.showMessageActions(this.messages, this.message, this.firstFlag, this.text, this.viewModel,
                this.clipboard, this.secondFlag, itemScope, intValue, composer, intValue2);
        return k8.l_2.a;
    }
}
