/*
 * Captures the data for a location map card and draws it when invoked with a scope, a composer and
 * a changed flag. The two doubles and the JSON object travel with the three strings and a Context,
 * so renderLocationMap receives everything at once.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;

import android.content.Context;

import c1.b0_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import k8.Unit;

import org.json.JSONObject;

import x8.Function3;

public final class ExtraDetailsContentLambda implements Function3 {

    public final String text;

    public final SmaxPalette palette;

    /**
     * The two doubles are forwarded unchanged, in this order, as the third and fourth arguments of
     * renderLocationMap.
     */
    public final double firstValue;

    public final double secondValue;

    public final JSONObject json;

    public final String secondText;

    public final Context context;

    public final String thirdText;

    public ExtraDetailsContentLambda(String text, SmaxPalette palette, double firstValue, double secondValue, JSONObject json, String secondText, Context context, String thirdText) {
        this.text = text;
        this.palette = palette;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.json = json;
        this.secondText = secondText;
        this.context = context;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        b0_2 scope = (b0_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        String textValue = this.text;
        ChatWidgetsExtraKt.renderLocationMap(textValue, this.palette, this.firstValue, this.secondValue, this.json, this.secondText, this.context, this.thirdText, scope, composer, changed);
        return Unit.INSTANCE;
    }
}
