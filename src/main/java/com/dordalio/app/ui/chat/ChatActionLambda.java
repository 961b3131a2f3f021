/*
 * Zero-argument action that runs one of five chat-screen handlers and passes each the same stored
 * callbacks object; the selector fixed at construction picks the handler.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.common.VoiceTypingKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatActionLambda implements Function0 {
    public final c.m_2 callbacks;
     public final int selector;

    public ChatActionLambda(c.m_2 callbacks, int selector) {
        this.selector = selector;
          this.callbacks = callbacks;
      }

      @Override
      public final Object invoke() {
        // Selectors 0 to 3 map to fixed handlers; every other value, negatives included, falls to
        // the audio-permission request rather than failing.
        switch (this.selector) {
            case 0:
                ChatScreenKt.startNewChat(this.callbacks);
                break;
            case 1:
                ChatScreenKt.stopGeneration(this.callbacks);
                break;
            case 2:
                ChatScreenKt.retryLastMessage(this.callbacks);
                break;
            case 3:
                ChatScreenKt.dismissSheet(this.callbacks);
                break;
            default:
                VoiceTypingKt.requestRecordAudioPermission(this.callbacks);
                break;
        }
         return Unit.INSTANCE;
    }
}
