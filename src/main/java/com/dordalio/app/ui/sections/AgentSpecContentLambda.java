/*
 * Routes a two-argument call to one of two content bodies chosen by kind. Kind 0 passes target as
 * a SpecialistAgent to the agent spec section, and any other kind passes it as a CreativeModelSpec
 * to the studio engine info body. The captured weight and flags travel alongside the two call
 * arguments.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.q_2;

import com.dordalio.app.data.agents.SpecialistAgent;
import com.dordalio.app.data.models.CreativeModelSpec;
import com.dordalio.app.ui.studio.StudioScreenKt;

import x8.p_2;

public final class AgentSpecContentLambda implements p_2 {
   public final int kind;
   public final Object target;
   public final float weight;
   public final int flags;

   public AgentSpecContentLambda(Object target, float weight, int flags, int kind) {
      this.kind = kind;
      this.target = target;
      this.weight = weight;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // target must match kind: a CreativeModelSpec stored with kind 0 makes the cast throw
      // ClassCastException.
      switch (this.kind) {
         case 0:
            SectionsKt.agentSpecContent$lambda$8$lambda$2$lambda$1((SpecialistAgent)this.target, this.weight, this.flags, (q_2)first, (Integer)second);
            break;
         default:
            StudioScreenKt.projectEngineInfo$lambda$11((CreativeModelSpec)this.target, this.weight, this.flags, (q_2)first, (Integer)second);
      }

      return k8.l_2.a;
   }
}
