/*
 * Captures the whole model picker configuration: selected model, list, palette, enabled flag,
 * callbacks and menu state. When called with a box scope, composer and Integer, it forwards all of
 * it to ModelPickerKt.modelPickerSheetContent and returns k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.theme.SmaxPalette;

import java.util.List;

public final class ModelPickerLambda implements x8.q_2 {
    public final String selectedModel;
    public final x8.l_2 onSelect;
    public final SmaxPalette palette;
    public final boolean enabled;
    public final x8.a_2 onDismiss;
    public final List models;
    public final x8.a_2 onPrimaryAction;
    public final x8.a_2 onSecondaryAction;
    public final x8.a_2 onTertiaryAction;
    public final a2.l1_2 menuState;

    /**
     * Constructor order differs from the forwarded order: menu state and palette come first here,
     * but in the call menu state goes tenth and palette third, so edits must keep both orders in
     * step.
     */
    public ModelPickerLambda(a2.l1_2 menuState, SmaxPalette palette, String selectedModel, List models,
            x8.a_2 onDismiss, x8.a_2 onPrimaryAction, x8.a_2 onSecondaryAction, x8.a_2 onTertiaryAction,
            x8.l_2 onSelect, boolean enabled) {
        this.selectedModel = selectedModel;
        this.onSelect = onSelect;
        this.palette = palette;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.models = models;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.menuState = menuState;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        c1.b0_2 boxScope = (c1.b0_2) obj;
        a2.q_2 composer = (a2.q_2) obj2;
        int intValue = (Integer) obj3;
        ModelPickerKt.modelPickerSheetContent(this.selectedModel, this.onSelect, this.palette, this.enabled,
                this.onDismiss, this.models, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction,
                this.menuState, boxScope, composer, intValue);
        return k8.l_2.a;
    }
}
