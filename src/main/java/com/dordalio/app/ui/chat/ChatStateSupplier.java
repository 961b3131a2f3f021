/*
 * Supplies a value from one captured e1.y_2: mode 0 returns ChatScreenKt.P applied to it, and any
 * other mode returns the n field of its g() result, read again on each invoke.
 */
package com.dordalio.app.ui.chat;

public final class ChatStateSupplier implements x8.a_2 {
    public final int mode;
    public final e1.y_2 state;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                e1.y_2 messages = this.state;
                return ChatScreenKt.P(messages);
            default:
                return this.state.g().n;
        }
    }

    public ChatStateSupplier(e1.y_2 snackbarHostState, int mode) {
        this.mode = mode;
        this.state = snackbarHostState;
    }
}
