/*
 * Captures the arguments of AppSidebarKt.renderPanelNavItem and replays them, together with the
 * composer and the incoming integer, each time invoke runs.
 */
package com.dordalio.app.ui.shell;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.SmaxRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShellContentFrame implements Function2 {
    public final SmaxRoute route;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onAction;
    public final int changed;

    public ShellContentFrame(SmaxRoute route, boolean firstFlag, boolean secondFlag, Function0 onAction, int changed) {
        this.route = route;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // The direct Integer cast unboxes at once, so a null throws NullPointerException and any
        // other Number type throws ClassCastException.
        int flags = (Integer) flagsArg;
        AppSidebarKt.renderPanelNavItem(this.route, this.firstFlag, this.secondFlag, this.onAction, this.changed, composer, flags);
        return Unit.INSTANCE;
    }
}
