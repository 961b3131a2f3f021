/*
 * Adapts SmaxRootKt.routeContent to a four-argument function. The six captured view models and
 * callbacks are fixed at construction, and each invoke supplies the inner padding, the SmaxRoute
 * to show, the composer and the changed value. invoke casts its arguments to those types, so
 * callers must pass them in exactly that order, and it always returns Unit.
 */
package com.dordalio.app.ui;

import com.dordalio.app.ui.studio.StudioViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SmaxRootNavHostLambda implements Function4 {
    public final Function0 $onSettings;
    public final SmaxViewModel $viewModel;
    public final Function0 $action;
    public final Function1 $callback;
    public final Function0 $otherAction;
    public final StudioViewModel $studioViewModel;

    /**
     * The fields are assigned in a different order from the parameters, but invoke forwards
     * onSettings before otherAction, in the order routeContent takes them.
     */
    public SmaxRootNavHostLambda(SmaxViewModel viewModel, Function0 action, Function1 callback, Function0 onSettings, Function0 otherAction, StudioViewModel studioViewModel) {
        this.$viewModel = viewModel;
        this.$action = action;
        this.$callback = callback;
        this.$onSettings = onSettings;
        this.$otherAction = otherAction;
        this.$studioViewModel = studioViewModel;
    }

    @Override
    public final Object invoke(Object paddingArg, Object routeArg, Object composerArg, Object changedArg) {
        t0.l_2 innerPadding = (t0.l_2) paddingArg;
        SmaxRoute route = (SmaxRoute) routeArg;
        a2.q_2 composer = (a2.q_2) composerArg;
        int changed = ((Integer) changedArg).intValue();
        SmaxRootKt.routeContent(this.$viewModel, this.$action, this.$callback, this.$onSettings, this.$otherAction, this.$studioViewModel, innerPadding, route, composer, changed);
        return Unit.INSTANCE;
    }
}
