/*
 * Runs platform speech recognition behind a toggle, with at most one SpeechRecognizer held at a
 * time. toggle either stops an active session, starts a new one once RECORD_AUDIO is granted, or
 * hands off to requestPermission. start first releases any previous recognizer, then installs a
 * listener that drives isListening and partial from the recognizer's callbacks. stop halts
 * listening but keeps the recognizer. release destroys it and resets both state values.
 */
package com.dordalio.app.ui.common;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Speech recognition through the platform recognizer that fills the message box.
 *
 *   • isListening and partial are backed by Compose state for the UI to observe.
 *   • Partial results stream into partial; the final transcript is passed to onText.
 *   • Without RECORD_AUDIO, toggle calls requestPermission instead of starting.
 */
public final class VoiceTyping {
    public static final int $stable = 8;
    private final Context context;
    private final MutableState isListening$delegate;
    private final MutableState partial$delegate;
    /**
     * This is null until start creates a recognizer, and release sets it back to null.
     */
    private SpeechRecognizer recognizer;
    private Function0 requestPermission;

    public VoiceTyping(Context context) {
        this.context = context;
        // With structural equality, setting a value equal to the current one does not notify
        // observers.
        isListening$delegate = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        partial$delegate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    public final boolean isListening() {
        return (Boolean) isListening$delegate.getValue();
    }

    private final void setListening(boolean listening) {
        isListening$delegate.setValue(listening);
    }

    public final Function0 getRequestPermission() {
        return requestPermission;
    }

    public final void setRequestPermission(Function0 requestPermission) {
        this.requestPermission = requestPermission;
    }

    public final String getPartial() {
        return (String) partial$delegate.getValue();
    }

    private final void setPartial(String value) {
        partial$delegate.setValue(value);
    }

    public final boolean isAvailable() {
        return SpeechRecognizer.isRecognitionAvailable(context);
    }

    public final void start(Function1<? super String, Unit> onText) {
        // start does not check the permission; toggle does. A call made while already listening,
        // or when recognition is unavailable, is ignored.
        if (SpeechRecognizer.isRecognitionAvailable(context) && !isListening()) {
            // Releasing first destroys the old recognizer and clears the state, so only the new
            // listener reports from here on.
            release();
            RecognitionListener listener = new RecognitionListener() {
                @Override
                public final void onBeginningOfSpeech() {}

                @Override
                public final void onBufferReceived(byte[] buffer) {}

                @Override
                public final void onEndOfSpeech() {
                    // Listening ends here, but partial is kept until onResults or onError clears
                    // it.
                    VoiceTyping.this.setListening(false);
                }

                @Override
                public final void onError(int error) {
                    VoiceTyping.this.setListening(false);
                    VoiceTyping.this.setPartial("");
                }

                @Override
                public final void onEvent(int eventType, Bundle params) {}

                @Override
                public final void onPartialResults(Bundle bundle) {
                    ArrayList<String> results;
                    String text;
                    // Only the first candidate is used. A blank or missing partial is ignored, so
                    // the last non-blank text stays shown.
                    if (bundle != null && (results = bundle.getStringArrayList("results_recognition")) != null) {
                        text = CollectionsKt.firstOrNull(results);
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                    if (!StringsKt.isBlank(text)) {
                        VoiceTyping.this.setPartial(text);
                    }
                }

                @Override
                public final void onReadyForSpeech(Bundle params) {
                    // isListening becomes true only when the recognizer reports that it is ready,
                    // not when startListening is called.
                    VoiceTyping.this.setListening(true);
                }

                @Override
                public final void onResults(Bundle bundle) {
                    VoiceTyping.this.setListening(false);
                    ArrayList<String> results;
                    String text;
                    if (bundle != null && (results = bundle.getStringArrayList("results_recognition")) != null) {
                        text = CollectionsKt.firstOrNull(results);
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                    // partial is cleared before onText runs. A blank final transcript never
                    // reaches onText.
                    VoiceTyping.this.setPartial("");
                    if (!StringsKt.isBlank(text)) {
                        onText.invoke(text);
                    }
                }

                @Override
                public final void onRmsChanged(float rmsdB) {}
            };
            SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.setRecognitionListener(listener);
            this.recognizer = recognizer;
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.LANGUAGE", "en-IN");
            intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
            // Asking for a single result matches the listener, which reads only the first entry.
            intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
            Object result;
            try {
                recognizer.startListening(intent);
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // If startListening throws, isListening is reset. The recognizer stays in the field
            // until the next release.
            if (result instanceof Result.Failure) {
                setListening(false);
            }
        }
    }

    public final void stop() {
        setListening(false);
        setPartial("");
        try {
            // Exceptions from stopListening are swallowed, and the state has already been reset
            // before it is called.
            SpeechRecognizer recognizer = this.recognizer;
            if (recognizer != null) {
                recognizer.stopListening();
            }
        } catch (Throwable e) {}
    }

    public final void release() {
        try {
            SpeechRecognizer recognizer = this.recognizer;
            if (recognizer != null) {
                recognizer.destroy();
            }
        } catch (Throwable e) {}
        // The field and the state are reset even if destroy threw.
        this.recognizer = null;
        setListening(false);
        setPartial("");
    }

    public final void toggle(Function1<? super String, Unit> onText) {
        // Calling toggle while listening always stops the session, whatever the permission state.
        if (isListening()) {
            stop();
            return;
        }
        // Without the permission, requestPermission is invoked, or nothing happens if it is unset.
        if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            start(onText);
            return;
        }
        Function0 requestPermission = this.requestPermission;
        if (requestPermission != null) {
            requestPermission.invoke();
        }
    }
}
