/*
 * Uses one four-argument callable shape for two renderers that both take the palette. Kind 0
 * forwards an image scope and loading state to MarkdownTextKt.remoteImageLoading. Any other kind
 * forwards a t0.l_2 scope and a step string to ThinkingIndicatorKt.drawStepText. The palette is
 * the only captured state.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.theme.SmaxPalette;

public final class MarkdownThinkingLambda implements x8.r_2 {
    public final int kind;
    public final SmaxPalette palette;

    public MarkdownThinkingLambda(SmaxPalette palette, int kind) {
        this.kind = kind;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                MarkdownTextKt.remoteImageLoading(this.palette, (l6.c0_2) obj, (l6.c_2) obj2, (a2.q_2) obj3, (Integer) obj4);
                break;
            default:
                ThinkingIndicatorKt.drawStepText(this.palette, (t0.l_2) obj, (String) obj2, (a2.q_2) obj3, (Integer) obj4);
                break;
        }
        return k8.l_2.a;
    }
}
