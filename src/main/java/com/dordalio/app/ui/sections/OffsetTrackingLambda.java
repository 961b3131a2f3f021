/*
 * Serves three two-argument bodies selected by kind, all sharing the captured state. Kinds 0 and 1
 * forward state and the call arguments to the new-project form and the sidebar rename dialog. Any
 * other kind treats both arguments as rectangles. It computes a per-axis fraction locating the
 * centre of their overlap within the second one, then stores the resulting offset in state.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.l1_2;
import app.ui.tasks.q_2;

import com.dordalio.app.ui.shell.AppSidebarKt;

import v2.r0_2;
import v2.y_2;

import x1.q1_2;

import x8.p_2;

public final class OffsetTrackingLambda implements p_2 {
   public final int kind;
   public final l1_2 state;

   public OffsetTrackingLambda(int kind, l1_2 state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      k8.l_2 unit = k8.l_2.a;
      l1_2 target = this.state;
      switch (this.kind) {
         case 0:
            WorkspaceScreensKt.newProjectForm$lambda$0(target, (q_2)first, (Integer)second);
            return unit;
         case 1:
            AppSidebarKt.showRenameDialog$lambda$2(target, (q_2)first, (Integer)second);
            return unit;
         default: {
            k4.k_2 bounds = (k4.k_2)first;
            k4.k_2 childBounds = (k4.k_2)second;
            float ignoredDefault = q1_2.a;
            int childLeft = childBounds.a;
            int childBottom = childBounds.d;
            int childRight = childBounds.c;
            int childTop = childBounds.b;
            int right = bounds.c;
            int top = bounds.b;
            int bottom = bounds.d;
            int left = bounds.a;
            // Relative position of the overlap centre within the child, per axis.
            float fractionY = 1.0F;
            float fractionX;
            // On X, a child starting at or past right gives 0, a child ending at or before left
            // gives 1, and otherwise the overlap centre is used. Example: bounds 0..100 and child
            // 50..150 give max(0,50)=50 and min(100,150)=100. Then (100+50)/2 - 50 = 25, which is
            // divided by childBounds.d(). Integer division truncates odd sums before the float
            // conversion.
            if (childLeft < right) {
               if (childRight <= left) {
                  fractionX = 1.0F;
               } else if (childBounds.d() != 0) {
                  int max = Math.max(left, childLeft);
                  fractionX = (float)((Math.min(bounds.c, childRight) + max) / 2 - childLeft) / childBounds.d();
               } else {
                  fractionX = 0.0F;
               }
            } else {
               fractionX = 0.0F;
            }

            if (childTop < bottom) {
               if (childBottom > top) {
                  // A zero divisor yields 0 rather than dividing by zero. Y mirrors X, including
                  // the value 1 when the child ends at or above top.
                  if (childBounds.b() != 0) {
                     int max = Math.max(top, childTop);
                     fractionY = (float)((Math.min(bottom, childBottom) + max) / 2 - childTop) / childBounds.b();
                  } else {
                     fractionY = 0.0F;
                  }
               }
            } else {
               fractionY = 0.0F;
            }

            long offset = y_2.h(fractionX, fractionY);
            target.setValue(new r0_2(offset));
            return unit;
         }
      }
   }
}
