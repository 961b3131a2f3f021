/*
 * Captures the registration inputs (email, display name, username, date of birth) and, when
 * invoked, forwards them all to AuthSheetKt.beginRegistration. Along with the inputs it passes the
 * shared step, error, loading, pending, attempt and detected-country holders, the repository and
 * the scope object. It has no kind switch, so every instance starts registration the same way.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import com.dordalio.app.data.auth.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthOnActionLambda implements Function0 {
    public final MutableState $detectedCountryCode$delegate;
    public final MutableState $error$delegate;
    public final MutableState $failedAttempts$delegate;
    public final MutableState $loading$delegate;
    public final h9.u_2 $scope;
    public final MutableState $step$delegate;
    public final MutableState $dob$delegate;
    public final AuthRepository $repository;
    public final MutableState $pendingLogin$delegate;
    public final MutableState $pendingRegister$delegate;
    public final MutableState $email$delegate;
    public final MutableState $displayName$delegate;
    public final MutableState $username$delegate;

    /**
     * Thirteen captures, taken in the order beginRegistration expects. Since most are
     * MutableState, a swapped pair still compiles but hands the target the wrong field.
     */
    public AuthOnActionLambda(h9.u_2 scope, MutableState step, MutableState error, MutableState email, MutableState displayName, MutableState username, MutableState dob, AuthRepository repository, MutableState loading, MutableState pendingLogin, MutableState pendingRegister, MutableState failedAttempts, MutableState detectedCountryCode) {
        super();
        this.$scope = scope;
        this.$step$delegate = step;
        this.$error$delegate = error;
        this.$email$delegate = email;
        this.$displayName$delegate = displayName;
        this.$username$delegate = username;
        this.$dob$delegate = dob;
        this.$repository = repository;
        this.$loading$delegate = loading;
        this.$pendingLogin$delegate = pendingLogin;
        this.$pendingRegister$delegate = pendingRegister;
        this.$failedAttempts$delegate = failedAttempts;
        this.$detectedCountryCode$delegate = detectedCountryCode;
    }

    @Override
    public final Object invoke() {
        // Inputs are neither read nor checked here; the holders themselves are passed, so the
        // target reads whatever they contain when it runs.
        AuthSheetKt.beginRegistration(this.$scope, this.$step$delegate, this.$error$delegate, this.$email$delegate, this.$displayName$delegate, this.$username$delegate, this.$dob$delegate, this.$repository, this.$loading$delegate, this.$pendingLogin$delegate, this.$pendingRegister$delegate, this.$failedAttempts$delegate, this.$detectedCountryCode$delegate);
        return Unit.INSTANCE;
    }
}
