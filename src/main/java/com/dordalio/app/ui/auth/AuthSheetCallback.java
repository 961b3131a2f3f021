/*
 * Wraps one Function0 as a Function1, with variant choosing how the argument and the callback's
 * result combine. Variants 0 and 1 pass the callback and the argument to keyboard-done handlers.
 * Variants 2 and 4 to 6 run the callback without reading the argument. Variants 3 and 7 push the
 * callback's number into the argument, and the default returns that number.
 */
package com.dordalio.app.ui.auth;

import k1.r0_2;

import v2.l0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthSheetCallback implements Function1 {
   public final int variant;
   public final Function0 callback;

   public AuthSheetCallback(Function0 callback, int variant) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = variant;
      Unit unit = Unit.INSTANCE;
      Function0 action = callback;
      switch (mode) {
         case 0:
            AuthSheetKt.onKeyboardDone(action, (r0_2) arg);
            return unit;
         case 1:
            PasswordRecoverySheetKt.onRecoveryKeyboardDone(action, (r0_2) arg);
            return unit;
         case 2:
            {
               k4.c_2 context = (k4.c_2) arg;
               // Returns whatever the callback produces without using the context, so the callback
               // must return a u2.a_2.
               return (u2.a_2) action.invoke();
            }
         case 3:
            {
               v2.z_2 layer = (v2.z_2) arg;
               // The callback must return a Number, and its float value is handed to the layer.
               float value = ((Number) action.invoke()).floatValue();
               ((l0_2) layer).b(value);
               return unit;
            }
         case 4:
            {
               Throwable error = (Throwable) arg;
               action.invoke();
               return unit;
            }
         case 5:
            {
               u2.a_2 result = (u2.a_2) arg;
               action.invoke();
               return unit;
            }
         case 6:
            {
               u2.a_2 result = (u2.a_2) arg;
               action.invoke();
               return unit;
            }
         case 7:
            {
               // Reports the progress on a 0..1 range, treating NaN as zero.
               v3.y_2 receiver = (v3.y_2) arg;
               Object raw = action.invoke();
               // For example, a callback returning NaN gives progress null and current 0.0, while
               // one returning 0.4F gives 0.4.
               Float progress = (Float) (Float.isNaN(((Number) raw).floatValue()) ? null : raw);
               float current = progress != null ? progress.floatValue() : 0.0F;
               c9.a_2 range = new c9.a_2(1.0F);
               v3.h_2 info = new v3.h_2(current, range);
               d9.f_2[] properties = v3.w_2.a;
               v3.x_2 key = v3.t_2.c;
               d9.f_2 property = v3.w_2.a[1];
               receiver.a(key, info);
               return unit;
            }
         default:
            {
               ((Float) arg).floatValue();
               return ((Number) action.invoke()).floatValue();
            }
      }
   }
}
