/*
 * Packs a kind number and up to three captured values into one two-argument function object, so
 * that one class can stand in for several different composable bodies. Each call of invoke
 * dispatches on kind, casts owner, subject and content to the types that branch expects, and
 * forwards them along with the call arguments, which are usually a q_2 and an Int. Kinds 0 to 6
 * call other UI functions or lay out a node inline, and any other kind runs a float offset update.
 * The result is always Unit.
 */
package com.dordalio.app.ui.chat.widgets

import app.ui.tasks.l1_2
import app.ui.tasks.q_2
import app.ui.tasks.w_2
import app.ui.tasks.z_2

import com.dordalio.app.ui.auth.AuthCallbacks
import com.dordalio.app.ui.common.paletteLabelContent
import com.dordalio.app.ui.sections.sectionActionContent
import com.dordalio.app.ui.theme.SmaxPalette
import com.dordalio.app.ui.theme.themeContent

import kotlin.jvm.internal.Ref

import o2.s_2

import v1.u0_2

import x1.l4_2
import x1.p3
import x1.v5_2

import y0.w2_2
import y0.y2_2

/**
 * Lambdas that capture up to three values, selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ChatWidgetsContent : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 6 each have their own branch, and any other value,
     * negative ones included, falls to the offset-update branch.
     */
    @JvmField val kind: Int
    /**
     * Subject, owner and content have no fixed meaning, because each branch casts them to its own
     * types. A value built for one kind fails with ClassCastException if it is read under another
     * kind.
     */
    @JvmField val subject: Any?
    @JvmField val owner: Any?
    @JvmField val content: Any?

    constructor(subject: Any?, state: l1_2, content: Any?, kind: Int) {
        // Stores the l1_2 state as owner, which is the slot that kinds 0 and 5 read it from.
        this.kind = kind
        this.subject = subject
        this.owner = state
        this.content = content
    }

    constructor(owner: Any?, subject: Any?, content: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.subject = subject
        this.content = content
    }

    /**
     * Content must be a Function3 here, which is the shape that kind 6 casts it back to.
     */
    constructor(owner: Any?, subject: Any?, content: Function3<*, *, *, *>, changed: Int, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.subject = subject
        this.content = content
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> labelledStateContent(owner as l1_2, subject as String, content as String, first as q_2, second as Int)
            1 -> paletteLabelContent(owner as SmaxPalette, subject as String, content as String, first as q_2, second as Int)
            2 -> sectionActionContent(subject as () -> Unit, owner as l1_2, content as SmaxPalette, first as q_2, second as Int)
            3 -> themeContent(owner as SmaxPalette, subject as v5_2, content as (q_2, Int) -> Unit, first as q_2, second as Int)
            // Kinds 4 and 6 ignore second and pass a fixed z_2.E value in its place.
            4 -> k1.q_2.f(owner as s_2, subject as u0_2, content as i2.d_2, first as q_2, z_2.E(385))
            5 -> {
                val modifier = subject as s_2
                val state = owner as l1_2
                val body = content as i2.d_2
                val changed = second as Int
                val composer = first as w_2
                // Bits of changed decide whether the body runs. With changed = 3, S receives 1 and
                // true; with changed = 2, it receives 0 and false. When S returns false, only V is
                // called.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var callback = composer.P()
                    // A new AuthCallbacks is built and handed to m0 only when P() returns
                    // a2.p_2.a. Otherwise the object that P() returned is used as the callback.
                    if (callback === a2.p_2.a) {
                        callback = AuthCallbacks(24, state)
                        composer.m0(callback)
                    }
                    val boxModifier = l3.z_2.m(modifier, callback as (Any?) -> Unit)
                    // Emits a layout node around the content.
                    val measurePolicy = c1.p_2.d(o2.c_2.J, true)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = o2.a_2.c(composer, boxModifier)
                    val factory = n3.f_2.b
                    // These calls must stay in order up to p(true). The node comes from k(factory)
                    // or p0 depending on composer.S. Then the policy, locals, key hash and
                    // materialized modifier are applied, and only after that does body run with 0.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z_2.B(composer, measurePolicy, n3.f_2.e)
                    z_2.B(composer, locals, n3.f_2.d)
                    z_2.t(composer, keyHash, n3.f_2.f)
                    z_2.x(composer, n3.f_2.g)
                    z_2.B(composer, materialized, n3.f_2.c)
                    body.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            6 -> p3.h(owner as l4_2, subject as s_2, content as (Any?, q_2, Int) -> Unit, first as q_2, z_2.E(55))
            else -> {
                val offset = owner as Ref.FloatRef
                val scrolling = subject as y2_2
                val scope = content as w2_2
                val delta = first as Float
                // The delta is measured against the running offset. With offset.element = 10 and
                // delta = 25, the difference of 15 goes through d and h before it is offered to
                // logic.c.
                val available = scrolling.h(scrolling.d(delta - offset.element))
                val logic = scope.a
                val consumed = scrolling.d(scrolling.g(logic.c(logic.k, available, 1)))
                // Adding the consumed amount keeps offset.element in step, so the next delta is
                // compared against everything applied so far.
                offset.element += consumed
            }
        }
        return Unit
    }
}
