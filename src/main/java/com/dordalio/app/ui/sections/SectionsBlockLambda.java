/*
 * Captures the five arguments of the agents hero section. When called with a q_2 and an Integer,
 * it passes them unchanged to SectionsKt.showAgentsHero together with those two values and returns
 * k8.l_2.a.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.q_2;

import x8.p_2;

public final class SectionsBlockLambda implements p_2 {
   public final boolean expanded;
   public final int columns;
   public final int rows;
   public final x8.a_2 onAction;
   public final int padding;

   public SectionsBlockLambda(boolean expanded, int columns, int rows, x8.a_2 onAction, int padding) {
      this.expanded = expanded;
      this.columns = columns;
      this.rows = rows;
      this.onAction = onAction;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      q_2 composer = (q_2)first;
      int changed = (Integer)second;
      SectionsKt.showAgentsHero(this.expanded, this.columns, this.rows, this.onAction, this.padding, composer, changed);
      return k8.l_2.a;
   }
}
