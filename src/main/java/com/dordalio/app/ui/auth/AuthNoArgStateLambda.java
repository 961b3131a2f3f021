/*
 * Gives the auth sheet a no-argument callback that touches only the step and failed-attempts
 * holders. It forwards both to one of three step-changing AuthSheetKt functions selected by kind.
 * No loading or error holder is captured, so these targets receive neither.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthNoArgStateLambda implements Function0 {
    public final MutableState $failedAttempts$delegate;
    public final MutableState $step$delegate;
    // Selects which action this shared lambda class runs.
    public final int kind;

    public AuthNoArgStateLambda(MutableState step, MutableState failedAttempts, int kind) {
        super();
        this.kind = kind;
        this.$step$delegate = step;
        this.$failedAttempts$delegate = failedAttempts;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are explicit; any other value shows the password step.
        switch(this.kind){
            case 0: 
            {
                AuthSheetKt.backToEmailStep(this.$step$delegate, this.$failedAttempts$delegate);
                break;
            }
            case 1: 
            {
                AuthSheetKt.cancelToEmail(this.$step$delegate, this.$failedAttempts$delegate);
                break;
            }
            default: 
            {
                AuthSheetKt.showPasswordStep(this.$step$delegate, this.$failedAttempts$delegate);
            }
        }
        return Unit.INSTANCE;
    }
}
