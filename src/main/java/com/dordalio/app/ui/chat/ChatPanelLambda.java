/*
 * Composable content lambda that replays an int value, a callback and a flag int into one of three
 * composables: the chat panel for selector 0, the staggered fade-up for 1, and the settings tab
 * bar for any other value.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.runtime.Composer;
import com.dordalio.app.ui.settings.SettingsTabsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatPanelLambda implements Function2 {
   public final int selector;
   public final Function callback;
   public final int value;
   public final int flags;

   public ChatPanelLambda(int value, Function callback, int flags, int selector) {
      this.selector = selector;
      this.callback = callback;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.selector) {
         case 0:
            // Each branch casts callback to the function type its target takes, so the selector
            // must match the callback given or invoke throws ClassCastException; a null changed
            // fails when unboxed.
            ChatScreenKt.showChatPanel(this.value, (Function0)this.callback, this.flags, (Composer)composer, ((Integer)changed).intValue());
            break;
         case 1:
            WelcomePaneKt.showStaggeredFadeUp(this.value, (Function2)this.callback, this.flags, (Composer)composer, ((Integer)changed).intValue());
            break;
         default:
            SettingsTabsKt.updateSettingsTabBar(this.value, (Function1)this.callback, this.flags, (Composer)composer, ((Integer)changed).intValue());
      }

      return Unit.INSTANCE;
   }
}
