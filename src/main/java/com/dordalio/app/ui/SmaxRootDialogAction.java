/*
 * Holds a kind and two captured values and, when invoked, passes them to one of three SmaxRootKt
 * helpers: resetChat for kind 0, toggleDrawer for kind 1, and updatePalette for any other kind.
 */
package com.dordalio.app.ui;

import com.dordalio.app.ui.theme.SmaxPalette;

import h9.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import x1.z0_2;

public final class SmaxRootDialogAction implements Function0 {
    public final int $kind;
    public final Object $first;
    public final Object $second;

    /**
     * first and second must match the casts of the chosen kind, for example a SmaxViewModel and a
     * SmaxPalette for kind 2.
     */
    public SmaxRootDialogAction(int kind, Object first, Object second) {
        this.$kind = kind;
        this.$first = first;
        this.$second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                SmaxRootKt.resetChat((SmaxViewModel) this.$first, (Function1) this.$second);
                break;
            case 1:
                SmaxRootKt.toggleDrawer((u_2) this.$first, (z0_2) this.$second);
                break;
            default:
                SmaxRootKt.updatePalette((SmaxViewModel) this.$first, (SmaxPalette) this.$second);
                break;
        }
        return Unit.INSTANCE;
    }
}
