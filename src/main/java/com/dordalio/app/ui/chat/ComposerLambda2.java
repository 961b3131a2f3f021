/*
 * Captures a text, a long colour and an integer, forwards them with the composer and Integer to
 * ComposerKt.drawPlaceholder, and returns k8.l_2.a.
 */
package com.dordalio.app.ui.chat;

public final class ComposerLambda2 implements x8.p_2 {
    public final String text;
    public final long color;
    public final int changed;

    /**
     * Parameter order differs from field order: the integer comes first and the text last.
     */
    public ComposerLambda2(int changed, long color, String text) {
        this.text = text;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a2.q_2 composer = (a2.q_2) obj;
        int intValue = (Integer) obj2;
        ComposerKt.drawPlaceholder(this.text, this.color, this.changed, composer, intValue);
        return k8.l_2.a;
    }
}
