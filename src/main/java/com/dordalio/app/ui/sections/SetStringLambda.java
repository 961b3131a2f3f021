/*
 * Writes the captured string into the captured state holder when invoked. Every kind takes the
 * same path, so kind does not change the result.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.l1_2;

public final class SetStringLambda implements x8.a_2 {
   public final int kind;
   public final String value;
   public final l1_2 state;

   public SetStringLambda(String value, l1_2 state, int kind) {
      this.kind = kind;
      this.value = value;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.state.setValue(this.value);
            break;
         default:
            this.state.setValue(this.value);
      }

      return k8.l_2.a;
   }
}
