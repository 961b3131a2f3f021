/*
 * Three-argument content lambda that renders one of sixteen palette-styled pieces of UI chosen by
 * the selector. These are list dividers and headers for the model picker, button labels for
 * sheets, sections and settings, an offline banner's content, a no-match message and a
 * recent-chats header. Every branch follows the same steps: cast the scope argument to the
 * receiver type its target takes, unbox the change mask, and call the target with the captured
 * palette. The palette and selector are fixed at construction.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.dordalio.app.ui.common.SmaxComponentsKt;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.sections.WorkspaceScreensKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.theme.SmaxPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PaletteSectionLambda implements Function3 {
   public final int selector;
   public final SmaxPalette palette;

   public PaletteSectionLambda(SmaxPalette palette, int selector) {
this.selector = selector;
      this.palette = palette;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
// Selector and scope type must agree: 0 to 3, 12 and 13 expect a LazyItemScope, 9 a t0.b0_2, and
// all others a c1.i1_2; a mismatch throws ClassCastException before any drawing.
switch (this.selector){
  case 0:{
    LazyItemScope $this$Section = (LazyItemScope)scope;
    // A null change mask throws NullPointerException here when unboxed.
    int it = ((Integer)changed).intValue();
    ModelPickerKt.addRoutingDivider(this.palette, $this$Section, (Composer)composer, it);
    break;
  }
   case 1:{
      LazyItemScope $this$Section = (LazyItemScope)scope;
      int it = ((Integer)changed).intValue();
      ModelPickerKt.addFlagshipHeader(this.palette, $this$Section, (Composer)composer, it);
      break;
   }
   case 2:{
      LazyItemScope $this$Section = (LazyItemScope)scope;
      int it = ((Integer)changed).intValue();
      ModelPickerKt.addGroupDivider(this.palette, $this$Section, (Composer)composer, it);
      break;
   }
   case 3:{
      LazyItemScope $this$Section = (LazyItemScope)scope;
      int it = ((Integer)changed).intValue();
      ModelPickerKt.addBottomDivider(this.palette, $this$Section, (Composer)composer, it);
      break;
   }
   case 4:{
      // Cases 4 to 8 draw labels from SheetsKt, each receiving a c1.i1_2 receiver.
      c1.i1_2 $this$PrimaryTextButton = (c1.i1_2) scope;
      int it = ((Integer) changed).intValue();
      SheetsKt.upgradeDismissLabel(this.palette, $this$PrimaryTextButton, (Composer) composer, it);
      break;
   }
   case 5:{
      c1.i1_2 $this$SecondaryButton = (c1.i1_2) scope;
      int it = ((Integer) changed).intValue();
      SheetsKt.renameSaveLabel(this.palette, $this$SecondaryButton, (Composer) composer, it);
      break;
   }
   case 6:{
      c1.i1_2 $this$SecondaryButton = (c1.i1_2) scope;
      int it = ((Integer) changed).intValue();
      SheetsKt.upgradeButtonLabel(this.palette, $this$SecondaryButton, (Composer) composer, it);
      break;
   }
   case 7:{
      c1.i1_2 $this$SecondaryButton = (c1.i1_2) scope;
      int it = ((Integer) changed).intValue();
      SheetsKt.confirmCancelLabel(this.palette, $this$SecondaryButton, (Composer) composer, it);
      break;
   }
   case 8:{
      c1.i1_2 $this$SecondaryButton = (c1.i1_2) scope;
      int it = ((Integer) changed).intValue();
      SheetsKt.renameCancelLabel(this.palette, $this$SecondaryButton, (Composer) composer, it);
      break;
   }
   case 9:{
      t0.b0_2 $this$StatusBanner = (t0.b0_2) scope;
      int it = ((Integer) changed).intValue();
      // The only branch whose receiver is t0.b0_2 and whose target lives in SmaxComponentsKt.
      SmaxComponentsKt.renderOfflineBannerContent(this.palette, $this$StatusBanner, (Composer) composer, it);
      break;
   }
   case 10:{
      c1.i1_2 $this$PrimaryButton = (c1.i1_2) scope;
      int it = ((Integer) changed).intValue();
      // Cases 10 to 12 call SectionsKt; case 12 differs from its neighbours by taking a
      // LazyItemScope.
      SectionsKt.showOpenButton(this.palette, $this$PrimaryButton, (Composer) composer, it);
      break;
   }
   case 11:{
      c1.i1_2 $this$SecondaryButton = (c1.i1_2) scope;
      int it = ((Integer) changed).intValue();
      SectionsKt.showCancelLabel(this.palette, $this$SecondaryButton, (Composer) composer, it);
      break;
   }
   case 12:{
      LazyItemScope $this$Column = (LazyItemScope) scope;
      int it = ((Integer) changed).intValue();
      SectionsKt.showNoMatchMessage(this.palette, $this$Column, (Composer) composer, it);
      break;
   }
   case 13:{
      LazyItemScope $this$SectionLabel = (LazyItemScope) scope;
      int it = ((Integer) changed).intValue();
      WorkspaceScreensKt.addRecentChatsHeader(this.palette, $this$SectionLabel, (Composer) composer, it);
      break;
   }
   case 14:{
      c1.i1_2 $this$PrimaryButton = (c1.i1_2) scope;
      int it = ((Integer) changed).intValue();
      // Case 14 and the default both render settings-screen labels into a c1.i1_2 receiver.
      SettingsScreenKt.CancelLabel(this.palette, $this$PrimaryButton, (Composer) composer, it);
      break;
   }
      // Any selector above 14, or below 0, lands here, so an out-of-range value draws the save
      // label instead of failing.
      default: {
         c1.i1_2 $this$PrimaryButton = (c1.i1_2) scope;
         int it = ((Integer) changed).intValue();
         SettingsScreenKt.SaveLabel(this.palette, $this$PrimaryButton, (Composer) composer, it);
         break;
      }
}
      return Unit.INSTANCE;
   }
}
