/*
 * One function object stands in for many one-argument callbacks. Each secondary constructor stores
 * its four captures in f0 to f3 and tags them with a kind, and invoke casts those slots back
 * according to kind and runs the matching branch on p1. Kinds 0 to 3 only reorder their captures
 * and forward to selectConversation, handleConversationAction, onItemsPicked and modelPickerItems.
 * The other branches step per-frame animation children, retarget a scroll interval, register a
 * composition handle, sum packed item sizes from a layout result, and feed animation deltas to a
 * scroll callback. Slot order differs from parameter order, so a constructor and its branch must
 * be changed together, or invoke fails with a ClassCastException.
 */
package com.dordalio.app.ui

import app.ui.tasks.l1_2
import app.ui.tasks.t3_2
import android.content.Context
import c1.b0_2
import com.dordalio.app.ui.chat.RegistrationCallback
import com.dordalio.app.ui.chat.handleConversationAction
import com.dordalio.app.ui.chat.onItemsPicked
import com.dordalio.app.ui.common.SmaxClipboard
import com.dordalio.app.ui.studio.modelPickerItems
import com.dordalio.app.ui.theme.SmaxPalette
import d4.c0_2
import d4.x_2
import d4.y_2
import f1.p_2
import k1.u0_2
import kotlinx.coroutines.CoroutineScope
import u0.e0_2
import u0.g0_2
import x1.z0_2
import y0.a2_2
import y0.u1_2
import y0.w2_2

/**
 * Shared `(Any?) -> Any?` callback; [kind] selects which captured behaviour runs.
 */
