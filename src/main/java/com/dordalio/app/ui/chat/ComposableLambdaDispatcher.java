/*
 * Routes one three-argument a call to one of eighteen branches chosen by the switchIndex fixed at
 * construction. Indexes 0 to 11 cast the arguments, forward them to a singleton or section
 * function and return k8.l_2.a. Index 12 returns a modifier built from p1, and 13 to 15 either run
 * content or call V depending on the S check. Index 16 and the default measure a child and return
 * the result of F. The meaning of p1, p2 and p3 therefore differs by index, and wrong types raise
 * ClassCastException.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.common.ComposableSingletons$SmaxComponentsKt;
import com.dordalio.app.ui.sections.ComposableSingletons$WorkspaceScreensKt;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.shell.ComposableSingletons$AppSidebarKt;
import com.dordalio.app.ui.studio.ComposableSingletons$StudioScreenKt;

public final class ComposableLambdaDispatcher implements x8.q_2 {

    /**
     * Any value outside 0 to 16, negatives included, reaches the default branch.
     */
    public final int switchIndex;

    public ComposableLambdaDispatcher(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public Object a(Object p1, Object p2, Object p3) {
        switch (this.switchIndex) {
            case 0:
                ComposableSingletons$ModelPickerKt.routingSection((e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 1:
                ComposableSingletons$ModelPickerKt.modelsSection((e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 2:
                ComposableSingletons$ModelPickerKt.studiosSection((e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 3:
                ComposableSingletons$ModelPickerKt.captionText((e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 4:
                ComposableSingletons$ModelPickerKt.bodyText((e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 5:
                ComposableSingletons$SmaxComponentsKt.renderLambdaContent((c1.i1_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 6:
                ComposableSingletons$WorkspaceScreensKt.renderCreateButton((c1.i1_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 7:
                ComposableSingletons$WorkspaceScreensKt.renderCancelButton((c1.i1_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 8:
                // Unlike its neighbours, this case casts all three arguments to String, and no
                // composer is involved.
                SectionsKt.checkArgsNonNull((String) p1, (String) p2, (String) p3);
                return k8.l_2.a;
            case 9:
                ComposableSingletons$AppSidebarKt.saveButton((c1.i1_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 10:
                ComposableSingletons$AppSidebarKt.cancelButton((c1.i1_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 11:
                ComposableSingletons$StudioScreenKt.renderStudioLambda((e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                return k8.l_2.a;
            case 12: {
                // Extends the modifier with a remembered block keyed on the consumed value.
                o2.s_2 modifier = (o2.s_2) p1;
                a2.q_2 composer = (a2.q_2) p2;
                ((Integer) p3).intValue();
                a2.w_2 composerImpl = (a2.w_2) composer;
                // This b0 call is matched by the p(false) call just before the return, and both
                // sit on the single path through this case.
                composerImpl.b0(-2126899193);
                v1.b1_2 holder = (v1.b1_2) composerImpl.j(v1.c1_2.a);
                long color = holder.a;
                boolean changed = composerImpl.e(color);
                Object rememberedValue = composerImpl.P();
                // A new a2.d_2 is built only when e reports the color changed or P returns
                // a2.p_2.a. Otherwise the earlier instance is reused as block.
                if (changed || rememberedValue == a2.p_2.a) {
                    rememberedValue = new a2.d_2(color, 1);
                    composerImpl.m0(rememberedValue);
                }
                x8.l_2 block = (x8.l_2) rememberedValue;
                o2.s_2 result = modifier.c(s2.g_2.e(o2.p_2.a, block));
                composerImpl.p(false);
                return result;
            }
            case 13: {
                x8.p_2 content = (x8.p_2) p1;
                a2.q_2 composer = (a2.q_2) p2;
                int intValue = ((Integer) p3).intValue();
                // When neither bit 2 nor bit 4 is set, h(content) decides which one is added. For
                // an incoming 0, the value becomes 4 if h returns true and 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= ((a2.w_2) composer).h(content) ? 4 : 2;
                }
                // z is false only when bits 1 and 4 are set and bit 0 is clear. For example, 18
                // gives false, while 19 or 4 give true.
                boolean z = (intValue & 0x13) != 18;
                int i1 = intValue & 1;
                a2.w_2 composerImpl = (a2.w_2) composer;
                if (composerImpl.S(i1, z)) {
                    // Only the 0xe bits pass on to the content, so 19 (0x13) becomes 2 and 4 stays
                    // 4.
                    content.invoke(composerImpl, intValue & 0xe);
                } else {
                    // When S returns false, content is not invoked and V is called instead.
                    composerImpl.V();
                }
                return k8.l_2.a;
            }
            // This body is the same as case 13, so the two indexes behave identically.
            case 14: {
                x8.p_2 content = (x8.p_2) p1;
                a2.q_2 composer = (a2.q_2) p2;
                int intValue = ((Integer) p3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= ((a2.w_2) composer).h(content) ? 4 : 2;
                }
                boolean z = (intValue & 0x13) != 18;
                int i1 = intValue & 1;
                a2.w_2 composerImpl = (a2.w_2) composer;
                if (composerImpl.S(i1, z)) {
                    content.invoke(composerImpl, intValue & 0xe);
                } else {
                    composerImpl.V();
                }
                return k8.l_2.a;
            }
            case 15: {
                x0.c_2 scheme = (x0.c_2) p1;
                a2.q_2 composer = (a2.q_2) p2;
                int intValue = ((Integer) p3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= ((a2.w_2) composer).f(scheme) ? 4 : 2;
                }
                boolean z = (intValue & 0x13) != 18;
                int i1 = intValue & 1;
                a2.w_2 composerImpl = (a2.w_2) composer;
                if (composerImpl.S(i1, z)) {
                    // Four calls each wrap the previous modifier, starting from o2.p_2.a. scheme.c
                    // is the only value taken from the argument, and the result goes to c1.p_2.a
                    // with 0.
                    o2.s_2 base = c1.c_2.s(o2.p_2.a, 0.0F, x0.e_2.l, 1);
                    o2.s_2 fill = c1.l1_2.c(base, 1.0F);
                    o2.s_2 padded = c1.l1_2.e(fill, x0.e_2.k);
                    o2.s_2 borders = w0.o_2.f(padded, scheme.c, v2.y_2.b);
                    c1.p_2.a(borders, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return k8.l_2.a;
            }
            case 16: {
                // Measures with a doubled horizontal inset and reports a width reduced by it.
                l3.t0_2 measureScope = (l3.t0_2) p1;
                l3.q0_2 measurable = (l3.q0_2) p2;
                k4.a_2 constraints = (k4.a_2) p3;
                int horizontal = measureScope.Q(y1.b_2.a);
                long value = constraints.a;
                int h2 = horizontal * 2;
                // Example: if Q yields 8, h2 is 16, and k4.b_2.i receives 16, 0 and the incoming
                // constraints. A placeable with J of 200 and K of 50 is then reported as 184 wide
                // and 50 tall.
                long constraints1 = k4.b_2.i(h2, 0, value);
                l3.f1_2 placeable = measurable.b(constraints1);
                int height = placeable.K;
                int width = placeable.J - h2;
                l8.s_2 alignmentLines = l8.s_2.J;
                // horizontal, not h2, goes into y1.a_2, with 1 where the default branch passes 0.
                y1.a_2 callback = new y1.a_2(horizontal, 1, placeable);
                return measureScope.F(width, height, alignmentLines, callback);
            }
            default: {
                // Measures with a doubled vertical inset and reports a height reduced by it.
                l3.t0_2 measureScope = (l3.t0_2) p1;
                l3.q0_2 measurable = (l3.q0_2) p2;
                k4.a_2 constraints = (k4.a_2) p3;
                int vertical = measureScope.Q(y1.b_2.b);
                long value = constraints.a;
                int v2 = vertical * 2;
                // Example: if Q yields 6, v2 is 12, and a placeable with K of 100 is reported 88
                // tall while its J width is kept.
                long constraints1 = k4.b_2.i(0, v2, value);
                l3.f1_2 placeable = measurable.b(constraints1);
                int height = placeable.K - v2;
                int width = placeable.J;
                l8.s_2 alignmentLines = l8.s_2.J;
                y1.a_2 callback = new y1.a_2(vertical, 0, placeable);
                return measureScope.F(width, height, alignmentLines, callback);
            }
        }
    }
}
