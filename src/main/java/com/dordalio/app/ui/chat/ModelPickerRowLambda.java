/*
 * Composable content lambda that captures every argument for one picker row and replays them to
 * addPickerRow each time Compose invokes it. The row's arguments are its title, subtitle,
 * selected, enabled and expanded state, icon content, click handler and two flag ints.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelPickerRowLambda implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final int extraFlags;

    public final int flags;

    public final Function2 icon;
    public final Function0 onClick;
    public final boolean selected;
    public final String subtitle;
    public final String title;

    public ModelPickerRowLambda(final String title, final String subtitle, final boolean selected, final boolean enabled, final boolean expanded, final Function2 icon, final Function0 onClick, final int flags, final int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.enabled = enabled;
        this.expanded = expanded;
        this.icon = icon;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flag ints stay as captured while the composer and change mask come from the caller,
        // so a recomposition reuses the row's original inputs; a null mask throws when unboxed.
        ModelPickerKt.addPickerRow(this.title, this.subtitle, this.selected, this.enabled, this.expanded, this.icon, this.onClick, this.flags, this.extraFlags, (Composer)composer, ((Integer)changed).intValue());
        return Unit.INSTANCE;
    }
}
