/*
 * Stores two untyped values, a boolean flag and a changed-flags int. When invoked with a composer
 * and a changed value, it calls one of five composables chosen by variant. Each branch casts first
 * and second to its own types: a markdown table cell, a settings switch row, a sidebar toggle
 * button, and two p7.a_2 calls for variant 3 and the default branch. The caller must pair each
 * variant with values of the matching types, or invoke throws ClassCastException.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.theme.SmaxPalette;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GenericContentRenderer implements Function2 {
    // Selects which composable is invoked and how the captured values are cast.
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changedFlags;

    /**
     * Fixes variant 4, so invoke uses the default branch, which expects first as j4.j_2 and second
     * as v1.u0_2.
     */
    public GenericContentRenderer(boolean flag, j4.j_2 first, v1.u0_2 second, int changedFlags) {
        this.variant = 4;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    String text = (String) first;
                    SmaxPalette palette = (SmaxPalette) second;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    MarkdownTextKt.tableCell(text, palette, flag, changedFlags, composer, changed);
                    break;
                }
            case 1:
                {
                    String text = (String) first;
                    Function1 onChange = (Function1) second;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Argument order differs per callee. flag is second here, second again in
                    // sidebarToggleButton, third in p7.a_2.f and first in p7.a_2.g.
                    SettingsScreenKt.settingsSwitchRow(text, flag, onChange, changedFlags, composer, changed);
                    break;
                }
            case 2:
                {
                    Function0 onClick = (Function0) first;
                    Function0 onSecondaryClick = (Function0) second;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    AppSidebarKt.sidebarToggleButton(onClick, flag, onSecondaryClick, changedFlags, composer, changed);
                    break;
                }
            case 3:
                {
                    o2.s_2 modifier = (o2.s_2) first;
                    Function0 onClick = (Function0) second;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    // Variant 3 and the default branch ignore the caller's changed argument. They
                    // pass a2.z_2.E of changedFlags with bit 1 set instead, so a changedFlags of 4
                    // becomes E(5).
                    int updatedFlags = a2.z_2.E(changedFlags | 1);
                    p7.a_2.f(modifier, onClick, flag, composer, updatedFlags);
                    break;
                }
            default:
                {
                    j4.j_2 firstValue = (j4.j_2) first;
                    v1.u0_2 secondValue = (v1.u0_2) second;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int updatedFlags = a2.z_2.E(changedFlags | 1);
                    p7.a_2.g(flag, firstValue, secondValue, composer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Overload that takes second as a kotlin Function, suited to the branches that cast it to
     * Function0 or Function1.
     */
    public GenericContentRenderer(Object first, boolean flag, Function second, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Overload that takes second as any Object, with flag after both values.
     */
    public GenericContentRenderer(Object first, Object second, boolean flag, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }
}
