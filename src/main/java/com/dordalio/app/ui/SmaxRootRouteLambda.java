/*
 * Wraps one of two SmaxRootKt handlers as a one-argument function. Kind 0 treats the argument as
 * entered text and calls onTextEntered, and any other kind treats it as a SmaxRoute and calls
 * navigateAndCloseDrawer.
 */
package com.dordalio.app.ui;

import app.ui.tasks.l1_2;

import h9.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import x1.z0_2;

public final class SmaxRootRouteLambda implements Function1 {
    public final Object $first;
    public final Object $second;
    public final Function1 $callback;
    public final int $kind;

    /**
     * first and second must match the kind: a SmaxViewModel and a state for kind 0, and a scope
     * and a drawerState otherwise.
     */
    public SmaxRootRouteLambda(Function1 callback, Object first, Object second, int kind) {
        this.$kind = kind;
        this.$callback = callback;
        this.$first = first;
        this.$second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$kind) {
            case 0:
                SmaxRootKt.onTextEntered(this.$callback, (SmaxViewModel) this.$first, (l1_2) this.$second, (String) value);
                break;
            default:
                SmaxRootKt.navigateAndCloseDrawer(this.$callback, (u_2) this.$first, (z0_2) this.$second, (SmaxRoute) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
