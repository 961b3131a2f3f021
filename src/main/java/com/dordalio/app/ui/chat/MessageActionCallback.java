/*
 * Holds a message and a one-argument callback, and when invoked with no arguments reads a string
 * from the message, passes it to the callback and returns k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.chat.Message;

public final class MessageActionCallback implements x8.a_2 {

    public final int kind;
    public final x8.l_2 onResult;
    public final Message message;

    public MessageActionCallback(x8.l_2 onResult, Message message, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.message = message;
    }

    // Kind 0 passes the message content, any other kind passes its id.
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // The content is read when invoke runs, not when the callback is built, so every
                // call reads the stored message again.
                String content = this.message.getContent();
                this.onResult.invoke(content);
                break;
            }
            default: {
                String id = this.message.getId();
                this.onResult.invoke(id);
                break;
            }
        }
        return k8.l_2.a;
    }
}
