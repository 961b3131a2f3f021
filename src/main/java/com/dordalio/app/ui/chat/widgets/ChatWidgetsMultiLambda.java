/*
 * Packs four captured objects and a kind into one three-argument callback. The fields are untyped,
 * so each kind reads them as different types, and the meaning of the first invoke argument changes
 * with the kind too. Kinds 0 and 1 forward to rendering functions. Kind 3 checks the change flags
 * before building a labelled element. Kind 2 computes, remembers and returns an s_2 instead of
 * Unit.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;
import app.ui.tasks.ComposerImpl;
import app.ui.tasks.MutableState;
import app.ui.tasks.z_2;

import c1.b0_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import d4.x_2;

import java.time.ZoneId;

import k1.u0_2;

import k8.Unit;

import o2.s_2;

import o3.n1_2;
import o3.t2_2;
import o3.y1_2;

import v2.q0_2;

import x8.Function0;
import x8.Function1;
import x8.Function2;
import x8.Function3;

import y3.l0_2;

public final class ChatWidgetsMultiLambda implements Function3 {

    public final int kind;

    public final Object text;

    public final Object secondary;

    public final Object primary;

    public final Object palette;

    /**
     * Builds kind 1. Its parameter order differs from the general constructor, but each value
     * still lands in the field of the same name.
     */
    public ChatWidgetsMultiLambda(String text, SmaxPalette palette, MutableState primary, MutableState secondary) {
        this.kind = 1;
        this.text = text;
        this.palette = palette;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * General constructor, and the only way to build kinds 0 and 2. Each object must match the
     * type its branch casts to.
     */
    public ChatWidgetsMultiLambda(Object palette, Object text, Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.palette = palette;
        this.text = text;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Builds kind 3. The label producer goes into palette, the element into text, the body into
     * secondary and the action into primary.
     */
    public ChatWidgetsMultiLambda(Function2 content, x0.d_2 element, Function3 body, Function0 action) {
        this.kind = 3;
        this.palette = content;
        this.text = element;
        this.secondary = body;
        this.primary = action;
    }

    @Override
    public final Object invoke(Object input, Object composer, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ChatWidgetsExtraKt.renderLiveClock(
                    (SmaxPalette) palette,
                    (String) text,
                    (ZoneId) secondary,
                    (MutableState) primary,
                    (b0_2) input,
                    (Composer) composer,
                    (Integer) changedArg
                );
                break;

            case 1:
                ChatWidgetsExtraKt.renderPromptForm(
                    (String) text,
                    (SmaxPalette) palette,
                    (MutableState) primary,
                    (MutableState) secondary,
                    (Function2) input,
                    (Composer) composer,
                    (Integer) changedArg
                );
                break;

            case 2: {
                q0_2 color = (q0_2) palette;
                u0_2 fieldState = (u0_2) text;
                x_2 fieldValue = (x_2) secondary;
                d4.q_2 mapping = (d4.q_2) primary;
                s_2 pModifier = (s_2) input;
                Composer composerArg = (Composer) composer;
                ((Integer) changedArg).getClass();

                // Each b0 call here is matched by a p(false). The inner pair closes inside its
                // branch and the outer pair just before the return, so both branches leave the
                // calls balanced.
                ComposerImpl snapshotState = (ComposerImpl) composerArg;
                snapshotState.b0(-84507373);

                // Reads a Boolean through j and asks g whether it differs from the value recorded
                // last time.
                boolean htmlEnabled = (Boolean) snapshotState.j(n1_2.w);
                boolean changed = snapshotState.g(htmlEnabled);

                // P returns the stored slot value, which is compared against the sentinel
                // a2.p_2.a. If the slot still holds the sentinel or the input changed, a new
                // t1.g_2 is built and stored with m0; otherwise the earlier object is reused.
                Object rememberedEnabled = snapshotState.P();
                a2.i empty = a2.p_2.a;

                if (changed || rememberedEnabled == empty) {
                    rememberedEnabled = new t1.g_2(htmlEnabled);
                    snapshotState.m0(rememberedEnabled);
                }

                t1.g_2 enabledState = (t1.g_2) rememberedEnabled;

                // 16L is the packed value of an unspecified color
                int colorSpecified = color.a == 16L ? 0 : 1;
                s_2 sparseTensor;

                // All four tests must pass to produce the wrapped result: the Boolean read through
                // n1_2.t, fieldState.b(), l0_2.c on the value's b field, and a specified color. If
                // any one fails, the else branch returns o2.p_2.a.
                if ((Boolean) ((y1_2) (t2_2) snapshotState.j(n1_2.t)).a.getValue()
                        && fieldState.b()
                        && l0_2.c(fieldValue.b)
                        && colorSpecified != 0) {
                    snapshotState.b0(-707487962);

                    y3.g_2 x1Flow = fieldValue.a;
                    long y1Flow = fieldValue.b;

                    l0_2 xFlow = new l0_2(y1Flow);

                    boolean enabledChanged = snapshotState.h(enabledState);

                    Object htmlValue = snapshotState.P();

                    // The c4.n_2 callback captures enabledState, so it is rebuilt only when h
                    // reports that object changed or when the slot is empty.
                    if (enabledChanged || htmlValue == empty) {
                        htmlValue = new c4.n_2(enabledState, null, 5);
                        snapshotState.m0(htmlValue);
                    }

                    z_2.g(x1Flow, xFlow, (Function2) htmlValue, snapshotState);

                    // Uses a non-short-circuit | so every h and f call runs, even after an earlier
                    // one has already reported a change. Any single change forces a new c.b_2.
                    boolean dirty1 = snapshotState.h(enabledState)
                            | snapshotState.h(mapping)
                            | snapshotState.f(fieldValue)
                            | snapshotState.h(fieldState)
                            | snapshotState.f(color);

                    Object ddsCacheCfg = snapshotState.P();

                    if (dirty1 || ddsCacheCfg == empty) {
                        c.b_2 promptOverlayState = new c.b_2(
                                enabledState,
                                mapping,
                                fieldValue,
                                fieldState,
                                color,
                                1
                        );

                        snapshotState.m0(promptOverlayState);
                        ddsCacheCfg = promptOverlayState;
                    }

                    // Hands the remembered function and the incoming s_2 to s2.g_2.f; the result
                    // becomes this branch's return value.
                    sparseTensor = s2.g_2.f(pModifier, (Function1) ddsCacheCfg);
                    snapshotState.p(false);
                } else {
                    snapshotState.b0(-705473241);
                    snapshotState.p(false);
                    sparseTensor = o2.p_2.a;
                }

                snapshotState.p(false);
                return sparseTensor;
            }
            default: {
                Function2 content = (Function2) palette;
                x0.d_2 extendedElement = (x0.d_2) text;
                Function3 currentElement = (Function3) secondary;
                Function0 nodeData = (Function0) primary;
                x0.c_2 args = (x0.c_2) input;
                Composer dependencies = (Composer) composer;
                int changed_1 = ((Integer) changedArg).intValue();

                // When neither bit 2 nor bit 4 is set, the flag for args is filled in: 4 if f
                // reports that args changed, 2 otherwise. For example, a changed value of 0 with
                // an unchanged args becomes 2.
                if ((changed_1 & 6) == 0) {
                    changed_1 |= ((ComposerImpl) dependencies).f(args) ? 4 : 2;
                }
                // Mask 19 keeps bits 1, 2 and 16, and shouldRun is false only when the result is
                // exactly 18. For example, 18 gives false while 2 gives true. S decides from this
                // and bit 1, and calls V when it returns false.
                boolean shouldRun = (changed_1 & 19) != 18;
                int forceFlag = changed_1 & 1;
                ComposerImpl dependenciesImpl = (ComposerImpl) dependencies;
                if (dependenciesImpl.S(forceFlag, shouldRun)) {
                    // Gets the label by invoking content with this composer and a changed value of
                    // 0. If f9.k_2.m0 is true for that label, b1.a_2.c receives the blank-label
                    // message.
                    String leftArg = (String) content.invoke(dependenciesImpl, 0);
                    if (f9.k_2.m0(leftArg)) {
                        b1.a_2.c("Label must not be blank");
                    }
                    extendedElement.getClass();
                    // Moves bits 1 to 3 of the flags into bits 10 to 12. For example, 4 << 9 is
                    // 2048, which survives mask 7168, while bit 0 would land on 512 and is
                    // dropped.
                    Integer changed_2 = (changed_1 << 9) & 7168;
                    x0.b_2.a.e(
                            leftArg,
                            Boolean.TRUE,
                            args,
                            currentElement,
                            nodeData,
                            dependenciesImpl,
                            changed_2
                    );
                } else {
                    dependenciesImpl.V();
                }
                return unit;
            }
        }

        // Reached only by kinds 0 and 1, after their break.
        return unit;
    }
}
