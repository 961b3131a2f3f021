/*
 * Renders a labelled slot body and chooses its target from the constructor that built it.
 * (palette, label) sets kind 1 and calls the studio output row, while (label, palette) sets kind 0
 * and calls the category header. Both targets receive palette, label and the three cast call
 * arguments.
 */
package com.dordalio.app.ui.sections;

import com.dordalio.app.ui.studio.StudioScreenKt;
import com.dordalio.app.ui.theme.SmaxPalette;

import x8.q_2;

public final class TitledSlotLambda implements q_2 {
   public final int kind;
   public final SmaxPalette palette;
   public final String label;

   public TitledSlotLambda(SmaxPalette palette, String label) {
      this.kind = 1;
      this.palette = palette;
      this.label = label;
   }

   @Override
   public final Object a(Object first, Object second, Object third) {
      e1.c_2 scope = (e1.c_2)first;
      a2.q_2 composer = (a2.q_2)second;
      int changed = (Integer)third;
      switch (this.kind) {
         case 0:
            SectionsKt.showCategoryHeader$lambda$2(this.palette, this.label, scope, composer, changed);
            break;
         default:
            StudioScreenKt.outputRow$lambda$6(this.palette, this.label, scope, composer, changed);
      }

      return k8.l_2.a;
   }

   public TitledSlotLambda(String label, SmaxPalette palette) {
      this.kind = 0;
      this.label = label;
      this.palette = palette;
   }
}
