/*
 * Captures everything a choice card needs and renders it when invoked with a scope, a composer and
 * a changed flag. Two MutableState fields and a Function1 travel with the card, so state reads,
 * state writes and the callback all happen inside renderChoiceCard.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;
import app.ui.tasks.MutableState;

import c1.b0_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import k8.Unit;

import java.util.List;

import x8.Function1;
import x8.Function3;

/**
 * Has a single behaviour, so unlike its sibling callbacks it keeps no kind field.
 */
public final class ChatWidgetsMessageLambda implements Function3 {

    public final String text;

    public final SmaxPalette palette;

    public final String secondText;

    public final List options;

    public final MutableState state;

    public final Function1 callback;

    public final MutableState secondState;

    public final String thirdText;

    public final String fourthText;

    public ChatWidgetsMessageLambda(String text, SmaxPalette palette, String secondText, List options, MutableState state, Function1 callback, MutableState secondState, String thirdText, String fourthText) {
        this.text = text;
        this.palette = palette;
        this.secondText = secondText;
        this.options = options;
        this.state = state;
        this.callback = callback;
        this.secondState = secondState;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        b0_2 scope = (b0_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        ChatWidgetsExtraKt.renderChoiceCard(this.text, this.palette, this.secondText, this.options, this.state, this.callback, this.secondState, this.thirdText, this.fourthText, scope, composer, changed);
        return Unit.INSTANCE;
    }
}
