/*
 * Dispatches a two-argument call, cast to a q_2 and an Integer, to one of four bodies chosen by
 * kind: the cancel dialog, the link input, the endpoint editor actions, and for any other kind the
 * endpoint field. Every target receives state first and palette second, whatever order the
 * constructor took them in.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.l1_2;
import app.ui.tasks.q_2;

import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.theme.SmaxPalette;

import x8.p_2;

public final class PaletteContentLambda implements p_2 {
   public final int kind;
   public final SmaxPalette palette;
   public final l1_2 state;

   public PaletteContentLambda(l1_2 state, SmaxPalette palette, int kind) {
      this.kind = kind;
      this.state = state;
      this.palette = palette;
   }

   /**
    * Sets the same fields as the other constructor with the parameters swapped. The parameter
    * order does not affect which body runs; only kind does.
    */
   public PaletteContentLambda(SmaxPalette palette, l1_2 state, int kind) {
      this.kind = kind;
      this.palette = palette;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      q_2 composer = (q_2)first;
      int changed = (Integer)second;
      switch (this.kind) {
         case 0:
            SectionsKt.showCancelDialog$lambda$6(this.state, this.palette, composer, changed);
            break;
         case 1:
            SectionsKt.showLinkInput$lambda$20(this.state, this.palette, composer, changed);
            break;
         case 2:
            SettingsScreenKt.EndpointEditorActions$lambda$14(this.state, this.palette, composer, changed);
            break;
         default:
            SettingsScreenKt.EndpointField$lambda$6(this.state, this.palette, composer, changed);
      }

      return k8.l_2.a;
   }
}
