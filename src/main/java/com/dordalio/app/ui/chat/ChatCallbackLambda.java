/*
 * Wraps one of four single-argument callbacks, chosen by mode, around two captured objects. invoke
 * casts the captured pair and the incoming argument to the types that mode expects and forwards
 * them to ChatScreenKt or MediaViewKt. Modes 0 to 2 return k8.l_2.a, but the default branch
 * returns whatever MediaViewKt.b produces.
 */
package com.dordalio.app.ui.chat;

import android.graphics.Bitmap;

import com.dordalio.app.data.chat.ChatAttachment;
import com.dordalio.app.ui.SmaxViewModel;

public final class ChatCallbackLambda implements x8.l_2 {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Stores first and second as given, so the caller must pass them in the slot order that the
     * chosen mode casts.
     */
    public ChatCallbackLambda(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                a2.l1_2 attachment = (a2.l1_2) this.first;
                a2.l1_2 channel = (a2.l1_2) this.second;
                ChatAttachment item = (ChatAttachment) obj;
                ChatScreenKt.a0(attachment, channel, item);
                return k8.l_2.a;
            case 1:
                h9.u_2 playerState = (h9.u_2) this.first;
                x8.l_2 callback = (x8.l_2) this.second;
                Bitmap it = (Bitmap) obj;
                ChatScreenKt.t(playerState, callback, it);
                return k8.l_2.a;
            case 2:
                // Mode 2 expects the view model in second and the a2.l1_2 holder in first.
                SmaxViewModel vm = (SmaxViewModel) this.second;
                a2.l1_2 model = (a2.l1_2) this.first;
                String it2 = (String) obj;
                ChatScreenKt.r(vm, model, it2);
                return k8.l_2.a;
            // Handles every mode above 2; here the incoming argument is an a2.s0_2, not a data
            // item.
            default:
                String currentPath = (String) this.second;
                a2.l1_2 channel2 = (a2.l1_2) this.first;
                a2.s0_2 effectScope = (a2.s0_2) obj;
                return MediaViewKt.b(currentPath, channel2, effectScope);
        }
    }

    /**
     * Swaps the order compared with the other constructor: currentPath goes to second and channel
     * to first, which is the layout the default branch reads.
     */
    public ChatCallbackLambda(Object currentPath, a2.l1_2 channel, int mode) {
        this.mode = mode;
        this.second = currentPath;
        this.first = channel;
    }
}
