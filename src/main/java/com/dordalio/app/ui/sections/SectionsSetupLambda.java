/*
 * Holds the eight values needed to build the agents content and replays them on each one-argument
 * call. The single argument is cast to e1.t_2 and appended after the captured values. As a result,
 * every invocation uses the same items, selections, callback, palette and state holders.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.l1_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import e1.t_2;

import java.util.List;

public final class SectionsSetupLambda implements x8.l_2 {
   public final List items;
   public final List selections;
   public final boolean enabled;
   public final x8.a_2 onSelect;
   public final l1_2 titleState;
   public final l1_2 subtitleState;
   public final SmaxPalette palette;
   public final l1_2 contentState;

   public SectionsSetupLambda(List items, List selections, boolean enabled, x8.a_2 onSelect, l1_2 titleState, l1_2 subtitleState, SmaxPalette palette, l1_2 contentState) {
      this.items = items;
      this.selections = selections;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.titleState = titleState;
      this.subtitleState = subtitleState;
      this.palette = palette;
      this.contentState = contentState;
   }

   @Override
   public final Object invoke(Object first) {
      l1_2 content = this.contentState;
      // The argument order must match buildAgentsContent$lambda$16 exactly, and an argument that
      // is not an e1.t_2 throws ClassCastException.
      SectionsKt.buildAgentsContent$lambda$16(this.items, this.selections, this.enabled, this.onSelect, this.titleState, this.subtitleState, this.palette, content, (t_2)first);
      return k8.l_2.a;
   }
}
