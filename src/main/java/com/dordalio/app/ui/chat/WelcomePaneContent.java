/*
 * Holds a flag, an x8.p_2 content value, a SmaxPalette and a label. On each three-argument a call
 * it casts its arguments to c1.w_2, a2.q_2 and Integer and passes them after the stored values to
 * WelcomePaneKt.layoutWelcomeContent. It then returns k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.theme.SmaxPalette;

public final class WelcomePaneContent implements x8.q_2 {

    public final boolean isCompact;
    public final x8.p_2 content;
    public final SmaxPalette palette;
    public final String label;

    public WelcomePaneContent(boolean isCompact, x8.p_2 content, SmaxPalette palette, String label) {
        this.isCompact = isCompact;
        this.content = content;
        this.palette = palette;
        this.label = label;
    }

    @Override
    public Object a(Object p1, Object p2, Object p3) {
        c1.w_2 scope = (c1.w_2) p1;
        a2.q_2 composer = (a2.q_2) p2;
        int intValue = ((Integer) p3).intValue();
        WelcomePaneKt.layoutWelcomeContent(this.isCompact, this.content, this.palette, this.label, scope, composer, intValue);
        return k8.l_2.a;
    }
}
