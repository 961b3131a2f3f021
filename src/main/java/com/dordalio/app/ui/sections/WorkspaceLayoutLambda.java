/*
 * Serves three two-argument bodies behind one type, choosing by kind. Kinds 0 and 1 forward the
 * captured view model, palette and states to the create-project dialog and new-project form
 * bodies. Any other kind builds a layout node. It caches a callback on state and applies it to the
 * captured modifier, writes the measure policy and other properties, then invokes the content
 * wrapper and the overlay with the action.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.l1_2;
import app.ui.tasks.q_2;
import app.ui.tasks.w_2;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.auth.AuthStateCallbackLambda;
import com.dordalio.app.ui.theme.SmaxPalette;

import l3.r0_2;
import l3.z_2;

import app.camera.capture.y_2;

import o2.s_2;

import x8.p_2;

public final class WorkspaceLayoutLambda implements p_2 {
   public final int kind;
   /**
    * Fields are typed Object because their meaning depends on kind. palette holds a SmaxPalette
    * for kind 1, a state for kind 0 and an x8.a_2 action otherwise, and model and the two extra
    * fields are reinterpreted in the same way.
    */
   public final Object palette;
   public final l1_2 state;
   public final Object model;
   public final Object state1;
   public final Object state2;

   public WorkspaceLayoutLambda(SmaxPalette palette, l1_2 state, SmaxViewModel model, l1_2 state1, l1_2 state2) {
      this.kind = 1;
      this.palette = palette;
      this.state = state;
      this.model = model;
      this.state1 = state1;
      this.state2 = state2;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            // In this branch palette is cast to l1_2 and passed last, after the three other
            // states.
            WorkspaceScreensKt.showCreateProjectDialog$lambda$15((SmaxViewModel)this.model, this.state, (l1_2)this.state1, (l1_2)this.state2, (l1_2)this.palette, (q_2)first, (Integer)second);
            break;
         case 1:
            WorkspaceScreensKt.newProjectForm$lambda$6((SmaxPalette)this.palette, this.state, (SmaxViewModel)this.model, (l1_2)this.state1, (l1_2)this.state2, (q_2)first, (Integer)second);
            break;
         default: {
            s_2 modifier = (s_2)this.model;
            i2.d_2 content = (i2.d_2)this.state1;
            r1.c_2 overlay = (r1.c_2)this.state2;
            x8.a_2 action = (x8.a_2)this.palette;
            q_2 composer = (q_2)first;
            int changed = (Integer)second;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            w_2 composerImpl = (w_2)composer;
            if (composerImpl.S(forceFlag, shouldRun)) {
               Object remembered = composerImpl.P();
               // The callback is made only when the slot is empty, so it keeps the state captured
               // on the first pass even if this object is later rebuilt with another state.
               if (remembered == a2.p_2.a) {
                  remembered = new AuthStateCallbackLambda(25, this.state);
                  composerImpl.m0(remembered);
               }

               s_2 boxModifier = z_2.m(modifier, (x8.l_2)remembered);
               r0_2 measurePolicy = c1.p_2.d(o2.c_2.J, true);
               int compositeKey = Long.hashCode(composerImpl.T);
               i2.i localMap = composerImpl.l();
               s_2 materialized = o2.a_2.c(composerImpl, boxModifier);
               y_2 constructor = n3.f_2.b;
               // Emit the layout node, creating it when inserting and reusing it otherwise.
               composerImpl.f0();
               if (composerImpl.S) {
                  composerImpl.k(constructor);
               } else {
                  composerImpl.p0();
               }

               // These five property writes follow the node step above and precede the content
               // call.
               a2.z_2.B(composerImpl, measurePolicy, n3.f_2.e);
               a2.z_2.B(composerImpl, localMap, n3.f_2.d);
               a2.z_2.t(composerImpl, compositeKey, n3.f_2.f);
               a2.z_2.x(composerImpl, n3.f_2.g);
               a2.z_2.B(composerImpl, materialized, n3.f_2.c);
               // content runs with changed 0 before overlay.b receives the action and 6, and
               // p(true) comes after both calls. Cases 0 and 1 break out to the final return
               // below.
               content.invoke(composerImpl, Integer.valueOf(0));
               overlay.b(action, composerImpl, 6);
               composerImpl.p(true);
            } else {
               composerImpl.V();
            }

            return k8.l_2.a;
         }
      }

      return k8.l_2.a;
   }

   public WorkspaceLayoutLambda(Object model, l1_2 state, Object state1, Object state2, Object palette, int kind) {
      this.kind = kind;
      this.model = model;
      this.state = state;
      this.state1 = state1;
      this.state2 = state2;
      this.palette = palette;
   }
}
