/*
 * Packs many small callbacks into one function object: the constructor stores a kind code and two
 * captured values, and invoke switches on the kind, casts both values to the types that branch
 * expects and runs that branch's work. Most branches run for their side effect and return Unit,
 * while kinds 14, 15, 16, 18, 20, 22 and 27 return a computed value, and kind 27 can also return
 * null. The two secondary constructors fix the kind at 26 and 19. Any kind not listed, including
 * negative ones, runs the final else branch.
 */
package a2

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import com.dordalio.app.data.account.Device
import com.dordalio.app.data.image.Creation
import com.dordalio.app.data.models.CreativeModelSpec
import com.dordalio.app.data.monetization.SponsoredDeal
import com.dordalio.app.ui.SmaxViewModel
import com.dordalio.app.ui.sections.onCreationClick
import com.dordalio.app.ui.shell.submitRenameDialog
import com.dordalio.app.ui.studio.StudioViewModel
import com.dordalio.app.ui.studio.runEngineSelect
import com.dordalio.app.ui.theme.SmaxAccent
import com.dordalio.app.ui.voice.VoiceViewModel
import com.dordalio.app.ui.voice.speakBubble
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * firstArg and secondArg have no fixed type and are cast separately in each branch, so a caller
 * must pair each kind with values of the matching types, or invoke throws ClassCastException.
 */
class p1_2(val kind: Int, val firstArg: Any?, val secondArg: Any?) : () -> Any? {

    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(26, scope, block)

