package com.dordalio.app.ui.common;

import androidx.compose.runtime.DisposableEffectResult;

/** Releases the remembered voice typing engine when its effect is disposed. */
public final class VoiceTypingDisposable implements DisposableEffectResult {
    final VoiceTyping engine;

    public VoiceTypingDisposable(VoiceTyping typing) {
        engine = typing;
    }

    /**
     * Releases the engine captured at construction, not any engine built later.
     */
    @Override
    public final void dispose() {
        engine.release();
    }
}
