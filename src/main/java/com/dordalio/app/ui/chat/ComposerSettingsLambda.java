/*
 * Captures a title, a subtitle, a flag, a click callback and two ints for a two-argument Composer
 * lambda. Kind 0 draws them with ComposerKt.drawModelChip and kind 1 with
 * SettingsTabsKt.updateSettingsAction, passing the same fields in the same order.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.Composer;
import com.dordalio.app.ui.settings.SettingsTabsKt;
import k8.Unit;
import x8.Function0;
import x8.Function2;

public final class ComposerSettingsLambda implements Function2 {
    public final int kind;
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    public final Function0 onClick;
    public final int width;
    public final int height;

    /**
     * Chosen by the String, boolean, String parameter order; sets kind 0.
     */
    public ComposerSettingsLambda(String title, boolean enabled, String subtitle, Function0 onClick, int width, int height) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    /**
     * Chosen by the String, String, boolean order; sets kind 1 and stores checked in the enabled
     * field, so both branches read the flag from that one field.
     */
    public ComposerSettingsLambda(String title, String subtitle, boolean checked, Function0 onClick, int width, int height) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = checked;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // These constructors only ever set kind to 0 or 1, so the default branch serves kind 1.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = ((Number) p1).intValue();
                ComposerKt.drawModelChip(this.title, this.subtitle, this.enabled, this.onClick, this.width, this.height, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int changed = ((Number) p1).intValue();
                SettingsTabsKt.updateSettingsAction(this.title, this.subtitle, this.enabled, this.onClick, this.width, this.height, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