@Suppress("UNCHECKED_CAST")
internal class DispatchLambda(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 7 stores frameSignal in f2 and excessVelocity in f3, the reverse of the parameter
     * order; the branch reads them back the same way.
     */
    constructor(
        animTime: l1_2,
        animation: g0_2,
        excessVelocity: kotlin.jvm.internal.Ref.FloatRef,
        frameSignal: CoroutineScope,
    ) : this(animTime, animation, frameSignal, excessVelocity, 7)

    /**
     * Kind 1 keeps drawerState in f2 and context in f3, and the branch passes them on in a
     * different order again.
     */
    constructor(
        model: SmaxViewModel,
        clipboard: SmaxClipboard,
        drawerState: b0_2,
        context: Context,
    ) : this(model, clipboard, drawerState, context, 1)

    /**
     * Kind 2 moves state to f0 and onResult to f1, with scope in f2, so the first parameter does
     * not land in the first slot.
     */
    constructor(
        scope: CoroutineScope,
        state: l1_2,
        context: Context,
        onResult: (Any?) -> Any?,
    ) : this(state, onResult, scope, context, 2)

    /**
     * Kind 4 puts pinnedItems into f3, after measurables.
     */
    constructor(
        itemSpanSizes: ArrayList<*>,
        mainAxisSpacingUsed: kotlin.jvm.internal.Ref.IntRef,
        measurables: List<*>,
        extra: Int,
        pinnedItems: p_2,
    ) : this(itemSpanSizes, mainAxisSpacingUsed, measurables, pinnedItems, 4)

    /**
     * Kind 3 puts onPick into f1, ahead of currentId and palette.
     */
    constructor(
        models: List<*>,
        currentId: String,
        palette: SmaxPalette,
        onPick: (Any?) -> Any?,
    ) : this(models, onPick, currentId, palette, 3)

    /**
     * Kind 6 puts the nullable onValueChange into f1 and scrollState into f2.
     */
    constructor(
        interval: u0.c_2,
        scrollState: u0.k_2,
        onValueChange: ((Any?) -> Any?)?,
        shouldScrollAgain: kotlin.jvm.internal.Ref.BooleanRef,
    ) : this(interval, onValueChange, scrollState, shouldScrollAgain, 6)

    /**
     * Each branch casts p1 to the type its caller passes. Kind 5 returns a fresh k1.b0_2, and
     * every other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            7 -> {
                val animTime = f0 as l1_2
                val animation = f1 as g0_2
                val excessVelocity = f3 as kotlin.jvm.internal.Ref.FloatRef
                val frameSignal = f2 as CoroutineScope
                val currentTime = p1 as Long
                // When animTime holds no value, the frame's own time is used, so frameTime equals
                // currentTime.
                val timeState = animTime.getValue() as t3_2?
                val frameTime = if (timeState != null) (timeState.value as Number).toLong() else currentTime
                val playTimeNanos = animation.c
                val infiniteAnim = animation.a
                var allFinished = true
                // Restart timing on the first frame or when the duration scale changed.
                if (playTimeNanos == Long.MIN_VALUE || excessVelocity.element != u0.d_2.m(frameSignal.coroutineContext)) {
                    // A restart stamps the new start time and flags each child with O, so every
                    // child re-bases its own clock on its next advance.
                    animation.c = currentTime
                    val children = infiniteAnim.J
                    val length = infiniteAnim.L
                    var idx = 0
                    while (idx < length) {
                        val child = children[idx] as e0_2
                        child.O = true
                        idx++
                    }
                    // The context value is cached here, so a restart runs once per change and not
                    // on every frame.
                    excessVelocity.element = u0.d_2.m(frameSignal.coroutineContext)
                }
                val scale = excessVelocity.element
                // When the cached value is zero, each child jumps straight to the value read from
                // M.c and stays flagged for re-basing; the finished flags and d are left as they
                // were.
                if (scale == 0.0f) {
                    val children = infiniteAnim.J
                    val length = infiniteAnim.L
                    var idx = 0
                    while (idx < length) {
                        val child = children[idx] as e0_2
                        val endAnimationValue = child.M
                        val initialValue = endAnimationValue.c
                        child.L.setValue(initialValue)
                        child.O = true
                        idx++
                    }
                } else {
                    // Elapsed time is divided by the cached value. For example, frameTime
                    // 3,000,000, start 1,000,000 and a value of 2.0 give 1,000,000.
                    val playTimeMillis = ((frameTime - animation.c) / scale).toLong()
                    val children = infiniteAnim.J
                    val length = infiniteAnim.L
                    var idx = 0
                    while (idx < length) {
                        val child = children[idx] as e0_2
                        if (!child.N) {
                            child.Q.b.setValue(false)
                            // A freshly flagged child records the current elapsed time in P, so
                            // its own clock starts at zero. With P = 1,000,000, a later elapsed
                            // time of 1,400,000 gives total2 = 400,000.
                            if (child.O) {
                                child.O = false
                                child.P = playTimeMillis
                            }
                            val total2 = playTimeMillis - child.P
                            val value = child.M.b(total2)
                            child.L.setValue(value)
                            // N comes from M.g and marks the child finished; finished children are
                            // skipped on later frames but still count toward allFinished.
                            child.N = child.M.g(total2)
                        }
                        if (!child.N) {
                            allFinished = false
                        }
                        idx++
                    }
                    // d holds true while at least one child is still unfinished.
                    animation.d.setValue(!allFinished)
                }
                return Unit
            }
            6 -> {
                val interval = f0 as u0.c_2
                val scrollState = f2 as u0.k_2
                val onValueChange = f1 as ((Any?) -> Unit)?
                val shouldScrollAgain = f3 as kotlin.jvm.internal.Ref.BooleanRef
                val layout = p1 as u0.i
                // u0.d_2.r runs on the layout and interval.c before the value is read, so the
                // target is computed from the updated state.
                u0.d_2.r(layout, interval.c)
                val currentValue = layout.e.getValue()
                val target = u0.c_2.a(interval, currentValue)
                // The callback runs in both branches. Only a changed target also calls layout.a()
                // and raises shouldScrollAgain for the caller to act on.
                if (target != layout.e.getValue()) {
                    // New target differs: store it in both states.
                    interval.c.K.setValue(target)
                    scrollState.K.setValue(target)

                    onValueChange?.invoke(interval)

                    layout.a()
                    shouldScrollAgain.element = true
                } else {
                    onValueChange?.invoke(interval)
                }
                return Unit
            }
            5 -> {
                val composition = f0 as u0_2
                val parentCtx = f1 as y_2
                val applier = f2 as x_2
                val recomposer = f3 as d4.k_2
                // Registration happens only when composition.b() is true; otherwise nothing is
                // stored and only the fresh return value is produced.
                if (composition.b()) {
                    val recomposerScope = composition.d
                    val clockScope = composition.v
                    val scopeParentJob = composition.w
                    // handleRef starts empty and is filled once the handle exists, so the callback
                    // sees the handle only after registration has finished.
                    val handleRef = kotlin.jvm.internal.Ref.ObjectRef<c0_2>()
                    val callback = RegistrationCallback(recomposerScope, clockScope, handleRef)
                    val registry = parentCtx.a
                    registry.c(applier, recomposer, callback, scopeParentJob)
                    val handle = c0_2(parentCtx, registry)
                    // The same handle goes into parentCtx.b, into the callback's ref and into
                    // composition.e.
                    parentCtx.b.set(handle)
                    handleRef.element = handle
                    composition.e = handle
                }
                return k1.b0_2()
            }
            4 -> {
                val itemSpanSizes = f0 as ArrayList<Int>?
                val mainAxisSpacingUsed = f1 as kotlin.jvm.internal.Ref.IntRef
                val measurables = f2 as List<*>
                val pinnedItems = f3 as p_2
                val layoutResult = p1 as g1.l1_2
                val it = layoutResult.e
                // A null layoutResult.e counts as zero items, so a sum of 0 is recorded.
                val size = if (it != null) it.a() else 0
                var itemSpanSize = 0
                var index = 0
                while (index < size) {
                    val mainAxisSize = pinnedItems.q
                    val crossAxisSpacing = layoutResult.e
                    // Each value from c(index) packs two 32-bit halves: Vertical takes the low
                    // half and any other value takes the high half. For example,
                    // 0x0000000A00000014 adds 20 when vertical and 10 otherwise.
                    itemSpanSize += (if (mainAxisSize == a2_2.Vertical) {
                        (if (crossAxisSpacing != null) crossAxisSpacing.c(index) else 0L) and 0xFFFFFFFFL
                    } else {
                        (if (crossAxisSpacing != null) crossAxisSpacing.c(index) else 0L) shr 32
                    }).toInt()
                    index++
                }
                // One sum is appended per call; a null list skips the append.
                itemSpanSizes?.add(itemSpanSize)
                // The counter grows by one per call and stops once it equals measurables.size.
                if (mainAxisSpacingUsed.element != measurables.size) {
                    mainAxisSpacingUsed.element++
                }
                return Unit
            }
            3 -> {
                val models = f0 as List<*>
                val currentId = f2 as String
                val palette = f3 as SmaxPalette
                val onPick = f1 as (Any?) -> Any?
                val info = p1 as e1.t_2
                modelPickerItems(models, currentId, palette, onPick, info)
                return Unit
            }
            2 -> {
                val state = f0 as l1_2
                val onResult = f1 as (Any?) -> Any?
                val scope = f2 as CoroutineScope
                val context = f3 as Context
                val items = p1 as List<*>
                onItemsPicked(scope, state, context, onResult, items)
                return Unit
            }
            1 -> {
                val model = f0 as SmaxViewModel
                val clipboard = f1 as SmaxClipboard
                val context = f3 as Context
                val drawerState = f2 as b0_2
                val conversationId = p1 as String
                handleConversationAction(clipboard, drawerState, model, context, conversationId)
                return Unit
            }

            // Kind 0 keeps onTabSelect in f1, scope in f2 and drawer in f3.
            0 -> {
                val model = f0 as SmaxViewModel
                val scope = f2 as CoroutineScope
                val drawer = f3 as z0_2
                val onTabSelect = f1 as (Any?) -> Any?
                val conversationId = p1 as String
                selectConversation(model, onTabSelect, scope, drawer, conversationId)
                return Unit
            }

            else -> {
                val consumed = f0 as kotlin.jvm.internal.Ref.FloatRef
                val scrollable = f1 as a6.b_2
                val scrollScope = f2 as w2_2
                val shouldStop = f3 as c.b_2
                val animation = p1 as u0.i
                // delta is the part of the animated value not yet handed on. For example, a value
                // of 30 with 10 consumed gives 20.
                val delta = (animation.e.getValue() as Number).toFloat() - consumed.element
                if (!u1_2.a(delta)) {
                    // When the part left over after scrollable.c fails u1_2.a, animation.a() is
                    // called and consumed stays unchanged.
                    if (!u1_2.a(delta - scrollable.c(scrollScope, delta))) {
                        animation.a()
                        return Unit
                    }
                    consumed.element += delta
                }
                // shouldStop receives the running total and returns a Boolean; true also calls
                // animation.a().
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    animation.a()
                }
                return Unit
            }
        }
    }
}
