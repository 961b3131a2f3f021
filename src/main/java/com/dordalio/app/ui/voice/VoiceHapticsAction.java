/*
 * No-argument action that passes the stored haptics, view model, context and m_2 launcher to
 * VoiceScreenKt: kind 0 toggles recording, and any other value toggles vision.
 */
package com.dordalio.app.ui.voice;

import android.content.Context;

import c.m_2;

import com.dordalio.app.ui.common.SmaxHaptics;

import k8.l_2;

public final class VoiceHapticsAction implements x8.a_2 {
    public final int kind;
    public final SmaxHaptics haptics;
    public final VoiceViewModel viewModel;
    public final Context context;
    public final m_2 launcher;

    /**
     * kind is the last constructor argument; both targets get the other four references in the
     * same order, exactly as they were stored.
     */
    public VoiceHapticsAction(SmaxHaptics haptics, VoiceViewModel viewModel, Context context, m_2 launcher, int kind) {
        this.kind = kind;
        this.haptics = haptics;
        this.viewModel = viewModel;
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Context context = this.context;
                m_2 launcher = this.launcher;
                VoiceScreenKt.toggleRecording(haptics, viewModel, context, launcher);
                break;
            default:
                Context context_ = this.context;
                m_2 launcher_ = this.launcher;
                VoiceScreenKt.toggleVision(haptics, viewModel, context_, launcher_);
                break;
        }
        return l_2.a;
    }
}
