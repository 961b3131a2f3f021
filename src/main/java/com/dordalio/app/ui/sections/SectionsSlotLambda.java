/*
 * Routes a three-argument call to one of four bodies by kind: the all chip, the search bar, the
 * category chips, and for any other kind the add-project button. Each body is given the captured
 * state.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.l1_2;

import x8.q_2;

public final class SectionsSlotLambda implements q_2 {
   public final int kind;
   public final l1_2 state;

   public SectionsSlotLambda(int kind, l1_2 state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object a(Object first, Object second, Object third) {
      // All three arguments are cast before the switch, so a wrong type fails before any body
      // runs.
      e1.c_2 scope = (e1.c_2)first;
      a2.q_2 composer = (a2.q_2)second;
      int changed = (Integer)third;
      switch (this.kind) {
         case 0:
            SectionsKt.showAllChip$lambda$14(this.state, scope, composer, changed);
            break;
         case 1:
            SectionsKt.showSearchBar$lambda$6(this.state, scope, composer, changed);
            break;
         case 2:
            SectionsKt.showCategoryChips$lambda$3(this.state, scope, composer, changed);
            break;
         default:
            WorkspaceScreensKt.addNewProjectButton$lambda$6(this.state, scope, composer, changed);
      }

      return k8.l_2.a;
   }
}
