/*
 * Implements several callback interfaces in one class, where the integer kind passed at
 * construction chooses which branch an overridden method runs and target is cast to the type that
 * branch expects. The image-available handler a passes the latest image to a consumer or, in the
 * default branch, reports a failed acquisition to the request still in flight and spends one unit
 * of its retry count. apply returns a future for kinds 4 and 9 and for every other kind, and the
 * other methods forward a value to the object held in target. Each kind must be paired with a
 * target of the matching type, or the casts throw ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.credentials.playservices.controllers.CreateRestoreCredential

import app.ui.tasks.l1_2

import androidx.lifecycle.g0_2
import androidx.lifecycle.i0_2

import b0.h_2
import b0.i

import b3.c_2

import c0.n_2

import h8.d_2

import i0.g_2

import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService

import p4.j_2

import q.k0_2
import q.k_2
import q.m0_2
import q.s1_2
import q.y1_2
import q.y_2

import x.e0_2
import x.h0_2
import x.l0_2

import x8.p_2

import y.f_2
import y.l_2
import y.m_2

import z.o0_2
import z.p0_2
import z.w0_2
import z.x0_2

// Shared callback implementation; [kind] selects which behaviour a call performs.
class a_2(@JvmField val target: Any?,
        @JvmField val kind: Int
) : g0_2, m.a_2<Any, m0.d_2?>, d_2, f.b_2, c0.a_2<Any?, Any?>, j_2, w0_2 {

    /**
     * Only impl is kept, stored as target with kind 10, which falls to the default branch of apply
     * where target is read as the list that is indexed alongside the surface list.
     */
    constructor(session: s1_2?, impl: ArrayList<*>?) : this(impl, 10)

    override fun a(imageReader: x0_2) {
        when (kind) {
            11 -> {
                val strategyForm = target as y1_2
                // An IllegalStateException from h() is logged and swallowed, and a null image is
                // ignored, so this branch never throws back to the reader.
                try {
                    val imageProxy: h0_2? = imageReader.h()
                    if (imageProxy != null) {
                        strategyForm.b.j(imageProxy)
                    }
                } catch (e: IllegalStateException) {
                    h_2.s("ZslControlImpl",
                            "Failed to acquire latest image IllegalStateException = " + e.message)
                }
                return
            }

            13 -> {
                val reader = target as l0_2
                // The counter L is raised while holding the monitor reader.J, and f is called only
                // after that lock is released.
                synchronized(reader.J) {
                    reader.L++
                }
                reader.f(imageReader)
                return
            }

            else -> {
                val pipeline = target as g_2
                var retried = false
                try {
                    val imageProxy: h0_2? = imageReader.h()
                    if (imageProxy != null) {
                        pipeline.w(imageProxy)
                    } else {
                        // No image: fail the request that is still in flight
                        val inFlight = pipeline.a as l_2?
                        if (inFlight != null) {
                            // The id is captured so that the re-read below can tell whether
                            // pipeline.a still holds the same request; if it was replaced or
                            // cleared, nothing is reported.
                            val inFlightId = inFlight.a
                            val error = e0_2("Failed to acquire latest image", null)
                            p7.a_2.k()
                            val current = pipeline.a as l_2?
                            if (current != null && current.a == inFlightId) {
                                val tracker: m_2 = current.f
                                val state: f_2 = tracker.a
                                p7.a_2.k()
                                // When tracker.g is set the failure is dropped without touching
                                // the retry count.
                                if (!tracker.g) {
                                    p7.a_2.k()
                                    val remaining = state.a
                                    val retriedNow: Boolean
                                    // Example: with state.a at 2 it becomes 1 and the state goes
                                    // to tracker.b.d after the error is reported; with state.a at
                                    // 0 it stays 0 and i0_2 runs on executor state.b instead.
                                    if (remaining > 0) {
                                        state.a = remaining - 1
                                        retriedNow = true
                                    } else {
                                        retriedNow = false
                                    }
                                    if (!retriedNow) {
                                        p7.a_2.k()
                                        state.b.execute(i0_2(state, error))
                                    }
                                    // tracker.a() and tracker.e.b(error) run in both cases, and
                                    // always before the state is handed back for a retry.
                                    tracker.a()
                                    tracker.e.b(error)
                                    if (retriedNow) {
                                        tracker.b.d(state)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Repeats the null-image path, except that the error carries the caught
                    // exception as its cause.
                    val inFlight = pipeline.a as l_2?
                    if (inFlight != null) {
                        val inFlightId = inFlight.a
                        val error = e0_2("Failed to acquire latest image", e)
                        p7.a_2.k()
                        val current = pipeline.a as l_2?
                        if (current != null && current.a == inFlightId) {
                            val tracker: m_2 = current.f
                            val state: f_2 = tracker.a
                            p7.a_2.k()
                            if (!tracker.g) {
                                p7.a_2.k()
                                val remaining = state.a
                                if (remaining > 0) {
                                    state.a = remaining - 1
                                    retried = true
                                }
                                if (!retried) {
                                    p7.a_2.k()
                                    state.b.execute(i0_2(state, error))
                                }
                                tracker.a()
                                tracker.e.b(error)
                                if (retried) {
                                    tracker.b.d(state)
                                }
                            }
                        }
                    }
                }
                return
            }
        }
    }

    override fun apply(b2: Any?): j8.a_2<Any?>? {
        when (kind) {
            4 -> return (target as c_2<Any?, Any?>).invoke(b2) as j8.a_2<Any?>?

            9 -> {
                val k0Var = target as k0_2
                val value = b2 as Boolean?
                val future: j8.a_2<Any?>?
                if (value == true) {
                    val timeoutNanos = k0Var.g
                    val executor: ScheduledExecutorService = k0Var.c
                    val lockTimebase: k_2 = k0Var.d
                    val timestampLock = o6.d_2(4)
                    // k0Var.g is divided by 1,000,000 with integer division, so 3,000,000,000
                    // becomes 3000 and 1,500,999 becomes 1.
                    val j1 = timeoutNanos / 1000000L
                    val resultListener = m0_2(timestampLock)
                    lockTimebase.j(resultListener)
                    val removal = b.c_2(18, lockTimebase, resultListener)
                    val listenerExecutor: i = lockTimebase.c
                    val captureCompleter = resultListener.b
                    // The b.c_2 object built from lockTimebase and resultListener is registered to
                    // run on lockTimebase.c when captureCompleter finishes.
                    captureCompleter.K.a(removal, listenerExecutor)
                    future = y9.l_2.z(c0.h_2(captureCompleter, executor, j1, 0))
                } else {
                    future = n_2.L
                }
                return future
            }

            else -> {
                val list = target as ArrayList<*>
                val surfaceList = b2 as List<*>
                Objects.toString(surfaceList)
                h_2.C(3, "SyncCaptureSessionBase")
                val result: n_2
                // An empty list fails at once, and any null entry fails before the list is passed
                // on.
                if (surfaceList.isEmpty()) {
                    val e = IllegalArgumentException("Unable to open capture session without surfaces")
                    result = n_2(e, 1)
                } else if (surfaceList.contains(null)) {
                    // The first null picks the entry of list at the same index, so surfaces [s0,
                    // null, s2] use list[1]; list must be at least that long or indexing throws.
                    val closed = o0_2("Surface closed", list[surfaceList.indexOf(null)] as p0_2)
                    result = n_2(closed, 1)
                } else {
                    result = c0.l_2.c(surfaceList)
                }
                return result
            }
        }
    }

    /**
     * Rebuilds m2.m_2.h without the observer while holding the lock m2.m_2.c, so it does not race
     * other code that locks on the same object.
     */
    fun b() {
        val observer = target as p_2
        synchronized(m2.m_2.c) {
            val adjunctSuppressRecords = m2.m_2.h as Iterable<*>
            val arrayList = ArrayList<Any?>(l8.l_2.e0(adjunctSuppressRecords))
            var removed = false
            // Copies every entry except the first one equal to the observer
            for (next in adjunctSuppressRecords) {
                var keep = true
                // Example: with h holding [A, B, A] and observer A, the result is [B, A]; if the
                // observer is absent the copy holds the same entries.
                if (!removed && next == observer) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    arrayList.add(next)
                }
            }
            // A new list replaces h, so anyone holding the old list keeps its old contents.
            m2.m_2.h = arrayList
        }
    }

    override fun c(v: Any?) {
        ((target as l1_2).value as x8.l_2).invoke(v)
    }

    override fun e(v: Any?) {
        CredentialProviderCreateRestoreCredentialController.a(target as x8.l_2, v)
    }

    /**
     * Stores completeListener in field c of the q.i target and returns a label built from that
     * target.
     */
    override fun f(completeListener: p4.i): Any? {
        val listener = this.target as q.i
        listener.c = completeListener
        return "RequestCompleteListener[$listener]"
    }

    override fun i(token: Any?) {
        val publisher = this.target as y_2
        publisher.j(token)
    }

    /**
     * Overload for the m.a_2 interface, which passes the input through the stored function
     * unchanged in type checks beyond the cast.
     */
    override fun apply(target: Any): m0.d_2? {
        val transform = (this.target) as c_2<Any?, m0.d_2?>
        val mapped = transform.invoke(target)
        return mapped
    }
}
