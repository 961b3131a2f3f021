/*
 * Captures the root screen's state holders, palette, navigation callback and the three view
 * models, and exposes them as a Kotlin Function3 so a composable slot can call back with its
 * receiver, Composer and change flags. Each invocation unboxes those three arguments and forwards
 * them, after every captured field, to SmaxRootKt.renderMainLayout. Nothing is stored or changed
 * between calls.
 */
package com.dordalio.app.ui;

import app.ui.tasks.l1_2;

import androidx.compose.runtime.Composer;

import c1.w_2;

import com.dordalio.app.ui.studio.StudioViewModel;
import com.dordalio.app.ui.theme.SmaxPalette;
import com.dordalio.app.ui.voice.VoiceViewModel;

import h9.u_2;

import kotlin.Unit;

import x1.l4_2;
import x1.z0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SmaxRootContent implements Function3 {
    public final z0_2 drawerState;
    public final l4_2 uiState;
    public final SmaxPalette palette;
    public final SmaxViewModel viewModel;
    public final Function1 onNavigate;
    public final l1_2 drawerOpen;
    public final u_2 scope;
    public final l1_2 visible;
    public final StudioViewModel studioViewModel;
    public final l1_2 listState;
    public final VoiceViewModel voiceViewModel;

    /**
     * The constructor only stores references, so each render call receives the very objects passed
     * in here.
     */
    public SmaxRootContent(z0_2 drawerState, l4_2 uiState, SmaxPalette palette, SmaxViewModel viewModel,
            Function1 onNavigate, l1_2 drawerOpen, u_2 scope,
            l1_2 visible, StudioViewModel studioViewModel, l1_2 listState,
            VoiceViewModel voiceViewModel) {
        this.drawerState = drawerState;
        this.uiState = uiState;
        this.palette = palette;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.drawerOpen = drawerOpen;
        this.scope = scope;
        this.visible = visible;
        this.studioViewModel = studioViewModel;
        this.listState = listState;
        this.voiceViewModel = voiceViewModel;
    }

    @Override
    public final Object invoke(Object receiverObject, Object composerObject, Object changedObject) {
        w_2 receiver = (w_2) receiverObject;
        Composer composer = (Composer) composerObject;
        // changedObject must be a boxed Integer. It is unboxed and passed last, after the receiver
        // and Composer, in the order renderMainLayout takes them.
        int intValue = ((Integer) changedObject).intValue();
        SmaxRootKt.renderMainLayout(this.drawerState, this.uiState, this.palette, this.viewModel, this.onNavigate, this.drawerOpen,
                this.scope, this.visible, this.studioViewModel, this.listState, this.voiceViewModel,
                receiver, composer, intValue);
        return Unit.INSTANCE;
    }
}
