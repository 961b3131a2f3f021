/*
 * Serves two kinds of two-argument callback. Kind 0 calls SmaxRootKt.rootContent with two view
 * models, a callback and three actions, and kind 1 calls f on a captured i2.d_2 with five stored
 * values. Both keep the changed value from construction in $$changed. Kind 0 passes that value
 * along with the per-call value, while kind 1 ignores the per-call value and derives a new one
 * from the stored value.
 */
package com.dordalio.app.ui;

import app.ui.tasks.z_2;

import com.dordalio.app.ui.studio.StudioViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SmaxRootStudioPanelLambda implements Function2 {
    public final int $$changed;
    public final int $kind;
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    public final Object $fifth;
    public final Object $sixth;

    public SmaxRootStudioPanelLambda(SmaxViewModel viewModel, StudioViewModel studioViewModel, Function1 callback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.$kind = 0;
        this.$first = viewModel;
        this.$second = studioViewModel;
        this.$third = callback;
        this.$fourth = firstAction;
        this.$fifth = secondAction;
        this.$sixth = thirdAction;
        this.$$changed = changed;
    }

    /**
     * Kind 1 keeps flag in $third so that it can be cast back to Boolean and passed to f as its
     * second argument.
     */
    public SmaxRootStudioPanelLambda(i2.d_2 composableLambda, Object firstArg, Boolean flag, Object secondArg, Object thirdArg, Object fourthArg, int changed) {
        this.$kind = 1;
        this.$first = composableLambda;
        this.$second = firstArg;
        this.$third = flag;
        this.$fourth = secondArg;
        this.$fifth = thirdArg;
        this.$sixth = fourthArg;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$kind) {
            case 0: {
                a2.q_2 composer = (a2.q_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                SmaxRootKt.rootContent((SmaxViewModel) this.$first, (StudioViewModel) this.$second, (Function1) this.$third, (Function0) this.$fourth, (Function0) this.$fifth, (Function0) this.$sixth, this.$$changed, composer, changed);
                break;
            }
            default: {
                i2.d_2 composableLambda = (i2.d_2) this.$first;
                Boolean flag = (Boolean) this.$third;
                a2.q_2 composer = (a2.q_2) composerArg;
                ((Integer) changedArg).getClass();
                // The stored value goes through z_2.E and then gets bit 0 set, so the value passed
                // to f is always odd; a result of 4, for example, becomes 5.
                int changed = z_2.E(this.$$changed) | 1;
                composableLambda.f(this.$second, flag, this.$fourth, this.$fifth, this.$sixth, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
