/*
 * Captures every argument of the library screen: the item list, the enabled flag, six callbacks
 * and two int values. On each two-argument call it forwards them in the same order to
 * SectionsKt.showLibraryScreen.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.q_2;

import java.util.List;

import x8.p_2;

public final class SectionsWithFlagsLambda implements p_2 {
   public final List items;
   public final boolean enabled;
   public final x8.a_2 onFirst;
   public final x8.l_2 onSecond;
   public final x8.l_2 onThird;
   public final x8.a_2 onFourth;
   public final x8.a_2 onFifth;
   public final x8.l_2 onSixth;
   public final int flags;
   public final int heightFlag;

   public SectionsWithFlagsLambda(List items, boolean enabled, x8.a_2 onFirst, x8.l_2 onSecond, x8.l_2 onThird, x8.a_2 onFourth, x8.a_2 onFifth, x8.l_2 onSixth, int flags, int heightFlag) {
      this.items = items;
      this.enabled = enabled;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.onThird = onThird;
      this.onFourth = onFourth;
      this.onFifth = onFifth;
      this.onSixth = onSixth;
      this.flags = flags;
      this.heightFlag = heightFlag;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      q_2 composer = (q_2)first;
      int changed = (Integer)second;
      // flags and heightFlag are the captured ints. They are distinct from changed, which comes
      // from the second call argument and is passed last.
      SectionsKt.showLibraryScreen(this.items, this.enabled, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.flags, this.heightFlag, composer, changed);
      return k8.l_2.a;
   }
}
