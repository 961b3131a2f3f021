/*
 * Bundles up to three captured values with a kind that selects which action invoke runs, so one
 * class serves many callbacks. Most kinds cast the slots to the types they need and forward them
 * to a handler, returning unit. Other kinds compute and return a result, such as a rect, a boolean
 * or a new object. The four-argument constructor fixes kind at 0 and does not keep its last
 * argument.
 */
package app.ui.tasks

import android.content.Context
import com.dordalio.app.data.image.Creation
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.chat.handleChatAction
import com.dordalio.app.ui.chat.copyToClipboard
import com.dordalio.app.ui.chat.handleSheetAction
import com.dordalio.app.ui.chat.widgets.handleWidgetAction
import com.dordalio.app.ui.common.SmaxClipboard
import com.dordalio.app.ui.sections.handleCreationAction
import java.util.concurrent.atomic.AtomicInteger
import x1.a4_2
import x1.b4_2
import x1.q5_2

/**
 * Holds up to three captured values and runs the action selected by [kind].
 */
class MultiActionThunk(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : x8.a_2 {

    /**
     * The extra argument is discarded: only three values are kept, and kind is 0.
     */
    constructor(target: w_2, anchor: b2.a_2, scope: f3_2, extra: j1_2) : this(target, anchor, scope, 0)

    /**
     * Each branch casts first, second and third to the types its kind expects, so a kind paired
     * with the wrong values fails with a cast exception.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 swaps in the anchor, the scope and a false flag, and clears o and v. The
            // nested finally blocks restore every previous value in reverse order, whatever the
            // innermost body does.
            0 -> {
                val target = first as w_2
                val anchor = second as b2.a_2
                val scope = third as f3_2
                val holder = target.M
                val previousAnchor = holder.b
                try {
                    holder.b = anchor
                    val previousScope = target.G
                    val previousIds = target.o
                    val previousValues = target.v
                    target.o = null
                    target.v = null
                    try {
                        target.G = scope
                        val previousFlag = holder.e
                        try {
                            holder.e = false
                            throw NullPointerException()
                        } finally {
                            holder.e = previousFlag
                        }
                    } finally {
                        target.G = previousScope
                        target.o = previousIds
                        target.v = previousValues
                    }
                } finally {
                    holder.b = previousAnchor
                }
            }
            // Kind 1 moves the table to the anchor when one is given and collects the entries
            // before the current position. It takes the group of the last of those entries and
            // returns an n2.a_2 joining them with the tracker's entries for that group.
            1 -> {
                val anchor = first as a_2?
                val table = second as j3_2
                val tracker = third as b2.k0_2
                if (anchor != null) {
                    // The argument is the anchor's distance from the current position t. For
                    // example, an anchor at 12 with t at 10 gives 2.
                    table.a(table.c(anchor) - table.t)
                }
                val position = table.t
                var group: Int? = null
                val before = y9.l_2.k(table, null, position, null)
                val last = l8.k_2.w0(before) as n2.b_2?
                if (last != null) {
                    group = last.b
                }
                var after = tracker.g(group)
                // When no group was found, or the tracker returned nothing, after is used
                // unchanged.
                if (group != null && !after.isEmpty()) {
                    // Replace the head entry with one that carries the current group.
                    val head = l8.k_2.p0(after) as n2.b_2
                    val tail = l8.k_2.m0(after)
                    val start = head.a
                    after = l8.k_2.y0(x.c_2.J(n2.b_2(start, null, group)), tail)
                }
                n2.a_2(l8.k_2.y0(before, after))
            }
            2 -> {
                // Kinds 2 to 6 only forward their three values to a handler and return unit.
                copyToClipboard(first as SmaxViewModel, second as SmaxClipboard, third as Context)
                k8.l_2.a
            }
            3 -> {
                handleChatAction(first as SmaxViewModel, second as x8.a_2, third as l1_2)
                k8.l_2.a
            }
            4 -> {
                handleSheetAction(first as x8.l_2, second as x8.a_2, third as l1_2)
                k8.l_2.a
            }
            5 -> {
                handleWidgetAction(first as String, second as String, third as l1_2)
                k8.l_2.a
            }
            6 -> {
                handleCreationAction(first as x8.l_2, second as Creation, third as l1_2)
                k8.l_2.a
            }
            7 -> {
                // Kind 7 combines the owner's current value with the state's value and returns a
                // new e1.k_2 built from them.
                val state = first as p0_2
                val owner = second as e1.y_2
                val delegate = third as e1.d_2
                val value = state.getValue() as e1.j_2
                val combined = f3.a_2(owner.e.f.getValue() as c9.d_2, value)
                e1.k_2(owner, value, delegate, combined)
            }
            8 -> {
                // Kind 8 returns the node's rect shifted by the scroller's computed offset, or
                // null when M0 yields no rect.
                val node = first as h1.h_2
                val rect = h1.h_2.M0(node, second as n3.f1_2, third as i3.d_2)
                val result: u2.b_2?
                if (rect != null) {
                    val scroller = node.X
                    // When d0 is still zero, this reports through b1.a_2.c and then carries on.
                    if (k4.l_2.a(scroller.d0, 0L)) {
                        b1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The xor flips the sign of both packed float components.
                    result = rect.i(scroller.P0(rect, scroller.d0, 0L) xor -0x7FFFFFFF80000000L)
                } else {
                    result = null
                }
                result
            }
            9 -> {
                // Kind 9 calls lock.a() first, then runs a compare-and-set loop on the holder's
                // counter. If the tag no longer matches, the same value is written back and the
                // counter is unchanged.
                val lock = first as i2.b_2
                val holder = second as i0.g_2
                val expected = third as kotlin.jvm.internal.t_2
                lock.a()
                val counter: AtomicInteger = holder.c as i2.a_2
                val tag = expected.J
                // Decrements the counter only while bits 27..30 still hold the expected tag.
                do {
                    val current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == tag) current - 1 else current))
                k8.l_2.a
            }
            10 -> {
                // Kind 10 launches a task on target only when the sheet's check accepts Expanded.
                // It returns true either way.
                val sheet = first as a4_2
                val scope = second as h9.u_2
                val target = third as a4_2
                if (sheet.d.b.invoke(b4_2.Expanded) as Boolean) {
                    h9.x_2.q(scope, null, x1.d2_2(target, null, 6), 3)
                }
                true
            }
            11 -> {
                // Kind 11 resumes requests from the end of the queue while their bounds are
                // visible. It then clears c0 once the scroller's own bounds are visible, and
                // stores a freshly computed value in request.e.
                val scroller = first as y0.z_2
                val request = second as y0.l3_2
                val viewport = third as y0.u_2
                val queue = scroller.b0
                val done = k8.l_2.a
                // Resume pending requests whose bounds are already visible.
                while (true) {
                    val pending = queue.K as c2.e_2
                    var size = pending.L
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        h_2.y("MutableVector is empty.")
                        return null
                    }
                    size--
                    val bounds = (pending.J[size] as y0.x_2).a.invoke() as u2.b_2?
                    if (if (bounds == null) false else !y0.z_2.N0(scroller, bounds, 0L, 0L, 3)) {
                        break
                    }
                    val current = queue.K as c2.e_2
                    (current.k(current.L - 1) as y0.x_2).b.resumeWith(done)
                }
                if (scroller.c0) {
                    val bounds = scroller.a0.invoke() as u2.b_2?
                    if (bounds != null && y0.z_2.N0(scroller, bounds, 0L, 0L, 3)) {
                        scroller.c0 = false
                    }
                }
                request.e = y0.z_2.M0(scroller, viewport, 0L)
                done
            }
            else -> {
                // Any other kind: if sheet.b() is true, launches a task for the sheet and sets the
                // flag to false.
                val sheet = first as q5_2
                val scope = second as h9.u_2
                val flag = third as l1_2
                if (sheet.b()) {
                    h9.x_2.q(scope, null, n6.d_2(sheet, null, 2), 3)
                    flag.setValue(false)
                }
                k8.l_2.a
            }
        }
    }
}
