/*
 * Bundles three object slots, an int and a mode, and on invoke forwards them with the composer to
 * one of nineteen functions across sheet, section, workspace, studio and shared layout code. Modes
 * 0 to 6 pass the received int straight through together with changed. Modes 7 to 18 unbox the
 * received int and drop it, passing a value built by a2.z_2.E instead. Which slot holds which type
 * depends on the constructor, and several modes read tertiary before secondary, so a caller must
 * match the slot layout of the mode it picks. invoke returns k8.l_2.a in every mode.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.j2_2;

import com.dordalio.app.data.agents.SpecialistAgent;
import com.dordalio.app.data.media.FeedItem;
import com.dordalio.app.data.projects.Project;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.sections.WorkspaceScreensKt;
import com.dordalio.app.ui.studio.StudioScreenKt;
import com.dordalio.app.ui.studio.StudioViewModel;

import java.util.List;

import x1.q5_2;

public final class ChatPanelLambda2 implements x8.p_2 {
    /**
     * Selects the target call; 7, 16 and 18 are fixed by their own constructors, and the other
     * values come from the caller.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;
    /**
     * Forwarded to every target, either directly or through a2.z_2.E; in modes 0 to 6 it sits just
     * before the composer.
     */
    public final int changed;
    public final Object tertiary;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String toolName = (String) this.primary;
                x8.a_2 onAllow = (x8.a_2) this.secondary;
                x8.a_2 onDeny = (x8.a_2) this.tertiary;
                a2.q_2 $composer = (a2.q_2) obj;
                int i = ((Integer) obj2).intValue();
                SheetsKt.k(toolName, onAllow, onDeny, this.changed, $composer, i);
                break;
            case 1:
                SpecialistAgent agent = (SpecialistAgent) this.primary;
                x8.a_2 onDismiss = (x8.a_2) this.secondary;
                x8.l_2 onSelect = (x8.l_2) this.tertiary;
                a2.q_2 $composer2 = (a2.q_2) obj;
                int i2 = ((Integer) obj2).intValue();
                SectionsKt.J(agent, onDismiss, onSelect, this.changed, $composer2, i2);
                break;
            case 2:
                Project project = (Project) this.primary;
                x8.a_2 onOpen = (x8.a_2) this.secondary;
                x8.a_2 onMore = (x8.a_2) this.tertiary;
                a2.q_2 $composer3 = (a2.q_2) obj;
                int i3 = ((Integer) obj2).intValue();
                WorkspaceScreensKt.m(project, onOpen, onMore, this.changed, $composer3, i3);
                break;
            case 3:
                StudioViewModel vm = (StudioViewModel) this.primary;
                x8.a_2 onBack = (x8.a_2) this.secondary;
                x8.a_2 onOpenList = (x8.a_2) this.tertiary;
                a2.q_2 $composer4 = (a2.q_2) obj;
                int i4 = ((Integer) obj2).intValue();
                StudioScreenKt.z(vm, onBack, onOpenList, this.changed, $composer4, i4);
                break;
            case 4:
                List items = (List) this.primary;
                x8.a_2 onBack2 = (x8.a_2) this.secondary;
                x8.l_2 onAdd = (x8.l_2) this.tertiary;
                a2.q_2 $composer5 = (a2.q_2) obj;
                int i5 = ((Integer) obj2).intValue();
                StudioScreenKt.j(items, onBack2, onAdd, this.changed, $composer5, i5);
                break;
            case 5:
                FeedItem item = (FeedItem) this.primary;
                x8.a_2 onOpen2 = (x8.a_2) this.secondary;
                x8.a_2 onRemix = (x8.a_2) this.tertiary;
                a2.q_2 $composer6 = (a2.q_2) obj;
                int i6 = ((Integer) obj2).intValue();
                StudioScreenKt.o(item, onOpen2, onRemix, this.changed, $composer6, i6);
                break;
            case 6:
                StudioViewModel vm2 = (StudioViewModel) this.primary;
                // Mode 6 reads the FeedItem from tertiary and the back action from secondary,
                // which is the layout the third constructor produces when its x8.a_2 argument is
                // the action.
                FeedItem item2 = (FeedItem) this.tertiary;
                x8.a_2 onBack3 = (x8.a_2) this.secondary;
                a2.q_2 $composer7 = (a2.q_2) obj;
                int i7 = ((Integer) obj2).intValue();
                StudioScreenKt.p(vm2, item2, onBack3, this.changed, $composer7, i7);
                break;
            case 7:
                g1.i0_2 columnScope = (g1.i0_2) this.primary;
                a2.q_2 $composer8 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                // The received int is discarded; the target gets a2.z_2.E(1) as its last argument
                // and changed as a separate earlier argument.
                g1.o_2.f(columnScope, this.secondary, this.changed, this.tertiary, $composer8, a2.z_2.E(1));
                break;
            case 8:
                g1.i1_2 scope = (g1.i1_2) this.primary;
                i2.d_2 icon = (i2.d_2) this.tertiary;
                a2.q_2 $composer9 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                // changed is ORed with 1 before a2.z_2.E, so for changed = 6 the input is 7.
                scope.e(this.secondary, icon, $composer9, a2.z_2.E(this.changed | 1));
                break;
            case 9:
                i2.d_2 label = (i2.d_2) this.primary;
                a2.q_2 $composer10 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                // Here the OR with 1 is applied to the result of a2.z_2.E rather than to changed,
                // unlike the neighbouring modes.
                label.g(this.secondary, this.tertiary, $composer10, a2.z_2.E(this.changed) | 1);
                break;
            case 10:
                k1.r1_2 scaffoldViewModel = (k1.r1_2) this.primary;
                // In this mode secondary holds an Object array, which is passed to b unchanged.
                Object[] primitiveStateSnackbarHostState = (Object[]) this.secondary;
                x8.l_2 stateObserver = (x8.l_2) this.tertiary;
                a2.q_2 $composer11 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                scaffoldViewModel.b(primitiveStateSnackbarHostState, stateObserver, $composer11, a2.z_2.E(this.changed | 1));
                break;
            case 11:
                l2.d_2 icon2 = (l2.d_2) this.primary;
                i2.d_2 iconColor = (i2.d_2) this.tertiary;
                a2.q_2 $composer12 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                icon2.e(this.secondary, iconColor, $composer12, a2.z_2.E(this.changed | 1));
                break;
            case 12:
                n1.g_2 iconTextButtonShape = (n1.g_2) this.primary;
                r1.d_2 iconButtonColors = (r1.d_2) this.tertiary;
                x8.a_2 content = (x8.a_2) this.secondary;
                a2.q_2 $composer13 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                // The arguments go primary, tertiary, secondary: the shape, then the colors, then
                // the content action.
                p1.k_2.c(iconTextButtonShape, iconButtonColors, content, $composer13, a2.z_2.E(this.changed | 1));
                break;
            case 13:
                o2.s_2 modifier = (o2.s_2) this.primary;
                j2_2 verticalArrangement = (j2_2) this.secondary;
                i2.d_2 horizontalAlignment = (i2.d_2) this.tertiary;
                a2.q_2 $composer14 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                b0.h_2.c(modifier, verticalArrangement, horizontalAlignment, $composer14, a2.z_2.E(this.changed | 1));
                break;
            case 14:
                androidx.lifecycle.v navController = (androidx.lifecycle.v) this.primary;
                r5.c_2 options = (r5.c_2) this.secondary;
                x8.l_2 pageContent = (x8.l_2) this.tertiary;
                a2.q_2 $composer15 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                y9.d_2.e(navController, options, pageContent, $composer15, a2.z_2.E(this.changed | 1));
                break;
            case 15:
                v1.l_2 badgedBoxState = (v1.l_2) this.primary;
                o2.e_2 icon3 = (o2.e_2) this.secondary;
                i2.d_2 contentDescription = (i2.d_2) this.tertiary;
                a2.q_2 $composer16 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                p7.a_2.c(badgedBoxState, icon3, contentDescription, $composer16, a2.z_2.E(this.changed | 1));
                break;
            case 16:
                o2.s_2 modifier2 = (o2.s_2) this.primary;
                x0.c_2 contentAlignment = (x0.c_2) this.secondary;
                x8.l_2 content2 = (x8.l_2) this.tertiary;
                a2.q_2 $composer17 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                // Like mode 7, this passes a2.z_2.E(1) and appends changed as a trailing extra
                // int.
                x0.f_2.b(modifier2, contentAlignment, content2, $composer17, a2.z_2.E(1), this.changed);
                break;
            case 17:
                x0.c_2 alignment = (x0.c_2) this.primary;
                o2.s_2 modifier3 = (o2.s_2) this.secondary;
                i2.d_2 content3 = (i2.d_2) this.tertiary;
                a2.q_2 $composer18 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                x0.f_2.a(alignment, modifier3, content3, $composer18, a2.z_2.E(this.changed | 1));
                break;
            // Mode 18 and any value above 17 land here; the last constructor sets 18.
            default:
                q5_2 scrollState = (q5_2) this.primary;
                a2.l1_2 offsetYPx = (a2.l1_2) this.secondary;
                i2.d_2 closeModal = (i2.d_2) this.tertiary;
                a2.q_2 $composer19 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                y1.i.d(scrollState, offsetYPx, closeModal, $composer19, a2.z_2.E(this.changed | 1));
                break;
        }
        return k8.l_2.a;
    }

    /**
     * Fixes mode 16 and keeps i2 as changed, which mode 16 passes as the trailing int.
     */
    public ChatPanelLambda2(o2.s_2 role, x0.c_2 onToggle, x8.l_2 state, int i, int i2) {
        this.mode = 16;
        this.primary = role;
        this.secondary = onToggle;
        this.tertiary = state;
        this.changed = i2;
    }

    /**
     * General form: i2 picks the mode, i becomes changed, and the three objects fill primary,
     * secondary and tertiary in order.
     */
    public ChatPanelLambda2(Object tabsCount, Object secondValue, Object thirdValue, int i, int i2) {
        this.mode = i2;
        this.primary = tabsCount;
        this.secondary = secondValue;
        this.tertiary = thirdValue;
        this.changed = i;
    }

    /**
     * Java picks this overload over the general one whenever the third argument's static type is
     * x8.a_2, and then the second and third objects swap slots: the action lands in secondary and
     * the other object in tertiary.
     */
    public ChatPanelLambda2(Object onSkip, Object lastIndex, x8.a_2 pagerState, int i, int i2) {
        this.mode = i2;
        this.primary = onSkip;
        this.tertiary = lastIndex;
        this.secondary = pagerState;
        this.changed = i;
    }

    /**
     * Fixes mode 7; the int placed between the two objects becomes changed, and totalCount goes to
     * tertiary.
     */
    public ChatPanelLambda2(g1.i0_2 items, Object entry, int i, Object totalCount, int i2) {
        this.mode = 7;
        this.primary = items;
        this.secondary = entry;
        this.changed = i;
        this.tertiary = totalCount;
    }

    /**
     * Fixes mode 18 for the default branch; i is kept as changed.
     */
    public ChatPanelLambda2(q5_2 state, a2.l1_2 offsetYPx, i2.d_2 modifier, int i) {
        this.mode = 18;
        this.primary = state;
        this.secondary = offsetYPx;
        this.tertiary = modifier;
        this.changed = i;
    }
}
