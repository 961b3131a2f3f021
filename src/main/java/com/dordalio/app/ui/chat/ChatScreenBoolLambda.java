/*
 * Holds one boolean, forwards it with the item scope, composer and Integer it is called with to
 * ChatScreenKt.showChatBackdrop, and returns k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

public final class ChatScreenBoolLambda implements x8.q_2 {
    public final boolean flag;

    public ChatScreenBoolLambda(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        e1.c_2 itemScope = (e1.c_2) obj;
        a2.q_2 composer = (a2.q_2) obj2;
        int intValue = (Integer) obj3;
        ChatScreenKt.showChatBackdrop(this.flag, itemScope, composer, intValue);
        return k8.l_2.a;
    }
}
