/*
 * Binds the main view model, studio view model, callback, scope, drawerState and two states to
 * SmaxRootKt.mainContent, exposing it as a two-argument function whose calls add only the composer
 * and changed value. The call order here is fixed, so the two state values must be given to the
 * constructor in the order mainContent takes them, and swapping them would reach mainContent
 * swapped.
 */
package com.dordalio.app.ui;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.studio.StudioViewModel;

import h9.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x1.z0_2;

public final class SmaxRootStudioLambda implements Function2 {
    public final SmaxViewModel $viewModel;
    public final StudioViewModel $studioViewModel;
    public final u_2 $scope;
    public final z0_2 $drawerState;
    public final l1_2 $state;
    public final l1_2 $otherState;
    public final Function1 $callback;

    public SmaxRootStudioLambda(SmaxViewModel viewModel, StudioViewModel studioViewModel, Function1 callback, u_2 scope, z0_2 drawerState, l1_2 state, l1_2 otherState) {
        this.$viewModel = viewModel;
        this.$studioViewModel = studioViewModel;
        this.$callback = callback;
        this.$scope = scope;
        this.$drawerState = drawerState;
        this.$state = state;
        this.$otherState = otherState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        a2.q_2 composer = (a2.q_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        SmaxRootKt.mainContent(this.$viewModel, this.$studioViewModel, this.$callback, this.$scope, this.$drawerState, this.$state, this.$otherState, composer, changed);
        return Unit.INSTANCE;
    }
}
