/*
 * Holds a route, a width, two long colour values and changedFlags, so AppSidebarKt.renderRouteMark
 * can be called later as a Function2 that supplies only the composer and a changed value.
 */
package com.dordalio.app.ui.shell;

import app.ui.tasks.q_2;

import com.dordalio.app.ui.SmaxRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppSidebarComposable implements Function2 {
    public final SmaxRoute route;
    public final float width;
    public final long color;
    public final long background;
    public final int changedFlags;

    public AppSidebarComposable(SmaxRoute route, float width, long color, long background, int changedFlags) {
        this.route = route;
        this.width = width;
        this.color = color;
        this.background = background;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        q_2 c = (q_2) composer;
        int intValue = (Integer) changed;
        // Arguments reach renderRouteMark in field order, followed by the stored flags and then
        // the per-call changed value.
        AppSidebarKt.renderRouteMark(route, width, color, background, changedFlags, c, intValue);
        return Unit.INSTANCE;
    }
}
