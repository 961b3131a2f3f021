/*
 * Captures a text and a palette, forwards them with the image scope, error state, composer and
 * Integer to MarkdownTextKt.remoteImageError, and returns k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.theme.SmaxPalette;

public final class MarkdownTextLambda implements x8.r_2 {
    public final String text;
    public final SmaxPalette palette;

    public MarkdownTextLambda(String text, SmaxPalette palette) {
        this.text = text;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        l6.c0_2 imageScope = (l6.c0_2) obj;
        l6.b_2 errorState = (l6.b_2) obj2;
        a2.q_2 composer = (a2.q_2) obj3;
        int intValue = (Integer) obj4;
        MarkdownTextKt.remoteImageError(this.text, this.palette, imageScope, errorState, composer, intValue);
        return k8.l_2.a;
    }
}
