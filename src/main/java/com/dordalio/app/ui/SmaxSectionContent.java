/*
 * Two-argument Compose content lambda carrying a SmaxViewModel, an int argument and a screenId. On
 * each call it unboxes the change flags and routes to one of six rendering functions for the root,
 * password recovery and settings tabs, passing the same view model and argument every time.
 */
package com.dordalio.app.ui;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.auth.PasswordRecoverySheetKt;
import com.dordalio.app.ui.settings.SettingsTabsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SmaxSectionContent implements Function2 {
    public final int screenId;
    public final SmaxViewModel viewModel;
    public final int argument;

    /**
     * The parameter order differs from the field order: argument comes before screenId, so callers
     * pass screenId last.
     */
    public SmaxSectionContent(SmaxViewModel viewModel, int argument, int screenId) {
        this.screenId = screenId;
        this.viewModel = viewModel;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // Ids 0 to 4 are explicit; 5 and any other value, including negatives, render the security
        // tab.
        switch (this.screenId) {
            case 0:
                SmaxRootKt.renderSmaxRoot(this.viewModel, this.argument, composer, intValue);
                break;
            case 1:
                PasswordRecoverySheetKt.renderPasswordRecoverySheet(this.viewModel, this.argument, composer, intValue);
                break;
            case 2:
                PasswordRecoverySheetKt.reRenderPasswordRecoverySheet(this.viewModel, this.argument, composer, intValue);
                break;
            case 3:
                SettingsTabsKt.updateBillingTab(this.viewModel, this.argument, composer, intValue);
                break;
            case 4:
                SettingsTabsKt.updateLabsTab(this.viewModel, this.argument, composer, intValue);
                break;
            default:
                SettingsTabsKt.updateSecurityTab(this.viewModel, this.argument, composer, intValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
