/*
 * A no-argument callback that hands its captured route to onRoute and returns Unit.
 */
package com.dordalio.app.ui.shell;

import com.dordalio.app.ui.SmaxRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShellRouteAction implements Function0 {
    public final int variant;
    public final Function1 onRoute;
    public final SmaxRoute route;

    public ShellRouteAction(Function1 onRoute, SmaxRoute route, int variant) {
        this.variant = variant;
        this.onRoute = onRoute;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any variant value gives the same result.
        switch (this.variant) {
            case 0:
                this.onRoute.invoke(this.route);
                break;
            default:
                this.onRoute.invoke(this.route);
                break;
        }
        return Unit.INSTANCE;
    }
}
