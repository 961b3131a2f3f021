/*
 * Keeps two flags, three x8.a_2 callbacks and an int, and on every invoke hands them unchanged to
 * ComposerKt.drawExecutionControls, followed by the cast a2.q_2 and the unboxed Integer. It
 * returns k8.l_2.a and ignores whatever drawExecutionControls produces.
 */
package com.dordalio.app.ui.chat;

public final class ComposerContent implements x8.p_2 {

    public final boolean isExpanded;
    public final boolean isEnabled;
    public final x8.a_2 onClick;
    public final x8.a_2 onLongClick;
    public final x8.a_2 onDismiss;
    public final int changedFlags;

    public ComposerContent(boolean isExpanded, boolean isEnabled, x8.a_2 onClick, x8.a_2 onLongClick, x8.a_2 onDismiss, int changedFlags) {
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        a2.q_2 composer = (a2.q_2) p1;
        int intValue = ((Integer) p2).intValue();
        ComposerKt.drawExecutionControls(this.isExpanded, this.isEnabled, this.onClick, this.onLongClick, this.onDismiss, this.changedFlags, composer, intValue);
        return k8.l_2.a;
    }
}
