/*
 * Implements a three-argument call with two behaviours, fixed by which constructor was used. Kind
 * 0 forwards enabled, the item list and an action to the agents hero section body. Kind 1 reads
 * the layout direction and keeps three cached objects in composerImpl slots, working from the
 * captured n1_2 state, the enabled flag and the a1.k_2. It then returns the s_2 produced by
 * l2_2.b.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.a2_2;
import app.ui.tasks.l1_2;
import app.ui.tasks.n2_2;
import app.ui.tasks.p_2;
import app.ui.tasks.w_2;
import app.ui.tasks.z_2;

import com.dordalio.app.ui.auth.AuthStateCallbackLambda;

import java.util.List;

import k1.m1_2;
import k1.n1_2;

import o2.s_2;

import x8.q_2;

import y0.e0_2;
import y0.l2_2;
import y0.t2_2;

public final class ScrollableLayoutLambda implements q_2 {
   public final int kind;
   /**
    * Holds an n1_2 for kind 1 and a List for kind 0. extra is likewise an a1.k_2 or an x8.a_2, so
    * every cast depends on kind.
    */
   public final Object state;
   public final boolean enabled;
   public final Object extra;

   public ScrollableLayoutLambda(n1_2 state, boolean enabled, a1.k_2 behavior) {
      this.kind = 1;
      this.state = state;
      this.enabled = enabled;
      this.extra = behavior;
   }

   @Override
   public final Object a(Object first, Object second, Object third) {
      switch (this.kind) {
         case 0: {
            List items = (List)this.state;
            x8.a_2 onAction = (x8.a_2)this.extra;
            SectionsKt.showAgentsHeroSection$lambda$5(this.enabled, items, onAction, (e1.c_2)first, (a2.q_2)second, (Integer)third);
            return k8.l_2.a;
         }
         default: {
            n1_2 scrollState = (n1_2)this.state;
            a2_2 orientationState = scrollState.f;
            a1.k_2 interactionSource = (a1.k_2)this.extra;
            s_2 modifier = (s_2)first;
            a2.q_2 composer = (a2.q_2)second;
            w_2 composerImpl = (w_2)composer;
            composerImpl.b0(-2137546592);
            Object layoutDirection = composerImpl.j(o3.n1_2.n);
            k4.m_2 rtl = k4.m_2.Rtl;
            boolean enabledFlag = true;
            int isRtl = layoutDirection == rtl ? 1 : 0;
            // Reverse direction unless laid out horizontally in right-to-left mode.
            boolean reverse = (y0.a2_2)orientationState.getValue() == y0.a2_2.Vertical || isRtl == 0;
            // The n2_2 is rebuilt whenever scrollState changes or the slot is still empty, so it
            // always wraps the current scrollState.
            boolean stateChanged = composerImpl.f(scrollState);
            Object remembered = composerImpl.P();
            a2.i empty = p_2.a;
            if (stateChanged || remembered == empty) {
               remembered = new n2_2(scrollState, 20);
               composerImpl.m0(remembered);
            }

            l1_2 updatedState = z_2.z((x8.l_2)remembered, composerImpl);
            // Created once, when the slot is empty, and kept afterwards. Its callback captures
            // updatedState rather than scrollState directly.
            Object rememberedScrollable = composerImpl.P();
            if (rememberedScrollable == empty) {
               AuthStateCallbackLambda callback = new AuthStateCallbackLambda(28, updatedState);
               e0_2 scrollableState = new e0_2(callback);
               composerImpl.m0(scrollableState);
               rememberedScrollable = scrollableState;
            }

            t2_2 scrollable = (t2_2)rememberedScrollable;
            // The non-short-circuit | makes both composerImpl.f calls run on every pass, and the
            // m1_2 is rebuilt if either check reports a change.
            boolean pairChanged = composerImpl.f(scrollable) | composerImpl.f(scrollState);
            Object rememberedDrag = composerImpl.P();
            if (pairChanged || rememberedDrag == empty) {
               rememberedDrag = new m1_2(scrollable, scrollState);
               composerImpl.m0(rememberedDrag);
            }

            // The enabled argument is false when this.enabled is false or scrollState.b.h() is
            // 0.0F, and true otherwise.
            s_2 result = l2_2.b((m1_2)rememberedDrag, (y0.a2_2)orientationState.getValue(), !this.enabled || scrollState.b.h() == 0.0F ? false : enabledFlag, reverse, interactionSource);
            composerImpl.p(false);
            return result;
         }
      }
   }

   public ScrollableLayoutLambda(boolean enabled, List items, x8.a_2 onAction) {
      this.kind = 0;
      this.enabled = enabled;
      this.state = items;
      this.extra = onAction;
   }
}
