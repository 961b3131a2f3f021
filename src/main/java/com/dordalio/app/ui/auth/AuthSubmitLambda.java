/*
 * A single-argument callback that receives an entered code as a String and passes it last to
 * AuthSheetKt.onOtpEntered. With it go fifteen captures: the scope object, repository, view model
 * and success callback, plus eleven MutableState holders for step, error, loading, pending
 * requests, attempts, the two code inputs and the phone parts. There is no kind switch, so every
 * instance does the same thing.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import com.dordalio.app.data.auth.AuthRepository;
import com.dordalio.app.ui.SmaxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthSubmitLambda implements Function1 {
    public final MutableState $backupCodeInput$delegate;
    public final MutableState $codeInput$delegate;
    public final MutableState $detectedCountryCode$delegate;
    public final MutableState $error$delegate;
    public final MutableState $failedAttempts$delegate;
    public final MutableState $loading$delegate;
    public final h9.u_2 $scope;
    public final MutableState $step$delegate;
    public final SmaxViewModel $model;
    public final MutableState $phoneCountryCode$delegate;
    public final MutableState $phoneNational$delegate;
    public final AuthRepository $repository;
    public final MutableState $pendingLogin$delegate;
    public final MutableState $pendingRegister$delegate;
    public final Function0 $onSuccess;

    /**
     * The constructor takes the scope object first, but onOtpEntered expects step and error before
     * it. Invoke does the reordering, so both lists must change together.
     */
    public AuthSubmitLambda(h9.u_2 scope, MutableState step, MutableState error, MutableState loading, AuthRepository repository, SmaxViewModel model, Function0 onSuccess, MutableState pendingLogin, MutableState pendingRegister, MutableState failedAttempts, MutableState codeInput, MutableState backupCodeInput, MutableState phoneNational, MutableState phoneCountryCode, MutableState detectedCountryCode) {
        super();
        this.$step$delegate = step;
        this.$error$delegate = error;
        this.$scope = scope;
        this.$loading$delegate = loading;
        this.$repository = repository;
        this.$model = model;
        this.$onSuccess = onSuccess;
        this.$pendingLogin$delegate = pendingLogin;
        this.$pendingRegister$delegate = pendingRegister;
        this.$failedAttempts$delegate = failedAttempts;
        this.$codeInput$delegate = codeInput;
        this.$backupCodeInput$delegate = backupCodeInput;
        this.$phoneNational$delegate = phoneNational;
        this.$phoneCountryCode$delegate = phoneCountryCode;
        this.$detectedCountryCode$delegate = detectedCountryCode;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument throws ClassCastException here, before the target runs.
        String code = (String)value;
        // Unlike AuthNoArgSheetLambda, which takes no argument, this path receives the code
        // directly while still passing both code holders on.
        AuthSheetKt.onOtpEntered(this.$step$delegate, this.$error$delegate, this.$scope, this.$loading$delegate, this.$repository, this.$model, this.$onSuccess, this.$pendingLogin$delegate, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$codeInput$delegate, this.$backupCodeInput$delegate, this.$phoneNational$delegate, this.$phoneCountryCode$delegate, this.$detectedCountryCode$delegate, code);
        return Unit.INSTANCE;
    }
}
