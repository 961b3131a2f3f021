/*
 * Holds one shared lambda object for the studio screen. The object is built once in the static
 * initializer, from a dispatcher created with selector 11 and the key -1117764554, and the getter
 * returns it. invokeLambda routes a call to the private body, which either makes one call with a
 * size of 12 or calls V instead.
 */
package com.dordalio.app.ui.studio;

import c1.l1_2;

import com.dordalio.app.ui.chat.ComposableLambdaDispatcher;

import kotlin.Unit;

import o2.p_2;

import x8.q_2;

public final class ComposableSingletons$StudioScreenKt {

    public static final ComposableSingletons$StudioScreenKt INSTANCE = new ComposableSingletons$StudioScreenKt(0);

    private static q_2 _lambda$_1117764554;

    static {
        ComposableLambdaDispatcher dispatcher = new ComposableLambdaDispatcher(11);
        _lambda$_1117764554 = new i2.d_2(-1117764554, dispatcher, false);
    }

    public ComposableSingletons$StudioScreenKt() {
    }

    public static void invokeLambda(e1.c_2 layoutScope, a2.q_2 composer, int i) {
        lambda__1117764554$lambda$0(layoutScope, composer, i);
    }

    private static final Unit lambda__1117764554$lambda$0(e1.c_2 layoutScope, a2.q_2 composer, int i) {
        // changed is true unless bits 0x01 and 0x10 of i are exactly 0x10. For example, i = 16
        // gives 16, so changed is false, while i = 17 or i = 0 makes changed true.
        boolean changed = (i & 0x11) != 16;
        int forceFlag = i & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(forceFlag, changed)) {
            c1.c_2.d(composerImpl, l1_2.e(p_2.a, 12));
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    public final q_2 getLambda$_1117764554$app() {
        return _lambda$_1117764554;
    }

    /**
     * The int argument is ignored, and INSTANCE is created through this constructor.
     */
    public ComposableSingletons$StudioScreenKt(int i) {
    }

}
