/*
 * Takes the same ten values, in the same constructor order, as ModelPickerLambda, but works as a
 * one-argument callable. Given a list scope, it hands the values to ModelPickerKt.modelPickerItems
 * and returns k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.theme.SmaxPalette;

import java.util.List;

public final class ModelPickerSheetLambda implements x8.l_2 {
    public final List models;
    public final String selectedModel;
    public final x8.l_2 onSelect;
    public final SmaxPalette palette;
    public final boolean enabled;
    public final x8.a_2 onDismiss;
    public final a2.l1_2 menuState;
    public final x8.a_2 onPrimaryAction;
    public final x8.a_2 onSecondaryAction;
    public final x8.a_2 onTertiaryAction;

    public ModelPickerSheetLambda(a2.l1_2 menuState, SmaxPalette palette, String selectedModel, List models,
            x8.a_2 onDismiss, x8.a_2 onPrimaryAction, x8.a_2 onSecondaryAction, x8.a_2 onTertiaryAction,
            x8.l_2 onSelect, boolean enabled) {
        this.models = models;
        this.selectedModel = selectedModel;
        this.onSelect = onSelect;
        this.palette = palette;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.menuState = menuState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The tertiary callback is forwarded last before the list scope, and menu state comes
        // before the three action callbacks, an order that differs from ModelPickerLambda's
        // forwarded call.
        x8.a_2 tertiary = this.onTertiaryAction;
        e1.t_2 listScope = (e1.t_2) obj;
        ModelPickerKt.modelPickerItems(this.models, this.selectedModel, this.onSelect, this.palette, this.enabled,
                this.onDismiss, this.menuState, this.onPrimaryAction, this.onSecondaryAction, tertiary, listScope);
        return k8.l_2.a;
    }
}
