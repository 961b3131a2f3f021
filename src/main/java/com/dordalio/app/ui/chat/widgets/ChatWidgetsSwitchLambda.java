/*
 * Pairs a string with an int and renders one of seven composables for them when invoked with a
 * composer and a changed flag. All branches share the argument order (string, int, composer,
 * changed), so only the kind separates a tabs card, a stat grid, a pros-and-cons card, a route
 * badge, or an option label.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;

import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.studio.StudioScreenKt;

import k8.Unit;

import x8.Function2;

public final class ChatWidgetsSwitchLambda implements Function2 {

    /**
     * Holds whatever int the caller gives; it is passed as the second argument of every renderer.
     */
    public final int DEFAULT_INT;

    public final int kind;

    public final String second;

    /**
     * The jsonOutput string is stored in second and becomes the first argument of each renderer.
     */
    public ChatWidgetsSwitchLambda(int value, int kind, String jsonOutput) {
        this.kind = kind;
        this.second = jsonOutput;
        this.DEFAULT_INT = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Kinds 0 to 5 have their own branches, and any other value draws an option label. Kinds 0
        // and 1, and likewise 2 and 3, pick a base and an alternate version of the same widget.
        switch (kind) {
            case 0:
                ChatWidgetsKt.invokeTabsCard(this.second, this.DEFAULT_INT, composer, changed);
                return Unit.INSTANCE;
            case 1:
                ChatWidgetsKt.invokeTabsCardAlt(this.second, this.DEFAULT_INT, composer, changed);
                return Unit.INSTANCE;
            case 2:
                ChatWidgetsKt.invokeStatGrid(this.second, this.DEFAULT_INT, composer, changed);
                return Unit.INSTANCE;
            case 3:
                ChatWidgetsKt.invokeStatGridAlt(this.second, this.DEFAULT_INT, composer, changed);
                return Unit.INSTANCE;
            case 4:
                ChatWidgetsKt.invokeProsConsCardAlt(this.second, this.DEFAULT_INT, composer, changed);
                return Unit.INSTANCE;
            case 5:
                AppSidebarKt.renderRouteBadge(this.second, this.DEFAULT_INT, composer, changed);
                return Unit.INSTANCE;
            default:
                StudioScreenKt.drawOptionLabel(this.second, this.DEFAULT_INT, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
