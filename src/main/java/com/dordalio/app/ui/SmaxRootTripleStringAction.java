/*
 * Adapts SmaxRootKt.submitTextFields to a three-argument callback by casting each argument to
 * String and passing the three in order with the captured view model; an argument of another type
 * throws ClassCastException.
 */
package com.dordalio.app.ui;

import kotlin.Unit;

import x8.q_2;

public final class SmaxRootTripleStringAction implements q_2 {
    public final SmaxViewModel $viewModel;

    public SmaxRootTripleStringAction(SmaxViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public final Object a(Object firstArg, Object secondArg, Object thirdArg) {
        String first = (String) firstArg;
        String second = (String) secondArg;
        String third = (String) thirdArg;
        SmaxRootKt.submitTextFields(this.$viewModel, first, second, third);
        return Unit.INSTANCE;
    }
}
