package com.dordalio.app.ui.common;

import app.ui.tasks.l1_2;
import app.ui.tasks.n2_2;
import app.ui.tasks.p2_2;
import app.ui.tasks.p_2;
import app.ui.tasks.q_2;
import app.ui.tasks.r0_2;
import app.ui.tasks.s0_2;
import app.ui.tasks.t3_2;
import app.ui.tasks.u3_2;
import app.ui.tasks.w_2;
import app.ui.tasks.z_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dordalio.app.ui.chat.ChatActionLambda;

/**
 * Public wrappers below delegate to private helpers of the same shape; the composable and its
 * lambdas reach the helpers through these.
 */
public final class VoiceTypingKt {
    public static void requestPermission(c.m_2 launcher) {
        rememberVoiceTypingRequestPermission(launcher);
    }

    /**
     * Recording starts only when the permission is granted. A denial returns without touching the
     * engine.
     */
    public static void onPermissionResult(VoiceTyping typing, l1_2 currentOnResult, boolean granted) {
        rememberVoiceTypingOnPermissionResult(typing, currentOnResult, granted);
    }

    /**
     * The callback is read from currentOnResult when each transcript arrives, not when the
     * listener was built.
     */
    public static void onTranscript(t3_2 currentOnResult, String transcript) {
        rememberVoiceTypingOnTranscript(currentOnResult, transcript);
    }

    /**
     * Each call builds a new disposable, and all of them release the same engine.
     */
    public static VoiceTypingDisposable disposeEffect(VoiceTyping typing, s0_2 scope) {
        return (VoiceTypingDisposable) rememberVoiceTypingDisposeEffect(typing, scope);
    }

    /**
     * Remembers one {@link VoiceTyping} per composition, wires its RECORD_AUDIO permission request
     * to an activity-result launcher and releases it when the composition leaves.
     */
    public static final VoiceTyping rememberVoiceTyping(x8.l_2 onResult, q_2 composer, int changed) {
        u3_2 localContext = AndroidCompositionLocals_androidKt.b;
        w_2 composerImpl = (w_2) composer;
        Context context = (Context) composerImpl.j(localContext);
        // A new engine is built only when the value read back is p_2.a. Otherwise the stored one
        // is reused, so the Context is captured once.
        Object remembered = composerImpl.P();
        a2.i empty = p_2.a;
        if (remembered == empty) {
            remembered = new VoiceTyping(context);
            composerImpl.m0(remembered);
        }
        VoiceTyping typing = (VoiceTyping) remembered;
        l1_2 currentOnResult = z_2.z(onResult, composerImpl);
        g.b_2 contract = new g.b_2(4);
        // Bitwise | rather than || so both checks run on every pass. With ||, the second call
        // would be skipped whenever the first reports a change.
        boolean inputsChanged = composerImpl.h(typing) | composerImpl.f(currentOnResult);
        Object permissionCallback = composerImpl.P();
        // Rebuilt when the engine or the result holder changes, so a permission result always
        // reaches the current pair.
        if (inputsChanged || permissionCallback == empty) {
            permissionCallback = new p2_2(8, typing, currentOnResult);
            composerImpl.m0(permissionCallback);
        }
        c.m_2 launcher = b0.h_2.I(contract, (x8.l_2) permissionCallback, composerImpl);
        boolean launcherChanged = composerImpl.h(launcher);
        Object requestAction = composerImpl.P();
        if (launcherChanged || requestAction == empty) {
            requestAction = new ChatActionLambda(launcher, 4);
            composerImpl.m0(requestAction);
        }
        // Set on every pass, not only when rebuilt, so the engine always holds the action built
        // from the current launcher.
        typing.setRequestPermission$app((x8.a_2) requestAction);
        boolean typingChanged = composerImpl.h(typing);
        Object disposeAction = composerImpl.P();
        if (typingChanged || disposeAction == empty) {
            disposeAction = new n2_2(typing, 7);
            composerImpl.m0(disposeAction);
        }
        x8.l_2 effect = (x8.l_2) disposeAction;
        z_2.d(k8.l_2.a, effect, composerImpl);
        return typing;
    }

    private static final x8.l_2 rememberVoiceTypingCurrentCallback(t3_2 currentOnResult) {
        return (x8.l_2) currentOnResult.getValue();
    }

    private static final k8.l_2 rememberVoiceTypingOnPermissionResult(VoiceTyping typing, t3_2 currentOnResult, boolean granted) {
        if (granted) {
            // Variant 0 makes the callback forward each transcript to onTranscript.
            typing.start(new VoiceStateCallback(currentOnResult, 0));
        }
        return k8.l_2.a;
    }

    private static final k8.l_2 rememberVoiceTypingOnTranscript(t3_2 currentOnResult, String transcript) {
        ((x8.l_2) currentOnResult.getValue()).invoke(transcript);
        return k8.l_2.a;
    }

    private static final k8.l_2 rememberVoiceTypingRequestPermission(c.m_2 launcher) {
        launcher.a("android.permission.RECORD_AUDIO");
        return k8.l_2.a;
    }

    private static final r0_2 rememberVoiceTypingDisposeEffect(VoiceTyping typing, s0_2 scope) {
        return new VoiceTypingDisposable(typing);
    }
}
