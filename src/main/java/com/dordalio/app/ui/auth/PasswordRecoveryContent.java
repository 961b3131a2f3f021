/*
 * Function3 content slot for the password recovery sheet body. It captures the palette, the
 * current RecoveryStep, the view model, two booleans and two l1_2 holders. On each call it
 * forwards them, with the unboxed receiver, Composer and change flags, to renderRecoveryContent.
 */
package com.dordalio.app.ui.auth;

import app.ui.tasks.l1_2;

import androidx.compose.runtime.Composer;

import c1.b0_2;

import com.dordalio.app.ui.RecoveryStep;
import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.theme.SmaxPalette;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class PasswordRecoveryContent implements Function3 {
    public final SmaxPalette palette;
    public final RecoveryStep step;
    public final SmaxViewModel viewModel;
    public final boolean enabled;
    public final boolean busy;
    public final l1_2 onFirstAction;
    public final l1_2 onSecondAction;

    /**
     * enabled and busy are adjacent booleans, and the two l1_2 holders are adjacent too. Swapping
     * either pair still compiles but passes the values to the wrong parameters.
     */
    public PasswordRecoveryContent(SmaxPalette palette, RecoveryStep step, SmaxViewModel viewModel,
            boolean enabled, boolean busy, l1_2 onFirstAction, l1_2 onSecondAction) {
        this.palette = palette;
        this.step = step;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.busy = busy;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public final Object invoke(Object receiverObject, Object composerObject, Object changedObject) {
        b0_2 receiver = (b0_2) receiverObject;
        Composer composer = (Composer) composerObject;
        // A non-Integer changedObject throws here, before renderRecoveryContent is reached.
        int intValue = ((Integer) changedObject).intValue();
        PasswordRecoverySheetKt.renderRecoveryContent(this.palette, this.step, this.viewModel, this.enabled,
                this.busy, this.onFirstAction, this.onSecondAction, receiver, composer, intValue);
        return Unit.INSTANCE;
    }
}
