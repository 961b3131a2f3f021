/*
 * Composable content lambda that replays its captured arguments into either the stop-pill
 * composable or the camera-update composable whenever Compose invokes it with a composer and
 * change mask. The constructor used fixes the choice: the one taking a Function0 first sets
 * selector 0, the one taking a boolean first sets 1, and the shared callback field holds either
 * function type.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.dordalio.app.ui.voice.AuraVisionKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatContentLambda implements Function2 {
   public final int selector;
    public final Function callback;
   public final boolean flag;
    public final Modifier modifier;
   public final int flags;
   public final int extraFlags;

   public ChatContentLambda(Function0 callback, boolean flag, Modifier modifier, int flags, int extraFlags) {
      this.selector = 0;
       this.callback = callback;
       this.flag = flag;
       this.modifier = modifier;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   public ChatContentLambda(boolean flag, Function1 callback, Modifier modifier, int flags, int extraFlags) {
      this.selector = 1;
      this.flag = flag;
       this.callback = callback;
       this.modifier = modifier;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.selector) {
         case 0:
            ComposerKt.drawImplodedStopPill((Function0) this.callback, this.flag, this.modifier, this.flags, this.extraFlags, (Composer)composer, (Integer)changed);
            break;
         default:
            // Only the boolean-first constructor sets a selector other than 0, so callback is a
            // Function1 here; composer and changed must be a Composer and an Integer or the casts
            // throw.
            AuraVisionKt.AuraVisionCameraUpdate(this.flag, (Function1)this.callback, this.modifier, this.flags, this.extraFlags, (Composer)composer, (Integer)changed);
      }
      return Unit.INSTANCE;
   }
}
