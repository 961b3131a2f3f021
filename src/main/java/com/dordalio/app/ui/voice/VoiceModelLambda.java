/*
 * One-argument callback whose kind decides how the argument is read: 0 and 1 take a Boolean
 * permission result for recording or camera, while 2 and all other values take a String frame.
 */
package com.dordalio.app.ui.voice;

import x8.l_2;

public final class VoiceModelLambda implements l_2 {
    public final int kind;
    public final VoiceViewModel viewModel;

    public VoiceModelLambda(VoiceViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Unboxing a null Boolean throws NullPointerException before the permission
                // handler runs.
                boolean isGranted = (Boolean) obj;
                VoiceScreenKt.onRecordPermissionResult(viewModel, isGranted);
                break;
            case 1:
                boolean isGranted_ = (Boolean) obj;
                VoiceScreenKt.onCameraPermissionResult(viewModel, isGranted_);
                break;
            case 2:
                // Kind 2 updates the view model directly, while other kinds send the same String
                // through VoiceScreenKt.updateVisionFrame.
                String base64Frame = (String) obj;
                viewModel.updateVisionFrame(base64Frame);
                break;
            default:
                String base64Frame_ = (String) obj;
                VoiceScreenKt.updateVisionFrame(viewModel, base64Frame_);
                break;
        }
        return k8.l_2.a;
    }
}
