/*
 * Binds a Function1 and an int value into a Function0, so a handler can fire with a fixed index
 * and needs no closure of its own. caseIndex chooses the route: 0 goes through
 * SettingsScreenKt.invokeSegmentSelect, 1 calls action directly with the boxed value, and any
 * other index goes through StudioScreenKt.runReferenceRemove.
 */
package com.dordalio.app.ui.settings;

import com.dordalio.app.ui.studio.StudioScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsIndexedAction implements Function0 {
    public final int caseIndex;
    public final Function1 action;
    public final int value;

    /**
     * Arguments arrive in the order value, caseIndex, action, which differs from the field order;
     * swapping the two ints would silently change both the branch and the value passed on.
     */
    public SettingsIndexedAction(int value, int caseIndex, Function1 action) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        Function1 action = this.action;
        switch (i) {
            case 0:
                SettingsScreenKt.invokeSegmentSelect(action, value);
                return unit;
            case 1:
                int initialTab = SettingsTabsKt.initialTab;
                action.invoke(value);
                return unit;
            default:
                StudioScreenKt.runReferenceRemove(action, value);
                return unit;
        }
    }
}
