/*
 * Bundles a state object and a callback into a no-argument action, and on invoke routes the pair
 * to one of seven chat helpers chosen by kind, casting each field to that helper's parameter
 * types. Both fields are stored as Object, so a wrong pairing of kind and arguments fails with
 * ClassCastException only when invoke runs, not at construction. Every branch returns
 * Unit.INSTANCE.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.MutableState;
import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.common.VoiceTyping;
import k8.Unit;
import x8.Function0;
import x8.Function1;

public final class ChatActionLambda2 implements Function0 {
    public final int kind;
    public final Object state;
    public final Object onAction;

    /**
     * Fixes kind at 2, so invoke passes action and state to ChatScreenKt.toggleSheet.
     */
    public ChatActionLambda2(Function0 action, MutableState state) {
        this.kind = 2;
        this.state = state;
        this.onAction = action;
    }

    public ChatActionLambda2(int kind, Object state, Object onAction) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        Function0 callback;
        switch (kind) {
            case 0:
                ComposerKt.runPlusAction((PlusAction) state, (Function0) onAction);
                return Unit.INSTANCE;
            case 1:
                ChatScreenKt.launchInScope((h9.u_2) state, (e1.y_2) onAction);
                return Unit.INSTANCE;
            case 2:
                callback = (Function0) onAction;
                ChatScreenKt.toggleSheet(callback, (MutableState) state);
                return Unit.INSTANCE;
            case 3:
                ChatScreenKt.observeViewModel((SmaxViewModel) state, (Function1) onAction);
                return Unit.INSTANCE;
            case 4:
                VoiceTyping voice = (VoiceTyping) state;
                Function1 handler = (Function1) onAction;
                int i = ComposerKt.initialIndex;
                voice.toggle(handler);
                return Unit.INSTANCE;
            case 5:
                MediaViewKt.toggleAudioPlayback((MutableState) state, (MutableState) onAction);
                return Unit.INSTANCE;
            // Any kind outside 0 to 5, including negatives, lands here and calls
            // ModelPickerKt.selectGroup.
            default:
                ModelPickerKt.selectGroup((ModelGroup) state, (MutableState) onAction);
                return Unit.INSTANCE;
        }
    }
}
