/*
 * Captures everything the sign-in sheet needs (palette, scope, auth repository, Google sign-in
 * helper, the SmaxViewModel, a sign-in callback and fifteen l1_2 state holders) and exposes them
 * as a Function3 for a composable slot. Each call unboxes the receiver, Composer and change flags
 * and passes them, after all twenty-one captured values, to AuthSheetKt.showAuthSheetContent. The
 * lambda has no logic of its own. Its argument order must match that function's parameter order
 * exactly: the fifteen holders share one type, so swapping two of them still compiles but delivers
 * the wrong state to each parameter.
 */
package com.dordalio.app.ui.auth;

import app.ui.tasks.l1_2;

import androidx.compose.runtime.Composer;

import c1.b0_2;

import com.dordalio.app.data.auth.AuthRepository;
import com.dordalio.app.data.auth.GoogleSignIn;
import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.theme.SmaxPalette;

import h9.u_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class AuthSheetContent implements Function3 {
    public final SmaxPalette palette;
    public final l1_2 emailState;
    public final l1_2 passwordState;
    public final u_2 scope;
    public final AuthRepository repository;
    public final GoogleSignIn googleSignIn;
    public final SmaxViewModel viewModel;
    public final Function0 onSignIn;
    public final l1_2 phoneState;
    public final l1_2 codeState;
    public final l1_2 nameState;
    public final l1_2 recoveryState;
    public final l1_2 stepState;
    public final l1_2 sheetState;
    public final l1_2 errorState;
    public final l1_2 loadingState;
    public final l1_2 resultState;
    public final l1_2 extraState;
    public final l1_2 extraAction;
    public final l1_2 extraFlag;
    public final l1_2 extraCallback;

    /**
     * The constructor stores references only, so the caller and the sheet work with the same
     * holder objects. Adding a holder means changing this signature, the field list and the
     * forwarding call together, keeping the same position in each.
     */
    public AuthSheetContent(SmaxPalette palette, l1_2 emailState, l1_2 passwordState,
            u_2 scope, AuthRepository repository, GoogleSignIn googleSignIn,
            SmaxViewModel viewModel, Function0 onSignIn, l1_2 phoneState, l1_2 codeState,
            l1_2 nameState, l1_2 recoveryState, l1_2 stepState,
            l1_2 sheetState, l1_2 errorState, l1_2 loadingState,
            l1_2 resultState, l1_2 extraState, l1_2 extraAction,
            l1_2 extraFlag, l1_2 extraCallback) {
        this.palette = palette;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.scope = scope;
        this.repository = repository;
        this.googleSignIn = googleSignIn;
        this.viewModel = viewModel;
        this.onSignIn = onSignIn;
        this.phoneState = phoneState;
        this.codeState = codeState;
        this.nameState = nameState;
        this.recoveryState = recoveryState;
        this.stepState = stepState;
        this.sheetState = sheetState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.extraState = extraState;
        this.extraAction = extraAction;
        this.extraFlag = extraFlag;
        this.extraCallback = extraCallback;
    }

    @Override
    public final Object invoke(Object receiverObject, Object composerObject, Object changedObject) {
        b0_2 receiver = (b0_2) receiverObject;
        Composer composer = (Composer) composerObject;
        // changedObject carries the change flags boxed as an Integer by the Function3 interface.
        // Unboxing a non-Integer throws before the sheet is rendered.
        int intValue = ((Integer) changedObject).intValue();
        AuthSheetKt.showAuthSheetContent(this.palette, this.emailState, this.passwordState, this.scope,
                this.repository, this.googleSignIn, this.viewModel, this.onSignIn, this.phoneState,
                this.codeState, this.nameState, this.recoveryState, this.stepState, this.sheetState,
                this.errorState, this.loadingState, this.resultState, this.extraState, this.extraAction,
                this.extraFlag, this.extraCallback, receiver, composer, intValue);
        return Unit.INSTANCE;
    }
}
