/*
 * Defers one of five query or search field renderers until a composer and a changed flag arrive.
 * Each renderer receives the same text, change callback, stored flags and incoming flag, so the
 * kind alone decides which field is drawn.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;

import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.studio.StudioScreenKt;

import k8.Unit;

import x8.Function1;
import x8.Function2;

public final class ChatWidgetsSectionLambda implements Function2 {

    public final int changed;

    public final int kind;

    public final Function1 onChange;

    public final String text;

    /**
     * The int named changed holds flags fixed at creation; they are passed next to the flag that
     * arrives with each invoke.
     */
    public ChatWidgetsSectionLambda(String text, Function1 onChange, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        int changedFlags = this.changed;
        Function1 function1 = this.onChange;
        String promptFormText = this.text;
        // Kinds 0 to 3 are listed explicitly. Any other value, including negative ones, draws the
        // engine search field.
        switch (kind) {
            case 0:
                ChatWidgetsExtraKt.renderQueryField(promptFormText, function1, changedFlags, composer, changedValue);
                break;
            case 1:
                ChatWidgetsKt.renderQueryInput(promptFormText, function1, changedFlags, composer, changedValue);
                break;
            case 2:
                ChatWidgetsKt.renderQueryChip(promptFormText, function1, changedFlags, composer, changedValue);
                break;
            case 3:
                SectionsKt.showAgentSearch(promptFormText, function1, changedFlags, composer, changedValue);
                break;
            default:
                StudioScreenKt.drawEngineSearch(promptFormText, function1, changedFlags, composer, changedValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
