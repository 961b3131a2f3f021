/*
 * Captures the eleven leading arguments of AppSidebarKt.renderProfileCard, including three
 * callbacks and an s_2 modifier, and replays them when invoked as a two-argument Function2. The
 * composer and changed value come only at call time.
 */
package com.dordalio.app.ui.shell;

import app.ui.tasks.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.s_2;

public final class AppSidebarSectionComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final int index;
    public final int count;
    public final boolean expanded;
    public final Function0 onOpen;
    public final Function0 onRename;
    public final Function0 onDelete;
    public final s_2 modifier;
    public final int changedFlags;
    /**
     * Two stored flag words travel side by side, changedFlags then changedFlags2, ahead of the
     * per-call changed value. Their order in the constructor call must match renderProfileCard's
     * parameters.
     */
    public final int changedFlags2;

    public AppSidebarSectionComposable(String title, String subtitle, int index, int count, boolean expanded, Function0 onOpen, Function0 onRename, Function0 onDelete, s_2 modifier, int changedFlags, int changedFlags2) {
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
        this.count = count;
        this.expanded = expanded;
        this.onOpen = onOpen;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both casts fail at call time if invoke receives anything but a q_2 and an Integer.
        q_2 c = (q_2) composer;
        int intValue = (Integer) changed;
        AppSidebarKt.renderProfileCard(title, subtitle, index, count, expanded, onOpen, onRename, onDelete, modifier, changedFlags, changedFlags2, c, intValue);
        return Unit.INSTANCE;
    }
}
