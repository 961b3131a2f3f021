/*
 * Two-argument callback over a SmaxViewModel whose first argument is always cast to a String id.
 * The actionId decides whether the second argument is an Integer status given to a media report
 * helper or a String title used to rename a conversation.
 */
package com.dordalio.app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SmaxMediaLaunchCallback implements Function2 {
    public final int actionId;
    public final SmaxViewModel viewModel;

    public SmaxMediaLaunchCallback(SmaxViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object idObject, Object valueObject) {
        int i = this.actionId;
        // The id cast runs before the switch, so a non-String first argument throws
        // ClassCastException whichever branch would follow.
        String id = (String) idObject;
        switch (i) {
            case 0: {
                int intValue = ((Integer) valueObject).intValue();
                SmaxViewModel$launchMedia$1.reportMediaStatus(this.viewModel, id, intValue);
                break;
            }
            case 1: {
                int intValue = ((Integer) valueObject).intValue();
                SmaxViewModel$launchMedia$1.reportMediaStatusAgain(this.viewModel, id, intValue);
                break;
            }
            default: {
                // Ids other than 0 and 1 land here and expect a String, so an Integer value would
                // throw ClassCastException.
                String title = (String) valueObject;
                SmaxRootKt.renameConversationFromSidebar(this.viewModel, id, title);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
