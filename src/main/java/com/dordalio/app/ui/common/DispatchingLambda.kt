/*
 * Holds several unrelated one-argument callbacks in one class, with an integer kind choosing the
 * body that invoke runs. Each constructor stores two untyped references and a float, and invoke
 * casts them to whatever that kind expects, so a wrong type for the chosen kind fails with a
 * ClassCastException. Kind 0 draws ambient orbs, 1 steps a clamped scroll, 2 draws rotated
 * content, 3 places a child, and every other kind runs a per-frame decay that reports deltas.
 */
package com.dordalio.app.ui.common

import app.ui.tasks.r1_2
import app.ui.tasks.t1_2

import com.dordalio.app.ui.theme.AmbientColours
import com.dordalio.app.ui.theme.SmaxPalette

import e1.v

import kotlin.jvm.internal.Ref

import l3.e1_2
import l3.f1_2

import app.camera.capture.h0_2

import t0.c1_2

import x1.i5_2

import y0.e2_2
import y0.l3_2

/** Shared one-argument lambda; [kind] selects which body [invoke] runs. */
class DispatchingLambda : Function1<Any?, Any?> {
    /**
     * Picks the branch in invoke; 0 to 3 have their own branches and any other value takes the
     * frame-callback branch.
     */
    @JvmField val kind: Int
    @JvmField val amount: Float
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(state: l3_2, amount: Float, onDelta: Function1<Float, Any?>) {
        kind = 4
        first = state
        this.amount = amount
        second = onDelta
    }

    constructor(first: Any?, second: Any?, amount: Float, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.amount = amount
    }

    /**
     * Takes the same values as the previous constructor with amount moved to the front.
     */
    constructor(amount: Float, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.amount = amount
        this.first = first
        this.second = second
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> drawAmbientOrbs(first as SmaxPalette, second as AmbientColours, amount, arg as x2.d_2)
            1 -> {
                val previous = first as Ref.FloatRef
                val scroller = second as v
                val scope = arg as u0.i
                // Clamps the current value to amount from the side of its sign: amount 50 with
                // current 30 gives 30, with current 80 gives 50, and amount 0 leaves clamped at 0.
                var limit = amount
                var clamped = 0f
                if (limit > 0f) {
                    val current = (scope.e.value as Number).toFloat()
                    if (!(current > limit)) {
                        limit = current
                    }
                    clamped = limit
                } else if (limit < 0f) {
                    val current = (scope.e.value as Number).toFloat()
                    if (!(current < limit)) {
                        limit = current
                    }
                    clamped = limit
                }
                // Only the change since the last call is passed on, because previous keeps a
                // running total of what was already applied.
                val delta = clamped - previous.element
                // Stop the animation once the scroll no longer consumes the full step
                if (delta != (scroller.b as e2_2).a(delta) || clamped != (scope.e.value as Number).toFloat()) {
                    scope.a()
                }
                previous.element += delta
            }
            2 -> {
                // Shifts along x by amount, then rotates by 45, and the finally block restores the
                // saved transform even if drawing throws.
                val offset = amount
                val target = first as v2.f_2
                val style = second as v2.l_2
                val draw = arg as h0_2
                draw.a()
                val canvasScope = draw.J
                val transform = canvasScope.K
                val saved = transform.q()
                transform.l().m()
                try {
                    val transformer = transform.K as c1_2
                    transformer.P(offset, 0f)
                    transformer.M(45f, 0L)
                    canvasScope.d(target, style)
                } finally {
                    t1_2.v(transform, saved)
                }
            }
            3 -> {
                val placeable = first as f1_2
                val state = second as i5_2
                val scope = arg as e1_2
                val animated = state.b0
                // Uses the animated value when state.b0 exists and amount otherwise; toInt drops
                // the fraction, so 12.9 places at 12, and y is always 0.
                e1_2.j(scope, placeable, (if (animated != null) (animated.d() as Number).toFloat() else amount).toInt(), 0)
            }
            else -> {
                val state = first as l3_2
                @Suppress("UNCHECKED_CAST")
                val onDelta = second as Function1<Float, Any?>
                val frameTime = arg as Long
                // Long.MIN_VALUE marks that no frame was seen yet, so the first call has an
                // elapsed time of zero.
                if (state.b == Long.MIN_VALUE) {
                    state.b = frameTime
                }
                val start = state.e
                val startVector = u0.l_2(start)
                val scale = amount
                val zero = l3_2.f
                val playTime: Long
                if (scale == 0f) {
                    playTime = state.a_3.k(u0.l_2(start), zero, state.c)
                } else {
                    // A zero amount skips the division and takes the play time from state.a_3
                    // instead. Otherwise an elapsed 16,000,000 with amount 2 gives 8,000,000.
                    val scaled = ((frameTime - state.b) / scale).toDouble()
                    if (scaled.isNaN()) {
                        a2.h_2.s("Cannot round NaN value.")
                        return null
                    }
                    playTime = Math.round(scaled)
                }
                val value = (state.a_3.D(playTime, startVector, zero, state.c) as u0.l_2).a
                state.c = state.a_3.p(playTime, startVector, zero, state.c) as u0.l_2
                state.b = frameTime
                // A drop of state.e from 100 to 60 reports 40 to onDelta.
                val delta = state.e - value
                state.e = value
                onDelta.invoke(delta)
                return Unit
            }
        }
        return Unit
    }
}
