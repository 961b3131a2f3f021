/*
 * One-argument callback that casts its argument to x2.d_2 and passes it, with the stored radius,
 * offsets and nested x8.l_2 draw block, to SmaxMarksKt.markDrawScope; the nested block is only
 * held here, never invoked directly.
 */
package com.dordalio.app.ui.theme;

public final class MarkScaleLambda implements x8.l_2 {
    public final float radius;
    public final x8.l_2 drawBlock;
    public final float offsetX;
    public final float offsetY;

    /**
     * Order is radius, block, offsetX, offsetY; the two trailing floats can be swapped without a
     * compile error.
     */
    public MarkScaleLambda(float radius, x8.l_2 drawBlock, float offsetX, float offsetY) {
        this.radius = radius;
        this.drawBlock = drawBlock;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object obj) {
        float offsetY2 = offsetY;
        x2.d_2 drawScope = (x2.d_2) obj;
        SmaxMarksKt.markDrawScope(radius, drawBlock, offsetX, offsetY2, drawScope);
        return k8.l_2.a;
    }
}
