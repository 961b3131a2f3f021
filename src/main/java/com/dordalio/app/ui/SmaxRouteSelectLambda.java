/*
 * Wraps SmaxRootKt.selectRoute as a one-argument function: the argument is cast to SmaxRoute and
 * passed with the captured view model and callback, and the result is always Unit.
 */
package com.dordalio.app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmaxRouteSelectLambda implements Function1 {
    public final Function1 $callback;
    public final SmaxViewModel $viewModel;

    public SmaxRouteSelectLambda(SmaxViewModel viewModel, Function1 callback) {
        this.$viewModel = viewModel;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        SmaxRoute route = (SmaxRoute) value;
        SmaxRootKt.selectRoute(this.$viewModel, this.$callback, route);
        return Unit.INSTANCE;
    }
}
