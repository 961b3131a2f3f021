/*
 * Captures a list, a title, a palette and a selection callback. On each four-argument call it
 * passes them, together with the call's arguments, to StudioScreenKt.drawEngineRow and returns
 * Unit.
 */
package com.dordalio.app.ui.studio;

import com.dordalio.app.ui.theme.SmaxPalette;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class StudioContentLambda implements Function4 {

    public final List $items;
    public final Function1 $onSelect;
    public final SmaxPalette $palette;
    public final String $title;

    public StudioContentLambda(List items, String title, SmaxPalette palette, Function1 onSelect) {
        this.$items = items;
        this.$title = title;
        this.$palette = palette;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The second and fourth arguments are unboxed from Integer, so a null or non-Integer value
        // there throws. The first and third arguments are cast to e1.c_2 and a2.q_2.
        StudioScreenKt.drawEngineRow(this.$items, this.$title, this.$palette, this.$onSelect, (e1.c_2) obj, ((Integer) obj2).intValue(), (a2.q_2) obj3, ((Integer) obj4).intValue());
        return Unit.INSTANCE;
    }
}
