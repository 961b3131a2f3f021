/*
 * Binds a submit callback to two MutableStates as a no-argument action. On invoke, kind 0 routes
 * them to the chat input's submit handler and any other kind routes them to the search submit
 * handler; neither path touches the states itself.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.MutableState;

import com.dordalio.app.ui.sections.SectionsKt;

import k8.Unit;

import x8.Function0;
import x8.Function1;

public final class ChatWidgetsRouteAction implements Function0 {

    public final MutableState firstState;

    public final MutableState secondState;

    public final int kind;

    public final Function1 onSubmit;

    /**
     * The two states are passed through in the same order to whichever handler the kind selects.
     */
    public ChatWidgetsRouteAction(Function1 onSubmit, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatWidgetsExtraKt.onInputSubmit(this.onSubmit, this.firstState, this.secondState);
                break;
            default:
                SectionsKt.onSearchSubmit(this.onSubmit, this.firstState, this.secondState);
                break;
        }
        return Unit.INSTANCE;
    }
}
