/*
 * Holds a JSON array and a palette and renders the array inside the scope it is invoked with. Kind
 * 0 draws it as items, and any other kind draws it as entries.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;

import c1.b0_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import k8.Unit;

import org.json.JSONArray;

import x8.Function3;

public final class ExtraArrayContentLambda implements Function3 {
    public final int kind;

    public final JSONArray items;

    public final SmaxPalette palette;

    /**
     * The kind selects the renderer; only 0 is checked explicitly.
     */
    public ExtraArrayContentLambda(JSONArray items, SmaxPalette palette, int kind) {
        this.kind = kind;
        this.items = items;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        b0_2 scope = (b0_2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                ChatWidgetsExtraKt.renderArrayItems(this.items, this.palette, scope, composer, changed);
                break;
            default:
                ChatWidgetsExtraKt.renderArrayEntries(this.items, this.palette, scope, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
