/*
 * Bundles a callback, a message and an a2.l1_2 value so that a no-argument invoke can pass all
 * three to one of two MessageItemKt handlers, chosen by kind. It then returns k8.l_2.a, discarding
 * the handler's result.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.chat.Message;

public final class MessageMenuAction implements x8.a_2 {

    /**
     * 0 selects handleUserCopy; every other value, negatives included, selects
     * copyAssistantContent.
     */
    public final int kind;
    public final x8.l_2 onResult;
    public final Message message;
    public final a2.l1_2 menuState;

    public MessageMenuAction(x8.l_2 onResult, Message message, a2.l1_2 menuState, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.message = message;
        this.menuState = menuState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                Message message = this.message;
                a2.l1_2 menuState = this.menuState;
                MessageItemKt.handleUserCopy(this.onResult, message, menuState);
                break;
            }
            default: {
                Message message = this.message;
                a2.l1_2 menuState = this.menuState;
                MessageItemKt.copyAssistantContent(this.onResult, message, menuState);
                break;
            }
        }
        return k8.l_2.a;
    }
}
