/*
 * One-argument callback with two unrelated jobs chosen by kind, sharing six Object slots whose
 * meaning differs for each job. Kind 0 casts the slots to Context, Executor and other types and
 * passes them, with the flag and the s0_2 argument, to AuraVisionKt.bindCameraLifecycle, returning
 * its result. Any other kind reads an a4_2 sheet state and, only when the flag is set, adds
 * labelled actions to the y_2 argument, returning k8.l_2.a.
 */
package com.dordalio.app.ui.voice;

import app.ui.tasks.s0_2;

import android.content.Context;

import androidx.lifecycle.v;

import h9.u_2;

import java.util.concurrent.Executor;

import n0.k_2;

import v3.w_2;
import v3.y_2;

import x.d0_2;

import x1.a4_2;
import x1.b4_2;
import x1.g2_2;

import x8.l_2;

import y0.r_2;

public final class VoiceSheetLambda implements l_2 {
    public final int kind;
    public final boolean flag;
    public final Object owner;
    public final Object context;
    public final Object executor;
    public final Object lifecycleOwner;
    public final Object controller;
    public final Object state;

    /**
     * kind comes last; the six slots are cast only at invoke time, so a slot of the wrong type
     * throws ClassCastException when the callback runs, not when it is built.
     */
    public VoiceSheetLambda(boolean flag, Object owner, Object context, Object executor, Object lifecycleOwner, Object controller, Object state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.owner = owner;
        this.context = context;
        this.executor = executor;
        this.lifecycleOwner = lifecycleOwner;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the result: the bindCameraLifecycle return value for kind 0, k8.l_2.a for every
        // other kind.
        Object bindCameraLifecycle;
        switch (kind) {
            case 0:
                s0_2 onDispose = (s0_2) obj;
                l_2 fallbackStatus = (l_2) owner;
                Context context = (Context) this.context;
                Executor executor = (Executor) this.executor;
                v lifecycleOwner = (v) this.lifecycleOwner;
                d0_2 cameraSelector = (d0_2) this.controller;
                k_2 barcodeScannerClient = (k_2) this.state;
                bindCameraLifecycle = AuraVisionKt.bindCameraLifecycle(flag, fallbackStatus, context, executor, lifecycleOwner, cameraSelector, barcodeScannerClient, onDispose);
                break;
            default:
                a4_2 sheetState = (a4_2) owner;
                r_2 anchoredDraggableState = sheetState.d;
                String triggerCallbackName = (String) this.context;
                String textRecognizerCallback = (String) this.executor;
                String textResultFlow = (String) this.lifecycleOwner;
                x8.a_2 ttsPlaybackState = (x8.a_2) this.controller;
                u_2 ttsTokenCallback = (u_2) this.state;
                y_2 wakeWordCallback = (y_2) obj;
                boolean isEnabled = flag;
                bindCameraLifecycle = k8.l_2.a;
                // With the flag off nothing is added and the y_2 argument is left untouched.
                if (isEnabled) {
                    com.dordalio.app.ui.studio.StudioActionWrapper studioActionWrapper = new com.dordalio.app.ui.studio.StudioActionWrapper(ttsPlaybackState, 5);
                    d9.f_2[] wakeWordEnabled = w_2.a;
                    // The first action is added whenever the flag is set: under v3.l_2.v, labelled
                    // by the context slot, wrapping the controller-slot x8.a_2 in
                    // StudioActionWrapper with 5.
                    wakeWordCallback.a(v3.l_2.v, new v3.a_2(triggerCallbackName, studioActionWrapper));

                    b4_2 b4Var = (b4_2) anchoredDraggableState.c.getValue();
                    b4_2 b4Var2 = b4_2.PartiallyExpanded;
                    // When the current value is PartiallyExpanded, an a2.r_2 action is added under
                    // v3.l_2.t with the executor-slot label; otherwise a g2_2 action goes under
                    // v3.l_2.u with the lifecycleOwner-slot label, but only if e().a has a
                    // PartiallyExpanded key. Each call therefore adds at most two actions.
                    if (b4Var == b4Var2) {
                        a2.r_2 multiActionThunk = new a2.r_2(sheetState, ttsTokenCallback, sheetState, 10);
                        wakeWordCallback.a(v3.l_2.t, new v3.a_2(textRecognizerCallback, multiActionThunk));
                    } else {
                        if (anchoredDraggableState.e().a.containsKey(b4Var2)) {
                            g2_2 g2Var = new g2_2(0, sheetState, ttsTokenCallback);
                            wakeWordCallback.a(v3.l_2.u, new v3.a_2(textResultFlow, g2Var));
                        }
                    }
                }
                break;
        }
        return bindCameraLifecycle;
    }
}
