/*
 * Binds a two-argument callback and a Message into a no-argument action. Mode 0 runs
 * MessageItemKt.i with them, any other mode runs MessageItemKt.q, and both return k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.chat.Message;

public final class MessageActionRunnable implements x8.a_2 {
    public final int mode;
    public final x8.p_2 content;
    public final Message message;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MessageItemKt.i(this.content, this.message);
                break;
            default:
                MessageItemKt.q(this.content, this.message);
                break;
        }
        return k8.l_2.a;
    }

    /**
     * onRegenerate is stored as content for both modes; the mode alone decides which function
     * receives it.
     */
    public MessageActionRunnable(x8.p_2 onRegenerate, Message message, int mode) {
        this.mode = mode;
        this.content = onRegenerate;
        this.message = message;
    }
}
