/*
 * Defers one of three composable calls that share the shape model, handle, state, an int and
 * flags. Kind 0 renders a titled widget shell, kind 1 the settings screen root, and any other kind
 * calls g1.o_2.d. The untyped fields are cast per kind.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;
import app.ui.tasks.z_2;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.settings.SettingsScreenKt;

import g1.t0_2;

import k8.Unit;

import o2.s_2;

import x8.Function0;
import x8.Function2;
import x8.Function3;

public final class ChatWidgetsSettingsLambda implements Function2 {

    public final int settings;

    public final int kind;

    public final int changed;

    public final Object model;

    public final Object handle;

    public final Object state;

    /**
     * Builds kind 2. The handle must be a t0_2 and the state an i2.d_2, which is what the default
     * branch casts to.
     */
    public ChatWidgetsSettingsLambda(Object model, int settings, t0_2 handle, i2.d_2 state, int changed) {
        this.kind = 2;
        this.model = model;
        this.settings = settings;
        this.handle = handle;
        this.state = state;
        this.changed = changed;
    }

    /**
     * General constructor for kinds 0 and 1. Kind 0 needs two Strings and a Function3; kind 1
     * needs a SmaxViewModel, a Function0 and an s_2.
     */
    public ChatWidgetsSettingsLambda(Object model, Object handle, Object state, int settings, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.handle = handle;
        this.state = state;
        this.settings = settings;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        int changedFlags = this.changed;
        int settingsValue = this.settings;
        Object stateValue = this.state;
        Object modelValue = this.model;
        switch (kind) {
            case 0:
                String title = (String) modelValue;
                String meta = (String) handle;
                Function3 body = (Function3) stateValue;
                ChatWidgetsExtraKt.WidgetShell2(title, meta, body, settingsValue, changedFlags, composer, changedValue);
                break;
            case 1:
                SmaxViewModel vm = (SmaxViewModel) modelValue;
                Function0 vsync = (Function0) handle;
                s_2 insets = (s_2) stateValue;
                SettingsScreenKt.SettingsScreenRoot(vm, vsync, insets, settingsValue, changedFlags, composer, changedValue);
                break;
            default:
                t0_2 children = (t0_2) handle;
                i2.d_2 pager = (i2.d_2) stateValue;
                // The default branch passes only the stored flags, with bit 1 set and run through
                // z_2.E, and does not forward the incoming changed value.
                int updatedFlags = z_2.E(changedFlags | 1);
                g1.o_2.d(modelValue, settingsValue, children, pager, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
