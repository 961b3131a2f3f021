/*
 * Lazy-list item lambda for the flagship group that forwards its captured text, enabled state,
 * click handler and selection callback to addFlagshipRow, together with the item scope, index and
 * change mask it receives.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ModelPickerSlotLambda implements Function4 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final String text;

    public ModelPickerSlotLambda(final String text, final boolean enabled, final Function0 onClick, final Function1 onSelect) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        final LazyItemScope $this$ModelGroup = (LazyItemScope)scope;
        final Composer $composer = (Composer)composer;
        final int $dirty = (Integer)changed;
        // onClick takes no argument while onSelect takes one, and both are passed untouched; a
        // null change mask throws when unboxed into $dirty.
        ModelPickerKt.addFlagshipRow(text, enabled, onClick, onSelect, $this$ModelGroup, (Integer)index, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
