/*
 * Captures one model group, the selected-model string, an enabled flag and dismiss and select
 * callbacks. On each call it forwards them with the item scope, the Integer, the composer and a
 * second Integer to ModelPickerKt.modelGroupItem.
 */
package com.dordalio.app.ui.chat;

public final class ModelGroupPickerLambda implements x8.r_2 {
    public final ModelGroup group;
    public final String selectedModel;
    public final boolean enabled;
    public final x8.a_2 onDismiss;
    public final x8.l_2 onSelect;

    public ModelGroupPickerLambda(ModelGroup group, String selectedModel, boolean enabled, x8.a_2 onDismiss, x8.l_2 onSelect) {
        this.group = group;
        this.selectedModel = selectedModel;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        e1.c_2 itemScope = (e1.c_2) obj;
        int intValue = (Integer) obj2;
        a2.q_2 composer = (a2.q_2) obj3;
        int intValue2 = (Integer) obj4;
        // The first Integer sits between the scope and the composer and the second comes last,
        // matching the order received.
        ModelPickerKt.modelGroupItem(this.group, this.selectedModel, this.enabled, this.onDismiss, this.onSelect, itemScope, intValue, composer, intValue2);
        return k8.l_2.a;
    }
}
