/*
 * Implements q_2 for a bound view model through its method a. That method casts the three
 * arguments to the layout scope, composer and int types it needs. For selector 0 it draws the mode
 * chips, and for any other selector it draws the studio section, returning Unit in both cases.
 */
package com.dordalio.app.ui.studio;

import kotlin.Unit;

import x8.q_2;

public final class StudioViewModelFunction3 implements q_2 {

    public final int type;
    public final StudioViewModel view;

    public StudioViewModelFunction3(final StudioViewModel studioViewModel, final int i) {

        this.type = i;
        this.view = studioViewModel;
    }

    @Override
    public final Object a(Object p0, Object p1, Object p2) {
        int i = this.type;
        e1.c_2 layoutScope = (e1.c_2) p0;
        a2.q_2 composer = (a2.q_2) p1;
        // Assigning the Integer to an int unboxes it, so a null third argument throws
        // NullPointerException before either drawing call runs.
        int intValue = (Integer) p2;
        switch (i) {
            case 0:

                StudioViewModel view = this.view;

                StudioScreenKt.drawModeChips(view, layoutScope,
                        composer, intValue);
                break;
            default:
                StudioViewModel this_StudioScreen = this.view;

                StudioScreenKt.drawStudioSection(this_StudioScreen,
                        layoutScope,
                        composer, intValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
