/*
 * Holds a text and two ints for one of three text renderers and draws it when invoked with a
 * composer and a changed flag.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;

import k8.Unit;

import x8.Function2;

public final class ChatWidgetsIntLambda implements Function2 {

    public final int first;

    public final int kind;

    public final int second;

    public final String third;

    public ChatWidgetsIntLambda(int first, int second, int kind, String third) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 renders a block and kind 1 a line. Any other value falls through to the badge
        // renderer, so an unexpected kind still draws something.
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                ChatWidgetsExtraKt.renderTextBlock(this.third, this.first, this.second, composer, changed);
                break;
            case 1:
                ChatWidgetsExtraKt.renderTextLine(this.third, this.first, this.second, composer, changed);
                break;
            default:
                ChatWidgetsExtraKt.renderTextBadge(this.third, this.first, this.second, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
