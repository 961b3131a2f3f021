/*
 * Holds ten Compose lambdas for the model picker, each a ComposableLambdaImpl built once during
 * class initialization around one of the private static bodies and handed out by a getter, so
 * every caller gets the same instance on every recomposition. Bodies that take a LazyItemScope are
 * list items drawing the Routing, Models and Studios section labels or a spacing call. The
 * two-argument bodies draw the routing provider mark or one of four studio icons. Each body first
 * asks the composer whether to run and otherwise skips its group.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.dordalio.app.ui.common.AmbientKt;
import com.dordalio.app.ui.theme.SmaxIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$ModelPickerKt {
   public static final ComposableSingletons$ModelPickerKt INSTANCE = new ComposableSingletons$ModelPickerKt();
   /**
    * The first constructor argument is the lambda's key and matches the field name, a leading
    * underscore standing for a minus sign, so _lambda$_1319456638 holds key -1319456638; each
    * field has a distinct key.
    */
   private static Function3 _lambda$_1319456638 = new ComposableLambdaImpl(-1319456638, false, (Function3<LazyItemScope, Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda__1319456638$lambda$0);
   /**
    * Fields typed Function2 wrap bodies that take only a composer and change mask; Function3
    * fields also receive the LazyItemScope of the list item.
    */
   private static Function2 lambda$1193561429 = new ComposableLambdaImpl(1193561429, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda_1193561429$lambda$0);
   private static Function3 _lambda$_942714179 = new ComposableLambdaImpl(-942714179, false, (Function3<LazyItemScope, Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda__942714179$lambda$0);
   private static Function3 lambda$1704631487 = new ComposableLambdaImpl(1704631487, false, (Function3<LazyItemScope, Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda_1704631487$lambda$0);
   private static Function2 _lambda$_278146980 = new ComposableLambdaImpl(-278146980, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda__278146980$lambda$0);
   private static Function2 _lambda$_1101957795 = new ComposableLambdaImpl(-1101957795, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda__1101957795$lambda$0);
   private static Function2 lambda$1356055263 = new ComposableLambdaImpl(1356055263, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda_1356055263$lambda$0);
   private static Function2 lambda$532244448 = new ComposableLambdaImpl(532244448, false, (Function2<Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda_532244448$lambda$0);
   private static Function3 lambda$1276692477 = new ComposableLambdaImpl(1276692477, false, (Function3<LazyItemScope, Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda_1276692477$lambda$0);
   private static Function3 lambda$1092862027 = new ComposableLambdaImpl(1092862027, false, (Function3<LazyItemScope, Composer, Integer, Unit>) ComposableSingletons$ModelPickerKt::lambda_1092862027$lambda$0);

   private static final Unit lambda__1319456638$lambda$0(LazyItemScope $this$item, Composer $composer, int $changed) {
      // The body runs unless the change bits under mask 17 equal exactly 16: a mask of 16 gives 16
      // and lets the composer skip, while 0 or 17 give 0 or 17 and ask it to run; bit 0 is also
      // passed on separately.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         ModelPickerKt.SectionLabel("Routing", null, $composer, 6, 2);
      } else {
         // On the skip path skipToGroupEnd keeps what this group emitted last time, which keeps
         // the composer's group structure consistent when the body is not executed.
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda_1193561429$lambda$0(Composer $composer, int $changed) {
      // Two-argument bodies use mask 3 against 2 instead: a change mask of 2 allows skipping,
      // while 0 or 3 ask for the body to run.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         // The routing id is read from ModelCatalog each time the body runs, not captured when the
         // lambda is created.
         AmbientKt.ProviderMark_uFdPcIQ(ModelCatalog.INSTANCE.getRouting().getId(), 20, null, $composer, 48, 4);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda__942714179$lambda$0(LazyItemScope $this$item, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         ModelPickerKt.SectionLabel("Models", null, $composer, 6, 2);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda_1704631487$lambda$0(LazyItemScope $this$item, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         ModelPickerKt.SectionLabel("Studios", null, $composer, 6, 2);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda__278146980$lambda$0(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         // The four studio-icon bodies differ only in which SmaxIcons getter supplies the icon:
         // image, video, music or mic.
         ModelPickerKt.StudioIcon(SmaxIcons.INSTANCE.getImage(), $composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda__1101957795$lambda$0(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         ModelPickerKt.StudioIcon(SmaxIcons.INSTANCE.getVideo(), $composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda_1356055263$lambda$0(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         ModelPickerKt.StudioIcon(SmaxIcons.INSTANCE.getMusic(), $composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda_532244448$lambda$0(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         ModelPickerKt.StudioIcon(SmaxIcons.INSTANCE.getMic(), $composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda_1276692477$lambda$0(LazyItemScope $this$item, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         // This body and the next differ only in the numeric argument, 8 here and 12 there.
         c1.c_2.d($composer, c1.l1_2.e(o2.p_2.a, 8));
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit lambda_1092862027$lambda$0(LazyItemScope $this$item, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         c1.c_2.d($composer, c1.l1_2.e(o2.p_2.a, 12));
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Each getter returns the shared static instance rather than a new lambda, so reference
    * equality holds between calls.
    */
   public final Function3 getLambda$_1319456638$app() {
      return _lambda$_1319456638;
   }

   public final Function2 getLambda$1193561429$app() {
      return lambda$1193561429;
   }

   public final Function3 getLambda$_942714179$app() {
      return _lambda$_942714179;
   }

   public final Function3 getLambda$1704631487$app() {
      return lambda$1704631487;
   }

   public final Function2 getLambda$_278146980$app() {
      return _lambda$_278146980;
   }

   public final Function2 getLambda$_1101957795$app() {
      return _lambda$_1101957795;
   }

   public final Function2 getLambda$1356055263$app() {
      return lambda$1356055263;
   }

   public final Function2 getLambda$532244448$app() {
      return lambda$532244448;
   }

   public final Function3 getLambda$1276692477$app() {
      return lambda$1276692477;
   }

   public final Function3 getLambda$1092862027$app() {
      return lambda$1092862027;
   }
}
