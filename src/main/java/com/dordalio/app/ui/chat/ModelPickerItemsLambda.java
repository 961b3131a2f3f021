/*
 * Lazy-list item lambda for a model group: each invocation hands the captured item list, title and
 * state to addModelGroupRow, together with the item scope, index and change mask it receives.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class ModelPickerItemsLambda implements Function4 {
    public final a2.l1_2 state;
    public final List items;
    public final String title;

    public ModelPickerItemsLambda(final List items, final String title, final a2.l1_2 state) {
        this.items = items;
        this.title = title;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        final LazyItemScope $this$ModelGroup = (LazyItemScope)scope;
        final Composer $composer = (Composer)composer;
        final int $dirty = (Integer)changed;
        // The index is passed through as received, with no bounds check against items here; a null
        // change mask throws when unboxed into $dirty.
        ModelPickerKt.addModelGroupRow(items, title, state, $this$ModelGroup, (Integer)index, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
