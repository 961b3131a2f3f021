/*
 * Pairs an action with an l1_2 state value. On invoke it passes both to one of six AppSidebarKt
 * menu helpers chosen by caseIndex, so a single class can serve every sidebar menu entry.
 */
package com.dordalio.app.ui.shell;

import app.ui.tasks.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppSidebarActionLambda implements Function0 {
    public final int caseIndex;
    public final Function0 action;
    public final l1_2 state;

    public AppSidebarActionLambda(Function0 action, l1_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 4 select dismissProfileMenuAndRun, dismissMenuAndRun,
        // hideProfileMenuAndRun, hideMenuAndRun and hideChatMenuAndRun in turn. Index 5, and any
        // other value, reaches hideDeleteMenuAndRun.
        switch (caseIndex) {
            case 0:
                AppSidebarKt.dismissProfileMenuAndRun(action, state);
                break;
            case 1:
                AppSidebarKt.dismissMenuAndRun(action, state);
                break;
            case 2:
                AppSidebarKt.hideProfileMenuAndRun(action, state);
                break;
            case 3:
                AppSidebarKt.hideMenuAndRun(action, state);
                break;
            case 4:
                AppSidebarKt.hideChatMenuAndRun(action, state);
                break;
            default:
                AppSidebarKt.hideDeleteMenuAndRun(action, state);
                break;
        }
        return Unit.INSTANCE;
    }
}
