/*
 * Supplies the app's shared Jetpack Compose building blocks, such as bars, cards, buttons, pills,
 * settings rows, banners and animated dots, all coloured from the palette returned by
 * ThemeKt.smaxColors. Every public composable follows one protocol against the Composer. It opens
 * a restart group under a fixed key and folds each parameter's change state into a dirty bit mask.
 * It then asks shouldExecute whether to run or skip, resolves default arguments from the defaults
 * mask, and emits layout nodes. Last, it registers a restart lambda that calls itself again. Some
 * pieces build on others: SettingsSwitch delegates to SettingsRow, and SmaxTopBar falls back to
 * BrandMark. The public run methods forward to the private lambdas, and rememberSmaxHaptics caches
 * a SmaxHaptics across compositions.
 */
package com.dordalio.app.ui.common;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.dordalio.app.ui.theme.SmaxIcons;
import com.dordalio.app.ui.theme.SmaxPalette;
import com.dordalio.app.ui.theme.ThemeKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Holds only static members. The one static field is the default actions lambda that SmaxTopBar
 * falls back to when no actions are passed.
 */
public final class SmaxComponentsKt {
    // The top bar's default actions: nothing.
    private static final Function3<RowScope, Composer, Integer, Unit> EMPTY_ACTIONS = (scope, c, i) -> Unit.INSTANCE;

