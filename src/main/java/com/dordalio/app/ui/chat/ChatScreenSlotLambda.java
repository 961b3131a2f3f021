/*
 * Wraps two captured objects in a three-argument callable. Its kind selects chat history, the chat
 * overlay or a model picker row, and the captured pair goes first in the call.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.SmaxViewModel;

import java.util.List;

public final class ChatScreenSlotLambda implements x8.q_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ChatScreenSlotLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        // The casts of first and second depend on kind: 0 needs a List and view model, 1 needs
        // h9.u_2 and e1.y_2, and any other value needs a String and x8.l_2.
        switch (this.kind) {
            case 0:
                ChatScreenKt.showChatHistory((List) this.first, (SmaxViewModel) this.second, (e1.c_2) obj, (a2.q_2) obj2, (Integer) obj3);
                break;
            case 1:
                ChatScreenKt.showChatOverlay((h9.u_2) this.first, (e1.y_2) this.second, (t0.b0_2) obj, (a2.q_2) obj2, (Integer) obj3);
                break;
            default:
                ModelPickerKt.modelPickerRow((String) this.first, (x8.l_2) this.second, (e1.c_2) obj, (a2.q_2) obj2, (Integer) obj3);
                break;
        }
        return k8.l_2.a;
    }
}
