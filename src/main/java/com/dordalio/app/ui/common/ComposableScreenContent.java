/*
 * Captures the arguments of one of six composable restart calls in four Object slots plus changed
 * and defaults flags, and replays them when invoked with a q_2 and an Integer. The variant picks
 * the call: 0 a phase ambient, 1 an icon action, 2 an icon label, 3 a section row, 4 the studio
 * screen, and any other value the voice screen. Each constructor writes the slots in the layout
 * that its variant's branch reads back, so a slot's type is known only together with the variant.
 * Every call receives changed, defaults, the q_2 and the unboxed Integer as its last four
 * arguments.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import androidx.lifecycle.y0_2;

import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.studio.StudioScreenKt;
import com.dordalio.app.ui.studio.StudioViewModel;
import com.dordalio.app.ui.theme.ModelAmbient;
import com.dordalio.app.ui.voice.VoiceScreenKt;
import com.dordalio.app.ui.voice.VoiceViewModel;

import o2.s_2;

import x8.p_2;

/** Restarts one of several composables, chosen by {@link #variant}, with its captured arguments. */
public final class ComposableScreenContent implements p_2 {
    public final int variant;
    /**
     * Holds a String in variants 0 to 3, a StudioViewModel in 4 and a VoiceViewModel in any higher
     * variant.
     */
    public final Object primaryArg;
    /**
     * Holds a String in variants 0, 2 and 3, an icon in 1, and the first callback in 4 and above.
     */
    public final Object secondaryArg;
    /**
     * Varies the most: a phase in 0, a click action in 1, an icon in 2, content in 3, and the
     * second action in the screen variants.
     */
    public final Object tertiaryArg;
    /**
     * Holds the s_2 modifier in every variant except 3, where it holds the click action.
     */
    public final Object trailingArg;
    public final int changed;
    public final int defaults;

    /**
     * Builds variant 2. The icon goes to tertiaryArg and the modifier to trailingArg.
     */
    public ComposableScreenContent(b3.g_2 icon, String text, String secondaryText, s_2 modifier, int changed, int defaults) {
        variant = 2;
        tertiaryArg = icon;
        primaryArg = text;
        secondaryArg = secondaryText;
        trailingArg = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    s_2 modifier = (s_2) trailingArg;
                    String text = (String) primaryArg;
                    ModelAmbient.Phase phase = (ModelAmbient.Phase) tertiaryArg;
                    String secondaryText = (String) secondaryArg;
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    // Slot order differs from argument order, so each branch maps its slots to
                    // parameters explicitly.
                    AmbientKt.restartPhaseAmbient(modifier, text, phase, secondaryText, changed, defaults, composer, intValue);
                    break;
                }
            case 1:
                {
                    String text = (String) primaryArg;
                    s_2 modifier = (s_2) trailingArg;
                    b3.g_2 icon = (b3.g_2) secondaryArg;
                    x8.a_2 onClick = (x8.a_2) tertiaryArg;
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    SmaxComponentsKt.restartIconAction(text, modifier, icon, onClick, changed, defaults, composer, intValue);
                    break;
                }
            case 2:
                {
                    b3.g_2 icon = (b3.g_2) tertiaryArg;
                    String text = (String) primaryArg;
                    String secondaryText = (String) secondaryArg;
                    s_2 modifier = (s_2) trailingArg;
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    SmaxComponentsKt.restartIconLabel(icon, text, secondaryText, modifier, changed, defaults, composer, intValue);
                    break;
                }
            case 3:
                {
                    String text = (String) primaryArg;
                    String secondaryText = (String) secondaryArg;
                    x8.a_2 onClick = (x8.a_2) trailingArg;
                    p_2 content = (p_2) tertiaryArg;
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    SectionsKt.restartSectionRow(text, secondaryText, onClick, content, changed, defaults, composer, intValue);
                    break;
                }
            case 4:
                {
                    // Variant 4 is reached only through the seven-argument constructor, which
                    // takes the variant from its caller.
                    StudioViewModel model = (StudioViewModel) primaryArg;
                    x8.a_2 firstAction = (x8.a_2) secondaryArg;
                    x8.a_2 secondAction = (x8.a_2) tertiaryArg;
                    s_2 modifier = (s_2) trailingArg;
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    StudioScreenKt.restartStudioScreen(model, firstAction, secondAction, modifier, changed, defaults, composer, intValue);
                    break;
                }
            default:
                {
                    // Any variant other than 0 to 4 lands here, including values above 5.
                    VoiceViewModel model = (VoiceViewModel) primaryArg;
                    x8.l_2 callback = (x8.l_2) secondaryArg;
                    x8.a_2 action = (x8.a_2) tertiaryArg;
                    s_2 modifier = (s_2) trailingArg;
                    q_2 composer = (q_2) o;
                    int intValue = (Integer) o1;
                    VoiceScreenKt.restartVoiceScreen(model, callback, action, modifier, changed, defaults, composer, intValue);
                    break;
                }
        }
        return k8.l_2.a;
    }

    /**
     * This is the only constructor that takes the variant from its caller. With 4 the slots are
     * read as the studio screen's arguments, and with 5 or above as the voice screen's.
     */
    public ComposableScreenContent(y0_2 model, k8.b_2 firstFunction, x8.a_2 action, s_2 modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        primaryArg = model;
        secondaryArg = firstFunction;
        tertiaryArg = action;
        trailingArg = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 3. The click action goes to trailingArg and the content to tertiaryArg,
     * unlike the other layouts, where trailingArg holds the modifier.
     */
    public ComposableScreenContent(String text, String secondaryText, x8.a_2 onClick, p_2 content, int changed, int defaults) {
        variant = 3;
        primaryArg = text;
        secondaryArg = secondaryText;
        trailingArg = onClick;
        tertiaryArg = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 1. The icon sits in secondaryArg and onClick in tertiaryArg.
     */
    public ComposableScreenContent(String text, s_2 modifier, b3.g_2 icon, x8.a_2 onClick, int changed, int defaults) {
        variant = 1;
        primaryArg = text;
        trailingArg = modifier;
        secondaryArg = icon;
        tertiaryArg = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds variant 0. The phase is stored in tertiaryArg and the secondary text in secondaryArg.
     */
    public ComposableScreenContent(s_2 modifier, String text, ModelAmbient.Phase phase, String secondaryText, int changed, int defaults) {
        variant = 0;
        trailingArg = modifier;
        primaryArg = text;
        tertiaryArg = phase;
        secondaryArg = secondaryText;
        this.changed = changed;
        this.defaults = defaults;
    }
}
