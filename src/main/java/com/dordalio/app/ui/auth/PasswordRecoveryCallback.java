/*
 * Text-change callback for the recovery sheet's new and confirm password fields. It casts the
 * incoming value to a String and passes it, with the view model and an l1_2 holder, to the
 * matching field update function.
 */
package com.dordalio.app.ui.auth;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.SmaxViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PasswordRecoveryCallback implements Function1 {
    public final int kind;
    public final SmaxViewModel viewModel;
    public final l1_2 callback;

    public PasswordRecoveryCallback(SmaxViewModel viewModel, l1_2 callback, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 updates the new-password field; every other kind, not only 1, updates the
        // confirmation field.
        switch (this.kind) {
            case 0: {
                String text = (String) value;
                PasswordRecoverySheetKt.updateNewPasswordField(this.viewModel, this.callback, text);
                break;
            }
            default: {
                String text = (String) value;
                PasswordRecoverySheetKt.updateConfirmPasswordField(this.viewModel, this.callback, text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
