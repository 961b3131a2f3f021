/*
 * Click action tied to one view model and one message: selector 0 saves that message's media, and
 * every other value opens it.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.chat.Message;
import com.dordalio.app.ui.SmaxViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaActionLambda implements Function0 {
    public final SmaxViewModel model;
    public final Message message;
    public final int selector;

      public MediaActionLambda(SmaxViewModel model, Message message, int selector) {
          this.selector = selector;
          this.model = model;
          this.message = message;
      }

      @Override
      public final Object invoke() {
        // The selector is fixed at construction, so an instance always performs the same action;
        // each call reaches the view model afresh with the stored message.
        switch (this.selector) {
            case 0: {
                SmaxViewModel m = this.model;
                Message msg = this.message;
                m.saveMedia(msg);
                break;
            }
            default: {
                SmaxViewModel m = this.model;
                Message msg = this.message;
                m.openMedia(msg);
                break;
            }
        }
         return Unit.INSTANCE;
    }
}
