/*
 * Turns one stored int into a one-argument function. Variants 0 and 1 map a size to an enter or
 * exit offset through AuthSheetKt, and variant 2 feeds a run of consecutive ints into a sink.
 */
package com.dordalio.app.ui.auth;

import g1.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthSheetIntAction implements Function1 {
   public final int variant;
   public final int value;

   /**
    * This constructor fixes variant 2, the sink-filling branch.
    */
   public AuthSheetIntAction(e1.y_2 host, int value) {
      variant = 2;
      this.value = value;
   }

   @Override
   public final Object invoke(Object arg) {
      int result;
      switch (variant) {
         case 0:
            {
               int size = (Integer) arg;
               result = AuthSheetKt.enterOffset(value, size);
               break;
            }
         case 1:
            {
               int size = (Integer) arg;
               result = AuthSheetKt.exitOffset(value, size);
               break;
            }
         default:
            {
               u0_2 sink = (u0_2) arg;
               m2.f_2 snapshot = m2.q_2.e();
               Function1 readObserver = snapshot != null ? snapshot.e() : null;
               m2.q_2.k(snapshot, m2.q_2.h(snapshot), readObserver);
               int count = sink.a;
               // -1 means no count was given; fall back to two items.
               if (count == -1) {
                  count = 2;
               }
               // Emits count values starting at value. For example, with value 5 and count -1, the
               // sink receives 5 and then 6.
               for (int i = 0; i < count; i++) {
                  sink.a(value + i);
               }
               return Unit.INSTANCE;
            }
      }
      return result;
   }

   public AuthSheetIntAction(int value, int variant) {
      this.variant = variant;
      this.value = value;
   }
}
