/*
 * Stores a text, a modifier and two ints, and on invoke forwards them with the composer and the
 * unboxed int to one of three functions chosen by mode: MediaViewKt.i for 0, ModelPickerKt.g for 1
 * and SmaxComponentsKt.e otherwise. All three take the same argument shape, so one constructor
 * serves every mode.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.common.SmaxComponentsKt;

public final class ChatContentLambda3 implements x8.p_2 {
    public final int mode;
    public final String text;
    public final o2.s_2 modifier;
    public final int changedA;
    public final int changedB;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 or 1 falls through to SmaxComponentsKt.e.
        switch (this.mode) {
            case 0:
                a2.q_2 $composer = (a2.q_2) obj;
                int i = ((Integer) obj2).intValue();
                MediaViewKt.i(this.text, this.modifier, this.changedA, this.changedB, $composer, i);
                break;
            case 1:
                a2.q_2 $composer2 = (a2.q_2) obj;
                int i2 = ((Integer) obj2).intValue();
                ModelPickerKt.g(this.text, this.modifier, this.changedA, this.changedB, $composer2, i2);
                break;
            default:
                a2.q_2 $composer3 = (a2.q_2) obj;
                int i3 = ((Integer) obj2).intValue();
                SmaxComponentsKt.e(this.text, this.modifier, this.changedA, this.changedB, $composer3, i3);
                break;
        }
        return k8.l_2.a;
    }

    /**
     * label is stored as text; changedA and changedB are passed on in that order, ahead of the
     * composer.
     */
    public ChatContentLambda3(String label, o2.s_2 modifier, int changedA, int changedB, int mode) {
        this.mode = mode;
        this.text = label;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
    }
}
