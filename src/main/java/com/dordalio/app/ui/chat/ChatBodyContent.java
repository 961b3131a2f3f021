/*
 * Captures the arguments for ChatScreenKt.ChatBody when it is built and replays them on each
 * two-argument invoke call. invoke casts its first argument to a2.q_2, unboxes the second as an
 * Integer, appends both after the eleven stored values, and returns k8.l_2.a. Whatever ChatBody
 * returns is discarded.
 */
package com.dordalio.app.ui.chat;

public final class ChatBodyContent implements x8.p_2 {

    public final String title;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final boolean isSelected;
    public final x8.a_2 onClickA;
    public final x8.a_2 onClickB;
    public final x8.a_2 onClickC;
    public final x8.a_2 onClickD;
    public final x8.a_2 onClickE;
    public final int changedFlags;

    public ChatBodyContent(String title, boolean isLoading, boolean isEnabled, boolean isExpanded, boolean isSelected, x8.a_2 onClickA, x8.a_2 onClickB, x8.a_2 onClickC, x8.a_2 onClickD, x8.a_2 onClickE, int changedFlags) {
        this.title = title;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.isSelected = isSelected;
        this.onClickA = onClickA;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.onClickD = onClickD;
        this.onClickE = onClickE;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        a2.q_2 composer = (a2.q_2) p1;
        // A null or non-Integer second argument fails here, with a NullPointerException or
        // ClassCastException, before ChatBody runs.
        int intValue = ((Integer) p2).intValue();
        ChatScreenKt.ChatBody(title, isLoading, isEnabled, isExpanded, isSelected, onClickA, onClickB, onClickC, onClickD, onClickE, changedFlags, composer, intValue);
        return k8.l_2.a;
    }
}
