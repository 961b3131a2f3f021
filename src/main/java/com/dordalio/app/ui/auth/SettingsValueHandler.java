/*
 * One-argument callback that applies a single settings or chat value to a SmaxViewModel. kind
 * fixes both the expected value type (String, Boolean or Integer) and which setter or helper
 * receives it. Some kinds call view model methods directly; others route through recovery, chat
 * screen, settings screen or settings tab helpers. It always returns Unit.
 */
package com.dordalio.app.ui.auth;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.chat.ChatScreenKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.settings.SettingsTabsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SettingsValueHandler implements Function1 {
    public final int kind;
    public final SmaxViewModel viewModel;

    public SettingsValueHandler(SmaxViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SmaxViewModel smaxViewModel = this.viewModel;
        // Value type per kind: 0 to 3 and 8 take a String; 4, 5, 11 to 13 and every kind above 13
        // take a Boolean; 6 and 7 take an Integer that is unboxed; 9 and 10 take an Integer passed
        // still boxed.
        switch (i) {
            case 0:
                PasswordRecoverySheetKt.setDigitsOnlyCode(smaxViewModel, (String) value);
                break;
            case 1:
                ChatScreenKt.updateChatDraft(smaxViewModel, (String) value);
                break;
            case 2:
                ChatScreenKt.updateChatModel(smaxViewModel, (String) value);
                break;
            case 3:
                ChatScreenKt.updateChatRoute(smaxViewModel, (String) value);
                break;
            case 4:
                smaxViewModel.updateSendOnEnter(((Boolean) value).booleanValue());
                break;
            case 5:
                smaxViewModel.updateHighContrast(((Boolean) value).booleanValue());
                break;
            case 6:
                smaxViewModel.updateTheme(((Integer) value).intValue());
                break;
            case 7:
                smaxViewModel.updateFontStep(((Integer) value).intValue());
                break;
            case 8:
                SettingsScreenKt.selectAccent(smaxViewModel, (String) value);
                break;
            case 9:
                // Kinds 9 and 10 pass the Integer object without unboxing, so a null value reaches
                // the helper instead of throwing here.
                SettingsScreenKt.selectAnimationSpeed(smaxViewModel, (Integer) value);
                break;
            case 10:
                SettingsScreenKt.selectAuraVoice(smaxViewModel, (Integer) value);
                break;
            case 11:
                smaxViewModel.setHaptics(((Boolean) value).booleanValue());
                break;
            case 12:
                smaxViewModel.updateAutoSpeak(((Boolean) value).booleanValue());
                break;
            case 13:
                SettingsTabsKt.onShowcaseToggled(smaxViewModel, ((Boolean) value).booleanValue());
                break;
            case 14: {
                ((Boolean) value).booleanValue();
                int tab = SettingsTabsKt.initialTab;
                // The Boolean is cast only as a type check; toggleResearch is called whether true
                // or false arrived.
                smaxViewModel.toggleResearch();
                break;
            }
            default: {
                ((Boolean) value).booleanValue();
                int tab = SettingsTabsKt.initialTab;
                // Every kind outside 0 to 14 lands here. As with 14, a non-Boolean throws, and
                // toggleDeepThink is called whatever the value is.
                smaxViewModel.toggleDeepThink();
                break;
            }
        }
        return unit;
    }
}
