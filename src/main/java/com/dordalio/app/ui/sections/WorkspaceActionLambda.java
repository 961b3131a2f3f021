/*
 * Defers the create-project sheet action. When invoked with no arguments, it passes the captured
 * SmaxViewModel and four state holders, in stored order, to
 * WorkspaceScreensKt.showCreateProjectSheet$lambda$7 and returns k8.l_2.a.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.SmaxViewModel;

public final class WorkspaceActionLambda implements x8.a_2 {
   public final SmaxViewModel model;
   public final l1_2 state;
   public final l1_2 state1;
   public final l1_2 state2;
   public final l1_2 state3;

   public WorkspaceActionLambda(SmaxViewModel model, l1_2 state, l1_2 state1, l1_2 state2, l1_2 state3) {
      this.model = model;
      this.state = state;
      this.state1 = state1;
      this.state2 = state2;
      this.state3 = state3;
   }

   @Override
   public final Object invoke() {
      WorkspaceScreensKt.showCreateProjectSheet$lambda$7(this.model, this.state, this.state1, this.state2, this.state3);
      return k8.l_2.a;
   }
}
