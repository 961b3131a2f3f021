/*
 * Works as a one-argument callable: kind 0 maps its argument through the captured Map via
 * MarkdownTextKt.mapSuperscripts, and any other kind returns the captured value unchanged.
 */
package com.dordalio.app.ui.chat;

import java.util.Map;

public final class MapLookupLambda implements x8.l_2 {
    public final int kind;
    public final Object value;

    public MapLookupLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MarkdownTextKt.mapSuperscripts((Map) this.value, (f9.e_2) obj);
            default:
                // Ignores the index and always yields the captured value.
                return this.value;
        }
    }
}
