/*
 * Delays a call to one of four renderers until a composer and a changed flag arrive. A target, a
 * handler and two ints are kept in untyped fields, and the kind decides which renderer runs and
 * how those fields are cast.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;

import com.dordalio.app.ui.common.SmaxComponentsKt;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;

import k8.Unit;

import java.util.List;

import o2.s_2;

import x8.Function1;
import x8.Function2;

public final class ChatWidgetsListLambda implements Function2 {

    public final Object handler;

    public final int first;

    public final int kind;

    public final int second;

    public final Object target;

    /**
     * Builds kind 3 for the segment row. The list becomes the target and the Function1 becomes the
     * handler.
     */
    public ChatWidgetsListLambda(List list, int first, Function1 handler, int second) {
        this.kind = 3;
        this.target = list;
        this.first = first;
        this.handler = handler;
        this.second = second;
    }

    /**
     * General constructor for kinds 0 to 2. The target and handler must already have the types
     * that kind's branch casts them to, or invoke throws ClassCastException.
     */
    public ChatWidgetsListLambda(Object target, Object handler, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        int secondValue = this.second;
        int firstValue = this.first;
        switch (kind) {
            case 0:
                // Kind 0 expects a String target and a Function1 handler; kind 1 expects an s_2
                // and a Function2; kind 2 expects a String and a v2.s_2.
                ChatWidgetsExtraKt.renderEditableText((String) this.target, (Function1) this.handler, firstValue, secondValue, composer, changedValue);
                break;
            case 1:
                SmaxComponentsKt.renderSurface((s_2) this.target, (Function2) this.handler, firstValue, secondValue, composer, changedValue);
                break;
            case 2:
                SectionsKt.showTag((String) this.target, (v2.s_2) this.handler, firstValue, secondValue, composer, changedValue);
                break;
            default:
                // The segment row takes its arguments in a different order: the list, the first
                // int, the handler, then the second int.
                SettingsScreenKt.renderSegmentRow((List) this.target, firstValue, (Function1) this.handler, secondValue, composer, changedValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
