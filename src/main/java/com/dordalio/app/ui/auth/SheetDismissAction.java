/*
 * Wraps a dismissal as a Function0 that passes the stored view model and state holder to one of
 * two dismiss functions and returns Unit.
 */
package com.dordalio.app.ui.auth;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.settings.SettingsTabsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {
    public final int variant;
    public final SmaxViewModel model;
    public final l1_2 state$delegate;

    public SheetDismissAction(SmaxViewModel smaxViewModel, l1_2 stateHolder, int variant) {
        this.variant = variant;
        this.model = smaxViewModel;
        this.state$delegate = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Variant 0 goes to dismissRecoverySheet, and every other value goes to
        // dismissSettingsDialog.
        switch (this.variant) {
            case 0:
                PasswordRecoverySheetKt.dismissRecoverySheet(this.model, this.state$delegate);
                break;
            default:
                SettingsTabsKt.dismissSettingsDialog(this.model, this.state$delegate);
                break;
        }
        return Unit.INSTANCE;
    }
}