    /**
     * Draws a full-width bordered row with a sparkle icon, the text filling the remaining width,
     * and a 30-sized icon button that calls onDismiss. Both parameters are required: getClass
     * throws NullPointerException on a null value before any group is opened. The text uses
     * parameter slot 0 of changed, at bits 1 to 3 (mask 0xe). onDismiss uses slot 1, at bits 4 to
     * 6 (mask 0x70).
     */
    public static final void AnnouncementBar(String text, Function0 onDismiss, Composer composer, int changed) {
        text.getClass();
        onDismiss.getClass();
        Composer impl = composer;
        // Every path must reach endRestartGroup at the bottom, both when the body runs and when it
        // skips. The fixed key lets the composer match this call site from one pass to the next.
        impl.startRestartGroup(715718388);
        int dirtyText;
        // A clear slot means the caller did not report text's state, so the composer compares it
        // with the stored value and records 4 for different or 2 for the same. A slot the caller
        // filled is kept unchanged.
        if ((changed & 6) == 0) {
            dirtyText = changed | (impl.changed(text) ? 4 : 2);
        } else {
            dirtyText = changed;
        }
        // onDismiss is compared with changedInstance, which checks whether it is the same
        // instance, and records 32 for different or 16 for the same in slot 1.
        int dirty = (changed & 0x30) == 0 ? dirtyText | (impl.changedInstance(onDismiss) ? 32 : 16) : dirtyText;
        // The mask 0x13 keeps the force bit 0 and the low bit of each slot. It equals 18 (2 + 16)
        // only when both parameters compared equal and nothing forces a run, and then the body is
        // skipped. For example, a changed text gives dirty = 4 | 16 = 20, and 20 & 0x13 = 16, so
        // the body runs.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            Modifier base = Modifier.Companion;
            // The modifiers are chained in order: full width, then the surface background, then
            // the rounded border, then padding. Because padding comes last, it sits inside the
            // border.
            Modifier background = JavaCompose.background(SizeKt.fillMaxWidth(base, 1.0F), palette.getSurface(), RectangleShapeKt.getRectangleShape());
            long border = palette.getBorder();
            // The value 12 is both the border's corner radius and the first padding value, so
            // changing it moves both the corner and the text inset.
            float radius = 12;
            Modifier bordered = JavaCompose.border(background, 1, border, JavaCompose.roundedCornerShape(radius));
            float vertical = 6;
            // vertical (6) is passed in the second and fourth padding positions, with 4 in
            // between, so the inset is symmetric only in that one direction.
            Modifier padded = JavaCompose.padding(bordered, radius, vertical, 4, vertical);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            // startReusableNode must be matched by endNode. On the first composition getInserting
            // is true and a new layout node is built from the factory. On later passes the
            // existing node is reused, and the updater calls below push only the current values.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // The composite key hash goes through updaterInit, while the measure policy, locals
            // and modifier go through updaterSet, which runs on every pass that reaches here.
            JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            ImageVector sparkle = SmaxIcons.INSTANCE.getSparkle();
            long textSecondary = palette.getTextSecondary();
            JavaCompose.Icon(sparkle, null, JavaCompose.size(base, 14), textSecondary, impl, 432, 0);
            SpacerKt.Spacer(JavaCompose.width(base, 8), impl, 0);
            TextStyle textStyle = impl.consume(TypographyKt.getLocalTypography()).getBodySmall();
            long textColor = palette.getTextSecondary();
            // The weight 1.0 passes this check, so the text always receives a LayoutWeightElement
            // and takes whatever width the icon, the spacer and the dismiss button leave.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // dirty & 0xe forwards text's slot as the state of Text's first argument, so Text can
            // reuse the comparison made above instead of repeating it.
            JavaCompose.Text(text, new LayoutWeightElement(1.0F, true), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, textStyle, impl, dirty & 0xe, 0, 131064);
            // dirty >> 3 & 0xe moves onDismiss's slot (bits 4 to 6) down to IconButton's first
            // slot. For example, a changed onDismiss sets 32, and 32 >> 3 = 4, which means
            // different. The icon content lambda is remembered under its own key and captures
            // palette.
            IconButtonKt.IconButton(onDismiss, JavaCompose.size(base, 30), false, null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1715626486, true, (Function2<Composer, Integer, Unit>) (c, i) -> AnnouncementBar$lambda$0$0(palette, c, i), impl, 54),
                    impl, dirty >> 3 & 0xe | 0x180030, 60);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // A null scope means nothing in this group can trigger a restart. Otherwise the registered
        // lambda re-enters AnnouncementBar with the same text, onDismiss and original changed
        // value.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> AnnouncementBar$lambda$1(text, onDismiss, changed, c, i));
        }
    }

    /**
     * Content lambdas read only the low two bits of changed. They skip only when the value is 2,
     * which means the parameters are unchanged and nothing forces a run. The close icon gets the
     * content description "Dismiss", so it can be read aloud even though the sparkle icon has
     * none.
     */
    private static final Unit AnnouncementBar$lambda$0$0(SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, flag)) {
            ImageVector close = SmaxIcons.INSTANCE.getClose();
            long textTertiary = palette.getTextTertiary();
            JavaCompose.Icon(close, "Dismiss", JavaCompose.size(Modifier.Companion, 14), textTertiary, impl, 432, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AnnouncementBar$lambda$1(String text, Function0 onDismiss, int changed, Composer composer,
            int recomposeChanged) {
        // changed | 1 sets the force bit before updateChangedFlags, so the restarted call passes 1
        // as the second argument of shouldExecute.
        AnnouncementBar(text, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a circle with a sparkle icon centred inside it. Bit 0 of defaults selects the default
     * size of 30 and bit 1 the default filled value of true. A defaulted parameter gets its slot
     * marked static (6 or 0x30) without a comparison with the composer.
     */
    public static final void BrandMark(float size, boolean filled, Composer composer, int changed, int defaults) {
        Composer impl = composer;
        impl.startRestartGroup(-1748901519);
        int defaultSize = defaults & 1;
        int dirty;
        // For a defaulted size, the slot is set to 6 at once, so the size value passed in does not
        // take part in the skip decision.
        if (defaultSize != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (impl.changed(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultFilled = defaults & 2;
        if (defaultFilled != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.changed(filled) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Defaults are substituted only inside the executing branch. On a skip, size and
            // filled keep the values they were called with. The restart lambda passes the same
            // defaults mask, so it substitutes them again.
            if (defaultSize != 0) {
                size = 30;
            }
            if (defaultFilled != 0) {
                filled = true;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            Modifier base = Modifier.Companion;
            Modifier sized = JavaCompose.size(base, size);
            // The same circle shape is used for clip and border, so the fill and the 1-wide
            // outline follow one outline. Any shape change has to be made in both calls.
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            // When filled, the circle uses the accent fill and transparent Color(0) as its
            // border colour. When not filled, it uses Color(0) as fill and the strong border
            // colour, so the outline carries the shape.
            Modifier decorated = JavaCompose.border(JavaCompose.background(ClipKt.clip(sized, circle), filled ? palette.getAccent() : ColorKt.Color(0), RectangleShapeKt.getRectangleShape()), 1,
                    filled ? ColorKt.Color(0) : palette.getBorderStrong(), circle);
            // A centring box policy places the single icon child in the middle of the circle,
            // whatever size is used.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, decorated);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            ImageVector sparkle = SmaxIcons.INSTANCE.getSparkle();
            long tint = filled ? palette.getOnAccent() : palette.getAccent();
            // The icon scales with the circle at 0.58 of its size. The default 30 gives 17.4, and
            // the 26 used by the top bar gives 15.08. The tint is onAccent on the filled accent
            // and accent on the outlined form, so the icon contrasts with the fill in both cases.
            JavaCompose.Icon(sparkle, null, JavaCompose.size(base, 0.58F * size), tint, impl, 48, 0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart lambda needs effectively final copies of the values that may have been
            // replaced by defaults.
            float finalSize = size;
            boolean finalFilled = filled;
            scope.updateScope((c, i) -> BrandMark$lambda$1(finalSize, finalFilled, changed, defaults, c, i));
        }
    }

    private static final Unit BrandMark$lambda$1(float size, boolean filled, int changed, int defaults,
            Composer composer, int recomposeChanged) {
        BrandMark(size, filled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a centred column with an icon in a 58-sized circular badge, then a title and a
     * subtitle. icon, title and subtitle are required and checked for null up front. The slots are
     * icon 0, title 1, subtitle 2 and modifier 3. Only the modifier has a default, selected by
     * defaults bit 8 (1 << 3), and it falls back to Modifier.Companion.
     */
    public static final void EmptyState(ImageVector icon, String title, String subtitle, Modifier modifier, Composer composer,
            int changed, int defaults) {
        icon.getClass();
        title.getClass();
        subtitle.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1241504288);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(subtitle) ? 256 : 128;
        }
        int defaultModifier = defaults & 8;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0xc00;
            modifier2 = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // The mask 0x493 keeps the force bit and the low bit of the four slots. 1170 = 2 + 16 +
        // 128 + 1024 means all four compared equal, so only that case skips.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier base = Modifier.Companion;
            if (defaultModifier != 0) {
                modifier2 = base;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            // The caller's modifier is widened to full width first, then given horizontal padding
            // of 36, so any size the caller sets is combined with this width rule.
            Modifier padded = JavaCompose.padding(SizeKt.fillMaxWidth(modifier2, 1.0F), 36, 0.0F);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            JavaCompose.updaterSet(impl, columnPolicy, setPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.updaterSet(impl, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            JavaCompose.updaterInit(impl, boxedKeyHash, setKeyHash);
            Function1<ComposeUiNode, Unit> attach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            JavaCompose.updaterReconcile(impl, attach);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            JavaCompose.updaterSet(impl, materialized, setModifier);
            Modifier badgeSize = JavaCompose.size(base, 58);
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            // The badge is clipped to a circle before its background and border are applied, so
            // the elevated fill and the 1-wide border stay inside the circle.
            Modifier badge = JavaCompose.border(JavaCompose.background(ClipKt.clip(badgeSize, circle), palette.getSurfaceElevated(), RectangleShapeKt.getRectangleShape()), 1,
                    palette.getBorder(), circle);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int badgeKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap badgeLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(impl, badge);
            // A second node is nested inside the column and reuses the same factory and updater
            // functions. Its endNode comes before the spacer and the texts, which keeps those
            // siblings of the badge rather than children of it.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, boxPolicy, setPolicy);
            JavaCompose.updaterSet(impl, badgeLocalMap, setLocalMap);
            JavaCompose.updaterInit(impl, badgeKeyHash, setKeyHash); JavaCompose.updaterReconcile(impl, attach);
            JavaCompose.updaterSet(impl, badgeMaterialized, setModifier);
            long textSecondary = palette.getTextSecondary();
            // dirty & 0xe forwards the icon's slot to Icon. The 0x1b0 bits mark the remaining Icon
            // arguments as static.
            JavaCompose.Icon(icon, null, JavaCompose.size(base, 24), textSecondary, impl, dirty & 0xe | 0x1b0, 0);
            impl.endNode();
            SpacerKt.Spacer(JavaCompose.height(base, 16), impl, 0);
            ProvidableCompositionLocal<Typography> typographyKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = impl.consume(typographyKey).getTitleMedium();
            // dirty >> 3 & 0xe passes title's slot to Text. A changed title sets 32, which becomes
            // 4 after the shift, so Text knows it differs.
            JavaCompose.Text(title, null, palette.getTextPrimary(), null, 0L, null, null, null, 0L, null, JavaCompose.textAlign(3), 0L, 0, false,
                    0, 0, null, titleStyle, impl, dirty >> 3 & 0xe, 0, 130042);
            SpacerKt.Spacer(JavaCompose.height(base, 6), impl, 0);
            TextStyle subtitleStyle = impl.consume(typographyKey).getBodyMedium();
            // dirty >> 6 & 0xe shifts subtitle's slot (bits 7 to 9) down: a changed subtitle sets
            // 256, and 256 >> 6 = 4.
            JavaCompose.Text(subtitle, null, palette.getTextTertiary(), null, 0L, null, null, null, 0L, null, JavaCompose.textAlign(3), 0L, 0,
                    false, 0, 0, null, subtitleStyle, impl, dirty >> 6 & 0xe, 0, 130042);
            // This endNode closes the outer column started before the badge, and must stay paired
            // with that startReusableNode.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier2;
            scope.updateScope((c, i) -> EmptyState$lambda$1(icon, title, subtitle, finalModifier, changed, defaults, c, i));
        }
    }

    private static final Unit EmptyState$lambda$1(ImageVector icon, String title, String subtitle, Modifier modifier,
            int changed, int defaults, Composer composer, int recomposeChanged) {
        EmptyState(icon, title, subtitle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows a full-width offline notice that fades and slides in from above when visible becomes
     * true, and fades and slides back up when it becomes false. visible is the only parameter, in
     * slot 0.
     */
    public static final void OfflineBanner(boolean visible, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-1064492582);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single parameter, the mask 3 covers the force bit and slot 0's low bit. The body
        // skips only when the result is 2, meaning visible compared equal.
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            EnterTransition fadeIn = JavaCompose.fadeIn();
            Object enterOffset = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The offset function object is created only on the first composition, when the stored
            // value is still the empty marker Composer.Empty. It is stored and reused afterwards,
            // so later passes do not allocate a new one.
            if (enterOffset == empty) {
                enterOffset = (Function1<Integer, Integer>) h -> OfflineBanner$lambda$0$0(h);
                impl.updateRememberedValue(enterOffset);
            }
            // The enter transition fades in and slides in together. With a banner 40 high, the
            // remembered offset function returns -40, so the slide starts one full height above
            // and ends at 0.
            EnterTransition enter = fadeIn.plus(JavaCompose.slideInVertically((Function1) enterOffset));
            ExitTransition fadeOut = JavaCompose.fadeOut();
            // This second rememberedValue reads the next remembered slot, so the enter and exit
            // offset functions always take two slots in this fixed order. Swapping them or making
            // one conditional would give each the other's stored object.
            Object exitOffset = impl.rememberedValue();
            if (exitOffset == empty) {
                exitOffset = (Function1<Integer, Integer>) h -> OfflineBanner$lambda$1$0(h);
                impl.updateRememberedValue(exitOffset);
            }
            // AnimatedVisibility keeps the content in composition while the exit animation runs,
            // and the content lambda captures palette and is remembered under its own key. dirty &
            // 0xe forwards visible's slot.
            AnimatedVisibilityKt.AnimatedVisibility(visible, null, enter, fadeOut.plus(JavaCompose.slideOutVertically((Function1) exitOffset)), null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1529313278, true, (Function3<AnimatedVisibilityScope, Composer, Integer, Unit>) (scope, c, i) -> OfflineBanner$lambda$2(palette, scope, c, i), impl, 54),
                    impl, dirty & 0xe | 0x30d80, 18);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> OfflineBanner$lambda$3(visible, changed, c, i));
        }
    }

    /**
     * Negates the measured full height so the slide-in starts exactly one banner height above its
     * resting place. For a height of 48 it returns -48.
     */
    private static final int OfflineBanner$lambda$0$0(int fullHeight) {
        return -fullHeight;
    }

    /**
     * Uses the same negation for the exit, so the banner leaves upward by its own height rather
     * than downward.
     */
    private static final int OfflineBanner$lambda$1$0(int fullHeight) {
        return -fullHeight;
    }

    /**
     * The content body has no shouldExecute check, so it composes the whole row each time
     * AnimatedVisibility invokes it. The value 8 is both the row's item spacing and the second
     * padding value.
     */
    private static final Unit OfflineBanner$lambda$2(SmaxPalette palette, AnimatedVisibilityScope visibilityScope, Composer composer,
            int changed) {
        visibilityScope.getClass();
        Modifier base = Modifier.Companion;
        Modifier background = JavaCompose.background(SizeKt.fillMaxWidth(base, 1.0F), palette.getSurfaceElevated(), RectangleShapeKt.getRectangleShape());
        float spacing = 8;
        Modifier padded = JavaCompose.padding(background, 16, spacing);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(JavaCompose.spacedBy(spacing), verticalAlignment, composer, 54);
        Composer impl = composer;
        int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
        CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
        Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(factory);
        } else {
            impl.useNode();
        }
        JavaCompose.updaterSet(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        JavaCompose.updaterSet(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        JavaCompose.updaterInit(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        JavaCompose.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        JavaCompose.updaterSet(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        ImageVector offline = SmaxIcons.INSTANCE.getOffline();
        long textSecondary = palette.getTextSecondary();
        JavaCompose.Icon(offline, null, JavaCompose.size(base, 14), textSecondary, composer, 432, 0);
        ProvidableCompositionLocal<Typography> typographyKey = TypographyKt.getLocalTypography();
        TextStyle textStyle = composer.consume(typographyKey).getBodySmall();
        // The message is a fixed literal. The flag 6 marks it static, so Text never compares it.
        JavaCompose.Text("Offline \u2014 replies resume when you reconnect", null, palette.getTextSecondary(), null, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
        impl.endNode();
        return Unit.INSTANCE;
    }

    private static final Unit OfflineBanner$lambda$3(boolean visible, int changed, Composer composer,
            int recomposeChanged) {
        OfflineBanner(visible, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws text in upper case as a small, tinted label with extra letter spacing. text is
     * required, and the modifier (slot 1, defaults bit 2) falls back to Modifier.Companion.
     */
    public static final void SectionLabel(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        text.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1774153260);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            // Locale.ROOT keeps the upper-casing independent of the device locale. Under a Turkish
            // locale, for example, "i" would otherwise become a dotted capital İ.
            String upperCase = text.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            TextStyle textStyle = impl.consume(TypographyKt.getLocalTypography()).getLabelSmall();
            long textTertiary = ThemeKt.smaxColors(impl, 0).getTextTertiary();
            // The letter spacing is 1.2 sp, built from the TextUnit helper, and goes to Text as a
            // separate argument rather than through textStyle.
            long letterSpacing = TextUnitKt.getSp(1.2);
            // The caller's modifier gets four padding values (4, 22, 0, 8) before the text draws.
            // The label's spacing comes entirely from this padding, so callers need not add their
            // own.
            JavaCompose.Text(upperCase, JavaCompose.padding(modifier2, 4, 22, 0.0F, 8), textTertiary, null, 0L, null, null, null, letterSpacing,
                    null, null, 0L, 0, false, 0, 0, null, textStyle, impl, 100663296, 0, 130808);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier2;
            scope.updateScope((c, i) -> SectionLabel$lambda$0(text, finalModifier, changed, defaults, c, i));
        }
    }

    private static final Unit SectionLabel$lambda$0(String text, Modifier modifier, int changed, int defaults,
            Composer composer, int recomposeChanged) {
        SectionLabel(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a full-width row with a title, an optional subtitle, an optional value text, and
     * either the trailing content or a chevron. Only title is required. The slots are title 0,
     * subtitle 1, value 2, onClick 3 and trailing 4. Defaults bits 2, 4, 8 and 16 turn subtitle,
     * value, onClick and trailing into null.
     */
    public static final void SettingsRow(String title, String subtitle, String value, Function0 onClick,
            Function2 trailing, Composer composer, int changed, int defaults) {
        title.getClass();
        Composer impl = composer;
        impl.startRestartGroup(1555768352);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultSubtitle = defaults & 2;
        String subtitle2;
        if (defaultSubtitle != 0) {
            dirty |= 0x30;
            subtitle2 = subtitle;
        } else if ((changed & 0x30) == 0) {
            subtitle2 = subtitle;
            dirty |= impl.changed(subtitle) ? 32 : 16;
        } else {
            subtitle2 = subtitle;
        }
        int defaultValue = defaults & 4;
        String value2;
        if (defaultValue != 0) {
            dirty |= 0x180;
            value2 = value;
        } else if ((changed & 0x180) == 0) {
            value2 = value;
            dirty |= impl.changed(value) ? 256 : 128;
        } else {
            value2 = value;
        }
        int defaultOnClick = defaults & 8;
        Function0 onClick2;
        if (defaultOnClick != 0) {
            dirty |= 0xc00;
            onClick2 = onClick;
        } else if ((changed & 0xc00) == 0) {
            onClick2 = onClick;
            dirty |= impl.changedInstance(onClick) ? 2048 : 1024;
        } else {
            onClick2 = onClick;
        }
        int defaultTrailing = defaults & 0x10;
        Function2 trailing2;
        if (defaultTrailing != 0) {
            dirty |= 0x6000;
            trailing2 = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailing2 = trailing;
            dirty |= impl.changedInstance(trailing) ? 16384 : 8192;
        } else {
            trailing2 = trailing;
        }
        // 0x2493 keeps the force bit and the low bit of all five slots. 9362 = 2 + 16 + 128 + 1024
        // + 8192 means every argument compared equal, so that is the only case that skips.
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (defaultSubtitle != 0) {
                subtitle2 = null;
            }
            if (defaultValue != 0) {
                value2 = null;
            }
            if (defaultOnClick != 0) {
                onClick2 = null;
            }
            if (defaultTrailing != 0) {
                trailing2 = null;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            Modifier base = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(base, 1.0F);
            Modifier clickable;
            // Both arms of this branch pair startReplaceGroup with endReplaceGroup under different
            // keys. Keep that pairing in each arm when editing either side.
            if (onClick2 != null) {
                impl.startReplaceGroup(444777623);
                // Bits 10 to 12 hold onClick's slot, and 2048 there means changedInstance found a
                // new instance. In that case, or when nothing is stored yet, a new click handler
                // wrapping the current onClick is remembered. An unchanged onClick (1024) keeps
                // the old handler.
                int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object handler = impl.rememberedValue();
                if (clickChanged != 0 || handler == Composer.Companion.getEmpty()) {
                    Function0 click = onClick2;
                    handler = (Function0<Unit>) () -> SettingsRow$lambda$0$0(click);
                    impl.updateRememberedValue(handler);
                }
                clickable = JavaCompose.clickable(base, true, null, (Function0) handler);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(444778536);
                impl.endReplaceGroup();
                clickable = base;
            }
            // fullWidth.then(clickable) is padded afterwards, so the touch area covers the padding
            // as well as the texts, across the full row width.
            Modifier padded = JavaCompose.padding(fullWidth.then(clickable), 4, 14);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            JavaCompose.updaterSet(impl, rowPolicy, setPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.updaterSet(impl, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            JavaCompose.updaterInit(impl, boxedKeyHash, setKeyHash);
            Function1<ComposeUiNode, Unit> attach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            JavaCompose.updaterReconcile(impl, attach);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            JavaCompose.updaterSet(impl, materialized, setModifier);
            // The weight 1.0 passes this check, so the title column always takes the width left
            // after the value text and the trailing content.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier weight = new LayoutWeightElement(1.0F, true);
            // The inner column holds the title and subtitle. Its endNode comes before the value
            // text, which makes the value and trailing pieces siblings placed to the right of it
            // in the row.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
            int columnKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(impl, weight);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, columnPolicy, setPolicy);
            JavaCompose.updaterSet(impl, columnLocalMap, setLocalMap);
            JavaCompose.updaterInit(impl, columnKeyHash, setKeyHash); JavaCompose.updaterReconcile(impl, attach);
            JavaCompose.updaterSet(impl, columnMaterialized, setModifier);
            ProvidableCompositionLocal<Typography> typographyKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = impl.consume(typographyKey).getBodyLarge();
            // dirty & 0xe forwards title's slot. The subtitle Text below uses dirty >> 3 & 0xe, so
            // a changed subtitle (32) arrives as 4.
            JavaCompose.Text(title, null, palette.getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, dirty & 0xe, 0, 131066);
            // The subtitle line is drawn only for a non-null subtitle whose StringsKt.isBlank check
            // returns false. Either way, a group with its own key is opened and closed.
            if (subtitle2 != null && !StringsKt.isBlank(subtitle2)) {
                impl.startReplaceGroup(-250813214);
                TextStyle subtitleStyle = impl.consume(typographyKey).getBodySmall();
                JavaCompose.Text(subtitle2, null, palette.getTextTertiary(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, subtitleStyle, impl, dirty >> 3 & 0xe, 0, 131066);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-250639800);
                impl.endReplaceGroup();
            }
            impl.endNode();
            // The value text shows whenever value is non-null, including an empty string. This
            // differs from the subtitle, where a blank string is hidden.
            if (value2 != null) {
                impl.startReplaceGroup(-1075336943);
                TextStyle valueStyle = impl.consume(typographyKey).getBodySmall();
                long textSecondary = palette.getTextSecondary();
                JavaCompose.Text(value2, JavaCompose.padding(base, 0.0F, 0.0F, 8, 0.0F), textSecondary, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, valueStyle, impl, dirty >> 6 & 0xe | 0x30, 0, 131064);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1075130018);
                impl.endReplaceGroup();
            }
            // Both branches open a replace group under different keys and share the single
            // endReplaceGroup after the if. trailing receives its own slot through dirty >> 12 &
            // 0xe. From SettingsSwitch, which marks it static with 0x6000, this gives 6.
            if (trailing2 == null) {
                impl.startReplaceGroup(-1075110923);
            } else {
                impl.startReplaceGroup(1627886988);
                trailing2.invoke(impl, 0xe & dirty >> 12);
            }
            impl.endReplaceGroup();
            // The chevron appears only for a clickable row with no trailing content. onClick set
            // with trailing null shows it. onClick set with a trailing switch hides it, and so
            // does a null onClick.
            if (onClick2 != null && trailing2 == null) {
                impl.startReplaceGroup(-1075033701);
                ImageVector chevronRight = SmaxIcons.INSTANCE.getChevronRight();
                long textTertiary = palette.getTextTertiary();
                JavaCompose.Icon(chevronRight, null, JavaCompose.size(base, 18), textTertiary, impl, 432, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1074836386);
                impl.endReplaceGroup();
            }
            // This endNode closes the outer row and pairs with the startReusableNode made after
            // the padding was built.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved values. Because it also passes the original
            // defaults, any defaulted arguments are nulled again on the next pass anyway.
            String finalSubtitle = subtitle2;
            String finalValue = value2;
            Function0 finalOnClick = onClick2;
            Function2 finalTrailing = trailing2;
            scope.updateScope((c, i) -> SettingsRow$lambda$2(title, finalSubtitle, finalValue, finalOnClick, finalTrailing,
                    changed, defaults, c, i));
        }
    }

    /**
     * Handler body remembered by SettingsRow. It calls the onClick captured when it was created,
     * which is why a changed onClick must trigger a new handler.
     */
    private static final Unit SettingsRow$lambda$0$0(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit SettingsRow$lambda$2(String title, String subtitle, String value, Function0 onClick,
            Function2 trailing, int changed, int defaults, Composer composer, int recomposeChanged) {
        SettingsRow(title, subtitle, value, onClick, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds a settings row whose trailing content is a Material Switch. title and onChange are
     * required, and subtitle (slot 1, defaults bit 2) defaults to null. The Switch only displays
     * checked and reports taps through onChange, so the caller must recompose with a new checked
     * value for the thumb to move.
     */
    public static final void SettingsSwitch(String title, String subtitle, boolean checked, Function1 onChange,
            Composer composer, int changed, int defaults) {
        title.getClass();
        onChange.getClass();
        Composer impl = composer;
        impl.startRestartGroup(1310156457);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultSubtitle = defaults & 2;
        if (defaultSubtitle != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onChange) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024 means title, subtitle, checked and onChange all compared
        // equal, so only then is the body skipped.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (defaultSubtitle != 0) {
                subtitle = null;
            }
            String subtitle2 = subtitle;
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            // Passes defaults 12 (4 | 8), so SettingsRow sets value and onClick to null. The row
            // itself is not clickable and shows no chevron, and only the Switch reacts to taps.
            // The flags keep the title and subtitle slots and mark trailing static with 0x6000.
            SettingsRow(title, subtitle2, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(13237425, true, (Function2<Composer, Integer, Unit>) (c, i) -> SettingsSwitch$lambda$0(checked, onChange, palette, c, i), impl, 54), impl,
                    dirty & 0xe | 0x6000 | dirty & 0x70, 12);
            // subtitle takes the resolved value, so the restart lambda below captures null when
            // the default was used.
            subtitle = subtitle2;
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            String finalSubtitle = subtitle;
            scope.updateScope((c, i) -> SettingsSwitch$lambda$1(title, finalSubtitle, checked, onChange, changed, defaults, c, i));
        }
    }

    /**
     * Switch content. The checked track and thumb come from the palette's accent and onAccent
     * colours, and the unchecked ones from the surface, border, and tertiary text colours. The icon
     * and disabled colours are the Material defaults.
     */
    private static final Unit SettingsSwitch$lambda$0(boolean checked, Function1 onChange, SmaxPalette palette,
            Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, flag)) {
            long onAccent = palette.getOnAccent();
            long accent = palette.getAccent();
            long textTertiary = palette.getTextTertiary();
            long surfaceElevated = palette.getSurfaceElevated();
            long borderStrong = palette.getBorderStrong();
            long transparent = ColorKt.Color(0);
            // The icon and disabled colours are the Material defaults (16L, Color.Unspecified, asks for them).
            long checkedIcon = 16L;
            long uncheckedIcon = 16L;
            // The Switch's colour object is rebuilt from the palette on each run of this content.
            // checked and onChange go to the Switch exactly as the caller passed them.
            SwitchKt.Switch(checked, onChange, null, null, false,
                    JavaCompose.switchColors(onAccent, accent, transparent, checkedIcon, textTertiary, surfaceElevated,
                    borderStrong, uncheckedIcon, impl, 0), null, impl, 0, 92);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SettingsSwitch$lambda$1(String title, String subtitle, boolean checked,
            Function1 onChange, int changed, int defaults, Composer composer, int recomposeChanged) {
        SettingsSwitch(title, subtitle, checked, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Wraps content in a rounded Surface with an 18 corner radius, the surface colour and a 1-wide
     * border, then lays the content out in a padded column. content is required. The modifier is
     * in slot 0 (defaults bit 1) and content is in slot 1.
     */
    public static final void SmaxCard(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
        content.getClass();
        Composer impl = composer;
        impl.startRestartGroup(2044152044);
        int defaultModifier = defaults & 1;
        Modifier modifier2;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = changed | (impl.changed(modifier) ? 4 : 2);
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(content) ? 32 : 16;
        }
        // The mask 0x13 with 18 covers the modifier and content slots. The card skips only when
        // both are unchanged and nothing forces a run.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            RoundedCornerShape shape = JavaCompose.roundedCornerShape(18);
            long surface = palette.getSurface();
            long border = palette.getBorder();
            // dirty & 0xe forwards the modifier's slot to Surface. The card's colour and shape
            // come only from the palette, so callers can change size and placement but not the
            // card's look.
            JavaCompose.Surface(modifier2, shape, surface, 0L, 0.0F, 0.0F, JavaCompose.BorderStroke(1, border),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1238331855, true, (Function2<Composer, Integer, Unit>) (c, i) -> SmaxCard$lambda$0(content, c, i), impl, 54), impl, dirty & 0xe | 0xc00000, 56);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier2;
            scope.updateScope((c, i) -> SmaxCard$lambda$1(finalModifier, content, changed, defaults, c, i));
        }
    }

    /**
     * The card body wraps content in a column with 16 padding and start alignment. content is
     * invoked with 0 flags, so it decides for itself whether anything changed.
     */
    private static final Unit SmaxCard$lambda$0(Function2 content, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, flag)) {
            Modifier padded = JavaCompose.padding(Modifier.Companion, 16);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            content.invoke(impl, 0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SmaxCard$lambda$1(Modifier modifier, Function2 content, int changed, int defaults,
            Composer composer, int recomposeChanged) {
        SmaxCard(modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a horizontal divider in the palette's border colour. With no parameters, shouldExecute
     * gets changed != 0, so a call with 0 may skip, while a restart, which sets bit 0, always
     * runs.
     */
    public static final void SmaxDivider(Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(32669261);
        if (impl.shouldExecute(changed != 0, changed & 1)) {
            JavaCompose.HorizontalDivider(null, 0.0F, ThemeKt.smaxColors(impl, 0).getBorder(), impl, 0, 3);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> SmaxDivider$lambda$0(changed, c, i));
        }
    }

    private static final Unit SmaxDivider$lambda$0(int changed, Composer composer, int recomposeChanged) {
        SmaxDivider(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws an outlined, transparent button with an optional leading icon and a label. label and
     * onClick are required. The slots are label 0, modifier 1 (defaults bit 2, falling back to
     * Modifier.Companion), icon 2 (defaults bit 4, falling back to null) and onClick 3.
     */
    public static final void SmaxGhostButton(String label, Modifier modifier, ImageVector icon, Function0 onClick, Composer composer,
            int changed, int defaults) {
        label.getClass();
        onClick.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-575740719);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int defaultIcon = defaults & 4;
        ImageVector icon2;
        if (defaultIcon != 0) {
            dirty |= 0x180;
            icon2 = icon;
        } else if ((changed & 0x180) == 0) {
            icon2 = icon;
            dirty |= impl.changed(icon) ? 256 : 128;
        } else {
            icon2 = icon;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onClick) ? 2048 : 1024;
        }
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier base = Modifier.Companion;
            if (defaultModifier != 0) {
                modifier2 = base;
            }
            if (defaultIcon != 0) {
                icon2 = null;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            float radius = 14;
            // The modifier is clipped to a 14-radius rounded shape and then bordered with a second
            // shape of the same radius. Both shapes must change together, or the ripple and the
            // outline will drift apart.
            Modifier bordered = JavaCompose.border(ClipKt.clip(modifier2, JavaCompose.roundedCornerShape(radius)), 1, palette.getBorderStrong(),
                    JavaCompose.roundedCornerShape(radius));
            // onClick's slot is bits 10 to 12, and 2048 means a new instance was seen. Only then,
            // or on the first pass, is a new handler remembered.
            int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object handler = impl.rememberedValue();
            if (clickChanged != 0 || handler == Composer.Companion.getEmpty()) {
                handler = (Function0<Unit>) () -> SmaxGhostButton$lambda$0$0(onClick);
                impl.updateRememberedValue(handler);
            }
            Modifier clickable = JavaCompose.clickable(bordered, true, null, (Function0) handler);
            float horizontal = 16;
            // clickable is applied before padding, so the padded area (16 horizontal, 11 vertical)
            // is part of the touch target.
            Modifier padded = JavaCompose.padding(clickable, horizontal, 11);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            if (icon2 != null) {
                impl.startReplaceGroup(2051631154);
                long textPrimary = palette.getTextPrimary();
                // The icon size reuses the variable horizontal, currently 16, so changing the
                // horizontal padding also resizes the icon. dirty >> 6 & 0xe forwards icon's slot.
                JavaCompose.Icon(icon2, null, JavaCompose.size(base, horizontal), textPrimary, impl, dirty >> 6 & 0xe | 0x1b0, 0);
                SpacerKt.Spacer(JavaCompose.width(base, 8), impl, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(2051787797);
                impl.endReplaceGroup();
            }
            TextStyle textStyle = impl.consume(TypographyKt.getLocalTypography()).getLabelLarge();
            JavaCompose.Text(label, null, palette.getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, impl, dirty & 0xe, 0, 131066);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier2;
            ImageVector finalIcon = icon2;
            scope.updateScope((c, i) -> SmaxGhostButton$lambda$2(label, finalModifier, finalIcon, onClick, changed, defaults, c, i));
        }
    }

    private static final Unit SmaxGhostButton$lambda$0$0(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit SmaxGhostButton$lambda$2(String label, Modifier modifier, ImageVector icon, Function0 onClick,
            int changed, int defaults, Composer composer, int recomposeChanged) {
        SmaxGhostButton(label, modifier, icon, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a rounded pill with an optional icon and a label. label is required. icon,
     * contentColor, containerColor and onClick default to null, and selected defaults to false,
     * through defaults bits 2, 4, 8, 32 and 16. The slots run in parameter order from label 0 to
     * onClick 5.
     */
    public static final void SmaxPill(String label, ImageVector icon, Color contentColor, Color containerColor,
            boolean selected, Function0 onClick, Composer composer, int changed, int defaults) {
        label.getClass();
        Composer impl = composer;
        impl.startRestartGroup(850002866);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultIcon = defaults & 2;
        ImageVector icon2;
        if (defaultIcon != 0) {
            dirty |= 0x30;
            icon2 = icon;
        } else if ((changed & 0x30) == 0) {
            icon2 = icon;
            dirty |= impl.changed(icon) ? 32 : 16;
        } else {
            icon2 = icon;
        }
        int defaultContentColor = defaults & 4;
        Color contentColor2;
        if (defaultContentColor != 0) {
            dirty |= 0x180;
            contentColor2 = contentColor;
        } else if ((changed & 0x180) == 0) {
            contentColor2 = contentColor;
            dirty |= impl.changed(contentColor) ? 256 : 128;
        } else {
            contentColor2 = contentColor;
        }
        int defaultContainerColor = defaults & 8;
        if (defaultContainerColor != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(containerColor) ? 2048 : 1024;
        }
        int defaultSelected = defaults & 0x10;
        if (defaultSelected != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(selected) ? 16384 : 8192;
        }
        int defaultOnClick = defaults & 0x20;
        Function0 onClick2;
        if (defaultOnClick != 0) {
            dirty |= 0x30000;
            onClick2 = onClick;
        } else if ((0x30000 & changed) == 0) {
            onClick2 = onClick;
            dirty |= impl.changedInstance(onClick) ? 131072 : 65536;
        } else {
            onClick2 = onClick;
        }
        Color containerColor2;
        // The mask 0x12493 keeps the force bit and the low bit of all six slots. 74898 = 2 + 16 +
        // 128 + 1024 + 8192 + 65536 means all six compared equal.
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (defaultIcon != 0) {
                icon2 = null;
            }
            if (defaultContentColor != 0) {
                contentColor2 = null;
            }
            if (defaultContainerColor != 0) {
                containerColor2 = null;
            } else {
                containerColor2 = containerColor;
            }
            if (defaultSelected != 0) {
                selected = false;
            }
            if (defaultOnClick != 0) {
                onClick2 = null;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            long foreground;
            // The text and icon colour follow a fixed order: selected wins, then the caller's
            // contentColor, then textSecondary. For example, with selected true and a contentColor
            // given, the pill still uses onAccent.
            if (selected) {
                foreground = palette.getOnAccent();
            } else if (contentColor2 != null) {
                foreground = JavaCompose.colorValue(contentColor2);
            } else {
                foreground = palette.getTextSecondary();
            }
            RoundedCornerShape pillShape = RoundedCornerShapeKt.getCircleShape();
            Modifier base = Modifier.Companion;
            Modifier clipped = ClipKt.clip(base, pillShape);
            long background;
            // The fill follows the same order: accent when selected, then containerColor, then
            // surfaceElevated. A selected pill therefore ignores both caller colours.
            if (selected) {
                background = palette.getAccent();
            } else if (containerColor2 != null) {
                background = JavaCompose.colorValue(containerColor2);
            } else {
                background = palette.getSurfaceElevated();
            }
            Modifier filled = JavaCompose.background(clipped, background, RectangleShapeKt.getRectangleShape());
            float borderWidth = 1;
            // A selected pill uses the transparent Color(0) for its border, while an unselected one
            // uses the regular border colour.
            Modifier bordered = JavaCompose.border(filled, borderWidth, selected ? ColorKt.Color(0) : palette.getBorder(), RoundedCornerShapeKt.getCircleShape());
            Modifier clickable;
            if (onClick2 != null) {
                impl.startReplaceGroup(808988201);
                // onClick sits in slot 5, at bits 16 to 18 (mask 0x70000). The value 131072 there
                // means changedInstance saw a new instance, and the remembered handler is rebuilt.
                int clickChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
                Object handler = impl.rememberedValue();
                if (clickChanged != 0 || handler == Composer.Companion.getEmpty()) {
                    Function0 click = onClick2;
                    handler = (Function0<Unit>) () -> SmaxPill$lambda$0$0(click);
                    impl.updateRememberedValue(handler);
                }
                clickable = JavaCompose.clickable(base, true, null, (Function0) handler);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(808989114);
                impl.endReplaceGroup();
                clickable = base;
            }
            // The border and fill come before clickable, and the padding of 11 and 6 comes after
            // it, so the whole pill, padding included, reacts to taps.
            Modifier padded = JavaCompose.padding(bordered.then(clickable), 11, 6);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(JavaCompose.spacedBy(5), verticalAlignment, impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            if (icon2 != null) {
                impl.startReplaceGroup(1413754169);
                // The icon is 13 in size and tinted with the same foreground colour as the label,
                // so the pill's icon and text always match.
                JavaCompose.Icon(icon2, null, JavaCompose.size(base, 13), foreground, impl, dirty >> 3 & 0xe | 0x1b0, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(1413851540);
                impl.endReplaceGroup();
            }
            JavaCompose.Text(label, null, foreground, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    impl.consume(TypographyKt.getLocalTypography()).getLabelSmall(), impl, dirty & 0xe, 24576, 114682);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
            // On a skip, containerColor2 takes the argument as passed, so the restart lambda has a
            // definite value. The other captured values are already set from the argument before
            // the branch.
            containerColor2 = containerColor;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            ImageVector finalIcon = icon2;
            Color finalContentColor = contentColor2;
            Color finalContainerColor = containerColor2;
            boolean finalSelected = selected;
            Function0 finalOnClick = onClick2;
            scope.updateScope((c, i) -> SmaxPill$lambda$2(label, finalIcon, finalContentColor, finalContainerColor, finalSelected, finalOnClick,
                    changed, defaults, c, i));
        }
    }

    private static final Unit SmaxPill$lambda$0$0(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit SmaxPill$lambda$2(String label, ImageVector icon, Color contentColor,
            Color containerColor, boolean selected, Function0 onClick, int changed, int defaults, Composer composer,
            int recomposeChanged) {
        SmaxPill(label, icon, contentColor, containerColor, selected, onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a filled accent button with a spinner, an optional icon and a semibold label. label
     * and onClick are required. The slots are label 0, modifier 1, enabled 2, loading 3, icon 4
     * and onClick 5. The defaults are Modifier.Companion, true, false and null for modifier,
     * enabled, loading and icon.
     */
    public static final void SmaxPrimaryButton(String label, Modifier modifier, boolean enabled, boolean loading,
            ImageVector icon, Function0 onClick, Composer composer, int changed, int defaults) {
        label.getClass();
        onClick.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-208681018);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int defaultEnabled = defaults & 4;
        if (defaultEnabled != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.changed(enabled) ? 256 : 128;
        }
        int defaultLoading = defaults & 8;
        if (defaultLoading != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(loading) ? 2048 : 1024;
        }
        int defaultIcon = defaults & 0x10;
        ImageVector icon2;
        if (defaultIcon != 0) {
            dirty |= 0x6000;
            icon2 = icon;
        } else if ((changed & 0x6000) == 0) {
            icon2 = icon;
            dirty |= impl.changed(icon) ? 16384 : 8192;
        } else {
            icon2 = icon;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changedInstance(onClick) ? 131072 : 65536;
        }
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier base = Modifier.Companion;
            if (defaultModifier != 0) {
                modifier2 = base;
            }
            if (defaultEnabled != 0) {
                enabled = true;
            }
            if (defaultLoading != 0) {
                loading = false;
            }
            if (defaultIcon != 0) {
                icon2 = null;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            Modifier background = JavaCompose.background(ClipKt.clip(modifier2, JavaCompose.roundedCornerShape(14)), palette.getAccent(), RectangleShapeKt.getRectangleShape());
            // Taps are accepted only when enabled and not loading. For example, enabled true and
            // loading true gives false, so taps are ignored while the spinner shows.
            boolean clickEnabled = enabled && !loading;
            // The handler is remembered whether or not clicks are enabled. It is rebuilt only when
            // onClick's slot reads 131072, which means a new instance, or on the first pass.
            int clickChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
            Object handler = impl.rememberedValue();
            if (clickChanged != 0 || handler == Composer.Companion.getEmpty()) {
                handler = (Function0<Unit>) () -> SmaxPrimaryButton$lambda$0$0(onClick);
                impl.updateRememberedValue(handler);
            }
            // The padding of 18 and 13 comes after clickable, so the padded area around the
            // content is part of the touch target.
            Modifier padded = JavaCompose.padding(JavaCompose.clickable(background, clickEnabled, null, (Function0) handler), 18, 13);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), impl, 54);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            // Leading content follows a fixed order: the spinner while loading, otherwise the icon
            // when present, otherwise nothing. A loading button never shows its icon.
            if (loading) {
                impl.startReplaceGroup(-274446056);
                JavaCompose.CircularProgressIndicator(JavaCompose.size(base, 16), palette.getOnAccent(), 2, impl, 390);
                SpacerKt.Spacer(JavaCompose.width(base, 10), impl, 0);
                impl.endReplaceGroup();
            } else if (icon2 != null) {
                impl.startReplaceGroup(-274194336);
                long onAccent = palette.getOnAccent();
                // dirty >> 12 & 0xe moves icon's slot (bits 13 to 15) down. A changed icon sets
                // 16384, and 16384 >> 12 = 4.
                JavaCompose.Icon(icon2, null, JavaCompose.size(base, 17), onAccent, impl, dirty >> 12 & 0xe | 0x1b0, 0);
                SpacerKt.Spacer(JavaCompose.width(base, 8), impl, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-274040576);
                impl.endReplaceGroup();
            }
            TextStyle textStyle = impl.consume(TypographyKt.getLocalTypography()).getLabelLarge();
            long onAccent = palette.getOnAccent();
            // Only enabled affects the label colour. A disabled button draws onAccent at half
            // alpha, while a loading but enabled button keeps full onAccent.
            JavaCompose.Text(label, null, !enabled ? JavaCompose.colorCopy(onAccent, 0.5F) : onAccent, null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, textStyle, impl, dirty & 0xe | 0x180000, 0, 131002);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier2;
            boolean finalEnabled = enabled;
            boolean finalLoading = loading;
            ImageVector finalIcon = icon2;
            scope.updateScope((c, i) -> SmaxPrimaryButton$lambda$2(label, finalModifier, finalEnabled, finalLoading, finalIcon, onClick, changed,
                    defaults, c, i));
        }
    }

    private static final Unit SmaxPrimaryButton$lambda$0$0(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit SmaxPrimaryButton$lambda$2(String label, Modifier modifier, boolean enabled,
            boolean loading, ImageVector icon, Function0 onClick, int changed, int defaults, Composer composer,
            int recomposeChanged) {
        SmaxPrimaryButton(label, modifier, enabled, loading, icon, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds a Material TopAppBar with a title column, a navigation slot and actions, on the
     * palette's background colour. title is required. subtitle, onBack and onMenu default to null,
     * and actions defaults to EMPTY_ACTIONS, through defaults bits 2, 4, 8 and 16.
     */
    public static final void SmaxTopBar(String title, String subtitle, Function0 onBack, Function0 onMenu,
            Function3 actions, Composer composer, int changed, int defaults) {
        title.getClass();
        Composer impl = composer;
        impl.startRestartGroup(1767212130);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultSubtitle = defaults & 2;
        String subtitle2;
        if (defaultSubtitle != 0) {
            dirty |= 0x30;
            subtitle2 = subtitle;
        } else if ((changed & 0x30) == 0) {
            subtitle2 = subtitle;
            dirty |= impl.changed(subtitle) ? 32 : 16;
        } else {
            subtitle2 = subtitle;
        }
        int defaultOnBack = defaults & 4;
        Function0 onBack2;
        if (defaultOnBack != 0) {
            dirty |= 0x180;
            onBack2 = onBack;
        } else if ((changed & 0x180) == 0) {
            onBack2 = onBack;
            dirty |= impl.changedInstance(onBack) ? 256 : 128;
        } else {
            onBack2 = onBack;
        }
        int defaultOnMenu = defaults & 8;
        Function0 onMenu2;
        if (defaultOnMenu != 0) {
            dirty |= 0xc00;
            onMenu2 = onMenu;
        } else if ((changed & 0xc00) == 0) {
            onMenu2 = onMenu;
            dirty |= impl.changedInstance(onMenu) ? 2048 : 1024;
        } else {
            onMenu2 = onMenu;
        }
        int defaultActions = defaults & 0x10;
        Function3 actions2;
        if (defaultActions != 0) {
            dirty |= 0x6000;
            actions2 = actions;
        } else if ((changed & 0x6000) == 0) {
            actions2 = actions;
            dirty |= impl.changedInstance(actions) ? 16384 : 8192;
        } else {
            actions2 = actions;
        }
        // 9362 = 2 + 16 + 128 + 1024 + 8192 means all five slots compared equal, and only then
        // does the bar skip.
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (defaultSubtitle != 0) {
                subtitle2 = null;
            }
            if (defaultOnBack != 0) {
                onBack2 = null;
            }
            if (defaultOnMenu != 0) {
                onMenu2 = null;
            }
            if (defaultActions != 0) {
                actions2 = EMPTY_ACTIONS;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            // These final copies let the content lambdas capture the resolved values. The lambdas
            // are remembered under fixed keys and capture palette as well.
            String finalSubtitle = subtitle2;
            Function0 finalOnMenu = onMenu2;
            Function0 finalOnBack = onBack2;
            Function2 titleContent = (Function2) ComposableLambdaKt.rememberComposableLambda(1634048798, true,
                    (Function2<Composer, Integer, Unit>) (c, i) -> SmaxTopBar$lambda$0(palette, title, finalSubtitle, c, i), impl, 54);
            Function2 navigationContent = (Function2) ComposableLambdaKt.rememberComposableLambda(1093619292, true, (Function2<Composer, Integer, Unit>) (c, i) -> SmaxTopBar$lambda$1(finalOnMenu, finalOnBack, palette, c, i), impl, 54);
            long background = palette.getBackground();
            long transparent = 16L;
            // 16L is the unspecified color; fall back to the scheme defaults
            long containerColor = background;
            long scrolledContainerColor = transparent;
            long navigationIconColor = transparent;
            long titleColor = transparent;
            long actionIconColor = transparent;
            long subtitleColor = transparent;
            // dirty >> 3 & 0x1c00 moves actions' slot (bits 13 to 15) to bits 10 to 12, which
            // serve as TopAppBar's slot for its fourth argument. A changed actions value sets
            // 16384, and 16384 >> 3 = 2048.
            JavaCompose.TopAppBar(titleContent, null, navigationContent, actions2, 0.0F, null,
                    JavaCompose.topAppBarColors(containerColor, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor,
                            subtitleColor, impl, 0), null,
                    impl, dirty >> 3 & 0x1c00 | 0x186, 0x32);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            String finalSubtitle = subtitle2;
            Function0 finalOnBack = onBack2;
            Function0 finalOnMenu = onMenu2;
            Function3 finalActions = actions2;
            scope.updateScope((c, i) -> SmaxTopBar$lambda$2(title, finalSubtitle, finalOnBack, finalOnMenu, finalActions,
                    changed, defaults, c, i));
        }
    }

    /**
     * Title column. The subtitle is drawn below the title, in the smaller style and tertiary
     * colour, only when it is non-null and the StringsKt.isBlank check returns false.
     */
    private static final Unit SmaxTopBar$lambda$0(SmaxPalette palette, String title, String subtitle,
            Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, flag)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), impl, 0);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, Modifier.Companion);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            ProvidableCompositionLocal<Typography> typographyKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = impl.consume(typographyKey).getTitleMedium();
            // Flags of 0 mean Text compares the title itself, because this lambda receives no
            // per-argument state for title.
            JavaCompose.Text(title, null, palette.getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, impl, 0, 0, 131066);
            if (subtitle != null && !StringsKt.isBlank(subtitle)) {
                impl.startReplaceGroup(122533571);
                TextStyle subtitleStyle = impl.consume(typographyKey).getLabelSmall();
                JavaCompose.Text(subtitle, null, palette.getTextTertiary(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, subtitleStyle, impl, 0, 0, 131066);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(122727290);
                impl.endReplaceGroup();
            }
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The navigation slot follows a fixed order: the menu button when onMenu is set, otherwise the
     * back button when onBack is set, otherwise a padded BrandMark. If both callbacks are set,
     * only the menu button shows and onBack is never used here.
     */
    private static final Unit SmaxTopBar$lambda$1(Function0 onMenu, Function0 onBack, SmaxPalette palette,
            Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, flag)) {
            if (onMenu != null) {
                impl.startReplaceGroup(-1609540081);
                IconButtonKt.IconButton(onMenu, null, false, null, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-238253117, true, (Function2<Composer, Integer, Unit>) (c, i) -> SmaxTopBar$lambda$1$1(palette, c, i), impl, 54),
                        impl, 1572864, 62);
                impl.endReplaceGroup();
            } else if (onBack != null) {
                impl.startReplaceGroup(-1609327762);
                IconButtonKt.IconButton(onBack, null, false, null, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(136342394, true, (Function2<Composer, Integer, Unit>) (c, i) -> SmaxTopBar$lambda$1$0(palette, c, i), impl, 54),
                        impl, 1572864, 62);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1609142010);
                // With no navigation callbacks, the brand mark is wrapped in a box whose first
                // padding value is 16, so it keeps its inset from the bar's edge.
                Modifier padded = JavaCompose.padding(Modifier.Companion, 16, 0.0F, 0.0F, 0.0F);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
                Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                JavaCompose.updaterSet(impl, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
                // Flags 6 mark the size 26 as static. Defaults 2 sets the filled default, so
                // BrandMark replaces the false passed here with true.
                BrandMark(26, false, impl, 6, 2);
                impl.endNode();
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SmaxTopBar$lambda$1$0(SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, flag)) {
            // The back arrow is tinted textPrimary and given the content description "Back".
            // IconButton passes its own click to onBack.
            JavaCompose.Icon(SmaxIcons.INSTANCE.getArrowBack(), "Back", null, palette.getTextPrimary(), impl, 48, 4);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SmaxTopBar$lambda$1$1(SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, flag)) {
            // The menu icon is tinted textPrimary, and its content description is "Chats" rather
            // than a name for the icon itself.
            JavaCompose.Icon(SmaxIcons.INSTANCE.getMenu(), "Chats", null, palette.getTextPrimary(), impl, 48, 4);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SmaxTopBar$lambda$2(String title, String subtitle, Function0 onBack, Function0 onMenu,
            Function3 actions, int changed, int defaults, Composer composer, int recomposeChanged) {
        SmaxTopBar(title, subtitle, onBack, onMenu, actions, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws three small circles in a row whose alpha pulses in sequence. color defaults to the
     * palette's textSecondary through defaults bit 1. It is passed as a raw long rather than a
     * Color object.
     */
    public static final void TypingDots(long color, Composer composer, int changed, int defaults) {
        Composer impl = composer;
        impl.startRestartGroup(-1250533775);
        int dirty;
        if ((changed & 6) == 0) {
            // A defaulted colour records 2 (the same) without consulting the composer. Only an
            // explicit colour is compared.
            dirty = ((defaults & 1) == 0 && impl.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // startDefaults and endDefaults bracket the default computation so the composer can
            // tell whether defaults must be recomputed.
            impl.startDefaults();
            // When bit 0 of changed is set and the getDefaultsInvalid() check is false, the default
            // is not applied. The colour then keeps the value it was called with, which for a
            // restart is the resolved colour captured earlier.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            } else if ((defaults & 1) != 0) {
                color = ThemeKt.smaxColors(impl, 0).getTextSecondary();
            }
            impl.endDefaults();
            // A single infinite transition, labelled "typing", drives all three dots, so their
            // animations share one clock and stay in fixed phase with each other.
            InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("typing", impl, 0, 0);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(JavaCompose.spacedBy(4), Alignment.Companion.getTop(), impl, 6);
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, base);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            JavaCompose.updaterSet(impl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(impl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(impl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(impl, materialized, ComposeUiNode.Companion.getSetModifier());
            // The loop sits in one replace group. Each iteration calls animateFloat and Box in the
            // same order every pass, which keeps their remembered slots aligned.
            impl.startReplaceGroup(-534053070);
            // three dots, each pulsing with a staggered start
            for (int index = 0; index < 3; index++) {
                Easing easing = EasingKt.getFastOutLinearInEasing();
                // Each dot's alpha animates between 0.25 and 1.0. The second TweenSpec argument is
                // index * 140, which gives 0, 140 and 280 for the three dots, against a first
                // argument of 620.
                State<Float> alpha = InfiniteTransitionKt.animateFloat(transition, 0.25F, 1.0F, JavaCompose.infiniteRepeatable(new TweenSpec(620, index * 140, easing), RepeatMode.Reverse),
                        "dot" + index, impl, 4536, 0);
                // The alpha is read during composition, so every animation frame triggers
                // recomposition and each dot is redrawn. An alpha of 0.25, for example, draws the
                // colour at a quarter of its opacity, in a 5-sized circle.
                BoxKt.Box(JavaCompose.background(ClipKt.clip(JavaCompose.size(base, 5), RoundedCornerShapeKt.getCircleShape()),
                        JavaCompose.colorCopy(color, TypingDots$lambda$0$0$0(alpha)), RectangleShapeKt.getRectangleShape()), impl, 0);
            }
            impl.endReplaceGroup();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            long finalColor = color;
            scope.updateScope((c, i) -> TypingDots$lambda$1(finalColor, changed, defaults, c, i));
        }
    }

    /**
     * Reads the State's value and unboxes it from Float. This read is what subscribes the
     * composition to the animation.
     */
    private static final float TypingDots$lambda$0$0$0(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final Unit TypingDots$lambda$1(long color, int changed, int defaults, Composer composer,
            int recomposeChanged) {
        TypingDots(color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards to the TypingDots restart lambda. Like the other run methods below, it passes its
     * arguments through unchanged, so the caller must supply the original changed and defaults
     * masks.
     */
    public static void runTypingDotsRestart(long color, int changed, int defaults, Composer composer,
            int recomposeChanged) {
        TypingDots$lambda$1(color, changed, defaults, composer, recomposeChanged);
    }

    public static void runAnnouncementBarRestart(String text, Function0 onDismiss, int changed, Composer composer,
            int recomposeChanged) {
        AnnouncementBar$lambda$1(text, onDismiss, changed, composer, recomposeChanged);
    }

    /**
     * Composes the top bar's menu icon. With a low-two-bit value of 2 in changed, a composer that
     * allows skipping skips the icon.
     */
    public static void runTopBarMenuIcon(SmaxPalette palette, Composer composer, int changed) {
        SmaxTopBar$lambda$1$1(palette, composer, changed);
    }

    /**
     * Composes the top bar's title column. A null or blank subtitle draws only the title.
     */
    public static void runTopBarTitle(SmaxPalette palette, String title, String subtitle, Composer composer,
            int changed) {
        SmaxTopBar$lambda$0(palette, title, subtitle, composer, changed);
    }

    public static void runSectionLabelRestart(String text, Modifier modifier, int changed, int defaults, Composer composer,
            int recomposeChanged) {
        SectionLabel$lambda$0(text, modifier, changed, defaults, composer, recomposeChanged);
    }

    public static void runBrandMarkRestart(float size, boolean filled, int changed, int defaults, Composer composer,
            int recomposeChanged) {
        BrandMark$lambda$1(size, filled, changed, defaults, composer, recomposeChanged);
    }

    /**
     * Composes the navigation slot directly, following the same order of menu, then back, then
     * brand mark.
     */
    public static void runTopBarNavigation(Function0 onMenu, Function0 onBack, SmaxPalette palette, Composer composer,
            int changed) {
        SmaxTopBar$lambda$1(onMenu, onBack, palette, composer, changed);
    }

    public static void runTopBarRestart(String title, String subtitle, Function0 onBack, Function0 onMenu,
            Function3 actions, int changed, int defaults, Composer composer, int recomposeChanged) {
        SmaxTopBar$lambda$2(title, subtitle, onBack, onMenu, actions, changed, defaults, composer, recomposeChanged);
    }

    /**
     * Composes the dismiss icon from AnnouncementBar, tinted textTertiary.
     */
    public static void runAnnouncementBarDismissIcon(SmaxPalette palette, Composer composer, int changed) {
        AnnouncementBar$lambda$0$0(palette, composer, changed);
    }

    /**
     * Composes the offline banner's row directly, outside any AnimatedVisibility, so no enter or
     * exit animation applies.
     */
    public static void runOfflineBannerContent(SmaxPalette palette, AnimatedVisibilityScope visibilityScope, Composer composer,
            int changed) {
        OfflineBanner$lambda$2(palette, visibilityScope, composer, changed);
    }

    public static void runSettingsSwitchRestart(String title, String subtitle, boolean checked, Function1 onChange,
            int changed, int defaults, Composer composer, int recomposeChanged) {
        SettingsSwitch$lambda$1(title, subtitle, checked, onChange, changed, defaults, composer, recomposeChanged);
    }

    public static void runPrimaryButtonRestart(String label, Modifier modifier, boolean enabled, boolean loading,
            ImageVector icon, Function0 onClick, int changed, int defaults, Composer composer, int recomposeChanged) {
        SmaxPrimaryButton$lambda$2(label, modifier, enabled, loading, icon, onClick, changed, defaults, composer,
                recomposeChanged);
    }

    /**
     * Composes the card's padded column around content, without the surrounding Surface.
     */
    public static void runSmaxCardContent(Function2 content, Composer composer, int changed) {
        SmaxCard$lambda$0(content, composer, changed);
    }

    public static void runOfflineBannerRestart(boolean visible, int changed, Composer composer, int recomposeChanged) {
        OfflineBanner$lambda$3(visible, changed, composer, recomposeChanged);
    }

    public static void runSmaxCardRestart(Modifier modifier, Function2 content, int changed, int defaults, Composer composer,
            int recomposeChanged) {
        SmaxCard$lambda$1(modifier, content, changed, defaults, composer, recomposeChanged);
    }

    public static void runSettingsRowRestart(String title, String subtitle, String value, Function0 onClick,
            Function2 trailing, int changed, int defaults, Composer composer, int recomposeChanged) {
        SettingsRow$lambda$2(title, subtitle, value, onClick, trailing, changed, defaults, composer,
                recomposeChanged);
    }

    public static void runSmaxPillRestart(String label, ImageVector icon, Color contentColor, Color containerColor,
            boolean selected, Function0 onClick, int changed, int defaults, Composer composer, int recomposeChanged) {
        SmaxPill$lambda$2(label, icon, contentColor, containerColor, selected, onClick, changed, defaults,
                composer, recomposeChanged);
    }

    public static void runGhostButtonRestart(String label, Modifier modifier, ImageVector icon, Function0 onClick, int changed,
            int defaults, Composer composer, int recomposeChanged) {
        SmaxGhostButton$lambda$2(label, modifier, icon, onClick, changed, defaults, composer, recomposeChanged);
    }

    /**
     * Returns a SmaxHaptics built from the current LocalHapticFeedback value and enabled. It is
     * rebuilt only when either input changes; otherwise the stored instance is returned.
     */
    public static final SmaxHaptics rememberSmaxHaptics(boolean enabled, Composer composer, int changed) {
        ProvidableCompositionLocal<HapticFeedback> hapticKey = CompositionLocalsKt.getLocalHapticFeedback();
        Composer impl = composer;
        HapticFeedback haptic = impl.consume(hapticKey);
        // changed(haptic) is called on every pass, before the enabled check, so it always takes
        // the same comparison slot whatever enabled's state is.
        boolean hapticChanged = impl.changed(haptic);
        // (changed & 0xe) ^ 6 exceeds 4 only when enabled's slot is 0 (uncertain), and then the
        // composer compares enabled. A slot of 4 (different) invalidates directly through the
        // second test, while 2 (same) and 6 (static) never do. Any change in haptic also
        // invalidates.
        boolean invalid = ((changed & 0xe ^ 6) > 4 && impl.changed(enabled) || (changed & 6) == 4) | hapticChanged;
        Object remembered = impl.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new SmaxHaptics(haptic, enabled);
            impl.updateRememberedValue(remembered);
        }
        return (SmaxHaptics) remembered;
    }

    public static void runTopBarBackIcon(SmaxPalette palette, Composer composer, int changed) {
        SmaxTopBar$lambda$1$0(palette, composer, changed);
    }

    /**
     * Composes the Switch from SettingsSwitch on its own, using the caller's checked and onChange
     * with the palette's colours.
     */
    public static void runSettingsSwitchContent(boolean checked, Function1 onChange, SmaxPalette palette,
            Composer composer, int changed) {
        SettingsSwitch$lambda$0(checked, onChange, palette, composer, changed);
    }

    public static void runEmptyStateRestart(ImageVector icon, String title, String subtitle, Modifier modifier, int changed,
            int defaults, Composer composer, int recomposeChanged) {
        EmptyState$lambda$1(icon, title, subtitle, modifier, changed, defaults, composer, recomposeChanged);
    }

    /**
     * Restarts the divider with bit 0 forced, so the divider composes rather than skipping.
     */
    public static void runDividerRestart(int changed, Composer composer, int recomposeChanged) {
        SmaxDivider$lambda$0(changed, composer, recomposeChanged);
    }
}
