/*
 * Two-argument callback bound to a SmaxViewModel. Variant 0 forwards a q_2 and an int to
 * MainActivity.SmaxRoot$lambda$0; any other variant forwards a String and an int to
 * ChatScreenKt.ChatScreen$lambda$0. Both return l_2.a.
 */
package com.dordalio.app;

import app.ui.tasks.q_2;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.chat.ChatScreenKt;

import k8.l_2;

import x8.p_2;

public final class ScreenLambda implements p_2 {

    public final int variant;

    public final SmaxViewModel viewModel;

    public ScreenLambda(SmaxViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                q_2 composer = (q_2) obj;
                // Arguments are cast without checks: a wrong type throws ClassCastException, and a
                // null second argument throws NullPointerException on unboxing.
                int intValue = (Integer) obj2;
                MainActivity.SmaxRoot$lambda$0(viewModel, composer, intValue);
                return l_2.a;
            }
            default: {
                String str = (String) obj;
                int intValue = (Integer) obj2;
                ChatScreenKt.ChatScreen$lambda$0(viewModel, str, intValue);
                return l_2.a;
            }
        }
    }
}
