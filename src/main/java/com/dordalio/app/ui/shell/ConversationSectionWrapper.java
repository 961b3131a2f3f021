/*
 * Bundles the arguments of one of five composable calls so the call can run later through the
 * two-argument invoke, which receives a Composer and an integer. Each constructor fixes variant to
 * a value from 0 to 4 and spreads its parameters over the shared slots. invoke switches on
 * variant, casts the slots back to the types that constructor stored, and forwards them with the
 * composer. Variant 0 forwards the incoming integer to AppSidebarKt.renderChatRow. Variants 1 to 4
 * pass the stored changed value, with its low bit set, through z_2.E. Slot use differs per
 * variant, so a constructor and its case must change together.
 */
package com.dordalio.app.ui.shell;

import app.ui.tasks.z_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.dordalio.app.data.chat.ConversationSummary;

import h9.u_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.s_2;

import o4.a0_2;

import v2.o0_2;

import x1.d1_2;
import x1.m5_2;
import x1.p3;
import x1.q5_2;

public final class ConversationSectionWrapper implements Function2 {
    /**
     * Selects the invoke branch. It is set only by the constructors, to 0 through 4, and value 4
     * is handled by the default branch.
     */
    public final int variant;
    // argument slots; what each one holds depends on the variant
    public final Object firstArg;
    /**
     * The one argument every target takes as a plain boolean, so it has its own typed field
     * instead of an Object slot.
     */
    public final boolean flag;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Function functionArg;
    /**
     * Variant 0 passes this unchanged next to the incoming integer. The other variants OR it with
     * 1 before z_2.E, so a stored 6 is handed over as 7 and a stored 7 stays 7.
     */
    public final int changed;

    /**
     * Variant 1 stores action in secondArg and config and modifier in thirdArg and fourthArg. Case
     * 1 reads them back so that action is passed last, after content.
     */
    public ConversationSectionWrapper(String text, boolean flag, x0.c_2 config, s_2 modifier, x8.q_2 content, Function0 action, int changed) {
        this.variant = 1;
        this.firstArg = text;
        this.flag = flag;
        this.thirdArg = config;
        this.fourthArg = modifier;
        this.functionArg = content;
        this.secondArg = action;
        this.changed = changed;
    }

    /**
     * Variant 0 puts the four callbacks into secondArg, thirdArg, fourthArg and functionArg in
     * parameter order, and case 0 hands them to renderChatRow in that same order.
     */
    public ConversationSectionWrapper(ConversationSummary summary, boolean flag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int changed) {
        this.variant = 0;
        this.firstArg = summary;
        this.flag = flag;
        this.secondArg = firstAction;
        this.thirdArg = secondAction;
        this.fourthArg = thirdAction;
        this.functionArg = fourthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                // Only this branch uses the incoming integer, passing it as renderChatRow's last
                // argument after the stored changed value.
                int flags = ((Number) flagsArg).intValue();
                AppSidebarKt.renderChatRow((ConversationSummary) this.firstArg, this.flag, (Function0) this.secondArg, (Function0) this.thirdArg, (Function0) this.fourthArg, (Function0) this.functionArg, this.changed, composer, flags);
                break;
            case 1:
                ((Number) flagsArg).intValue();
                x0.f_2.c((String) this.firstArg, this.flag, (x0.c_2) this.thirdArg, (s_2) this.fourthArg, (x8.q_2) this.functionArg, (Function0) this.secondArg, composer, z_2.E(this.changed | 1));
                break;
            case 2:
                ((Number) flagsArg).intValue();
                p3.f((s_2) this.firstArg, (Function0) this.secondArg, this.flag, (o0_2) this.thirdArg, (d1_2) this.fourthArg, (i2.d_2) this.functionArg, composer, z_2.E(this.changed | 1));
                break;
            case 3:
                ((Number) flagsArg).intValue();
                m5_2.b((a0_2) this.firstArg, (i2.d_2) this.secondArg, (q5_2) this.thirdArg, (s_2) this.fourthArg, this.flag, (i2.d_2) this.functionArg, composer, z_2.E(this.changed | 1));
                break;
            default:
                ((Number) flagsArg).intValue();
                // The default branch serves variant 4, the only constructor that stores a
                // MutableState, which sits in fourthArg while flag keeps its own field.
                y1.i.c((a0_2) this.firstArg, (q5_2) this.secondArg, (u_2) this.thirdArg, this.flag, (MutableState) this.fourthArg, (i2.d_2) this.functionArg, composer, z_2.E(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ConversationSectionWrapper(s_2 modifier, Function0 action, boolean flag, o0_2 firstStyle, d1_2 secondStyle, i2.d_2 content, int changed) {
        this.variant = 2;
        this.firstArg = modifier;
        this.secondArg = action;
        this.flag = flag;
        this.thirdArg = firstStyle;
        this.fourthArg = secondStyle;
        this.functionArg = content;
        this.changed = changed;
    }

    public ConversationSectionWrapper(a0_2 model, i2.d_2 content, q5_2 stateHolder, s_2 modifier, boolean flag, i2.d_2 secondContent, int changed) {
        this.variant = 3;
        this.firstArg = model;
        this.secondArg = content;
        this.thirdArg = stateHolder;
        this.fourthArg = modifier;
        this.flag = flag;
        this.functionArg = secondContent;
        this.changed = changed;
    }

    public ConversationSectionWrapper(a0_2 model, q5_2 stateHolder, u_2 scope, boolean flag, MutableState state, i2.d_2 content, int changed) {
        this.variant = 4;
        this.firstArg = model;
        this.secondArg = stateHolder;
        this.thirdArg = scope;
        this.flag = flag;
        this.fourthArg = state;
        this.functionArg = content;
        this.changed = changed;
    }
}