    /**
     * source is accepted but not stored; only annotated and handler are kept, for kind 19.
     */
    constructor(source: k1.r1_2?, annotated: y3.e_2, handler: o3.x0_2) : this(19, annotated, handler)

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val owner = firstArg as r1_2
                val onDone = secondArg as o2_2
                // onDone runs only when get() returns exactly 0 at the moment of the call; for any
                // other value this branch does nothing.
                if ((owner.K as i2.a_2).get() == 0) {
                    onDone.invoke()
                }
                Unit
            }

            1 -> {
                val set = firstArg as r0.g0_2
                val target = secondArg as g0_2
                val elements = set.b
                val metadata = set.a
                // The loop stops at size - 2, so the last metadata word is never scanned; with 3
                // words, words 0 and 1 are read.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Visit only the occupied slots of this metadata group
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // For any word before lastIndex the shift yields 0 and count is 8; at
                            // lastIndex, (0).inv() is -1, the shift yields 1 and count is 7. With
                            // lastIndex 2, words 0 and 1 read 8 slots each and word 2 reads 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // Each slot is one byte of the word, lowest byte first; only a
                                // byte below 128, with the high bit clear, passes its element on.
                                if ((slot and 0xffL) < 128L) {
                                    // Slot j of word index maps to element index * 8 + j; for word
                                    // 2, slot 3 this is element 19.
                                    target.A(elements[(index shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A short count only happens on the final word, so the scan ends
                            // there.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (index == lastIndex) {
                            return Unit
                        }
                        index++
                    }
                }
                Unit
            }

            2 -> {
                (firstArg as c.j_2).c = secondArg as () -> Any?
                Unit
            }

            3 -> {
                val context = firstArg as Context
                val deal = secondArg as SponsoredDeal
                // Both parsing the url and starting the activity sit inside the try, and any
                // Throwable is dropped, for example when no app handles the link, so the tap then
                // does nothing.
                try {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(deal.url)))
                } catch (th: Throwable) {
                }
                Unit
            }

            4 -> {
                onCreationClick(firstArg as (Creation) -> Unit, secondArg as Creation)
                Unit
            }

            // Only the accent's id is forwarded, not the accent itself.
            5 -> {
                (firstArg as (Any?) -> Any?).invoke((secondArg as SmaxAccent).id)
                Unit
            }

            6 -> {
                (firstArg as SmaxViewModel).revokeDevice((secondArg as Device).id)
                Unit
            }

            7 -> {
                submitRenameDialog(firstArg as (String) -> Unit, secondArg as l1_2)
                Unit
            }

            8 -> {
                (firstArg as StudioViewModel).shareResult(secondArg as Context)
                Unit
            }

            9 -> {
                runEngineSelect(firstArg as (CreativeModelSpec) -> Unit, secondArg as CreativeModelSpec)
                Unit
            }

            // The upgrade is dismissed before the extra callback in secondArg is invoked.
            10 -> {
                (firstArg as StudioViewModel).dismissUpgrade()
                (secondArg as () -> Any?).invoke()
                Unit
            }

            11 -> {
                (firstArg as VoiceViewModel).selectVoice(secondArg as String)
                Unit
            }

            12 -> {
                speakBubble(firstArg as VoiceViewModel.Bubble, secondArg as VoiceViewModel)
                Unit
            }

            // Only the bubble's text is passed to the callback.
            13 -> {
                (firstArg as (Any?) -> Any?).invoke((secondArg as VoiceViewModel.Bubble).text)
                Unit
            }

            14 -> {
                val holder = firstArg as p0_2
                val scope = secondArg as f1.z_2
                // holder.value is read at call time, so each invoke uses whatever the holder
                // contains then; the new f1.h_2 is what invoke returns.
                val value = holder.value as f1.g_2
                val adapter = f3.a_2(scope.d.f.value as c9.d_2, value)
                f1.h_2(scope, value, adapter)
            }

            15 -> {
                val pattern = firstArg as f9.i
                val input = secondArg as CharSequence
                // The matcher comes from pattern.J over the whole input and is handed to z8.a_2.b
                // starting at 0; that call's result is the return value.
                val matcher = pattern.J.matcher(input)
                z8.a_2.b(matcher, 0, input)
            }

            16 -> {
                g1.i1_2(
                    firstArg as l2.f_2,
                    l8.s_2.J,
                    secondArg as l2.d_2
                )
            }

            17 -> {
                val resolved = firstArg as d4.x_2
                val state = secondArg as l1_2
                // state is written only when b differs according to y3.l0_2.b or c differs by !=,
                // so an equal value never replaces the stored one.
                if (!y3.l0_2.b(resolved.b, (state.value as d4.x_2).b) ||
                    resolved.c != (state.value as d4.x_2).c
                ) {
                    state.value = resolved
                }
                Unit
            }

            18 -> {
                // With a null textState, secondArg is returned unchanged.
                val textState = firstArg as k1.r1_2?
                var result = secondArg as y3.g_2?
                if (textState != null) {
                    val callbacks = textState.c
                    var text = textState.b
                    // Each callback gets the same wrapper and may replace wrapper.b, so later
                    // callbacks see earlier changes; with no callbacks no wrapper is built and the
                    // text stays as is.
                    if (!callbacks.isEmpty()) {
                        val wrapper = k1.b1_2(text)
                        // The size is read once before the loop, so the loop covers exactly that
                        // many callbacks.
                        val size = callbacks.size
                        var i = 0
                        while (i < size) {
                            (callbacks[i] as (Any?) -> Any?).invoke(wrapper)
                            i++
                        }
                        text = wrapper.b
                    }
                    textState.b = text
                    // A null text leaves result as secondArg rather than overriding it.
                    if (text != null) {
                        result = text
                    }
                }
                result
            }

            19 -> {
                val annotated = firstArg as y3.e_2
                val handler = secondArg as o3.x0_2
                val link = annotated.a
                // Only an annotation whose a is a y3.l_2 reaches the handler; an
                // IllegalArgumentException from it is dropped, and other exceptions propagate.
                if (link is y3.l_2) {
                    try {
                        handler.a(link.a)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                Unit
            }

            20 -> {
                val composer = (firstArg as n2.d_2).J
                val table = composer.c
                val reader = table.d()
                var found: n2.i? = null
                // Find the first group whose node or slot holds the target
                try {
                    var group = 0
                    // Groups are scanned in index order, and within a group the node is checked
                    // before its slots, so the first match wins; a match is the target itself or
                    // an a3_2 whose a is the target, compared by identity.
                    search@ while (group < table.K) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === secondArg || (node as? a3_2)?.a === secondArg) {
                                found = n2.i(group, null)
                                break@search
                            }
                        }
                        val groupInfo = reader.b
                        val slotStart = i3_2.b(group, groupInfo)
                        val next = group + 1
                        // A group's slots end where the next group's slots start, read from
                        // groupInfo at next * 5 + 4, and past the last group reader.e is used;
                        // with a start of 10 and a next start of 13 the group has 3 slots, indexed
                        // 0 to 2.
                        val slotCount = (if (next < reader.c) groupInfo[next * 5 + 4] else reader.e) - slotStart
                        for (slot in 0 until slotCount) {
                            val item = reader.h(group, slot)
                            if (item === secondArg || (item as? a3_2)?.a === secondArg) {
                                found = n2.i(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // reader.c() is in finally so it runs after an early break as well as after an
                    // exception.
                    reader.c()
                }
                // A hit builds a path with a second reader, also released in finally, and joins it
                // with composer.I(); no hit yields l8.r_2.J.
                val list = if (found != null) {
                    val nested = table.d()
                    val path = try {
                        y9.l_2.Q(nested, found.a, found.b)
                    } finally {
                        nested.c()
                    }
                    l8.k_2.y0(path, composer.I())
                } else {
                    l8.r_2.J
                }
                n2.a_2(list)
            }

            21 -> {
                (firstArg as Ref.ObjectRef<Any?>).element = (secondArg as () -> Any?).invoke()
                Unit
            }

            22 -> {
                // The value from secondArg is cast to l3.w_2 before r1.d_2's y0 is applied to it.
                val packed = y9.d_2.H((firstArg as r1.d_2).y0((secondArg as () -> Any?).invoke() as l3.w_2))
                k4.j_2(packed)
            }

            23 -> {
                val event = firstArg as n1.d_2
                val ev = secondArg as n1.g_2
                event.d.invoke(ev)
                Unit
            }

            24 -> {
                val context = firstArg as Context
                val classification = secondArg as TextClassification
                val text = classification.text
                val hashCode = text?.hashCode() ?: 0
                // The request code is the hash of the classified text, so different texts usually
                // get separate request codes, and a null text uses 0.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    hashCode,
                    classification.intent,
                    67108864 or 134217728
                )
                // From API 34 on, send passes an options bundle built from
                // ActivityOptions.makeBasic(), and a CanceledException is only logged; below 34
                // send takes no options and a CanceledException propagates.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            androidx.credentials.provider.utils.c_2.f(ActivityOptions.makeBasic())
                                .toBundle()
                        )
                    } catch (th: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $th"
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }

            25 -> {
                (firstArg as j9.g_2).j(secondArg)
                Unit
            }

            26 -> {
                // Kind 26 is the one the (scope, block) constructor selects, so that form launches
                // the block in the scope.
                h9.x_2.q(firstArg as CoroutineScope, null, c4.n_2(secondArg as suspend () -> Unit, null), 1)
                Unit
            }

            27 -> {
                val manager = firstArg as v1.u0_2
                val handleSize = ((secondArg as l1_2).value as k4.l_2).a
                val dragStart = manager.i()
                // Packed unspecified offset until a position is resolved
                var position = 9205357640488583168L
                // Without a drag start, an empty or missing text, or no handle, position stays
                // unspecified.
                if (dragStart != null) {
                    val startPosition = dragStart.a
                    val text = manager.m()
                    if (text != null && text.K.length != 0) {
                        val handle = manager.r.value as k1.i0_2?
                        val mapping = if (handle == null) -1 else v1.w0_2.`$SwitchMap$k1$i0_2`[handle.ordinal]
                        if (mapping != -1) {
                            // Mapping 1 or 2 uses the high 32 bits of manager.n().b as the index,
                            // mapping 3 the low 32 bits; any other mapping calls x.z_2.a() and
                            // makes invoke return null.
                            val bound = when (mapping) {
                                1, 2 -> manager.n().b shr 32
                                3 -> manager.n().b and 0xffffffffL
                                else -> {
                                    x.z_2.a()
                                    return null
                                }
                            }
                            val requestedIndex = bound.toInt()
                            val layoutState = manager.d
                            if (layoutState != null) {
                                val layoutResult = layoutState.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val annotated = currentState.a.a
                                        if (annotated != null) {
                                            val transformed =
                                                p7.a_2.n(manager.b.m(requestedIndex), 0, annotated.K.length)
                                            // The x value is the Float stored in the high 32 bits
                                            // of layoutResult.d(startPosition).
                                            val dragX = Float.fromBits((layoutResult.d(startPosition) shr 32).toInt())
                                            val multiParagraph = layoutResult.a
                                            val paragraphs = multiParagraph.b
                                            val line = paragraphs.d(transformed)
                                            val lineStart = multiParagraph.e(line)
                                            val lineEnd = multiParagraph.f(line)
                                            // Passing min and max keeps the bounds in order even
                                            // when lineStart is greater than lineEnd.
                                            val boundedBy = p7.a_2.m(
                                                dragX,
                                                Math.min(lineStart, lineEnd),
                                                Math.max(lineStart, lineEnd)
                                            )
                                            // A position is produced when handleSize matches 0L,
                                            // or when dragX lies within half the high 32-bit int
                                            // of handleSize, using integer division, of boundedBy;
                                            // with 41 the limit is 20, so dragX 130 against
                                            // boundedBy 100 leaves position unspecified.
                                            if (k4.l_2.a(handleSize, 0L) ||
                                                !(Math.abs(dragX - boundedBy) > ((handleSize shr 32).toInt() / 2).toFloat())
                                            ) {
                                                val top = paragraphs.f(line)
                                                // centerY is the midpoint between the line's two
                                                // vertical values; with 100 and 140 it is 120.
                                                val centerY = (paragraphs.b(line) - top) / 2 + top
                                                // boundedBy's float bits fill the high half and
                                                // centerY's bits the low half, masked so they cannot
                                                // spill into the high half.
                                                position = (boundedBy.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                u2.a_2(position)
            }

            28 -> {
                val node = firstArg as w0.p_2
                val measureScope = secondArg as n3.h0_2
                // node.f0 is replaced on every call with a fresh result from node.a0.
                node.f0 = node.a0.a(
                    measureScope.J.e(),
                    measureScope.layoutDirection,
                    measureScope
                )
                Unit
            }

            else -> {
                (firstArg as Ref.ObjectRef<Any?>).element = n3.k_2.h(
                    secondArg as w0.l0_2,
                    l3.d1_2.a
                )
                Unit
            }
        }
    }
}
