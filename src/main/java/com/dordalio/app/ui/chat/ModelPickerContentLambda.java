/*
 * Packs the arguments for one of three two-argument renderers into eight generic slots, two flags
 * and two integers, and each constructor fixes kind and the slot layout. Kind 0 forwards to
 * ModelPickerKt.modelPicker. Kind 1 forwards list state and scroll settings to y9.d_2.b. Kind 2
 * forwards text, label and styling to y1.s0_2.a. Invoke recasts each slot to the type its
 * constructor stored there, so what a slot means depends entirely on kind.
 */
package com.dordalio.app.ui.chat;

import java.util.List;

import x1.a5_2;
import x1.c5_2;

public final class ModelPickerContentLambda implements x8.p_2 {
    /**
     * Set only by the constructors to 0, 1 or 2; invoke treats any value other than 0 and 1 as the
     * kind 2 layout.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Kind 0 passes changed and defaults on as given, while kinds 1 and 2 transform them through
     * a2.z_2.E first.
     */
    public final int changed;
    public final int defaults;

    /**
     * Builds kind 2, with slots one to eight holding text, label, style, decoration, options,
     * padding, colors and shape in that order.
     */
    public ModelPickerContentLambda(CharSequence text, x8.p_2 label, c5_2 style, x8.q_2 decoration,
            boolean firstFlag, boolean secondFlag, a1.k_2 options, c1.c1_2 padding, a5_2 colors, i2.d_2 shape,
            int changed, int defaults) {
        this.kind = 2;
        this.first = text;
        this.second = label;
        this.third = style;
        this.fourth = decoration;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fifth = options;
        this.sixth = padding;
        this.seventh = colors;
        this.eighth = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a2.q_2 composer;
        int intValue;
        switch (this.kind) {
            case 0: {
                String str = (String) this.first;
                List list = (List) this.second;
                x8.l_2 onSelect = (x8.l_2) this.third;
                x8.a_2 aVar = (x8.a_2) this.fourth;
                x8.a_2 aVar2 = (x8.a_2) this.fifth;
                x8.a_2 aVar3 = (x8.a_2) this.sixth;
                x8.a_2 aVar4 = (x8.a_2) this.seventh;
                x8.a_2 aVar5 = (x8.a_2) this.eighth;
                // Kind 0 is the only branch that reads the incoming Integer; it forwards it
                // unchanged together with changed and defaults.
                composer = (a2.q_2) obj;
                intValue = (Integer) obj2;
                ModelPickerKt.modelPicker(str, this.firstFlag, this.secondFlag, list, onSelect, aVar, aVar2, aVar3,
                        aVar4, aVar5, this.changed, this.defaults, composer, intValue);
                break;
            }
            case 1: {
                o2.s_2 modifier = (o2.s_2) this.first;
                e1.y_2 listState = (e1.y_2) this.second;
                c1.c1_2 padding = (c1.c1_2) this.fourth;
                c1.h_2 arrangement = (c1.h_2) this.fifth;
                o2.d_2 alignment = (o2.d_2) this.sixth;
                y0.h1_2 fling = (y0.h1_2) this.seventh;
                w0.j_2 overscroll = (w0.j_2) this.eighth;
                // For kind 1 the third slot holds the content callback and the fourth the padding,
                // because its constructor stores them out of parameter order.
                x8.l_2 content = (x8.l_2) this.third;
                composer = (a2.q_2) obj;
                // changed is OR-ed with 1 before a2.z_2.E, so bit 0 is always set in its input;
                // for example, changed 6 becomes 7. The incoming Integer is ignored here.
                int s = a2.z_2.E(this.changed | 1);
                y9.d_2.b(modifier, listState, padding, this.firstFlag, arrangement, alignment, fling, this.secondFlag,
                        overscroll, content, composer, s, this.defaults);
                break;
            }
            default: {
                CharSequence text = (CharSequence) this.first;
                x8.p_2 label = (x8.p_2) this.second;
                c5_2 style = (c5_2) this.third;
                x8.q_2 decoration = (x8.q_2) this.fourth;
                a1.k_2 options = (a1.k_2) this.fifth;
                c1.c1_2 padding = (c1.c1_2) this.sixth;
                a5_2 colors = (a5_2) this.seventh;
                i2.d_2 shape = (i2.d_2) this.eighth;
                composer = (a2.q_2) obj;
                int s = a2.z_2.E(this.changed | 1);
                // Kind 2 also runs defaults through a2.z_2.E, whereas kind 1 passes defaults as
                // given.
                int s1 = a2.z_2.E(this.defaults);
                y1.s0_2.a(text, label, style, decoration, this.firstFlag, this.secondFlag, options, padding, colors,
                        shape, composer, s, s1);
                break;
            }
        }
        return k8.l_2.a;
    }

    /**
     * Builds kind 0: first holds the selected model, second the list, third the select callback,
     * and fourth to eighth five no-argument callbacks.
     */
    public ModelPickerContentLambda(String selectedModel, boolean firstFlag, boolean secondFlag, List models,
            x8.l_2 onSelect, x8.a_2 aVar, x8.a_2 aVar2, x8.a_2 aVar3, x8.a_2 aVar4, x8.a_2 aVar5, int changed,
            int defaults) {
        this.kind = 0;
        this.first = selectedModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.second = models;
        this.third = onSelect;
        this.fourth = aVar;
        this.fifth = aVar2;
        this.sixth = aVar3;
        this.seventh = aVar4;
        this.eighth = aVar5;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds kind 1, putting padding in the fourth slot and content in the third, a layout that
     * invoke mirrors.
     */
    public ModelPickerContentLambda(o2.s_2 modifier, e1.y_2 listState, c1.c1_2 padding, boolean firstFlag,
            c1.h_2 arrangement, o2.d_2 alignment, y0.h1_2 fling, boolean secondFlag, w0.j_2 overscroll,
            x8.l_2 content, int changed, int defaults) {
        this.kind = 1;
        this.first = modifier;
        this.second = listState;
        this.fourth = padding;
        this.firstFlag = firstFlag;
        this.fifth = arrangement;
        this.sixth = alignment;
        this.seventh = fling;
        this.secondFlag = secondFlag;
        this.eighth = overscroll;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
