/*
 * Two rail items share one Function2 class. caseIndex 0, set by the constructor taking a route,
 * calls AppSidebarKt.renderRailMarkItem. caseIndex 1, set by the constructor taking a second
 * Function0, calls w2_2.d. payload is stored as Object so it can hold either the route or that
 * second callback.
 */
package com.dordalio.app.ui.shell;

import app.ui.tasks.q_2;
import app.ui.tasks.z_2;

import com.dordalio.app.ui.SmaxRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x1.w2_2;

public final class RouteComposable implements Function2 {
    public final int caseIndex;
    public final boolean selected;
    public final Function0 action;
    public final long color;
    public final int changedFlags;
    public final Object payload;

    public RouteComposable(SmaxRoute route, boolean selected, long color, Function0 action, int changedFlags) {
        this.caseIndex = 0;
        this.payload = route;
        this.selected = selected;
        this.color = color;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseIndex) {
            case 0:
                AppSidebarKt.renderRailMarkItem((SmaxRoute) payload, selected, color, action, changedFlags, (q_2) composer, (Integer) changed);
                break;
            default:
                Function0 payloadAction = (Function0) payload;
                q_2 c = (q_2) composer;
                ((Integer) changed).intValue();
                // Case 1 builds its flags from the stored changedFlags rather than the per-call
                // value. It sets bit 0, so 6 becomes 7, and passes the z_2.E result on.
                int updated = z_2.E(changedFlags | 1);
                // Argument order here is selected, action, payload callback, then colour, which
                // differs from the stored field order.
                w2_2.d(selected, action, payloadAction, color, c, updated);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order differs from the route constructor: action comes before payload, and color is
     * last but one.
     */
    public RouteComposable(boolean selected, Function0 action, Function0 payload, long color, int changedFlags) {
        this.caseIndex = 1;
        this.selected = selected;
        this.action = action;
        this.payload = payload;
        this.color = color;
        this.changedFlags = changedFlags;
    }
}
