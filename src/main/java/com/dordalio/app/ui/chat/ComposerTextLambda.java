/*
 * Animated-content lambda that draws placeholder text, adding its captured color to the scope,
 * string, composer and change mask it is given.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposerTextLambda implements Function4 {
   public final long color;

   public ComposerTextLambda(long color) {
      this.color = color;
   }

   @Override
   public final Object invoke(Object scope, Object text, Object composer, Object changed) {
      // Mismatched argument types throw ClassCastException.
      ComposerKt.drawPlaceholderText(this.color, (AnimatedContentScope)scope, (String)text, (Composer)composer, ((Integer)changed).intValue());
      return Unit.INSTANCE;
   }
}
