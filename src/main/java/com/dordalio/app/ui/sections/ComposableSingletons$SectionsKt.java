/*
 * Holds one shared wrapper, built once in the static initializer from the number 624400212 and a
 * c1.b_2 instance, and hands it out through a getter. The static invokeLambda entry forwards its
 * two arguments to a private body.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.q_2;
import app.ui.tasks.w_2;

import x8.p_2;

public final class ComposableSingletons$SectionsKt {
   public static final ComposableSingletons$SectionsKt INSTANCE = new ComposableSingletons$SectionsKt(0);
   private static p_2 lambda$624400212;

   static {
      lambda$624400212 = new i2.d_2(624400212, new c1.b_2(8), false);
   }

   public ComposableSingletons$SectionsKt() {
   }

   public static void invokeLambda$624400212(q_2 composer, int changed) {
      lambda_624400212$lambda$0(composer, changed);
   }

   // Emits nothing; only skips the group when the composer allows skipping.
   private static final k8.l_2 lambda_624400212$lambda$0(q_2 composer, int changed) {
      // Example: changed = 2 gives (2 & 3) == 2, so shouldRun is false, while changed = 0, 1 or 3
      // gives true.
      boolean shouldRun = (changed & 3) != 2;
      int forceFlag = changed & 1;
      w_2 composerImpl = (w_2)composer;
      if (!composerImpl.S(forceFlag, shouldRun)) {
         composerImpl.V();
      }

      return k8.l_2.a;
   }

   public final p_2 getLambda$624400212$app() {
      return lambda$624400212;
   }

   public ComposableSingletons$SectionsKt(int unused) {
   }
}
