/*
 * Stores a colour and an index, then on each invoke hands the colour and the MarkBrush argument to
 * one of three SmaxMarksKt draw functions.
 */
package com.dordalio.app.ui.theme;

// Draws one of the mark icons with the captured colour, selected by index.
public final class MarkBrushSetter implements x8.l_2 {
    public final int index;
    public final long color;

    public MarkBrushSetter(long color, int index) {
        this.index = index;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 and 1 are matched; any other index, negatives included, draws the studio suite
        // icon.
        switch (this.index) {
            case 0:
                SmaxMarksKt.drawNewChatIcon(this.color, (MarkBrush) obj);
                break;
            case 1:
                SmaxMarksKt.drawSettingsIcon(this.color, (MarkBrush) obj);
                break;
            default:
                SmaxMarksKt.drawStudioSuiteIcon(this.color, (MarkBrush) obj);
                break;
        }
        return k8.l_2.a;
    }
}
