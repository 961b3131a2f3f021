/*
 * Binds a model entry, a flag and the picker's dismiss and select callbacks into a no-argument
 * action. invoke passes all four to handleEntryClick for variant 0, or to handleEntryLongPress for
 * any other variant, then returns Unit.
 */
package com.dordalio.app.ui.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModelPickerActionHandler implements Function0 {
    // Selects which entry handler is invoked.
    public final int variant;
    public final ModelEntry entry;
    public final boolean flag;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    /**
     * All fields are final, so one instance always hands the same entry, flag and callbacks to its
     * handler.
     */
    public ModelPickerActionHandler(ModelEntry entry, boolean flag, Function0 onDismiss, Function1 onSelect, int variant) {
        this.variant = variant;
        this.entry = entry;
        this.flag = flag;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Both branches hand over the same four values in the same order; only the
                    // handler that is called differs.
                    Function0 dismiss = onDismiss;
                    Function1 select = onSelect;
                    ModelPickerKt.handleEntryClick(entry, flag, dismiss, select);
                    break;
                }
            default:
                {
                    Function0 dismiss = onDismiss;
                    Function1 select = onSelect;
                    ModelPickerKt.handleEntryLongPress(entry, flag, dismiss, select);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
