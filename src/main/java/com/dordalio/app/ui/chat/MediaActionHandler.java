/*
 * Applies a captured text to a single argument whose type depends on variant. Variant 0 treats the
 * argument as an Android Context and returns the media view built from it. Every other variant
 * treats it as a v3.y_2 receiver, applies calls from v3.w_2 with the text, and returns Unit, so
 * the return value differs by variant.
 */
package com.dordalio.app.ui.chat;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaActionHandler implements Function1 {
    // Case 0 builds the media view; the others apply semantics to the receiver.
    public final int variant;
    public final String text;

    public MediaActionHandler(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        int selected = variant;
        Unit unit = Unit.INSTANCE;
        String value = text;
        switch (selected) {
            case 0:
                // An argument that is not a Context throws ClassCastException here.
                return MediaViewKt.createMediaView((Context) arg, value);
            case 1:
                {
                    v3.y_2 receiver = (v3.y_2) arg;
                    // Cases 1, 2 and 5 run the same pair of calls: b with the text, then d with
                    // the value 5.
                    v3.w_2.b(receiver, value);
                    v3.w_2.d(receiver, 5);
                    return unit;
                }
            case 2:
                {
                    v3.y_2 receiver = (v3.y_2) arg;
                    v3.w_2.b(receiver, value);
                    v3.w_2.d(receiver, 5);
                    return unit;
                }
            case 3:
                v3.w_2.b((v3.y_2) arg, value);
                return unit;
            case 4:
                v3.w_2.c((v3.y_2) arg, value);
                return unit;
            case 5:
                {
                    v3.y_2 receiver = (v3.y_2) arg;
                    v3.w_2.b(receiver, value);
                    v3.w_2.d(receiver, 5);
                    return unit;
                }
            case 6:
                {
                    v3.y_2 receiver = (v3.y_2) arg;
                    v3.w_2.c(receiver, value);
                    v3.x_2 key = v3.t_2.t;
                    d9.f_2 property = v3.w_2.a[11];
                    // Besides applying c with the text, this branch stores 0.0F under key t on the
                    // receiver.
                    receiver.a(key, 0.0F);
                    return unit;
                }
            default:
                {
                    v3.y_2 receiver = (v3.y_2) arg;
                    d9.f_2[] properties = v3.w_2.a;
                    v3.x_2 key = v3.t_2.j;
                    d9.f_2 property = v3.w_2.a[3];
                    // Here key j is set before the text is applied with c, the reverse of the
                    // order in case 6.
                    receiver.a(key, new v3.f_2(1));
                    v3.w_2.c(receiver, value);
                    return unit;
                }
        }
    }
}
