/*
 * No-argument action that runs one VoiceViewModel command chosen by kind: 0 sends the current
 * draft, 1 toggles auto-speak, 2 cancels recording, 3 clears the transcript, and any other value
 * stops speaking.
 */
package com.dordalio.app.ui.voice;

import k8.l_2;

public final class VoiceActionLambda implements x8.a_2 {
    public final int kind;
    public final VoiceViewModel viewModel;

    /**
     * The constructor takes the view model first and kind second, the reverse of the field order.
     */
    public VoiceActionLambda(VoiceViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                VoiceViewModel currentViewModel2 = viewModel;
                // The draft is read each time the action runs, not when it is built, so the latest
                // text is sent.
                currentViewModel2.sendText(currentViewModel2.getDraft());
                break;
            case 1:
                viewModel.toggleAutoSpeak();
                break;
            case 2:
                viewModel.cancelRecording();
                break;
            case 3:
                viewModel.clearTranscript();
                break;
            default:
                viewModel.stopSpeaking();
                break;
        }
        return l_2.a;
    }
}
