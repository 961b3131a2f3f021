/*
 * Holds up to four captured objects, a flag and a kind, and exposes them as a one-argument
 * callable with three behaviours. Kind 0 adds a model group's items to a list scope. Kind 1
 * handles a tap on a text field by moving the cursor. Kind 2 sets scale, alpha and transform
 * origin on a layer from press state. The typed constructor always builds kind 2, the general one
 * lets callers choose, and what first to fourth mean changes with kind.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.a2_2;
import app.ui.tasks.t3_2;

import o3.l2_2;

public final class EditorInteractionLambda implements x8.l_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind at 2, so invoke reads interaction state, transform origin, scale and alpha from
     * the first to fourth slots in that order.
     */
    public EditorInteractionLambda(boolean enabled, u0.k0_2 interactionState, a2.l1_2 transformOrigin,
            u0.f1_2 scale, u0.f1_2 alpha) {
        this.kind = 2;
        this.enabled = enabled;
        this.first = interactionState;
        this.second = transformOrigin;
        this.third = scale;
        this.fourth = alpha;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ModelGroup modelGroup = (ModelGroup) this.first;
                String str = (String) this.second;
                x8.a_2 onClick = (x8.a_2) this.third;
                x8.l_2 onSelect = (x8.l_2) this.fourth;
                e1.t_2 listScope = (e1.t_2) obj;
                ModelPickerKt.modelGroupItems(modelGroup, str, this.enabled, onClick, onSelect, listScope);
                break;
            }
            case 1: {
                k1.u0_2 state = (k1.u0_2) this.first;
                t2.u_2 toolbar = (t2.u_2) this.second;
                v1.u0_2 gestures = (v1.u0_2) this.third;
                d4.q_2 offsetMapping = (d4.q_2) this.fourth;
                u2.a_2 offset = (u2.a_2) obj;
                // When state.b() is false, t2.u_2.a runs on the toolbar; otherwise the session in
                // state.c is called, but only if it is non-null.
                if (!state.b()) {
                    t2.u_2.a(toolbar);
                } else {
                    l2_2 inputSession = state.c;
                    if (inputSession != null) {
                        ((o3.o1_2) inputSession).b();
                    }
                }
                // Cursor placement happens only while state.b() holds and the flag is set; in
                // Selection mode the tap goes to gestures.g instead.
                if (state.b() && this.enabled) {
                    if (state.a() != k1.j0_2.Selection) {
                        k1.p1_2 layoutResult = state.d();
                        // With a null layout result no index can be computed, so the tap changes
                        // nothing.
                        if (layoutResult != null) {
                            long position = offset.a;
                            a2.m1_2 valueState = state.d;
                            k1.v onValueChange = state.v;
                            // layoutResult.b turns the tap position into an index and
                            // offsetMapping.l converts it; the new range runs from that index to
                            // itself, so index 7 gives 7 to 7.
                            int cursor = offsetMapping.l(layoutResult.b(position, true));
                            // A copy of the current value with only the range replaced is sent
                            // through the value-change callback rather than written into the
                            // state.
                            onValueChange.invoke(d4.x_2.a((d4.x_2) valueState.K, null, y3.d0_2.b(cursor, cursor), 5));
                            // Cursor mode is set only for non-empty text; an empty field leaves
                            // the mode as it was.
                            if (state.a.a.K.length() > 0) {
                                k1.j0_2 dragMode = k1.j0_2.Cursor;
                                state.k.setValue(dragMode);
                            }
                        }
                    } else {
                        gestures.g(offset);
                    }
                }
                // This branch returns here, so it skips the shared return below.
                return k8.l_2.a;
            }
            default: {
                a2_2 pressedState = ((u0.k0_2) this.first).c;
                t3_2 transformOrigin = (a2.l1_2) this.second;
                t3_2 scale = (t3_2) this.third;
                t3_2 alpha = (t3_2) this.fourth;
                v2.z_2 scope = (v2.z_2) obj;
                boolean enabled2 = this.enabled;
                // While enabled, layer.g and layer.i get 1.0 when pressed and 0.8 otherwise; while
                // disabled, both follow the scale state's current value.
                float scaleY = 0.8F;
                float alphaValue = 1.0F;
                float scaleX = !enabled2 ? ((Number) scale.getValue()).floatValue()
                        : ((Boolean) pressedState.getValue()).booleanValue() ? 1.0F : 0.8F;
                v2.l0_2 layer = (v2.l0_2) scope;
                layer.g(scaleX);
                if (!enabled2) {
                    scaleY = ((Number) scale.getValue()).floatValue();
                } else if ((Boolean) pressedState.getValue()) {
                    scaleY = 1.0F;
                }
                layer.i(scaleY);
                // While enabled, layer.b gets 1 when pressed and 0 when released; while disabled,
                // it follows the alpha state.
                if (!enabled2) {
                    alphaValue = ((Number) alpha.getValue()).floatValue();
                } else if (!(Boolean) pressedState.getValue()) {
                    alphaValue = 0.0F;
                }
                layer.b(alphaValue);
                // The transform origin is read from the held state whether or not the flag is set.
                layer.p(((v2.r0_2) transformOrigin.getValue()).a);
                break;
            }
        }
        return k8.l_2.a;
    }

    public EditorInteractionLambda(Object first, Object second, boolean enabled, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
        this.fourth = fourth;
    }
}
