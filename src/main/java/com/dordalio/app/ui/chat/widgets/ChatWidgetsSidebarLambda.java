/*
 * Renders one of three sidebar-related cards when invoked with a scope, a composer and a changed
 * flag. Each constructor fixes a kind and fills the shared untyped fields with different objects,
 * and invoke casts them back by kind before delegating. Kind 0 draws a JSON object card, kind 1 a
 * creation card, and kind 2 a profile menu.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;
import app.ui.tasks.MutableState;

import android.content.Context;

import c1.b0_2;

import com.dordalio.app.data.image.Creation;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.theme.SmaxPalette;

import k8.Unit;

import org.json.JSONObject;

import x8.Function0;
import x8.Function1;
import x8.Function3;

public final class ChatWidgetsSidebarLambda implements Function3 {

    public final int kind;

    /**
     * Despite its name, this field holds a Function1 for kinds 0 and 1 but a MutableState for kind
     * 2.
     */
    public final Object onClick;

    /**
     * Holds a String for kind 0, a second Function1 for kind 1, and a Function0 for kind 2.
     */
    public final Object second;

    /**
     * Holds a Context for kind 0, a MutableState for kind 1, and a Function0 for kind 2.
     */
    public final Object third;

    public final SmaxPalette palette;

    /**
     * Holds the main input: a JSONObject, a Creation, or the first Function0, depending on the
     * kind.
     */
    public final Object payload;

    /**
     * Builds kind 0. The text and context go into second and third, and the callback into onClick.
     */
    public ChatWidgetsSidebarLambda(JSONObject json, String text, SmaxPalette palette, Context context, Function1 onClick) {
        this.kind = 0;
        this.payload = json;
        this.second = text;
        this.palette = palette;
        this.third = context;
        this.onClick = onClick;
    }

    /**
     * Builds kind 1. The first callback goes into onClick and the second into second, and
     * renderCreationCard receives them in that order.
     */
    public ChatWidgetsSidebarLambda(Creation creation, SmaxPalette palette, Function1 onClick, Function1 secondCallback, MutableState state) {
        this.kind = 1;
        this.payload = creation;
        this.palette = palette;
        this.onClick = onClick;
        this.second = secondCallback;
        this.third = state;
    }

    /**
     * Builds kind 2. The three actions fill payload, second and third, and the state is stored in
     * onClick.
     */
    public ChatWidgetsSidebarLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, MutableState state, SmaxPalette palette) {
        this.kind = 2;
        this.payload = firstAction;
        this.second = secondAction;
        this.third = thirdAction;
        this.onClick = state;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The palette is the only field read with the same type by every kind.
        switch (kind) {
            case 0: {
                JSONObject sidebarArg = (JSONObject) payload;
                String textGeneration = (String) second;
                Context extendedItem = (Context) third;
                Function1 onApply = (Function1) onClick;
                b0_2 scope = (b0_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                ChatWidgetsExtraKt.renderObjectCard(sidebarArg, textGeneration, palette, extendedItem, onApply, scope, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Creation extendedElement = (Creation) payload;
                Function1 id = (Function1) onClick;
                Function1 generation = (Function1) second;
                MutableState modifierChain = (MutableState) third;
                b0_2 scope = (b0_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                SectionsKt.renderCreationCard(extendedElement, palette, id, generation, modifierChain, scope, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here. This is safe only for objects built by the
            // kind 2 constructor, because the casts would fail for the others.
            default: {
                Function0 searchQuery = (Function0) payload;
                Function0 onOpenSettings = (Function0) second;
                Function0 sidebarWidth = (Function0) third;
                MutableState state = (MutableState) onClick;
                b0_2 scope = (b0_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                AppSidebarKt.renderProfileMenu(searchQuery, onOpenSettings, sidebarWidth, state, palette, scope, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
