/*
 * Wraps a no-argument SmaxViewModel action as a Kotlin Function0; the actionId fixed at
 * construction picks which view model method each invoke runs.
 */
package com.dordalio.app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SmaxActionLambda implements Function0 {
    public final int actionId;
    public final SmaxViewModel viewModel;

    public SmaxActionLambda(SmaxViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only id 0 signs out; any other id, including negatives, refreshes the library.
        switch (this.actionId) {
            case 0:
                this.viewModel.signOut();
                break;
            default:
                this.viewModel.refreshLibrary();
                break;
        }
        return Unit.INSTANCE;
    }
}
