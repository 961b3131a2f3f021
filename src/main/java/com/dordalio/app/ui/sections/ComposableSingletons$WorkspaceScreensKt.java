/*
 * Caches two wrappers, created once in the static initializer and handed out by getters. Each
 * wraps a ComposableLambdaDispatcher with its own selector, 6 or 7, together with a fixed number.
 * The static invokeLambda methods forward to private bodies. When composerImpl.S returns true,
 * those bodies emit the text "Create" or "Cancel" through f5.b, and otherwise they call V.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.w_2;

import c1.i1_2;

import com.dordalio.app.ui.chat.ComposableLambdaDispatcher;

import x1.f5;

import x8.q_2;

public final class ComposableSingletons$WorkspaceScreensKt {
   public static final ComposableSingletons$WorkspaceScreensKt INSTANCE = new ComposableSingletons$WorkspaceScreensKt(0);
   private static q_2 _lambda$_1179342632;
   private static q_2 _lambda$_890523242;

   static {
      _lambda$_1179342632 = new i2.d_2(-1179342632, new ComposableLambdaDispatcher(6), false);
      _lambda$_890523242 = new i2.d_2(-890523242, new ComposableLambdaDispatcher(7), false);
   }

   public ComposableSingletons$WorkspaceScreensKt() {
   }

   public static void invokeLambda$_1179342632(i1_2 scope, a2.q_2 composer, int changed) {
      lambda__1179342632$lambda$0(scope, composer, changed);
   }

   public static void invokeLambda$_890523242(i1_2 scope, a2.q_2 composer, int changed) {
      lambda__890523242$lambda$0(scope, composer, changed);
   }

   private static final k8.l_2 lambda__1179342632$lambda$0(i1_2 scope, a2.q_2 composer, int changed) {
      // The mask 17 tests bits 0 and 4. changed = 16 gives shouldRun false, while changed = 0, 1
      // or 17 gives true.
      boolean shouldRun = (changed & 17) != 16;
      int forceFlag = changed & 1;
      w_2 composerImpl = (w_2)composer;
      if (composerImpl.S(forceFlag, shouldRun)) {
         // Apart from the label, this call is identical to the one in the Cancel body below.
         f5.b("Create", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.V();
      }

      return k8.l_2.a;
   }

   private static final k8.l_2 lambda__890523242$lambda$0(i1_2 scope, a2.q_2 composer, int changed) {
      // Uses the same bit test as the Create body, so both bodies take the V path for the same
      // changed values.
      boolean shouldRun = (changed & 17) != 16;
      int forceFlag = changed & 1;
      w_2 composerImpl = (w_2)composer;
      if (composerImpl.S(forceFlag, shouldRun)) {
         f5.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
      } else {
         composerImpl.V();
      }

      return k8.l_2.a;
   }

   public final q_2 getLambda$_1179342632$app() {
      return _lambda$_1179342632;
   }

   public final q_2 getLambda$_890523242$app() {
      return _lambda$_890523242;
   }

   public ComposableSingletons$WorkspaceScreensKt(int unused) {
   }
}
