/*
 * Dispatches a three-argument call by kind to the link field, the rename dialog or, for any other
 * kind, the sidebar search section, passing palette and state first.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.theme.SmaxPalette;

import x8.p_2;
import x8.q_2;

public final class SidebarLambda implements q_2 {
   public final int kind;
   public final SmaxPalette palette;
   public final l1_2 state;

   public SidebarLambda(SmaxPalette palette, l1_2 state, int kind) {
      this.kind = kind;
      this.palette = palette;
      this.state = state;
   }

   @Override
   public final Object a(Object first, Object second, Object third) {
      switch (this.kind) {
         case 0:
            // The first argument is cast to x8.p_2 here and in the default branch, but to e1.c_2
            // for kind 1, so callers must supply the type their kind expects.
            SectionsKt.showLinkField$lambda$8(this.palette, this.state, (p_2)first, (a2.q_2)second, (Integer)third);
            break;
         case 1:
            AppSidebarKt.showRenameDialog$lambda$16(this.palette, this.state, (e1.c_2)first, (a2.q_2)second, (Integer)third);
            break;
         default:
            AppSidebarKt.showSearchSection$lambda$10(this.palette, this.state, (p_2)first, (a2.q_2)second, (Integer)third);
      }

      return k8.l_2.a;
   }
}
