/*
 * Bundles up to four captured values and a kind into a no-argument action. Depending on the kind,
 * invoke() either forwards the values to a root, auth-sheet or clipboard helper or updates the
 * state objects it was given directly. The general constructor fills the slots in order, while the
 * three typed ones put their arguments into fixed slots that the matching branch casts back; a
 * constructor and kind that disagree fail with ClassCastException.
 */
package com.dordalio.app.ui;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.auth.AuthSheetCallback;
import com.dordalio.app.ui.auth.AuthSheetKt;
import com.dordalio.app.ui.chat.MarkdownTextKt;
import com.dordalio.app.ui.common.SmaxClipboard;
import com.dordalio.app.ui.common.SmaxHaptics;

import h9.u_2;
import h9.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import u0.d0_2;
import u0.e0_2;
import u0.s0_2;

import x1.a4_2;
import x1.b4_2;
import x1.d2_2;
import x1.z0_2;

import y1.g0_2;

public final class SmaxRootClickAction implements Function0 {
    public final Object $fourth;
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final int $kind;

    /**
     * The caller picks the branch with kind and must place values in the slot order that branch
     * casts, for example clipboard, text, haptics and state for kind 3.
     */
    public SmaxRootClickAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.$kind = kind;
        this.$first = first;
        this.$second = second;
        this.$third = third;
        this.$fourth = fourth;
    }

    /**
     * Kind 1 stores its arguments in reverse slot order, with viewModel in $fourth and drawerState
     * in $first, so that startChatFromDrawer gets them back in parameter order.
     */
    public SmaxRootClickAction(SmaxViewModel viewModel, Function1 callback, u_2 scope, z0_2 drawerState) {
        this.$kind = 1;
        this.$fourth = viewModel;
        this.$third = callback;
        this.$second = scope;
        this.$first = drawerState;
    }

    /**
     * Kind 7 reaches the default branch, which sets value on drawerState and copies firstSlot and
     * secondSlot into two of its fields.
     */
    public SmaxRootClickAction(z0_2 drawerState, k4.c_2 value, s0_2 firstSlot, s0_2 secondSlot, s0_2 thirdSlot) {
        this.$kind = 7;
        this.$first = drawerState;
        this.$second = value;
        this.$third = firstSlot;
        this.$fourth = secondSlot;
    }

    /**
     * Kind 2 rotates the four states across the slots so that resetAuthForm receives them in
     * firstState to fourthState order.
     */
    public SmaxRootClickAction(l1_2 firstState, l1_2 secondState, l1_2 thirdState, l1_2 fourthState) {
        this.$kind = 2;
        this.$fourth = firstState;
        this.$first = secondState;
        this.$second = thirdState;
        this.$third = fourthState;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                SmaxRootKt.onDrawerItemClick((z0_2) this.$first, (u_2) this.$second, (Function1) this.$third, (l1_2) this.$fourth);
                break;
            case 1:
                SmaxRootKt.startChatFromDrawer((SmaxViewModel) this.$fourth, (Function1) this.$third, (u_2) this.$second, (z0_2) this.$first);
                break;
            case 2:
                AuthSheetKt.resetAuthForm((l1_2) this.$fourth, (l1_2) this.$first, (l1_2) this.$second, (l1_2) this.$third);
                break;
            case 3:
                MarkdownTextKt.copyToClipboard((SmaxClipboard) this.$first, (String) this.$second, (SmaxHaptics) this.$third, (l1_2) this.$fourth);
                break;
            case 4: {
                Float initialValue = (Float) this.$first;
                e0_2 animationState = (e0_2) this.$second;
                Float targetValue = (Float) this.$third;
                d0_2 animationSpec = (d0_2) this.$fourth;
                // Restart the animation only when its start or end value changed.
                if (!initialValue.equals(animationState.J) || !targetValue.equals(animationState.K)) {
                    // Example: with 0f and 1f already stored, a call with 0f and 1f skips this
                    // block, while a call with 0f and 0.5f replaces every field set here.
                    animationState.J = initialValue;
                    animationState.K = targetValue;
                    animationState.M = new u0.z0_2(animationSpec, u0.d_2.j, initialValue, targetValue, null);
                    animationState.Q.b.setValue(Boolean.TRUE);
                    animationState.N = false;
                    animationState.O = true;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                a4_2 sheetState = (a4_2) this.$first;
                // Case 5 overwrites three fields of the sheetState argument with the other three
                // captured values, taken in the order second, third, fourth.
                sheetState.e = (s0_2) this.$second;
                sheetState.f = (s0_2) this.$third;
                sheetState.c = (s0_2) this.$fourth;
                break;
            }
            case 6: {
                a4_2 sheetState = (a4_2) this.$first;
                u_2 scope = (u_2) this.$second;
                u0.c_2 animatable = (u0.c_2) this.$third;
                Function0 onDismiss = (Function0) this.$fourth;
                // An expanded sheet that also has a partially expanded anchor steps down to it instead of closing.
                if ((b4_2) sheetState.d.c.getValue() == b4_2.Expanded) {
                    g0_2 anchors = sheetState.d.e();
                    b4_2 partiallyExpanded = b4_2.PartiallyExpanded;
                    if (anchors.a.containsKey(partiallyExpanded)) {
                        // This step-down path returns without using onDismiss, so the dismiss
                        // callback is attached only on the closing path below.
                        x_2.q(scope, null, new c4.n_2(animatable, null, 13), 3);
                        x_2.q(scope, null, new d2_2(sheetState, null, 0), 3);
                        return Unit.INSTANCE;
                    }
                }
                // The value returned by x_2.q gets an AuthSheetCallback of kind 4 that wraps
                // onDismiss, passed through y().
                x_2.q(scope, null, new d2_2(sheetState, null, 1), 3).y(new AuthSheetCallback(onDismiss, 4));
                return Unit.INSTANCE;
            }
            default: {
                // Default covers kind 7 and every other kind outside 0 to 6, and it expects $first
                // to be a drawerState and $second a k4.c_2 value.
                z0_2 drawerState = (z0_2) this.$first;
                drawerState.c.setValue((k4.c_2) this.$second);
                drawerState.d = (s0_2) this.$third;
                drawerState.e = (s0_2) this.$fourth;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
