/*
 * Wraps an action and an enabled flag as a no-argument Function0 whose behaviour is chosen by
 * caseIndex.
 */
package com.dordalio.app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final int caseIndex;
    public final boolean enabled;
    public final Function0 action;

    /**
     * caseIndex is the last constructor argument, although it is the first field.
     */
    public ConditionalInvokeAction(boolean enabled, Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Case 0 hands both values to SettingsScreenKt.runIfSignedOut. Every other index runs
        // action directly only when enabled is true, so a false flag makes the call do nothing.
        switch (caseIndex) {
            case 0:
                SettingsScreenKt.runIfSignedOut(enabled, action);
                return Unit.INSTANCE;
            default:
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
