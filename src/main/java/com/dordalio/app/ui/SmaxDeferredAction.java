/*
 * Binds a SmaxViewModel and a list of items into a Kotlin Function0 so the list can be applied
 * later; actionId picks which of three static applyConversations helpers receives the pair.
 */
package com.dordalio.app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SmaxDeferredAction implements Function0 {
    public final int actionId;
    public final SmaxViewModel viewModel;
    public final List items;

    public SmaxDeferredAction(SmaxViewModel viewModel, List items, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 select specific helpers; any other value, such as 2 or -1, falls to the
        // default helper, so an unexpected id still hands the list on rather than doing nothing.
        switch (this.actionId) {
            case 0:
                SmaxViewModel$finalizeStream$1.applyConversations(this.viewModel, this.items);
                break;
            case 1:
                SmaxViewModel$finishMedia$1.applyConversations(this.viewModel, this.items);
                break;
            default:
                SmaxViewModel$requestSmartTitle$1$1.applyConversations(this.viewModel, this.items);
                break;
        }
        return Unit.INSTANCE;
    }
}
