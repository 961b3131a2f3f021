/*
 * Runs one no-argument action on the captured SmaxViewModel, chosen by kind: 0 forks the shared
 * chat, 1 runs a settings content handler, and any other value runs the settings back bar handler.
 * Each path receives onDone along with the model, and invoke always returns k8.l_2.a.
 */
package com.dordalio.app.ui.sections;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.settings.SettingsTabsKt;

public final class ModelActionLambda implements x8.a_2 {
   public final int kind;
   public final SmaxViewModel model;
   public final x8.a_2 onDone;

   public ModelActionLambda(SmaxViewModel model, x8.a_2 onDone, int kind) {
      this.kind = kind;
      this.model = model;
      this.onDone = onDone;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.model.forkSharedChat(this.onDone);
            break;
         case 1:
            SettingsScreenKt.SettingsContent$lambda$3(this.model, this.onDone);
            break;
         default:
            SettingsTabsKt.SettingsBackBar$lambda$0(this.model, this.onDone);
      }

      return k8.l_2.a;
   }
}
