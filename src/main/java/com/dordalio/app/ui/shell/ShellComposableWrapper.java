/*
 * Holds the arguments of one of two composable calls, each of which also takes a defaults value,
 * and replays them when invoked with a Composer and an integer. Variant 0 calls
 * AppSidebarKt.renderSidebarRail and forwards the incoming integer. Variant 1, reached through the
 * default branch, calls p3.i with changed ORed with 1 through z_2.E. Both targets take an action
 * and a modifier directly, so those two have typed fields. The rest share Object slots that each
 * branch casts back.
 */
package com.dordalio.app.ui.shell;

import app.ui.tasks.z_2;

import androidx.compose.runtime.Composer;

import c1.c1_2;

import com.dordalio.app.ui.SmaxRoute;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.s_2;

import v2.o0_2;

import x1.p3;
import x1.w_2;

public final class ShellComposableWrapper implements Function2 {
    public final int variant;
    // argument slots; what each one holds depends on the variant
    public final Object firstArg;
    public final boolean flag;
    public final Object secondArg;
    public final Function0 action;
    public final Object thirdArg;
    public final Function functionArg;
    public final s_2 modifier;
    public final int changed;
    /**
     * Passed unchanged to both targets right after the changed value, and never combined with
     * anything here.
     */
    public final int defaults;

    public ShellComposableWrapper(Function0 action, s_2 modifier, boolean flag, o0_2 firstStyle, w_2 secondStyle, c1_2 thirdStyle, x8.q_2 content, int changed, int defaults) {
        this.variant = 1;
        this.action = action;
        this.modifier = modifier;
        this.flag = flag;
        this.firstArg = firstStyle;
        this.secondArg = secondStyle;
        this.thirdArg = thirdStyle;
        this.functionArg = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 0 keeps route in firstArg and onRoute in secondArg, and its two later callbacks in
     * thirdArg and functionArg. Case 0 reads them back in that order.
     */
    public ShellComposableWrapper(SmaxRoute route, boolean flag, Function1 onRoute, Function0 action, Function0 secondAction, Function0 thirdAction, s_2 modifier, int changed, int defaults) {
        this.variant = 0;
        this.firstArg = route;
        this.flag = flag;
        this.secondArg = onRoute;
        this.action = action;
        this.thirdArg = secondAction;
        this.functionArg = thirdAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                int flags = ((Number) flagsArg).intValue();
                // The incoming integer is forwarded only here, after the stored changed and
                // defaults values.
                AppSidebarKt.renderSidebarRail((SmaxRoute) this.firstArg, this.flag, (Function1) this.secondArg, this.action, (Function0) this.thirdArg, (Function0) this.functionArg, this.modifier, this.changed, this.defaults, composer, flags);
                break;
            default:
                ((Number) flagsArg).intValue();
                // Argument order follows p3.i, not slot order: action and modifier come first,
                // then flag, then the three style slots and content.
                p3.i(this.action, this.modifier, this.flag, (o0_2) this.firstArg, (w_2) this.secondArg, (c1_2) this.thirdArg, (x8.q_2) this.functionArg, composer, z_2.E(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
