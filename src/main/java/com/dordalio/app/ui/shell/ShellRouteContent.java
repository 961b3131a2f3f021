/*
 * Captures every argument of AppSidebarKt.renderSidebarPanel at construction and replays them,
 * followed by the composer and the incoming integer, each time invoke runs. Nothing is read,
 * checked or transformed on the way: each field goes straight from the constructor to the call. A
 * change to the sidebar panel's parameters must be mirrored here in three places: the field list,
 * the constructor and the call.
 */
package com.dordalio.app.ui.shell;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.SmaxRoute;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.s_2;

public final class ShellRouteContent implements Function2 {
    public final SmaxRoute route;
    public final String firstText;
    public final List items;
    public final boolean firstFlag;
    public final String secondText;
    public final String thirdText;
    public final int firstNumber;
    public final int secondNumber;
    public final boolean secondFlag;
    public final Function0 firstAction;
    /**
     * Four callbacks share the Function1 type, and the pairCallback sits among them. Swapping
     * neighbours in the constructor or the call would still compile but route each event to the
     * wrong handler.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function2 pairCallback;
    public final Function1 fourthCallback;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final s_2 modifier;
    public final int changed;
    /**
     * Forwarded untouched, like changed and defaults. Unlike the variant wrappers, this class
     * never ORs changed with 1.
     */
    public final int changed1;
    public final int defaults;

    /**
     * Parameter, field and call orders all match. Several neighbours share a type, such as the
     * three Strings, the two ints and the Function0 actions, so a misplaced argument is caught
     * only by behaviour, not by the compiler.
     */
    public ShellRouteContent(SmaxRoute route, String firstText, List items, boolean firstFlag, String secondText, String thirdText, int firstNumber, int secondNumber, boolean secondFlag, Function0 firstAction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function2 pairCallback, Function1 fourthCallback, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, s_2 modifier, int changed, int changed1, int defaults) {
        this.route = route;
        this.firstText = firstText;
        this.items = items;
        this.firstFlag = firstFlag;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.pairCallback = pairCallback;
        this.fourthCallback = fourthCallback;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // The direct Integer cast means a null second argument throws NullPointerException before
        // renderSidebarPanel is called.
        int flags = (Integer) flagsArg;
        AppSidebarKt.renderSidebarPanel(this.route, this.firstText, this.items, this.firstFlag, this.secondText, this.thirdText, this.firstNumber, this.secondNumber, this.secondFlag, this.firstAction, this.firstCallback, this.secondCallback, this.thirdCallback, this.pairCallback, this.fourthCallback, this.secondAction, this.thirdAction, this.fourthAction, this.modifier, this.changed, this.changed1, this.defaults, composer, flags);
        return Unit.INSTANCE;
    }
}
