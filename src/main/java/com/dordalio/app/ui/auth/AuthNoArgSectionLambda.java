/*
 * Gives the email and phone auth forms one no-argument callback class. It carries a scope object,
 * the repository and eight MutableState holders, and dispatches to one of five AuthSheetKt submit
 * or code-request functions by kind. Every branch passes the same ten captures in the same order,
 * so the chosen target is the only difference between instances. The holders are shared by
 * reference with the sheet that built the lambda, so whatever the target writes is visible there.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import com.dordalio.app.data.auth.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthNoArgSectionLambda implements Function0 {
    public final MutableState $backupCode$delegate;
    public final MutableState $code$delegate;
    public final MutableState $error$delegate;
    public final MutableState $failedAttempts$delegate;
    public final MutableState $loading$delegate;
    public final h9.u_2 $scope;
    public final MutableState $step$delegate;
    // Selects which action this shared lambda class runs.
    public final int kind;
    public final AuthRepository $repository;
    public final MutableState $pendingLogin$delegate;
    public final MutableState $pendingRegister$delegate;

    /**
     * Parameter order is not the order the targets take; the fields remap it. A new capture must
     * therefore be added to the constructor, the field list and every call below.
     */
    public AuthNoArgSectionLambda(h9.u_2 scope, MutableState step, MutableState loading, MutableState error, MutableState pendingLogin, AuthRepository repository, MutableState pendingRegister, MutableState failedAttempts, MutableState code, MutableState backupCode, int kind) {
        super();
        this.kind = kind;
        this.$scope = scope;
        this.$step$delegate = step;
        this.$loading$delegate = loading;
        this.$error$delegate = error;
        this.$pendingLogin$delegate = pendingLogin;
        this.$repository = repository;
        this.$pendingRegister$delegate = pendingRegister;
        this.$failedAttempts$delegate = failedAttempts;
        this.$code$delegate = code;
        this.$backupCode$delegate = backupCode;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each pick a target by name; every other value, negatives included, falls to
        // submitEmail, so an unlisted kind still runs the email submit.
        switch(this.kind){
            case 0: 
            {
                AuthSheetKt.submitEmailForm(this.$scope, this.$step$delegate, this.$loading$delegate, this.$error$delegate, this.$pendingLogin$delegate, this.$repository, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$code$delegate, this.$backupCode$delegate);
                break;
            }
            case 1: 
            {
                AuthSheetKt.submitPhone(this.$scope, this.$step$delegate, this.$loading$delegate, this.$error$delegate, this.$pendingLogin$delegate, this.$repository, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$code$delegate, this.$backupCode$delegate);
                break;
            }
            case 2: 
            {
                AuthSheetKt.sendPhoneCodeAgain(this.$scope, this.$step$delegate, this.$loading$delegate, this.$error$delegate, this.$pendingLogin$delegate, this.$repository, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$code$delegate, this.$backupCode$delegate);
                break;
            }
            case 3: 
            {
                AuthSheetKt.requestPhoneCode(this.$scope, this.$step$delegate, this.$loading$delegate, this.$error$delegate, this.$pendingLogin$delegate, this.$repository, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$code$delegate, this.$backupCode$delegate);
                break;
            }
            default: 
            {
                AuthSheetKt.submitEmail(this.$scope, this.$step$delegate, this.$loading$delegate, this.$error$delegate, this.$pendingLogin$delegate, this.$repository, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$code$delegate, this.$backupCode$delegate);
            }
        }
        // Unit is returned whichever branch ran; the result carries no status from the target.
        return Unit.INSTANCE;
    }
}
