/*
 * One Function2 class stands in for three unrelated row composables and picks by caseIndex which
 * one receives its stored label, payload, enabled flag, action and changedFlags. payload and
 * action are held as Object and Function so each branch can cast them to its own types. The
 * settings toggle takes a String and a Function1, the studio mode chip takes a g_2 and a
 * Function0, and the voice bubble takes two Function0 values.
 */
package com.dordalio.app.ui.settings;

import app.ui.tasks.q_2;

import b3.g_2;

import com.dordalio.app.ui.studio.StudioScreenKt;
import com.dordalio.app.ui.voice.VoiceScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsTabComposable implements Function2 {
    public final int caseIndex;
    public final String label;
    public final Object payload;
    public final boolean enabled;
    public final Function action;
    public final int changedFlags;

    /**
     * This constructor fixes caseIndex at 2, so objects built with it always take the voice-bubble
     * branch. Here enabled comes before payload; in the six-argument constructor it comes after.
     */
    public SettingsTabComposable(String label, boolean enabled, Function0 payload, Function0 action, int changedFlags) {
        this.caseIndex = 2;
        this.label = label;
        this.enabled = enabled;
        this.payload = payload;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A caseIndex that doesn't match how payload and action were typed fails only at this
        // point, with ClassCastException.
        switch (caseIndex) {
            case 0:
                SettingsTabsKt.updateSettingsToggle(label, (String) payload, enabled, (Function1) action, changedFlags, (q_2) composer, (Integer) changed);
                break;
            case 1:
                StudioScreenKt.drawModeChip(label, (g_2) payload, enabled, (Function0) action, changedFlags, (q_2) composer, (Integer) changed);
                break;
            default:
                VoiceScreenKt.renderVoiceBubble(label, enabled, (Function0) payload, (Function0) action, changedFlags, (q_2) composer, (Integer) changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * General form for cases 0 and 1. The caller must pass a payload and an action of the types
     * that the chosen branch casts to.
     */
    public SettingsTabComposable(String label, Object payload, boolean enabled, Function action, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.label = label;
        this.payload = payload;
        this.enabled = enabled;
        this.action = action;
        this.changedFlags = changedFlags;
    }
}
