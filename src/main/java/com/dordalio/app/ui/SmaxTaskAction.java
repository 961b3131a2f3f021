/*
 * Function0 whose three untyped Object slots are cast at call time according to actionId. This
 * lets one class carry three different deferred tasks: forwarding a media launch, opening settings
 * or sign-in, or opening the account panel.
 */
package com.dordalio.app.ui;

import app.ui.tasks.l1_2;

import h9.u_2;

import x1.z0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SmaxTaskAction implements Function0 {
    public final int actionId;
    public final Object first;
    public final Object second;
    public final Object third;

    public SmaxTaskAction(Object first, Object second, Object third, int actionId) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The slots hold different types per id, so a mismatch between actionId and the
        // constructor arguments only shows up as a ClassCastException when invoke runs, not at
        // construction.
        switch (this.actionId) {
            case 0:
                SmaxViewModel$launchStream$1.forwardLaunchMedia((SmaxViewModel) this.first, (String) this.second, (String) this.third);
                break;
            case 1:
                SmaxRootKt.openSettingsOrSignIn((SmaxViewModel) this.first, (Function1) this.second, (l1_2) this.third);
                break;
            default:
                SmaxRootKt.openAccountPanel((u_2) this.first, (l1_2) this.second, (z0_2) this.third);
                break;
        }
        return Unit.INSTANCE;
    }
}
