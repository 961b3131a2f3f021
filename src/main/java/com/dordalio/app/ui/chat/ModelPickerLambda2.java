/*
 * Turns a single captured Function0 into one of several three-argument lambdas chosen by kind.
 * Kinds 0 to 3 each call one of four ModelPickerKt row builders, forwarding onClick with an e1.c_2
 * scope, a Composer and flags. Kind 4 builds and returns a Modifier that uses onClick. Any other
 * kind is a measure step in which onClick supplies a Dp for the minimum height.
 */
package com.dordalio.app.ui.chat;

import a1.MutableInteractionSource;
import a1.MutableInteractionSourceImpl;
import app.ui.tasks.Composer;
import app.ui.tasks.ComposerImpl;
import k4.Constraints;
import k4.Dp;
import k8.Unit;
import l3.MeasureScope;
import l3.Measurable;
import l3.Placeable;
import o2.Modifier;
import x8.Function0;
import x8.Function3;

public final class ModelPickerLambda2 implements Function3 {
    public final int kind;
    public final Function0 onClick;

    public ModelPickerLambda2(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: {
                e1.c_2 scope = (e1.c_2) p0;
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                ModelPickerKt.addAuraLiveRow(onClick, scope, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                e1.c_2 scope = (e1.c_2) p0;
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                ModelPickerKt.addImageStudioRow(onClick, scope, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                e1.c_2 scope = (e1.c_2) p0;
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                ModelPickerKt.addVideoStudioRow(onClick, scope, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                e1.c_2 scope = (e1.c_2) p0;
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                ModelPickerKt.addAudioStudioRow(onClick, scope, composer, flags);
                return Unit.INSTANCE;
            }
            // Only the Composer in p1 is read here; p0 and p2 are ignored, and the result is the
            // Modifier built below rather than Unit.
            case 4: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.b0(-756081143);
                w0.a1_2 indication = (w0.a1_2) composerImpl.consume(w0.x0_2.a);
                MutableInteractionSource source = null;
                // Without an indication, a remembered interaction source is used instead.
                if (indication == null) {
                    // Each b0 call is closed by a p(false). The inner pair closes in whichever
                    // branch runs, then the outer pair opened with -756081143 closes just before
                    // returning, so both branches leave the same nesting.
                    composerImpl.b0(-1604549624);
                    // When P() returns a2.p_2.a, a new MutableInteractionSourceImpl is created and
                    // passed to m0; otherwise the object P() returned is used as the source.
                    Object existing = composerImpl.P();
                    if (existing == a2.p_2.a) {
                        existing = new MutableInteractionSourceImpl();
                        composerImpl.m0(existing);
                    }
                    composerImpl.p(false);
                    source = (MutableInteractionSource) existing;
                } else {
                    composerImpl.b0(-1604682242);
                    composerImpl.p(false);
                }
                // source is null exactly when indication is non-null, so w0.o_2.j receives exactly
                // one non-null value out of source and indication.
                Modifier applied = w0.o_2.j(o2.p_2.a, source, indication, true, null, onClick);
                composerImpl.p(false);
                return applied;
            }
            default: {
                MeasureScope scope = (MeasureScope) p0;
                Measurable measurable = (Measurable) p1;
                Constraints constraints = (Constraints) p2;
                // The supplied Dp (if set) becomes the minimum height, bounded by the incoming constraints.
                float minHeightDp = ((Dp) onClick.invoke()).J;
                long boxed = constraints.a;
                int minHeight = k4.b_2.f(!Dp.b(minHeightDp, Float.NaN) ? scope.Q(minHeightDp) : 0, boxed);
                Placeable placeable = measurable.b(Constraints.a(constraints.a, 0, 0, minHeight, 0, 11));
                int placedWidth = placeable.J;
                int placedHeight = placeable.K;
                c1.k_2 placement = new c1.k_2(placeable, 11);
                // The layout reports the placeable's own width and height as its size, and hands
                // the c1.k_2 wrapping that placeable to scope.F for placement.
                return scope.F(placedWidth, placedHeight, l8.s_2.J, placement);
            }
        }
    }
}
