/*
 * Packs the captured arguments of one of three panel contents into a single three-argument
 * callback, chosen by which constructor built it. Each constructor stores its captures in the
 * shared generic fields under a fixed $kind, and a() casts them back in the same slot order and
 * forwards them with the column scope, composer and changed value: kind 0 to
 * SmaxRootKt.drawerSheetContent, kind 1 to AppSidebarKt.conversationActionsContent, and any other
 * kind to StudioScreenKt.pickerListContent.
 */
package com.dordalio.app.ui;

import app.ui.tasks.l1_2;

import c1.b0_2;

import com.dordalio.app.data.chat.ConversationSummary;
import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.studio.StudioScreenKt;
import com.dordalio.app.ui.theme.SmaxPalette;

import h9.u_2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import x1.z0_2;

public final class SmaxPanelContentLambda implements x8.q_2 {
    public final l1_2 $composer$delegate;
    public final int $kind;
    public final Object $primary;
    public final SmaxPalette $palette;
    public final Function $action;
    public final Object $secondary;
    public final Object $tertiary;

    /**
     * Kind 2 puts the list in $primary, the text in $secondary and otherState in $tertiary, and
     * the default branch of a() reads them back from those same slots, so the two must change
     * together.
     */
    public SmaxPanelContentLambda(List list, SmaxPalette palette, String text, Function1 callback, l1_2 state, l1_2 otherState) {
        this.$kind = 2;
        this.$primary = list;
        this.$palette = palette;
        this.$secondary = text;
        this.$action = callback;
        this.$composer$delegate = state;
        this.$tertiary = otherState;
    }

    public SmaxPanelContentLambda(l1_2 state, SmaxViewModel viewModel, SmaxPalette palette, u_2 scope, z0_2 drawerState, Function1 callback) {
        this.$kind = 0;
        this.$primary = viewModel;
        this.$palette = palette;
        this.$action = callback;
        this.$secondary = scope;
        this.$tertiary = drawerState;
        this.$composer$delegate = state;
    }

    /**
     * Kind 1 puts the three actions in $primary, $action and $secondary, which is the order
     * conversationActionsContent receives them back in.
     */
    public SmaxPanelContentLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, ConversationSummary summary, l1_2 state, SmaxPalette palette) {
        this.$kind = 1;
        this.$primary = firstAction;
        this.$action = secondAction;
        this.$secondary = thirdAction;
        this.$tertiary = summary;
        this.$composer$delegate = state;
        this.$palette = palette;
    }

    @Override
    public final Object a(Object columnScope, Object composer, Object changed) {
        // Only the three constructors set $kind, to 0, 1 or 2, so the default branch here handles
        // just kind 2.
        switch (this.$kind) {
            case 0:
                SmaxRootKt.drawerSheetContent((SmaxViewModel) this.$primary, this.$palette, (Function1) this.$action, (u_2) this.$secondary, (z0_2) this.$tertiary, this.$composer$delegate, (b0_2) columnScope, (a2.q_2) composer, ((Integer) changed).intValue());
                break;
            case 1:
                AppSidebarKt.conversationActionsContent((Function0) this.$primary, (Function0) this.$action, (Function0) this.$secondary, (ConversationSummary) this.$tertiary, this.$composer$delegate, this.$palette, (b0_2) columnScope, (a2.q_2) composer, ((Integer) changed).intValue());
                break;
            default:
                StudioScreenKt.pickerListContent((List) this.$primary, this.$palette, (String) this.$secondary, (Function1) this.$action, this.$composer$delegate, (l1_2) this.$tertiary, (b0_2) columnScope, (a2.q_2) composer, ((Integer) changed).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
