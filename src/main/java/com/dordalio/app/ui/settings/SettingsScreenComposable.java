/*
 * Captures the first nine arguments of SettingsScreenKt.SettingsHeroEntry, so the call can be
 * replayed later as a two-argument Function2 that supplies only the composer and a changed value.
 * All stored fields pass through unchanged in declaration order.
 */
package com.dordalio.app.ui.settings;

import app.ui.tasks.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final String hint;
    public final int tabIndex;
    public final int tabCount;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    /**
     * changedFlags is fixed when the object is built, while the changed argument of invoke is
     * supplied on each call. Both reach SettingsHeroEntry, stored flags first, after the two
     * actions.
     */
    public final int changedFlags;

    public SettingsScreenComposable(String title, String subtitle, boolean selected, String hint, int tabIndex, int tabCount, Function0 primaryAction, Function0 secondaryAction, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.hint = hint;
        this.tabIndex = tabIndex;
        this.tabCount = tabCount;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        q_2 c = (q_2) composer;
        // A non-Integer changed value throws ClassCastException, and a null throws
        // NullPointerException on unboxing.
        int intValue = (Integer) changed;
        SettingsScreenKt.SettingsHeroEntry(title, subtitle, selected, hint, tabIndex, tabCount, primaryAction, secondaryAction, changedFlags, c, intValue);
        return Unit.INSTANCE;
    }
}
