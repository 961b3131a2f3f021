/*
 * Wraps the shared step, loading and failed-attempts holders into one no-argument callback. When
 * invoked, it hands all three to one of three AuthSheetKt functions chosen by kind. The holders
 * are passed as the same MutableState objects, not as their current values, so any write the
 * target makes lands in the state that the creating sheet reads.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthNoArgActionLambda implements Function0 {
    public final MutableState $failedAttempts$delegate;
    public final MutableState $loading$delegate;
    // Selects which action this shared lambda class runs.
    public final int kind;
    public final MutableState $step$delegate;

    public AuthNoArgActionLambda(MutableState step, MutableState loading, MutableState failedAttempts, int kind) {
        super();
        this.kind = kind;
        this.$step$delegate = step;
        this.$loading$delegate = loading;
        this.$failedAttempts$delegate = failedAttempts;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are matched by name; any other value, not only 2, runs switchToPhoneStep.
        switch(this.kind){
            case 0: 
            {
                AuthSheetKt.resetToEmailStep(this.$step$delegate, this.$loading$delegate, this.$failedAttempts$delegate);
                break;
            }
            case 1: 
            {
                AuthSheetKt.resetToEmailAndClear(this.$step$delegate, this.$loading$delegate, this.$failedAttempts$delegate);
                break;
            }
            default: 
            {
                AuthSheetKt.switchToPhoneStep(this.$step$delegate, this.$loading$delegate, this.$failedAttempts$delegate);
            }
        }
        return Unit.INSTANCE;
    }
}
