/*
 * Pairs a payload and a second object with a long for a two-argument Composer lambda. Kind 0 draws
 * a greeting with WelcomePaneKt.greetingText, and kind 1 passes an icon, a modifier and a tint to
 * k1.b_2.a.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.Composer;
import com.dordalio.app.ui.theme.SmaxPalette;
import k8.Unit;
import o2.Modifier;

public final class WelcomePaneLambda implements x8.Function2 {
    public final int kind;
    public final Object payload;
    public final Object modifier;
    /**
     * Holds the timeout for kind 0 and the tint for kind 1.
     */
    public final long timeoutMillis;

    /**
     * The palette goes into the modifier field, which kind 0 casts back to SmaxPalette.
     */
    public WelcomePaneLambda(String greeting, SmaxPalette palette, long timeoutMillis) {
        this.kind = 0;
        this.payload = greeting;
        this.modifier = palette;
        this.timeoutMillis = timeoutMillis;
    }

    public WelcomePaneLambda(v1.l_2 icon, Modifier modifier, long tint, int kind) {
        this.kind = 1;
        this.payload = icon;
        this.modifier = modifier;
        this.timeoutMillis = tint;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                String greeting = (String) payload;
                SmaxPalette palette = (SmaxPalette) modifier;
                Composer composer = (Composer) p0;
                int i = ((Number) p1).intValue();
                WelcomePaneKt.greetingText(greeting, palette, timeoutMillis, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                v1.l_2 icon = (v1.l_2) payload;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) p0;
                // The second invoke argument is not read in this branch; the int passed on comes
                // from a2.z_2.E(1).
                int updated = a2.z_2.E(1);
                k1.b_2.a(icon, modifier, timeoutMillis, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
