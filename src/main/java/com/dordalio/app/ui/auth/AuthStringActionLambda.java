/*
 * A single-argument text handler for auth form fields. It holds two MutableState holders and
 * passes them with the new text to one of seven AuthSheetKt functions selected by kind.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthStringActionLambda implements Function1 {
    public final MutableState $draft$delegate;
    public final MutableState $fallback$delegate;
    // Selects which text handler this shared lambda class runs.
    public final int kind;

    /**
     * The first holder is named fallback and the second draft, and every branch passes them in
     * that order.
     */
    public AuthStringActionLambda(MutableState fallback, MutableState draft, int kind) {
        super();
        this.kind = kind;
        this.$fallback$delegate = fallback;
        this.$draft$delegate = draft;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast happens before the switch, so a non-String value throws ClassCastException for
        // every kind.
        String text = (String)value;
        switch(this.kind){
            case 0: 
            {
                AuthSheetKt.updateTextField(this.$fallback$delegate, this.$draft$delegate, text);
                break;
            }
            case 1: 
            {
                AuthSheetKt.updateSecondaryField(this.$fallback$delegate, this.$draft$delegate, text);
                break;
            }
            case 2: 
            {
                AuthSheetKt.updateUsername(this.$fallback$delegate, this.$draft$delegate, text);
                break;
            }
            case 3: 
            {
                AuthSheetKt.setFormattedDob(this.$fallback$delegate, this.$draft$delegate, text);
                break;
            }
            case 4: 
            {
                AuthSheetKt.setDisplayValue(this.$fallback$delegate, this.$draft$delegate, text);
                break;
            }
            case 5: 
            {
                AuthSheetKt.filterPhoneInput(this.$fallback$delegate, this.$draft$delegate, text);
                break;
            }
            // Kind 6 and any unlisted value reach setTextAndClear.
            default: 
            {
                AuthSheetKt.setTextAndClear(this.$fallback$delegate, this.$draft$delegate, text);
            }
        }
        return Unit.INSTANCE;
    }
}
