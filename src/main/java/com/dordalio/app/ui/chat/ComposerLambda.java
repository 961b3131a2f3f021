/*
 * Composable content lambda that stores the ten arguments of drawMessageField. It replays them
 * unchanged every time Compose invokes it with a composer and change mask, so the message field
 * recomposes with the inputs captured at construction.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposerLambda implements Function2 {
   public final d4.x_2 value;
   public final Function1 onValueChange;
   public final y3.m0_2 options;
   public final long color;
   public final a1.k_2 source;
   public final int count;
   public final float amount;
   public final Function1 onSubmit;
   public final boolean flag;
   public final int flags;

   public ComposerLambda(d4.x_2 value, Function1 onValueChange, y3.m0_2 options, long color, a1.k_2 source, int count, float amount, Function1 onSubmit, boolean flag, int flags) {
      this.value = value;
      this.onValueChange = onValueChange;
      this.options = options;
      this.color = color;
      this.source = source;
      this.count = count;
      this.amount = amount;
      this.onSubmit = onSubmit;
      this.flag = flag;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Arguments are passed in the constructor's order, which must track drawMessageField's
      // parameter order; changed is unboxed, so a null mask throws NullPointerException.
      ComposerKt.drawMessageField(this.value, this.onValueChange, this.options, this.color, this.source, this.count, this.amount, this.onSubmit, this.flag, this.flags, (Composer)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }
}
