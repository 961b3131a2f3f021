/*
 * One-argument callback that casts its argument to MarkBrush and hands it, after the two stored
 * longs, to one of four SmaxMarksKt icon drawers picked by kind, then returns k8.l_2.a.
 */
package com.dordalio.app.ui.theme;

public final class MarkBrushLambda implements x8.l_2 {
    /**
     * Picks the drawer: 0 projects, 1 agents, 2 chats; any other value, negatives included, falls
     * through to the creative studio icon.
     */
    public final int kind;
    public final long color1;
    public final long color2;

    public MarkBrushLambda(int kind, long a, long b) {
        this.kind = kind;
        this.color1 = a;
        this.color2 = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Whatever the local names say, every branch passes color1 first and color2 second, so
        // both colors keep the same meaning in all four drawers.
        switch (kind) {
            case 0:
                long brush = color1;
                long iconPath = color2;
                MarkBrush path = (MarkBrush) obj;
                SmaxMarksKt.drawProjectsIcon(brush, iconPath, path);
                break;
            case 1:
                long proj = color1;
                long brushPath = color2;
                MarkBrush agentPath = (MarkBrush) obj;
                SmaxMarksKt.drawAgentsIcon(proj, brushPath, agentPath);
                break;
            case 2:
                long brushPath_ = color1;
                long iconPath_ = color2;
                MarkBrush chatsPath = (MarkBrush) obj;
                SmaxMarksKt.drawChatsIcon(brushPath_, iconPath_, chatsPath);
                break;
            default:
                long brushPath__ = color1;
                long brushPath___ = color2;
                MarkBrush studioPath = (MarkBrush) obj;
                SmaxMarksKt.drawCreativeStudioIcon(brushPath__, brushPath___, studioPath);
                break;
        }
        return k8.l_2.a;
    }
}
