/*
 * Wraps a composer callback and its state as a one-argument handler. Kind 0 expects the argument
 * to be a String and submits it through ComposerKt.submitComposerText. Any other kind expects a
 * d4.x_2 value and passes it to ComposerKt.onComposerValueChange, and both branches use the same
 * onAction and state.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.MutableState;
import k8.Unit;
import x8.Function1;

public final class ComposerActionLambda implements Function1 {
    public final int kind;
    public final Function1 onAction;
    public final MutableState state;

    public ComposerActionLambda(Function1 onAction, MutableState state, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                MutableState state = this.state;
                String text = (String) p0;
                ComposerKt.submitComposerText((Function1) onAction, state, text);
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.state;
                d4.x_2 value = (d4.x_2) p0;
                ComposerKt.onComposerValueChange((Function1) onAction, state, value);
                return Unit.INSTANCE;
            }
        }
    }
}
