/*
 * One-argument callback bound to a SmaxViewModel whose actionId decides both how the incoming
 * value is cast and what is returned. Most ids perform an update and return Unit. Ids 1 and 2
 * instead return whatever SmaxRootKt's createStudioViewModel or createVoiceViewModel produces.
 */
package com.dordalio.app.ui;

import com.dordalio.app.data.image.Creation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SmaxValueCallback implements Function1 {
    public final int actionId;
    public final SmaxViewModel viewModel;

    public SmaxValueCallback(SmaxViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // Expected value types are: 0 a Float progress, 1 and 2 a t5.b_2, 3 a SmaxRoute, 7 a
        // Creation, and 4, 5, 6 and any other id a String.
        switch (this.actionId) {
            case 0:
                float floatValue = ((Float) value).floatValue();
                SmaxViewModel$downloadUpdate$1.reportUpdateProgress(this.viewModel, floatValue);
                break;
            case 1:
                // Returning here skips the Unit at the end, so callers using ids 1 and 2 get the
                // created view model as the result.
                return SmaxRootKt.createStudioViewModel(this.viewModel, (t5.b_2) value);
            case 2:
                return SmaxRootKt.createVoiceViewModel(this.viewModel, (t5.b_2) value);
            case 3:
                SmaxRootKt.setCurrentRoute(this.viewModel, (SmaxRoute) value);
                break;
            case 4:
                SmaxRootKt.deleteConversationAction(this.viewModel, (String) value);
                break;
            case 5:
                SmaxRootKt.togglePinnedConversation(this.viewModel, (String) value);
                break;
            case 6:
                SmaxRootKt.deleteCreationAction(this.viewModel, (String) value);
                break;
            case 7:
                SmaxRootKt.saveCreation(this.viewModel, (Creation) value);
                break;
            default:
                SmaxRootKt.openSharedChatLink(this.viewModel, (String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
