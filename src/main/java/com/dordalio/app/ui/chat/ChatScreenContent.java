/*
 * Holds the eleven values the composer panel needs. When invoked with two arguments, it casts them
 * and forwards everything to ChatScreenKt.renderComposerPanel. The instance has no branches and no
 * state of its own beyond these final fields, so repeated calls always pass the same captured
 * values.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.SmaxViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenContent implements Function2 {
    public final a2.l1_2 state;
    public final boolean enabled;
    public final SmaxViewModel viewModel;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final c.m_2 primaryHandle;
    public final c.m_2 secondaryHandle;
    public final String text;
    public final boolean flag;
    public final a2.l1_2 secondState;
    public final a2.l1_2 thirdState;

    public ChatScreenContent(a2.l1_2 state, boolean enabled, SmaxViewModel viewModel, Function0 onAction, Function1 onSelect,
            c.m_2 primaryHandle, c.m_2 secondaryHandle, String text, boolean flag, a2.l1_2 secondState,
            a2.l1_2 thirdState) {
        this.state = state;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.primaryHandle = primaryHandle;
        this.secondaryHandle = secondaryHandle;
        this.text = text;
        this.flag = flag;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be an a2.q_2 and the second an Integer. A non-Integer second
        // argument throws ClassCastException, and a null one throws NullPointerException on
        // unboxing.
        a2.q_2 composer = (a2.q_2) composerArg;
        int changed = (Integer) changedArg;
        // Argument order mirrors the constructor, with the cast composer and changed value
        // appended last.
        ChatScreenKt.renderComposerPanel(state, enabled, viewModel, onAction, onSelect, primaryHandle, secondaryHandle,
                text, flag, secondState, thirdState, composer, changed);
        return Unit.INSTANCE;
    }
}
