/*
 * Wraps a Function1 callback in a no-argument action that hands it to one of seven SmaxRootKt
 * navigation helpers, picked by the kind given at construction.
 */
package com.dordalio.app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SmaxRootCallAction implements Function0 {
    public final Function1 $callback;
    public final int $kind;

    public SmaxRootCallAction(Function1 callback, int kind) {
        this.$kind = kind;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 map in order to openNewChat, openCreativeStudio, openAgents, openProjects,
        // openLibrary and openSettings; every other value, such as 6 or -1, goes to
        // goToChatFromShared.
        switch (this.$kind) {
            case 0:
                SmaxRootKt.openNewChat(this.$callback);
                break;
            case 1:
                SmaxRootKt.openCreativeStudio(this.$callback);
                break;
            case 2:
                SmaxRootKt.openAgents(this.$callback);
                break;
            case 3:
                SmaxRootKt.openProjects(this.$callback);
                break;
            case 4:
                SmaxRootKt.openLibrary(this.$callback);
                break;
            case 5:
                SmaxRootKt.openSettings(this.$callback);
                break;
            default:
                SmaxRootKt.goToChatFromShared(this.$callback);
                break;
        }
        return Unit.INSTANCE;
    }
}
