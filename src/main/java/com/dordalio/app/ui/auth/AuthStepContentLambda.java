/*
 * Draws a single step of the auth sheet. It is invoked with four values (a first object, the
 * AuthStep to show, the Composer and change flags) and forwards them to AuthSheetKt.showAuthStep
 * after twenty captured values. The captures are the scope object, repository, Google sign-in
 * helper, view model, success callback and fifteen MutableState holders. Every step drawn through
 * one instance therefore shares the same form state.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.dordalio.app.data.auth.AuthRepository;
import com.dordalio.app.data.auth.GoogleSignIn;
import com.dordalio.app.ui.SmaxViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class AuthStepContentLambda implements Function4 {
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
    public final GoogleSignIn $googleSignIn;
    public final MutableState $fallback$delegate;
    public final MutableState $draft$delegate;
    public final Function0 $onSuccess;
    public final MutableState $dob$delegate;
    public final MutableState $status$delegate;

    /**
     * Constructor order matches the argument order of showAuthStep, so a new capture must be
     * inserted at the same position in both.
     */
    public AuthStepContentLambda(h9.u_2 scope, AuthRepository repository, GoogleSignIn googleSignIn, SmaxViewModel model, Function0 onSuccess, MutableState step, MutableState error, MutableState loading, MutableState pendingLogin, MutableState pendingRegister, MutableState phoneNational, MutableState phoneCountryCode, MutableState detectedCountryCode, MutableState fallback, MutableState draft, MutableState dob, MutableState failedAttempts, MutableState codeInput, MutableState backupCodeInput, MutableState status) {
        super();
        this.$scope = scope;
        this.$repository = repository;
        this.$googleSignIn = googleSignIn;
        this.$model = model;
        this.$onSuccess = onSuccess;
        this.$step$delegate = step;
        this.$error$delegate = error;
        this.$loading$delegate = loading;
        this.$pendingLogin$delegate = pendingLogin;
        this.$pendingRegister$delegate = pendingRegister;
        this.$phoneNational$delegate = phoneNational;
        this.$phoneCountryCode$delegate = phoneCountryCode;
        this.$detectedCountryCode$delegate = detectedCountryCode;
        this.$fallback$delegate = fallback;
        this.$draft$delegate = draft;
        this.$dob$delegate = dob;
        this.$failedAttempts$delegate = failedAttempts;
        this.$codeInput$delegate = codeInput;
        this.$backupCodeInput$delegate = backupCodeInput;
        this.$status$delegate = status;
    }

    @Override
    public final Object invoke(Object scopeArg, Object stepArg, Object composerArg, Object changedArg) {
        t0.l_2 contentScope = (t0.l_2)scopeArg;
        // The step given per call is forwarded next to the step holder without being compared to
        // it; a non-AuthStep argument throws ClassCastException.
        AuthStep step = (AuthStep)stepArg;
        Composer composer = (Composer)composerArg;
        // The change flags arrive boxed and are unboxed for the int parameter.
        int changed = ((Integer)changedArg).intValue();
        // The per-call values go after the twenty captures, in the order: first object, step,
        // composer, flags.
        AuthSheetKt.showAuthStep(this.$scope, this.$repository, this.$googleSignIn, this.$model, this.$onSuccess, this.$step$delegate, this.$error$delegate, this.$loading$delegate, this.$pendingLogin$delegate, this.$pendingRegister$delegate, this.$phoneNational$delegate, this.$phoneCountryCode$delegate, this.$detectedCountryCode$delegate, this.$fallback$delegate, this.$draft$delegate, this.$dob$delegate, this.$failedAttempts$delegate, this.$codeInput$delegate, this.$backupCodeInput$delegate, this.$status$delegate, contentScope, step, composer, changed);
        return Unit.INSTANCE;
    }
}
