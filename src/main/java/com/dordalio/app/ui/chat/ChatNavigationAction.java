/*
 * Binds a callback and an a2.l1_2 state to one of two ChatScreenKt handlers, picked by variant
 * when invoke runs.
 */
package com.dordalio.app.ui.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatNavigationAction implements Function0 {
    // Selects which handler receives the callback and state.
    public final int variant;
    public final Function1 callback;
    public final a2.l1_2 state;

    public ChatNavigationAction(Function1 callback, a2.l1_2 state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                ChatScreenKt.dismissWith(callback, state);
                break;
            // Every variant other than 0, negatives included, goes to confirmWith; only 0 calls
            // dismissWith.
            default:
                ChatScreenKt.confirmWith(callback, state);
                break;
        }
        return Unit.INSTANCE;
    }
}
