/*
 * Implements one coroutine body class whose behaviour is picked by kind, with five untyped slots
 * holding captured values. For kinds 0, 4 and 5, create also stores the coroutine scope in the
 * second slot. create builds a fresh instance for each run, and invoke starts that instance's
 * invokeSuspend with the unit value. invokeSuspend is a state machine on label: state 0 does the
 * work and sets label to 1 before a suspending call, and state 1 checks the resumed result and
 * finishes. Kind 0 marks a recomposer as running, runs a block, then releases its registrations
 * once the block ends or fails.
 */
package app.ui.tasks

import android.graphics.Bitmap
import android.view.View
import androidx.credentials.playservices.controllers.CreateRestoreCredential
import com.dordalio.app.ui.shell.ShellStateLambda

/**
 * Suspend lambda whose body is selected by [kind]; [label] tracks the resume point.
 */
class DispatchingSuspendLambda(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    completion: o8.c_2?,
    @JvmField val kind: Int,
) : q8.i(2, completion), x8.p_2 {

    /**
     * Resume point for invokeSuspend: 0 before the first run, 1 after the suspending call. Any
     * other value reaches the error branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Kind 5 constructor: target goes in first, and second stays null until create stores the
     * scope there.
     */
    constructor(target: i3.z_2, handler: x8.q_2, onEvent: x8.l_2, config: y0.d2_2, completion: o8.c_2?) :
        this(target, null, handler, onEvent, config, completion, 5)

    /**
     * Kind 0 constructor: first and second start null. create puts the scope in second, and state
     * 0 later reuses first and second to keep the unregister handle and job across suspension.
     */
    constructor(recomposer: w2_2, owner: v2_2, provider: g_2, completion: o8.c_2?) :
        this(null, null, recomposer, owner, provider, completion, 0)

    /**
     * Kind 4 constructor: host goes in first and the optional callback in third. second later
     * receives the scope.
     */
    constructor(host: o3.r0_2, onCreated: x8.l_2?, session: t1.b_2, mode: t1.m_2, completion: o8.c_2?) :
        this(host, null, onCreated, session, mode, completion, 4)

    /**
     * Returns a new instance rather than reusing this one, so each run starts with label 0. Kinds
     * 1 to 3 copy all slots unchanged and drop value, since their bodies never read a scope. Kinds
     * 0, 4 and 5 go through their typed constructors and then store value in second.
     */
    override fun create(value: Any?, completion: o8.c_2): o8.c_2 {
        return when (kind) {
            0 -> DispatchingSuspendLambda(third as w2_2, fourth as v2_2, fifth as g_2, completion).apply { second = value }
            1, 2, 3 -> DispatchingSuspendLambda(first, second, third, fourth, fifth, completion, kind)
            4 -> DispatchingSuspendLambda(first as o3.r0_2, third as x8.l_2?, fourth as t1.b_2, fifth as t1.m_2, completion)
                .apply { second = value }
            else -> DispatchingSuspendLambda(first as i3.z_2, third as x8.q_2, fourth as x8.l_2, fifth as y0.d2_2, completion)
                .apply { second = value }
        }
    }

    /**
     * Both branches create a fresh instance bound to the given scope and start it with the unit
     * value.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as h9.u_2
        val continuation = completion as o8.c_2
        // Kind 4's state 0 either throws or returns the suspended marker, so the marker is
        // returned directly.
        if (kind == 4) {
            (create(coroutineScope, continuation) as DispatchingSuspendLambda).invokeSuspend(k8.l_2.a)
            return p8.a_2.COROUTINE_SUSPENDED
        }
        return (create(coroutineScope, continuation) as DispatchingSuspendLambda).invokeSuspend(k8.l_2.a)
    }

    /**
     * Dispatches on kind, then on label. Every branch that suspends sets label to 1 first, so the
     * resumed call enters the finishing state.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = p8.a_2.COROUTINE_SUSPENDED
                val job: h9.w0_2
                val unregister: CreateRestoreCredential.a_2
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        a.a_2.N(result)
                        // The value derived from the scope's context is recorded as the
                        // recomposer's running job. It is compared again during cleanup, so only
                        // this run clears it.
                        job = h9.x_2.k((second as h9.u_2).p())
                        val recomposer = third as w2_2
                        // Under the recomposer's lock, a stored error is rethrown and a state at
                        // or below ShuttingDown is rejected. A second concurrent run is also
                        // rejected, all before this job is recorded.
                        synchronized(recomposer.c) {
                            val cause = recomposer.e
                            if (cause != null) {
                                throw cause
                            }
                            if ((recomposer.u.getValue() as q2_2).compareTo(q2_2.ShuttingDown) <= 0) {
                                throw IllegalStateException("Recomposer shut down")
                            }
                            if (recomposer.d != null) {
                                throw IllegalStateException("Recomposer already running")
                            }
                            recomposer.d = job
                            recomposer.y()
                        }
                        val observer = a0_2(third as w2_2, 1)
                        m2.m_2.e(m2.m_2.a)
                        // The shared observer list is replaced, under its lock, by a new list that
                        // also contains this observer.
                        synchronized(m2.m_2.c) {
                            m2.m_2.h = l8.k_2.z0(m2.m_2.h as List<*>, observer)
                        }
                        // Kept so cleanup can call b() on it after the block finishes.
                        unregister = CreateRestoreCredential.a_2(observer, 6)
                        // Registers this runner in the shared ordered set with a compare-and-set loop.
                        val runnerLock = (third as w2_2).y
                        var holder: k9.g0_2
                        var current: Any?
                        var updated: Any?
                        do {
                            // Rereads the shared holder on each attempt, so a lost compare-and-set
                            // recomputes from the newer snapshot.
                            holder = w2_2.z
                            val snapshot = holder.getValue() as g2.b_2
                            current = snapshot
                            val none = h2.b_2.a
                            val links = snapshot.L
                            // Already registered: updated equals current, and the loop exits
                            // without writing.
                            if (links.containsKey(runnerLock)) {
                                updated = current
                            } else if (snapshot.isEmpty()) {
                                val added = links.a(runnerLock, g2.a_2(none, none))
                                updated = g2.b_2(runnerLock, runnerLock, added)
                            } else {
                                // Appends at the tail. The old tail's next link now points to the
                                // new key, the new key gets the old tail as its previous link and
                                // an empty next link, and the tail moves to the new key.
                                val lastKey = snapshot.K
                                val lastLinks = links.get(lastKey) as g2.a_2
                                val added = links.a(lastKey, g2.a_2(lastLinks.a, runnerLock)).a(runnerLock, g2.a_2(lastKey, none))
                                updated = g2.b_2(snapshot.J, runnerLock, added)
                            }
                            if (current === updated) {
                                break
                            }
                            val nullMarker = l9.c_2.b
                            // A null current is swapped for a marker before being passed to the
                            // compare-and-set.
                            if (current == null) {
                                current = nullMarker
                            }
                        } while (!holder.i(current, updated))
                        try {
                            val runner = third as w2_2
                            // The compositions list is taken under the lock, and t() is then
                            // called on each entry outside it.
                            val compositions = synchronized(runner.c) {
                                runner.D()
                            }
                            val size = compositions.size
                            for (index in 0 until size) {
                                (compositions.get(index) as g0_2).t()
                            }
                            // The job and unregister handle go into second and first before
                            // suspending, because state 1 restores them from there.
                            val block = s2_2(fourth as v2_2, fifth as g_2, null, 0)
                            second = job
                            first = unregister
                            label = 1
                            if (h9.x_2.e(block, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // The error is held rather than thrown, so the cleanup below runs
                            // first and the error is rethrown afterwards.
                            failure = e
                        }
                    }
                    // Resumed path: restores the saved handle and job. A failure carried in the
                    // resumed result is captured for rethrow after cleanup.
                    1 -> {
                        unregister = first as CreateRestoreCredential.a_2
                        job = second as h9.w0_2
                        try {
                            a.a_2.N(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        // Reached only when label is neither 0 nor 1.
                        h_2.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cleanup clears the recomposer's job only if it is still this run's job, so a
                // newer run is left in place. It then calls i.a with the same key that was added
                // to the shared set.
                unregister.b()
                val recomposer = third as w2_2
                synchronized(recomposer.c) {
                    if (recomposer.d === job) {
                        recomposer.d = null
                    }
                    recomposer.y()
                }
                i.a((third as w2_2).y)
                if (failure != null) {
                    throw failure
                }
                return k8.l_2.a
            }
            1 -> {
                // Kind 1 collects a flow built from the state holder into a collector over the
                // field state. k1.q_2.n(fieldState) runs after collection ends or fails, and any
                // failure is rethrown only after that call.
                val fieldState = first as k1.u0_2
                val suspended = p8.a_2.COROUTINE_SUSPENDED
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        a.a_2.N(result)
                        try {
                            val stateHolder = second as l1_2
                            val flow: g7.g_2 = z_2.C(ShellStateLambda(13, stateHolder))
                            val collector = k1.z_2(fieldState, third as d4.y_2, fourth as v1.u0_2, fifth as d4.k_2, 0)
                            label = 1
                            if (flow.a(collector, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            a.a_2.N(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> {
                        h_2.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                k1.q_2.n(fieldState)
                if (failure != null) {
                    throw failure
                }
                return k8.l_2.a
            }
            // Kind 2 computes a cursor rectangle for the mapped offset and hands it to the
            // requester, suspending if the requester does.
            2 -> {
                val done = k8.l_2.a
                val suspended = p8.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        a.a_2.N(result)
                        val requester = first as h1.c_2
                        val value = second as d4.x_2
                        val layoutState = (third as k1.u0_2).a
                        val textLayout = (fourth as k1.p1_2).a
                        val mapping = fifth as d4.q_2
                        label = 1
                        val offset = mapping.m(y3.l0_2.e(value.b))
                        val rect: u2.b_2
                        // An offset inside the text uses its own rect, and an offset past the end
                        // uses the previous character's rect. For example, offset 5 on text of
                        // length 5 uses index 4. Only offset 0 on empty text falls through to the
                        // fixed rect.
                        if (offset < textLayout.a.a.K.length) {
                            rect = textLayout.b(offset)
                        } else if (offset != 0) {
                            rect = textLayout.b(offset - 1)
                        } else {
                            // Empty text: a one pixel wide rect spanning the layout height.
                            val size = k1.g1_2.b(layoutState.b, layoutState.g, layoutState.h)
                            rect = u2.b_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                        }
                        if (requester.a(rect, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a.a_2.N(result)
                    else -> {
                        h_2.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return done
            }
            // Kind 3 builds a loader from the captured request and options, passing whether a
            // bitmap was captured as the last argument. On resume, state 1 returns the resumed
            // result as the final value.
            3 -> {
                when (label) {
                    0 -> {
                        a.a_2.N(result)
                        val request = first as u6.i
                        val loader = p6.i(
                            request,
                            (second as k6.f_2).g,
                            0,
                            request,
                            third as v6.g_2,
                            fourth as k6.c_2,
                            (fifth as Bitmap?) != null
                        )
                        label = 1
                        // Returns whatever d returns, which is either the suspended marker or the
                        // final value.
                        return loader.d(request, this)
                    }
                    1 -> {
                        a.a_2.N(result)
                        return result
                    }
                    else -> {
                        h_2.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Kind 4 builds a request for the host view and launches a tracking task in the scope
            // when s1.e_2.a is set. It then hands the request to onCreated, stores it in session.c
            // and passes it to the host.
            4 -> {
                val session = fourth as t1.b_2
                val host = first as o3.r0_2
                val suspended = p8.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        a.a_2.N(result)
                        val scope = second as h9.u_2
                        val hostView: View = host.J
                        val tracker = t1.k_2(hostView)
                        val request = t1.r_2(host.J, t1.a_2(fifth as t1.m_2), tracker)
                        if (s1.e_2.a) {
                            h9.x_2.q(scope, null, a1.g_2(session, tracker, null, 14), 3)
                        }
                        val onCreated = third as x8.l_2?
                        if (onCreated != null) {
                            onCreated.invoke(request)
                        }
                        // From here on, any exception clears session.c before propagating.
                        session.c = request
                        try {
                            label = 1
                            host.a(request, this)
                            return suspended
                        } catch (e: Throwable) {
                            session.c = null
                            throw e
                        }
                    }
                    // State 1 never completes normally: after checking the result it throws
                    // e6.c_2, and session.c is cleared on that path as well.
                    1 -> {
                        try {
                            a.a_2.N(result)
                            throw e6.c_2()
                        } catch (e: Throwable) {
                            session.c = null
                            throw e
                        }
                    }
                    else -> {
                        h_2.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                // Kind 5 builds a block from the scope and the captured handlers, then runs it
                // against target through y0.k_2.j.
                val suspended = p8.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        a.a_2.N(result)
                        val scope = second as h9.u_2
                        val target = first as i3.z_2
                        val block = y0.d3_2(scope, third as x8.q_2, fourth as x8.l_2, fifth as y0.d2_2, null)
                        label = 1
                        if (y0.k_2.j(target, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> a.a_2.N(result)
                    else -> {
                        h_2.u("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return k8.l_2.a
            }
        }
    }
}
