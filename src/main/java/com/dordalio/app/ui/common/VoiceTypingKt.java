/*
 * Wires a VoiceTyping engine into a composition. rememberVoiceTyping keeps one engine in the
 * composer's remembered slots, gives it an action that launches a RECORD_AUDIO permission request,
 * and registers a disposable effect that releases it. When the permission result arrives granted,
 * the engine is started with a transcript callback that reads the latest onResult through a State,
 * so recomposing with a new lambda restarts nothing. The public static helpers only call the
 * private steps, which lets other classes such as VoiceStateCallback reach them.
 */
package com.dordalio.app.ui.common;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VoiceTypingKt {
    public static void requestPermission(ManagedActivityResultLauncher launcher) {
        rememberVoiceTypingRequestPermission(launcher);
    }

    public static void onPermissionResult(VoiceTyping typing, State currentOnResult, boolean granted) {
        rememberVoiceTypingOnPermissionResult(typing, currentOnResult, granted);
    }

    public static void onTranscript(State currentOnResult, String transcript) {
        rememberVoiceTypingOnTranscript(currentOnResult, transcript);
    }

    /**
     * The cast always succeeds, because the private step returns a new VoiceTypingDisposable.
     */
    public static VoiceTypingDisposable disposeEffect(VoiceTyping typing, DisposableEffectScope scope) {
        return (VoiceTypingDisposable) rememberVoiceTypingDisposeEffect(typing, scope);
    }

    /**
     * Remembers one {@link VoiceTyping} per composition, wires its RECORD_AUDIO permission request
     * to an activity-result launcher and releases it when the composition leaves.
     */
    public static final VoiceTyping rememberVoiceTyping(Function1 onResult, Composer composer, int changed) {
        ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Composer composerImpl = composer;
        Context context = composerImpl.consume(localContext);
        // A new engine is built only when the value read back is Composer.Empty. Otherwise the
        // stored one is reused, so the Context is captured once.
        Object remembered = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = new VoiceTyping(context);
            composerImpl.updateRememberedValue(remembered);
        }
        VoiceTyping typing = (VoiceTyping) remembered;
        // rememberUpdatedState keeps the newest onResult in a State, so callbacks built earlier
        // invoke the current lambda instead of the one seen when they were created.
        State currentOnResult = SnapshotStateKt.rememberUpdatedState(onResult, composerImpl, 0);
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // The permission callback is rebuilt when the engine instance or the State changes, or on
        // first composition while its slot still holds Composer.Empty.
        boolean inputsChanged = composerImpl.changedInstance(typing) | composerImpl.changed(currentOnResult);
        Object permissionCallback = composerImpl.rememberedValue();
        if (inputsChanged || permissionCallback == empty) {
            permissionCallback = (Function1<Boolean, Unit>) granted -> rememberVoiceTypingOnPermissionResult(typing, currentOnResult, granted);
            composerImpl.updateRememberedValue(permissionCallback);
        }
        // The launcher delivers the granted boolean to the remembered permission callback.
        ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) permissionCallback, composerImpl, 0);
        boolean launcherChanged = composerImpl.changedInstance(launcher);
        Object requestAction = composerImpl.rememberedValue();
        // The action is rebuilt only when the launcher instance changes, so the request action
        // always targets the current launcher.
        if (launcherChanged || requestAction == empty) {
            requestAction = (Function0<Unit>) () -> rememberVoiceTypingRequestPermission(launcher);
            composerImpl.updateRememberedValue(requestAction);
        }
        // This runs on every composition, so the engine always holds the newest request action.
        typing.setRequestPermission((Function0) requestAction);
        boolean typingChanged = composerImpl.changedInstance(typing);
        Object disposeAction = composerImpl.rememberedValue();
        if (typingChanged || disposeAction == empty) {
            disposeAction = (Function1<DisposableEffectScope, DisposableEffectResult>) scope -> rememberVoiceTypingDisposeEffect(typing, scope);
            composerImpl.updateRememberedValue(disposeAction);
        }
        Function1 effect = (Function1) disposeAction;
        // Because the key is Unit.INSTANCE, the effect runs once while this call stays in the
        // composition. When the call leaves, the returned VoiceTypingDisposable releases the
        // engine.
        EffectsKt.DisposableEffect(Unit.INSTANCE, effect, composerImpl, 0);
        return typing;
    }

    private static final Function1 rememberVoiceTypingCurrentCallback(State currentOnResult) {
        return (Function1) currentOnResult.getValue();
    }

    private static final Unit rememberVoiceTypingOnPermissionResult(VoiceTyping typing, State currentOnResult, boolean granted) {
        // A denied permission does nothing: the engine is not started and onResult is never
        // called.
        if (granted) {
            typing.start(transcript -> rememberVoiceTypingOnTranscript(currentOnResult, transcript));
        }
        return Unit.INSTANCE;
    }

    /**
     * The State is read at call time, so a transcript that arrives after a recomposition reaches
     * the latest onResult.
     */
    private static final Unit rememberVoiceTypingOnTranscript(State currentOnResult, String transcript) {
        ((Function1) currentOnResult.getValue()).invoke(transcript);
        return Unit.INSTANCE;
    }

    private static final Unit rememberVoiceTypingRequestPermission(ManagedActivityResultLauncher launcher) {
        // The launcher is given the standard Android RECORD_AUDIO permission name.
        launcher.launch("android.permission.RECORD_AUDIO");
        return Unit.INSTANCE;
    }

    private static final DisposableEffectResult rememberVoiceTypingDisposeEffect(VoiceTyping typing, DisposableEffectScope scope) {
        return new VoiceTypingDisposable(typing);
    }
}
