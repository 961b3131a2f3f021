/*
 * Maps an Integer index into a captured model list: kind 0 asks ChatScreenKt.resolveModelLabel,
 * and any other kind casts the element to CreativeModelSpec and returns its id.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.models.CreativeModelSpec;

import java.util.List;

public final class ModelIdLookup implements x8.l_2 {
    public final int kind;
    public final List models;

    public ModelIdLookup(List models, int kind) {
        this.kind = kind;
        this.models = models;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        switch (this.kind) {
            case 0:
                return ChatScreenKt.resolveModelLabel(this.models, intValue);
            default:
                // List.get throws IndexOutOfBoundsException for an index outside 0 to size minus
                // 1.
                return ((CreativeModelSpec) this.models.get(intValue)).getId();
        }
    }
}
