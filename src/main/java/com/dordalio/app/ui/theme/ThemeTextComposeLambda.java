/*
 * Two-argument callback that calls ThemeKt.SmaxThemeContent again with every stored field in
 * constructor order, then the q_2 argument and the unboxed Integer it receives.
 */
package com.dordalio.app.ui.theme;

import app.ui.tasks.q_2;

import x8.p_2;

public final class ThemeTextComposeLambda implements p_2 {
    public final int kind;
    public final int count;
    public final String label;
    public final boolean enabled;
    public final p_2 content;
    public final int changed;
    public final int flags;

    public ThemeTextComposeLambda(int kind, int count, String label, boolean enabled, p_2 content, int changed, int flags) {
        this.kind = kind;
        this.count = count;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // The stored changed field and this unboxed argument are separate ints: the field goes in
        // before flags, and this one goes last.
        int changed2 = (Integer) obj2;
        ThemeKt.SmaxThemeContent(kind, count, label, enabled, content, changed, flags, composer, changed2);
        return k8.l_2.a;
    }
}
