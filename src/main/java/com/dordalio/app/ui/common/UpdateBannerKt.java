/*
 * Draws a card for a ReleaseInfo: a header row with an icon, a title and an optional size label,
 * then an optional changelog and an optional error, then either a progress bar with a percentage
 * or the action buttons. UpdateBanner compares its inputs against the previous composition to
 * decide whether to run its body or skip it. The private helpers wrap the callbacks and the
 * progress value so that remembered lambdas can call them. UpdateBanner$lambda$1 re-enters
 * UpdateBanner when its restart scope is recomposed. Every layout node goes through the same
 * sequence: measure policy, locals, materialized modifier, create or reuse, updaters, children,
 * then endNode.
 */
package com.dordalio.app.ui.common;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.dordalio.app.data.config.ReleaseInfo;
import com.dordalio.app.ui.theme.SmaxIcons;
import com.dordalio.app.ui.theme.SmaxPalette;
import com.dordalio.app.ui.theme.ThemeKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class UpdateBannerKt {
    /**
     * Banner announcing an available release: shows download progress while a download is running,
     * otherwise "Update now" and, unless the update is mandatory, "Not now".
     */
    public static final void UpdateBanner(ReleaseInfo info, Float progress, String error, Function0 onUpdate,
            Function0 onDismiss, Modifier modifier, Composer composer, int changed, int changed1) {
        Composer composerImpl = composer;
        // This key opens the restart group that endRestartGroup closes further down. Both the run
        // path and the skip path reach that close, so the group stays balanced.
        composerImpl.startRestartGroup(-377936225);
        int dirty;
        // Each parameter owns a three-bit group in dirty, starting at bit 1. When the caller left
        // a group at 0, the composer is asked. For info, 4 means it changed and 2 means it is the
        // same; for example, changed = 0 with a new info gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(info) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The progress group is 0x30: 32 means changed, 16 means same. The error group below
            // is 0x180, with 256 and 128.
            dirty |= composerImpl.changed(progress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(error) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // changedInstance compares callbacks by instance, not by value. onUpdate sets 2048 or
            // 1024, and onDismiss sets 16384 or 8192.
            dirty |= composerImpl.changedInstance(onUpdate) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // Bit 0x20 of changed1 marks modifier as not supplied. Its group is then forced to
        // 0x30000, and Modifier.Companion replaces it at the start of the body.
        int modifierDefault = changed1 & 0x20;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            currentModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        // The mask keeps the low bit of each of the six parameter groups plus bit 0, and 74898 is
        // that mask without bit 0. The body is skipped only when every group reports same or
        // static and bit 0 is clear. For example, if onUpdate is a new instance, dirty holds 2048
        // instead of 1024, so 0x400 is missing and the body runs.
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier companion = Modifier.Companion;
            if (modifierDefault != 0) {
                // The default is applied inside the body, so currentModifier is replaced only on
                // runs where the caller omitted the modifier.
                currentModifier = companion;
            }
            SmaxPalette palette = ThemeKt.smaxColors(composerImpl, 0);
            // A null progress, or a progress of 1.0 or more, shows the buttons instead of the bar.
            // For example, 0.42 shows the bar, while 1.0 shows "Update now".
            boolean downloading = progress != null && progress.floatValue() < 1.0F;
            Modifier fillWidth = SizeKt.fillMaxWidth(currentModifier, 1.0F);
            float outerPadding = 12;
            Modifier padded = JavaCompose.padding(fillWidth, outerPadding, 4);
            float corner = 14;
            // The clip comes before the background so the fill is cut to the 14-unit rounded
            // shape. This is why the background itself can use a plain rectangle.
            Modifier clipped = ClipKt.clip(padded, JavaCompose.roundedCornerShape(corner));
            long surfaceElevated = palette.getSurfaceElevated();
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier withBackground = JavaCompose.background(clipped, surfaceElevated, rectangleShape);
            float borderWidth = 1;
            // The border is drawn over the clipped background with the same corner radius. The
            // final padding of 14 comes last, which insets the column's children inside the
            // border.
            Modifier cardModifier = JavaCompose.padding(
                    JavaCompose.border(withBackground, borderWidth, palette.getBorderStrong(), JavaCompose.roundedCornerShape(corner)), corner);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            // The key hash, the locals and the materialized modifier are all read before
            // startReusableNode, while the composer is still positioned at the parent.
            int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, cardModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // A new node is created only while the composer is inserting, as on first composition.
            // Otherwise the existing node is reused and the updaters below refresh its values.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            JavaCompose.updaterSet(composerImpl, columnPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.updaterSet(composerImpl, columnLocals, setLocalMap);
            Integer columnHash = columnKeyHash;
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            JavaCompose.updaterInit(composerImpl, columnHash, setKeyHash);
            Function1<ComposeUiNode, Unit> applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            JavaCompose.updaterReconcile(composerImpl, applyKeyHash);
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            JavaCompose.updaterSet(composerImpl, columnModifier, setModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            // The header row has no modifier of its own, so it is materialized from the bare
            // Modifier.Companion.
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            JavaCompose.updaterSet(composerImpl, rowPolicy, setMeasurePolicy);
            JavaCompose.updaterSet(composerImpl, rowLocals, setLocalMap);
            JavaCompose.updaterInit(composerImpl, rowKeyHash, setKeyHash); JavaCompose.updaterReconcile(composerImpl, applyKeyHash);
            JavaCompose.updaterSet(composerImpl, rowModifier, setModifier);
            ImageVector download = SmaxIcons.INSTANCE.getDownload();
            long textPrimary = palette.getTextPrimary();
            JavaCompose.Icon(download, null, JavaCompose.size(companion, 15), textPrimary, composerImpl, 432, 0);
            float gap = 8;
            SpacerKt.Spacer(JavaCompose.width(companion, gap), composerImpl, 0);
            // The version name is embedded in the title, which is drawn semi-bold in the
            // titleMedium style.
            String title = "Orvane " + info.getVersionName() + " is ready";
            ProvidableCompositionLocal<Typography> localTypography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = composerImpl.consume(localTypography).getTitleMedium();
            JavaCompose.Text(title, null, palette.getTextPrimary(), null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composerImpl, 1572864, 0, 131002);
            // This weighted spacer takes up all the remaining row width, which pushes the size
            // label to the far end.
            Modifier weight = new LayoutWeightElement(1.0F, true);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            SpacerKt.Spacer(weight, composerImpl, 0);
            // The size is formatted with no decimals; for example, a sizeMb of 12.6 becomes "13
            // MB". A size of zero or less gives an empty string, and the Text is still emitted,
            // which keeps the row's children the same.
            String size = info.getSizeMb() > 0.0
                    ? String.format("%.0f MB", Arrays.copyOf(new Object[]{Double.valueOf(info.getSizeMb())}, 1)) : "";
            TextStyle sizeStyle = composerImpl.consume(localTypography).getLabelSmall();
            JavaCompose.Text(size, null, palette.getTextTertiary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    sizeStyle, composerImpl, 0, 0, 131066);
            // This closes the header row, so the nodes that follow become children of the column.
            composerImpl.endNode();
            if (!StringsKt.isBlank(info.getChangelog())) {
                // Each optional section opens a replace group with its own key, even in its empty
                // else branch. This keeps the slot layout aligned when a condition flips between
                // recompositions.
                composerImpl.startReplaceGroup(-1347796396);
                SpacerKt.Spacer(JavaCompose.height(companion, 6), composerImpl, 0);
                String changelog = info.getChangelog();
                TextStyle changelogStyle = composerImpl.consume(localTypography).getBodySmall();
                JavaCompose.Text(changelog, null, palette.getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 3, 0, null, changelogStyle, composerImpl, 0, 24960, 110586);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1347495603);
                composerImpl.endReplaceGroup();
            }
            // The null test comes first because isBlank is passed a String.
            if (error != null && !StringsKt.isBlank(error)) {
                composerImpl.startReplaceGroup(-1347453412);
                SpacerKt.Spacer(JavaCompose.height(companion, gap), composerImpl, 0);
                TextStyle errorStyle = composerImpl.consume(localTypography).getBodySmall();
                // The error's change bits sit at bits 7 to 9 of dirty. Shifting right by 6 and
                // masking with 0xe moves them into Text's first-parameter group. For example, a
                // changed error (256) becomes 4.
                JavaCompose.Text(error, null, palette.getDanger(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        errorStyle, composerImpl, dirty >> 6 & 0xe, 0, 131066);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1347314067);
                composerImpl.endReplaceGroup();
            }
            // Composer.Empty marks a remember slot that has not been filled yet. Each remember
            // block below compares the slot against this marker.
            Object emptyMarker = Composer.Companion.getEmpty();
            if (downloading) {
                composerImpl.startReplaceGroup(-1347267102);
                SpacerKt.Spacer(JavaCompose.height(companion, outerPadding), composerImpl, 0);
                // The progress provider is rebuilt only when progress reported changed (32) or its
                // slot is empty. Each rememberedValue and updateRememberedValue pair uses one
                // slot, so the order of these blocks inside a group must stay fixed.
                boolean progressChanged = (dirty & 0x70) == 32;
                Object progressProvider = composerImpl.rememberedValue();
                if (progressChanged || progressProvider == emptyMarker) {
                    progressProvider = (Function0) () -> UpdateBanner$lambda$0$1$0(progress);
                    composerImpl.updateRememberedValue(progressProvider);
                }
                JavaCompose.LinearProgressIndicator((Function0) progressProvider, ClipKt.clip(JavaCompose.height(SizeKt.fillMaxWidth(companion, 1.0F), 3), JavaCompose.roundedCornerShape(2)),
                        palette.getAccent(), palette.getBorder(), composerImpl, 0);
                SpacerKt.Spacer(JavaCompose.height(companion, 6), composerImpl, 0);
                // progress is non-null here because downloading requires it. The cast truncates;
                // for example, 0.426 gives "Downloading… 42%".
                String percent = "Downloading\u2026 " + (int) (progress * 100) + "%";
                TextStyle percentStyle = composerImpl.consume(localTypography).getLabelSmall();
                JavaCompose.Text(percent, null, palette.getTextTertiary(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, percentStyle, composerImpl, 0, 0, 131066);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1346593441);
                SpacerKt.Spacer(JavaCompose.height(companion, outerPadding), composerImpl, 0);
                // The buttons are laid out in a row, with a gap of 8 between them.
                MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(JavaCompose.spacedBy(gap), Alignment.Companion.getTop(), composerImpl, 6);
                int buttonsKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap buttonsLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier buttonsModifier = ComposedModifierKt.materializeModifier(composerImpl, companion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                JavaCompose.updaterSet(composerImpl, buttonsPolicy, setMeasurePolicy);
                JavaCompose.updaterSet(composerImpl, buttonsLocals, setLocalMap);
                JavaCompose.updaterInit(composerImpl, buttonsKeyHash, setKeyHash); JavaCompose.updaterReconcile(composerImpl, applyKeyHash);
                JavaCompose.updaterSet(composerImpl, buttonsModifier, setModifier);
                float buttonCorner = 10;
                // The "Update now" button is built as clip, then accent background, then
                // clickable, then padding of 14 and 9. Because the padding is applied after
                // clickable, the padded area also responds to taps.
                Modifier updateBackground = JavaCompose.background(ClipKt.clip(companion, JavaCompose.roundedCornerShape(buttonCorner)), palette.getAccent(),
                        rectangleShape);
                // The click lambda is rebuilt only when onUpdate reported a changed instance
                // (2048) or its slot is empty. The same pattern is used for onDismiss below, with
                // 16384.
                boolean onUpdateChanged = (dirty & 0x1c00) == 2048;
                Object updateClick = composerImpl.rememberedValue();
                if (onUpdateChanged || updateClick == emptyMarker) {
                    updateClick = (Function0) () -> UpdateBanner$lambda$0$2$0$0(onUpdate);
                    composerImpl.updateRememberedValue(updateClick);
                }
                Modifier updateClickable = JavaCompose.clickable(updateBackground, true, null, (Function0) updateClick);
                float buttonVerticalPadding = 9;
                Modifier updateModifier = JavaCompose.padding(updateClickable, corner, buttonVerticalPadding);
                Alignment center = Alignment.Companion.getTopStart();
                MeasurePolicy updateBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int updateKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap updateLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier updateBoxModifier = ComposedModifierKt.materializeModifier(composerImpl, updateModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                JavaCompose.updaterSet(composerImpl, updateBoxPolicy, setMeasurePolicy);
                JavaCompose.updaterSet(composerImpl, updateLocals, setLocalMap);
                JavaCompose.updaterInit(composerImpl, updateKeyHash, setKeyHash); JavaCompose.updaterReconcile(composerImpl, applyKeyHash);
                JavaCompose.updaterSet(composerImpl, updateBoxModifier, setModifier);
                TextStyle updateLabelStyle = composerImpl.consume(localTypography).getLabelLarge();
                JavaCompose.Text("Update now", null, palette.getOnAccent(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, updateLabelStyle, composerImpl, 6, 0, 131066);
                composerImpl.endNode();
                // When the update is mandatory, an empty replace group takes the place of "Not
                // now", so the slot layout stays in step.
                if (!info.getMandatory()) {
                    composerImpl.startReplaceGroup(-1255056146);
                    Modifier dismissBorder = JavaCompose.border(ClipKt.clip(companion, JavaCompose.roundedCornerShape(buttonCorner)), borderWidth,
                            palette.getBorder(), JavaCompose.roundedCornerShape(buttonCorner));
                    boolean onDismissChanged = (dirty & 0xe000) == 16384;
                    Object dismissClick = composerImpl.rememberedValue();
                    if (onDismissChanged || dismissClick == emptyMarker) {
                        dismissClick = (Function0) () -> UpdateBanner$lambda$0$2$2$0(onDismiss);
                        composerImpl.updateRememberedValue(dismissClick);
                    }
                    Modifier dismissModifier = JavaCompose.padding(JavaCompose.clickable(dismissBorder, true, null, (Function0) dismissClick), corner,
                            buttonVerticalPadding);
                    MeasurePolicy dismissBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int dismissKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap dismissLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier dismissBoxModifier = ComposedModifierKt.materializeModifier(composerImpl, dismissModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    JavaCompose.updaterSet(composerImpl, dismissBoxPolicy, setMeasurePolicy);
                    JavaCompose.updaterSet(composerImpl, dismissLocals, setLocalMap);
                    JavaCompose.updaterInit(composerImpl, dismissKeyHash, setKeyHash); JavaCompose.updaterReconcile(composerImpl, applyKeyHash);
                    JavaCompose.updaterSet(composerImpl, dismissBoxModifier, setModifier);
                    TextStyle dismissLabelStyle = composerImpl.consume(localTypography).getLabelLarge();
                    JavaCompose.Text("Not now", null, palette.getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, dismissLabelStyle, composerImpl, 6, 0, 131066);
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1254442067);
                    composerImpl.endReplaceGroup();
                }
                // The first endNode closes the buttons row. The endNode after the branches closes
                // the outer column.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            // When nothing changed, the whole body is skipped and the previously emitted nodes are
            // kept.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // When endRestartGroup returns a scope, a restart lambda is registered on it. That lambda
        // re-invokes UpdateBanner with the same arguments.
        if (scope != null) {
            // The modifier as resolved on this run is captured for the restart. changed1 still
            // carries the default bit, so on restart the default replaces the modifier again.
            Modifier scopeModifier = currentModifier;
            Function2<Composer, Integer, Unit> restart = (updatedComposer, updatedChanged) -> UpdateBanner$lambda$1(info, progress, error, onUpdate,
                    onDismiss, scopeModifier, changed, changed1, (Composer) updatedComposer,
                    ((Integer) updatedChanged).intValue());
            scope.updateScope(restart);
        }
    }

    /**
     * This unboxes the captured progress. It is only installed in the downloading branch, where
     * progress is non-null.
     */
    private static final float UpdateBanner$lambda$0$1$0(Float progress) {
        return progress;
    }

    private static final Unit UpdateBanner$lambda$0$2$0$0(Function0 onUpdate) {
        onUpdate.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit UpdateBanner$lambda$0$2$2$0(Function0 onDismiss) {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit UpdateBanner$lambda$1(ReleaseInfo info, Float progress, String error,
            Function0 onUpdate, Function0 onDismiss, Modifier modifier, int changed, int changed1, Composer composer,
            int changedInScope) {
        // The restart passes the original changed with bit 0 set, through updateChangedFlags,
        // together with the original changed1. shouldExecute then receives bit 0 from these flags.
        UpdateBanner(info, progress, error, onUpdate, onDismiss, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
