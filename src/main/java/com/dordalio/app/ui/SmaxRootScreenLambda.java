/*
 * Captures the palette, view model, callback, scope, drawerState and state, and on each
 * two-argument invoke passes all of them, with the composer and changed value, to
 * SmaxRootKt.drawerContent. The captured fields are final, so every call forwards the same six
 * values.
 */
package com.dordalio.app.ui;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import h9.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.z0_2;

public final class SmaxRootScreenLambda implements Function2 {
    public final Function1 $callback;
    public final SmaxPalette $palette;
    public final u_2 $scope;
    public final z0_2 $drawerState;
    public final l1_2 $state;
    public final SmaxViewModel $viewModel;

    public SmaxRootScreenLambda(l1_2 state, SmaxViewModel viewModel, SmaxPalette palette, u_2 scope, z0_2 drawerState, Function1 callback) {
        this.$palette = palette;
        this.$viewModel = viewModel;
        this.$callback = callback;
        this.$scope = scope;
        this.$drawerState = drawerState;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        a2.q_2 composer = (a2.q_2) composerArg;
        // The changed argument arrives boxed and is unboxed before it is forwarded, so an argument
        // of any other type throws ClassCastException.
        int changed = ((Integer) changedArg).intValue();
        SmaxRootKt.drawerContent(this.$palette, this.$viewModel, this.$callback, this.$scope, this.$drawerState, this.$state, composer, changed);
        return Unit.INSTANCE;
    }
}
