/*
 * One-argument callback that casts its argument to MarkBrush and draws the sidebar toggle icon,
 * passing the stored color and filled flag through unchanged.
 */
package com.dordalio.app.ui.theme;

public final class MarkFilledBrushLambda implements x8.l_2 {
    public final long color;
    public final boolean filled;

    public MarkFilledBrushLambda(long color, boolean filled) {
        this.color = color;
        this.filled = filled;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean filled2 = filled;
        MarkBrush markBrush = (MarkBrush) obj;
        SmaxMarksKt.drawSidebarToggleIcon(color, filled2, markBrush);
        return k8.l_2.a;
    }
}
