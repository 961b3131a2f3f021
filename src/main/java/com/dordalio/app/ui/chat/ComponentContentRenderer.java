/*
 * Stores the arguments for one of three shared UI components and renders it when invoked with a
 * composer and a changed value. Variant 0 calls MediaViewKt.InlineYoutubeCard, variant 1 calls
 * SmaxComponentsKt.SettingsRow, and any other variant calls SmaxComponentsKt.SmaxTopBar. The
 * untyped fields extra and slot carry a different type per variant, so the caller must pair each
 * variant with values of the matching types, or invoke fails with ClassCastException. The
 * seven-argument constructor always builds the top-bar variant.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.common.SmaxComponentsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentContentRenderer implements Function2 {
    // Selects which component composable is invoked and how the captured values are cast.
    public final int variant;
    public final String title;
    public final String subtitle;
    /**
     * Holds a modifier for variant 0, a String value for variant 1, and a Function3 of actions for
     * every other variant.
     */
    public final Object extra;
    public final Function0 onClick;
    /**
     * Holds a second Function0 for variant 0 and the default branch, and a Function2 trailing slot
     * for variant 1.
     */
    public final Function slot;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets variant 2 and places onSecondaryClick in slot and actions in extra, which is the layout
     * the default branch casts to.
     */
    public ComponentContentRenderer(String title, String subtitle, Function0 onClick, Function0 onSecondaryClick,
            Function3 actions, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.slot = onSecondaryClick;
        this.extra = actions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    o2.s_2 modifier = (o2.s_2) extra;
                    Function0 onSecondaryClick = (Function0) slot;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    MediaViewKt.InlineYoutubeCard(title, subtitle, modifier, onClick, onSecondaryClick, changedFlags,
                            defaultFlags, composer, changed);
                    break;
                }
            case 1:
                {
                    String value = (String) extra;
                    Function2 trailing = (Function2) slot;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    SmaxComponentsKt.SettingsRow(title, subtitle, value, onClick, trailing, changedFlags, defaultFlags,
                            composer, changed);
                    break;
                }
            default:
                {
                    Function0 onSecondaryClick = (Function0) slot;
                    Function3 actions = (Function3) extra;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    SmaxComponentsKt.SmaxTopBar(title, subtitle, onClick, onSecondaryClick, actions, changedFlags,
                            defaultFlags, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * General form: the caller picks the variant and must supply extra and slot of the types that
     * branch casts them to.
     */
    public ComponentContentRenderer(String title, String subtitle, Object extra, Function0 onClick, Function slot,
            int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.onClick = onClick;
        this.slot = slot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
