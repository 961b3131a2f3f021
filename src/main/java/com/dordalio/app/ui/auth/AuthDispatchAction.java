/*
 * Function0 carrying a kind, a boolean flag and two untyped slots. invoke casts the slots
 * according to kind and hands the flag and slots to a password recovery, prompt choice or
 * sign-in-state settings helper. Any other kind treats the slots as a z0_2 and a u_2 and may
 * launch a coroutine through x_2.q.
 */
package com.dordalio.app.ui.auth;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.chat.widgets.ChatWidgetsExtraKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;

import h9.u_2;

import x1.z0_2;
import x1.u2_2;
import x1.a1_2;

import h9.x_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AuthDispatchAction implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * The constructor order is kind, first, second, flag, so flag is the last argument even though
     * every helper receives it first.
     */
    public AuthDispatchAction(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SmaxViewModel viewModel = (SmaxViewModel) this.first;
                l1_2 state = (l1_2) this.second;
                // The flag, the view model and the state holder are all forwarded; this class does
                // not check the flag itself here, leaving that to submitIfEnabled.
                PasswordRecoverySheetKt.submitIfEnabled(this.flag, viewModel, state);
                break;
            }
            case 1: {
                String text = (String) this.first;
                l1_2 state = (l1_2) this.second;
                ChatWidgetsExtraKt.applyPromptChoice(this.flag, text, state);
                break;
            }
            case 2: {
                Function0 primaryAction = (Function0) this.first;
                Function0 fallbackAction = (Function0) this.second;
                SettingsScreenKt.invokeBySignInState(this.flag, primaryAction, fallbackAction);
                break;
            }
            default: {
                z0_2 drawerState = (z0_2) this.first;
                u_2 coroutineScope = (u_2) this.second;
                // Closes the drawer only when enabled and the state accepts the closed value
                if (this.flag && ((Boolean) drawerState.a.invoke(a1_2.Closed)).booleanValue()) {
                    // Reached only when flag is true and the lookup above returned true. Because
                    // && short-circuits, drawerState is not queried at all when flag is false.
                    x_2.q(coroutineScope, null, new u2_2(drawerState, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
