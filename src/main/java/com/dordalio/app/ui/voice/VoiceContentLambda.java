/*
 * Three-argument callback whose kind selects one of five unrelated jobs that share the first and
 * second slots: drawing the voice draft input, setting a resolved typeface span on a Spannable
 * range, building a focus and pointer-input modifier, building a modifier from an animated value,
 * or drawing into a cached x0.d_2. Branches 2 and 3 follow one pattern: open with b0, read each
 * slot with P(), rebuild a value only when the slot equals a2.p_2.a or a preceding f or h check
 * returns true, store it with m0, and finish with p(false).
 */
package com.dordalio.app.ui.voice;

import app.ui.tasks.l1_2;
import app.ui.tasks.p2_2;
import app.ui.tasks.r1_2;
import app.ui.tasks.s2_2;
import app.ui.tasks.t3_2;
import app.ui.tasks.w_2;
import app.ui.tasks.z_2;

import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import b4.b_2;

import c4.j_2;
import c4.r_2;
import c4.u_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import e1.i;

import i3.l0_2;

import k1.k1_2;

import k8.l_2;

import o2.s_2;

import u0.o1_2;

import x8.p_2;
import x8.q_2;

import y3.e0_2;

public final class VoiceContentLambda implements q_2 {
    /**
     * 0 draft input, 1 typeface span, 2 focus modifier, 3 animated modifier, any other value
     * canvas drawing; first and second are cast to different types for each kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public VoiceContentLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                p_2 content = (p_2) obj;
                a2.q_2 composer = (a2.q_2) obj2;
                // first is passed as a VoiceViewModel and second as a SmaxPalette; obj3 goes in as
                // a cast Integer, not unboxed here.
                VoiceScreenKt.renderDraftInput((VoiceViewModel) first, (SmaxPalette) second, content, composer, (Integer) obj3);
                return l_2.a;
            case 1:
                Spannable spannable = (Spannable) first;
                i destination = (i) second;
                // In this branch the three arguments are a span style and the start and end
                // indices that setSpan uses below.
                e0_2 spanStyle = (e0_2) obj;
                int start = (Integer) obj2;
                int end = (Integer) obj3;
                j_2 fontFamily = spanStyle.f;
                u_2 fontWeight = spanStyle.c;
                // A null weight becomes u_2.N, and a missing style or synthesis becomes 0 or
                // 65535, so the resolver always receives concrete values.
                if (fontWeight == null) {
                    fontWeight = u_2.N;
                }
                c4.q_2 fontStyle = spanStyle.d;
                int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
                r_2 fontSynthesis = spanStyle.e;
                int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 65535;

                // The resolver is reached through destination.K and then its e field;
                // destination.K must be a g4.c_2 or this cast throws.
                g4.c_2 typefaceAdapter = (g4.c_2) destination.K;
                c4.k_2 resolveDenotable = (c4.k_2) typefaceAdapter.e;
                c4.f0_2 immutableTypefaceResult = resolveDenotable.b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);

                android.graphics.Typeface resolvedTypeface;
                // A result that is not a c4.e0_2 is wrapped in a new r1_2 built from it and the
                // old typefaceAdapter.j, and that wrapper replaces j, so each such resolution
                // changes the adapter's state.
                if (!(immutableTypefaceResult instanceof c4.e0_2)) {
                    r1_2 computedSynthesis = new r1_2(immutableTypefaceResult, typefaceAdapter.j);
                    typefaceAdapter.j = computedSynthesis;
                    Object unwrappedNative = computedSynthesis.M;
                    if (unwrappedNative != null) {
                        resolvedTypeface = (android.graphics.Typeface) unwrappedNative;
                    } else {
                        // If the unwrapped typeface is null, throw null raises
                        // NullPointerException; the c4.e0_2 path below does the same.
                        throw null;
                    }
                } else {
                    Object unwrappedNative = ((c4.e0_2) immutableTypefaceResult).J;
                    if (unwrappedNative != null) {
                        resolvedTypeface = (android.graphics.Typeface) unwrappedNative;
                    } else {
                        throw null;
                    }
                }

                // The b_2 span gets the resolved typeface and 1, and covers start to end on the
                // Spannable passed in as first.
                spannable.setSpan(new b_2(resolvedTypeface, 1), start, end, 33);
                return l_2.a;
            case 2:
                x8.l_2 onVoiceCallback = (x8.l_2) first;
                a1.k_2 focusRequester = (a1.k_2) second;
                s_2 composerModifier = (s_2) obj;
                a2.q_2 innerComposer = (a2.q_2) obj2;
                ((Integer) obj3).getClass();
                w_2 startedComposer = (w_2) innerComposer;
                startedComposer.b0(-102778667);
                // First slot: a z_2.m result stored with m0, created only when P() returns the
                // a2.p_2.a sentinel.
                Object existingScope = startedComposer.P();
                a2.i empty = a2.p_2.a;
                if (existingScope == empty) {
                    existingScope = z_2.m(startedComposer);
                    startedComposer.m0(existingScope);
                }
                h9.u_2 coroutineScope = (h9.u_2) existingScope;
                Object mutableState = startedComposer.P();
                // Second slot: a z_2.v(null) value, created once and captured by both the p2_2 and
                // k1_2 handlers, which therefore share it.
                if (mutableState == empty) {
                    mutableState = z_2.v(null);
                    startedComposer.m0(mutableState);
                }
                l1_2 focusState = (l1_2) mutableState;
                l1_2 currentCallback = z_2.z(onVoiceCallback, startedComposer);
                boolean fb = startedComposer.f(focusRequester);
                Object currentHost = startedComposer.P();
                // The p2_2 handler is rebuilt whenever f reports a change in focusRequester, so
                // the handler and the requester given to z_2.d stay matched.
                if (fb || currentHost == empty) {
                    currentHost = new p2_2(20, focusState, focusRequester);
                    startedComposer.m0(currentHost);
                }
                z_2.d(focusRequester, (x8.l_2) currentHost, startedComposer);
                // The |= operator does not short-circuit, so all three checks run on every call;
                // the k1_2 handler is rebuilt if any of them reports a change.
                boolean scopeChange = startedComposer.h(coroutineScope);
                scopeChange |= startedComposer.f(focusRequester);
                scopeChange |= startedComposer.f(currentCallback);
                Object interactionSource = startedComposer.P();
                if (scopeChange || interactionSource == empty) {
                    interactionSource = new k1_2(coroutineScope, focusState, focusRequester, currentCallback);
                    startedComposer.m0(interactionSource);
                }
                PointerInputEventHandler pointerAction = (PointerInputEventHandler) interactionSource;
                // The focusRequester and k1_2 pointer handler are applied to o2.p_2.a, and this
                // modifier is returned instead of k8.l_2.a.
                s_2 inputModifier = l0_2.a(o2.p_2.a, focusRequester, pointerAction);
                // This p(false) pairs with the b0 call at the top of the branch; an early return
                // between them would skip it.
                startedComposer.p(false);
                return inputModifier;
            case 3:
                x8.a_2 createAnimation = (x8.a_2) first;
                x8.l_2 pressStateCallback = (x8.l_2) second;
                s_2 reverseMapToFrameBuffer = (s_2) obj;
                a2.q_2 pressedState = (a2.q_2) obj2;
                ((Integer) obj3).getClass();
                w_2 internalKey = (w_2) pressedState;
                internalKey.b0(759876635);
                Object mappedCoord = internalKey.P();
                a2.i localSize = a2.p_2.a;
                if (mappedCoord == localSize) {
                    // z_2.p receives createAnimation only once, while the slot still holds the
                    // sentinel; its t3_2 result is read later through getValue.
                    mappedCoord = z_2.p(createAnimation);
                    internalKey.m0(mappedCoord);
                }
                t3_2 animationState = (t3_2) mappedCoord;
                Object targetState = internalKey.P();
                // The u0.c_2 is seeded once from the state's current u2.a_2 value, v1.f0_2.b and
                // v1.f0_2.c, with 8 last; later changes to the state do not create a new one.
                if (targetState == localSize) {
                    long animationValue = ((u2.a_2) animationState.getValue()).a;
                    u2.a_2 animationValueUnbox = new u2.a_2(animationValue);
                    o1_2 pointerMode = v1.f0_2.b;
                    long animationSourceTarget = v1.f0_2.c;
                    u2.a_2 animationSourceTargetUnbox = new u2.a_2(animationSourceTarget);
                    targetState = new u0.c_2(animationValueUnbox, pointerMode, animationSourceTargetUnbox, 8);
                    internalKey.m0(targetState);
                }
                u0.c_2 shaderBuffer = (u0.c_2) targetState;
                boolean stateChange = internalKey.h(shaderBuffer);
                Object animationEndState = internalKey.P();
                // The s2_2 value is rebuilt whenever h reports shaderBuffer changed, and is then
                // given to z_2.f with k8.l_2.a as the key.
                if (stateChange || animationEndState == localSize) {
                    animationEndState = new s2_2(animationState, shaderBuffer, null, 7);
                    internalKey.m0(animationEndState);
                }
                p_2 expectedInteractionSource = (p_2) animationEndState;

                z_2.f(internalKey, l_2.a, expectedInteractionSource);
                // A v1.e0_2 over shaderBuffer.c is rebuilt when f reports that c changed, and
                // pressStateCallback turns it into the returned modifier.
                boolean blendMode = internalKey.f(shaderBuffer.c);
                Object colorFilterTargetState = internalKey.P();
                if (blendMode || colorFilterTargetState == localSize) {
                    colorFilterTargetState = new v1.e0_2(shaderBuffer.c, 0);
                    internalKey.m0(colorFilterTargetState);
                }
                s_2 modifier = (s_2) pressStateCallback.invoke((x8.a_2) colorFilterTargetState);
                internalKey.p(false);
                return modifier;
            default:
                x8.l_2 drawIntoCanvas = (x8.l_2) first;
                x0.c_2 rememberRenderEffect = (x0.c_2) second;
                c1.b0_2 boxScope = (c1.b0_2) obj;
                w_2 appliedEffect = (w_2) obj2;
                int renderEffectState = (Integer) obj3;
                // S receives the low bit of the int and whether bits 0 and 4 differ from bit 4
                // alone: for 16, 16 & 17 is 16, so the second argument is false; for 17 it is 17,
                // so true. When S returns false, V runs and nothing is drawn.
                if (appliedEffect.S(renderEffectState & 1, (renderEffectState & 17) != 16)) {
                    Object effectScope = appliedEffect.P();
                    if (effectScope == a2.p_2.a) {
                        effectScope = new x0.d_2();
                        appliedEffect.m0(effectScope);
                    }
                    x0.d_2 blurCanvas = (x0.d_2) effectScope;
                    // One x0.d_2 instance serves every call; clear runs on its a field before
                    // drawIntoCanvas receives it, and a is then called with rememberRenderEffect,
                    // the w_2 and 0.
                    blurCanvas.a.clear();
                    drawIntoCanvas.invoke(blurCanvas);
                    blurCanvas.a(rememberRenderEffect, appliedEffect, 0);
                } else {
                    appliedEffect.V();
                }
                return l_2.a;
        }
    }
}
