package com.dordalio.app.ui.common;

import app.ui.tasks.r0_2;

/** Releases the remembered voice typing engine when its effect is disposed. */
public final class VoiceTypingDisposable implements r0_2 {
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
