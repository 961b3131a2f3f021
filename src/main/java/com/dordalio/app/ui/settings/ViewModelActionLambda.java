/*
 * Wraps one of five account operations of a view model as a Function0, so a settings button can
 * hold it without a closure. caseIndex picks the operation: 0 revokeOtherDevices, 1
 * requestDataExport, 2 askDeleteAccount, 3 beginPasswordReset, and any other value syncAccount.
 */
package com.dordalio.app.ui.settings;

import com.dordalio.app.ui.SmaxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionLambda implements Function0 {
    public final int caseIndex;
    public final SmaxViewModel viewModel;

    /**
     * viewModel is dereferenced in every branch, so a null one throws on the first invoke rather
     * than here.
     */
    public ViewModelActionLambda(SmaxViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = caseIndex;
        Unit unit = Unit.INSTANCE;
        SmaxViewModel viewModel = this.viewModel;
        // An out-of-range index such as 7 or -1 runs syncAccount rather than failing.
        switch (i) {
            case 0:
                int initialTab = SettingsTabsKt.initialTab;
                viewModel.revokeOtherDevices();
                return unit;
            case 1:
                int initialTab2 = SettingsTabsKt.initialTab;
                viewModel.requestDataExport();
                return unit;
            case 2:
                int initialTab3 = SettingsTabsKt.initialTab;
                viewModel.askDeleteAccount();
                return unit;
            case 3:
                int initialTab4 = SettingsTabsKt.initialTab;
                viewModel.beginPasswordReset();
                return unit;
            default:
                int initialTab5 = SettingsTabsKt.initialTab;
                viewModel.syncAccount();
                return unit;
        }
    }
}
