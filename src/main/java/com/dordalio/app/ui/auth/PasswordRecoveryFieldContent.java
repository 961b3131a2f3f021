/*
 * Captures the arguments of one recovery text field: two strings, a submit callback, keyboard and
 * IME settings as ints, an enabled flag, an action, and its own changed and defaults masks. It
 * replays them into renderRecoveryField whenever the slot is composed.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PasswordRecoveryFieldContent implements Function2 {
    public final String email;
    public final Function1 onSubmit;
    public final String password;
    public final int keyboardType;
    public final int imeAction;
    public final boolean enabled;
    public final Function0 onAction;
    public final int changed;
    public final int defaults;

    /**
     * changed and defaults are fixed at construction. The Composer's own change flags arrive
     * separately in invoke and are passed last, so both sets reach renderRecoveryField.
     */
    public PasswordRecoveryFieldContent(String email, Function1 onSubmit, String password, int keyboardType, int imeAction,
            boolean enabled, Function0 onAction, int changed, int defaults) {
        this.email = email;
        this.onSubmit = onSubmit;
        this.password = password;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        PasswordRecoverySheetKt.renderRecoveryField(this.email, this.onSubmit, this.password, this.keyboardType, this.imeAction,
                this.enabled, this.onAction, this.changed, this.defaults, composer, intValue);
        return Unit.INSTANCE;
    }
}
