/*
 * Renders a captured model entry when invoked with a composer and a changed value. Variant 0 calls
 * addFlagshipLogo, and any other variant calls modelEntryRow.
 */
package com.dordalio.app.ui.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelEntryRenderer implements Function2 {
    // Selects which model entry composable is invoked.
    public final int variant;
    public final ModelEntry entry;

    public ModelEntryRenderer(ModelEntry entry, int variant) {
        this.variant = variant;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = variant;
        a2.q_2 composer = (a2.q_2) composerArg;
        int changed = (Integer) changedArg;
        // Both casts run before the switch, so either variant needs an a2.q_2 and an Integer
        // argument.
        switch (selected) {
            case 0:
                ModelPickerKt.addFlagshipLogo(entry, composer, changed);
                break;
            default:
                ModelPickerKt.modelEntryRow(entry, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
