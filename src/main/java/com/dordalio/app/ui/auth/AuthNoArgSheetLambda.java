/*
 * Holds everything the code-verification step needs and passes it unchanged to either
 * verifyCodeAction or submitVerificationCode, depending on kind. The captures are the scope
 * object, repository, view model and success callback, plus holders for step, loading, error,
 * pending requests, attempts, code, backup code and phone parts. Both targets take the identical
 * fifteen arguments in constructor order, so kind is the only behavioural difference between
 * instances.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import com.dordalio.app.data.auth.AuthRepository;
import com.dordalio.app.ui.SmaxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthNoArgSheetLambda implements Function0 {
    public final MutableState $backupCode$delegate;
    public final MutableState $code$delegate;
    public final MutableState $detectedCountryCode$delegate;
    public final MutableState $error$delegate;
    public final MutableState $failedAttempts$delegate;
    public final MutableState $loading$delegate;
    public final h9.u_2 $scope;
    public final MutableState $step$delegate;
    // Selects which action this shared lambda class runs.
    public final int kind;
    public final SmaxViewModel $model;
    public final MutableState $phoneCountryCode$delegate;
    public final MutableState $phoneNational$delegate;
    public final AuthRepository $repository;
    public final MutableState $pendingLogin$delegate;
    public final MutableState $pendingRegister$delegate;
    /**
     * Only forwarded; this class never calls it, so any success handling happens inside the
     * target.
     */
    public final Function0 $onSuccess;

    /**
     * Parameter order matches the argument order of both targets, with kind appended last. Java
     * type checks cannot catch two same-typed MutableState parameters being swapped, so keep the
     * orders in step.
     */
    public AuthNoArgSheetLambda(h9.u_2 scope, MutableState step, MutableState loading, MutableState error, AuthRepository repository, SmaxViewModel model, Function0 onSuccess, MutableState pendingLogin, MutableState pendingRegister, MutableState failedAttempts, MutableState code, MutableState backupCode, MutableState phoneNational, MutableState phoneCountryCode, MutableState detectedCountryCode, int kind) {
        super();
        this.kind = kind;
        this.$scope = scope;
        this.$step$delegate = step;
        this.$loading$delegate = loading;
        this.$error$delegate = error;
        this.$repository = repository;
        this.$model = model;
        this.$onSuccess = onSuccess;
        this.$pendingLogin$delegate = pendingLogin;
        this.$pendingRegister$delegate = pendingRegister;
        this.$failedAttempts$delegate = failedAttempts;
        this.$code$delegate = code;
        this.$backupCode$delegate = backupCode;
        this.$phoneNational$delegate = phoneNational;
        this.$phoneCountryCode$delegate = phoneCountryCode;
        this.$detectedCountryCode$delegate = detectedCountryCode;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is named; every other kind runs submitVerificationCode, so 1 is not special.
        switch(this.kind){
            case 0: 
            {
                AuthSheetKt.verifyCodeAction(this.$scope, this.$step$delegate, this.$loading$delegate, this.$error$delegate, this.$repository, this.$model, this.$onSuccess, this.$pendingLogin$delegate, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$code$delegate, this.$backupCode$delegate, this.$phoneNational$delegate, this.$phoneCountryCode$delegate, this.$detectedCountryCode$delegate);
                break;
            }
            default: 
            {
                AuthSheetKt.submitVerificationCode(this.$scope, this.$step$delegate, this.$loading$delegate, this.$error$delegate, this.$repository, this.$model, this.$onSuccess, this.$pendingLogin$delegate, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$code$delegate, this.$backupCode$delegate, this.$phoneNational$delegate, this.$phoneCountryCode$delegate, this.$detectedCountryCode$delegate);
            }
        }
        // Unit is returned regardless of what the target did.
        return Unit.INSTANCE;
    }
}
