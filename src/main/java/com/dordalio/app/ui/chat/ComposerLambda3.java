/*
 * Captures the full parameter set of the chat composer so it can be drawn later as a two-argument
 * Composer lambda. On invoke, kind 0 passes every captured value to
 * ComposerKt.drawComposerDefaults, and any other kind passes them to ComposerKt.drawComposer. In
 * both cases they are followed by the Composer and the int taken from the second argument, and no
 * captured value changes between construction and invoke.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.Composer;
import k8.Unit;
import o2.Modifier;
import x8.Function0;
import x8.Function1;
import x8.Function2;

import java.util.List;

public final class ComposerLambda3 implements Function2 {
    /**
     * Read only by invoke to pick the drawing function; it is the last constructor parameter even
     * though it is stored first.
     */
    public final int kind;
    public final String title;
    public final Function1 onDismiss;
    public final boolean enabled;
    public final boolean visible;
    public final boolean checked;
    public final boolean loading;
    /**
     * The nine Function0 callbacks share one type, so they are told apart only by position;
     * swapping two of them in the constructor or in either call still compiles and silently
     * rebinds the handlers.
     */
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Function0 onFifth;
    public final Function0 onSixth;
    public final Function0 onSeventh;
    public final Function0 onEighth;
    public final Function0 onNinth;
    public final List items;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final boolean expanded;
    public final String subtitle;
    public final String hint;
    public final boolean active;
    public final Function0 onSubmit;
    public final boolean isDark;
    public final boolean isCompact;
    /**
     * startIndex, endIndex, maxLines and depth are likewise plain ints, passed by position in the
     * same order to both drawing functions.
     */
    public final int startIndex;
    public final int endIndex;
    public final int maxLines;
    public final int depth;

    /**
     * Arguments are stored as given with no checks, so null lists, callbacks or strings reach the
     * drawing functions unchanged.
     */
    public ComposerLambda3(String title, Function1 onDismiss, boolean enabled, boolean visible, boolean checked, boolean loading, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 onFifth, Function0 onSixth, Function0 onSeventh, Function0 onEighth, Function0 onNinth, List items, Function1 onSelect, Modifier modifier, boolean expanded, String subtitle, String hint, boolean active, Function0 onSubmit, boolean isDark, boolean isCompact, int startIndex, int endIndex, int maxLines, int depth, int kind) {
        this.kind = kind;
        this.title = title;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.visible = visible;
        this.checked = checked;
        this.loading = loading;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
        this.onNinth = onNinth;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.expanded = expanded;
        this.subtitle = subtitle;
        this.hint = hint;
        this.active = active;
        this.onSubmit = onSubmit;
        this.isDark = isDark;
        this.isCompact = isCompact;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.maxLines = maxLines;
        this.depth = depth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to Composer before the switch, so a wrong type fails for
        // every kind.
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0: {
                int i = ((Number) p2).intValue();
                // The argument order mirrors the field order and must match the parameter list of
                // drawComposerDefaults exactly. The default branch uses the same order for
                // drawComposer, so changing either signature means updating the matching call as
                // well.
                ComposerKt.drawComposerDefaults(
                        this.title, this.onDismiss, this.enabled, this.visible, this.checked, this.loading, this.onFirst,
                        this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.onSeventh, this.onEighth,
                        this.onNinth, this.items, this.onSelect, this.modifier, this.expanded, this.subtitle, this.hint,
                        this.active, this.onSubmit, this.isDark, this.isCompact, this.startIndex, this.endIndex, this.maxLines,
                        this.depth, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ((Number) p2).intValue();
                ComposerKt.drawComposer(
                        this.title, this.onDismiss, this.enabled, this.visible, this.checked, this.loading, this.onFirst,
                        this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.onSeventh, this.onEighth,
                        this.onNinth, this.items, this.onSelect, this.modifier, this.expanded, this.subtitle, this.hint,
                        this.active, this.onSubmit, this.isDark, this.isCompact, this.startIndex, this.endIndex, this.maxLines,
                        this.depth, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
