/*
 * Draws chat widgets in Jetpack Compose from text payloads: follow-up suggestion chips, flowchart
 * edges read from mermaid text, product cards, a pros-and-cons card, stat cards and a tabbed card.
 * Each public composable opens a restart group and compares its arguments. It parses the payload
 * only when the payload is flagged changed or nothing is remembered yet, and keeps the result in
 * the composer's slot table. It emits nothing when parsing yields nothing. Otherwise it builds
 * nested layout nodes by hand and finally registers a lambda that re-invokes it with the same
 * arguments. The private helpers parseSuggestions, parseMermaid and strings do the parsing, and
 * bulletColumn draws both halves of ProsConsCard.
 */
package com.dordalio.app.ui.chat.widgets;

import com.dordalio.app.ui.common.JavaCompose;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.dordalio.app.ui.theme.SmaxIcons;
import com.dordalio.app.ui.theme.SmaxPalette;
import com.dordalio.app.ui.theme.ThemeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatWidgetsKt {
    public static final int $stable = 0;

    // Matches a mermaid node id with an optional [label], (label) or {label}.
    private static final Regex NODE = new Regex("([A-Za-z0-9_]+)\\s*(\\[[^\\]]*]|\\([^)]*\\)|\\{[^}]*})?");

    /**
     * Draws one bordered, rounded card: a header row with the icon and label in the given color,
     * then one row per item made of a bullet and the item text. The items list may be empty, which
     * leaves only the header. ProsConsCard calls it once for the pros and once for the cons.
     */
    private static final void bulletColumn(String label, List<String> items, long color, ImageVector icon, Composer $composer, int $changed) {
        Composer composer = $composer;
        composer.startRestartGroup(-489874557);
        int dirty;
        // Each parameter owns a 3-bit slot in $changed: label bits 1–3, items bits 4–6, color bits
        // 7–9, icon bits 10–12. A slot of zero means the caller gave no hint, so the composer
        // compares the value itself: 4 when it changed, 2 when it is the same.
        if (($changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // changedInstance compares the list by identity. A new list object with equal contents
            // therefore counts as changed.
            dirty |= composer.changedInstance(items) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        // The icon slot is checked last, so dirty2 ends up holding the state of all four
        // parameters.
        int dirty2 = ($changed & 0xc00) == 0 ? dirty | (composer.changed(icon) ? 2048 : 1024) : dirty;
        // 0x493 picks bit 0 and the low bit of each slot (1 + 2 + 16 + 128 + 1024). 1170 is 2 + 16
        // + 128 + 1024, meaning every argument compared as the same and no forced run. Only then
        // may the body be skipped.
        if (composer.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            // Theme colors are read inside the group so that a palette change reaches this card
            // through composition locals.
            SmaxPalette smaxColors = ThemeKt.smaxColors(composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            float cornerRadius = 14;
            // The order is clip, then fill with the surface color, then a 1dp border in the label
            // color at 28% alpha, all with the same 14dp rounded shape, so the fill and the
            // outline line up.
            Modifier bordered = JavaCompose.border(JavaCompose.background(ClipKt.clip(fillWidth, JavaCompose.roundedCornerShape(cornerRadius)), smaxColors.getSurface(), RectangleShapeKt.getRectangleShape()), 1,
                    WidgetsJava.withAlpha(0.28F, color), JavaCompose.roundedCornerShape(cornerRadius));
            float padding = 12;
            Modifier padded = JavaCompose.padding(bordered, padding);
            // Each layout node below follows the same sequence: compute the measure policy, key
            // hash, locals and modifier; start a reusable node; then either create it on first
            // insertion or reuse the existing one on recomposition.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // getInserting is true only when this part of the tree is being composed for the first
            // time. A new node is built then; otherwise the node already in the tree is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The updaters push the measure policy, composition locals, key hash and modifier into
            // the node. updaterSet writes only when the value differs from what the node holds,
            // and updaterInit writes the key hash only on creation.
            JavaCompose.updaterSet(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.updaterSet(composer, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            JavaCompose.updaterInit(composer, keyHash, setCompositeKeyHash);
            Function1 applyCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            JavaCompose.updaterReconcile(composer, applyCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            JavaCompose.updaterSet(composer, columnModifier, setModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Flag 48 tells rowMeasurePolicy that its second argument, the vertical alignment, is
            // static, so it is not compared on recomposition.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            // The header row uses the bare Modifier, so it is only as wide as the icon, spacer and
            // label.
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            JavaCompose.updaterSet(composer, headerPolicy, setMeasurePolicy);
            JavaCompose.updaterSet(composer, localMap1, setLocalMap);
            // Combines the key-hash init and reconcile steps for the nested node, using the same
            // setters captured for the outer column.
            WidgetsJava.updaterInitReconcile(hashCode1, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            JavaCompose.updaterSet(composer, headerModifier, setModifier);
            // Remaps bulletColumn's flags into Icon's slots. dirty2 >> 9 & 0xe moves the icon slot
            // (bits 10–12) into slot 0, and dirty2 << 3 & 0x1c00 moves the color slot (bits 7–9)
            // into slot 3. 0x1b0 marks the null description and the fixed size modifier as static.
            WidgetsJava.Icon(icon, null, JavaCompose.size(companion, 13), color, composer, dirty2 >> 9 & 0xe | 0x1b0 | dirty2 << 3 & 0x1c00, 0);
            SpacerKt.Spacer(JavaCompose.width(companion, 6), composer, 0);
            long fontSize = TextUnitKt.getSp(11);
            FontWeight bold = FontWeight.Companion.getBold();
            // Color occupies bits 7–9 both here and in the Text call, so its flags can be passed
            // through without shifting.
            int colorFlags = dirty2 & 0x380;
            WidgetsJava.Text(label, null, color, fontSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    dirty2 & 0xe | 0x186000 | colorFlags, 0, 262058);
            // Closes the header row. endNode calls must mirror startReusableNode calls one for
            // one, or the layout tree nests wrongly.
            composer.endNode();
            SpacerKt.Spacer(JavaCompose.height(companion, 8), composer, 0);
            // The items loop sits in a replace group so that a change in the number of items
            // replaces the whole block instead of mismatching slots.
            composer.startReplaceGroup(876157505);
            for (String item : items) {
                // Adds 2dp of vertical padding above and below each item row; no horizontal
                // padding.
                Modifier itemModifier = JavaCompose.padding(companion, 0.0F, 2);
                MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier itemRowModifier = ComposedModifierKt.materializeModifier(composer, itemModifier);
                Function0 constructor1 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                JavaCompose.updaterSet(composer, itemPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                JavaCompose.updaterSet(composer, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                JavaCompose.updaterInit(composer, hashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                JavaCompose.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                JavaCompose.updaterSet(composer, itemRowModifier, ComposeUiNode.Companion.getSetModifier());
                long bulletSize = TextUnitKt.getSp(12);
                // The bullet cell reuses the 12dp padding value as a fixed width, so the item
                // texts line up in one column whatever the bullet glyph measures.
                WidgetsJava.Text("\u2022", JavaCompose.width(companion, padding), color, bulletSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        colorFlags | 0x6036, 0, 262120);
                // Item text uses the secondary text color at 12sp with a 17sp line height, not the
                // label color, so only the bullet carries the accent.
                WidgetsJava.Text(item, null, smaxColors.getTextSecondary(), TextUnitKt.getSp(12), null, null, null, 0L, null, null,
                        TextUnitKt.getSp(17), 0, false, 0, 0, null, composer, 24576, 48, 260074);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the outer card column opened before the header row.
            composer.endNode();
        } else {
            // When the arguments are unchanged and nothing forces a run, the whole group is reused
            // as is and no nodes are touched.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when one is needed. The lambda stored on it lets
        // the runtime recompose this card alone with the captured arguments.
        RestartScope scope = WidgetsJava.endRestartGroup(composer);
        if (scope != null) {
            scope.updateScope = (scopeComposer, changed) -> bulletColumn$lambda$1(label, items, color, icon, $changed,
                    (Composer) scopeComposer, (Integer) changed);
        }
    }

    private static final Unit bulletColumn$lambda$1(String label, List items, long color, ImageVector icon, int $changed,
            Composer $composer, int changed) {
        // Re-enters with bit 0 of $changed set. Bit 0 is the flags value given to shouldExecute,
        // so the body runs when the scope is invalidated.
        bulletColumn(label, items, color, icon, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a "SUGGESTED FOLLOW-UPS" header and one full-width clickable chip per suggestion
     * parsed from the payload. Tapping a chip calls onClick with that chip's text. It emits
     * nothing when parseSuggestions returns an empty list.
     */
    public static final void FollowupChips(String payload, Function1<? super String, Unit> onClick, Composer $composer, int $changed) {
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Composer composer = $composer;
        composer.startRestartGroup(982632796);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(payload) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // onClick uses slot 1 (bits 4–6). changedInstance compares by identity, so passing a new
        // lambda object each time marks it changed.
        int dirty2 = ($changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty;
        // 0x13 is bit 0 plus the low bits of both slots, and 18 is 2 + 16, meaning both arguments
        // compared as the same. Only that case without bit 0 may skip.
        if (composer.shouldExecute((dirty2 & 0x13) != 18, dirty2 & 1)) {
            SmaxPalette smaxColors = ThemeKt.smaxColors(composer, 0);
            // Worked case: composer.changed(payload) returns true and the caller passed 0, so
            // dirty & 0xe is 4 and the suggestions are parsed again. If the caller passed 2 (same)
            // or the composer found it equal, the remembered list is reused.
            int payloadChanged = (dirty2 & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The parsed list lives in the slot table, so parseSuggestions runs once per distinct
            // payload instead of on every recomposition.
            if (payloadChanged != 0 || remembered == empty) {
                remembered = parseSuggestions(payload);
                composer.updateRememberedValue(remembered);
            }
            List items = (List) remembered;
            // An empty result ends the restart group before any node is started, so no endNode is
            // owed. The restart lambda is still registered so that a later payload can bring the
            // widget back.
            if (items.isEmpty()) {
                RestartScope scope = WidgetsJava.endRestartGroup(composer);
                if (scope != null) {
                    scope.updateScope = (scopeComposer, changed) -> FollowupChips$lambda$1(payload, onClick, $changed,
                            (Composer) scopeComposer, (Integer) changed);
                    return;
                }
                return;
            }
            Modifier.Companion companion = Modifier.Companion;
            // Only a 4dp top padding on a full-width column separates the chips from the message
            // above.
            Modifier columnModifier = JavaCompose.padding(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 4, 0.0F, 0.0F);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            JavaCompose.updaterSet(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.updaterSet(composer, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            JavaCompose.updaterInit(composer, keyHash, setCompositeKeyHash);
            Function1 applyCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            JavaCompose.updaterReconcile(composer, applyCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            JavaCompose.updaterSet(composer, materialized, setModifier);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            JavaCompose.updaterSet(composer, headerPolicy, setMeasurePolicy);
            JavaCompose.updaterSet(composer, localMap1, setLocalMap);
            WidgetsJava.updaterInitReconcile(hashCode1, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            JavaCompose.updaterSet(composer, headerModifier, setModifier);
            ImageVector sparkle = SmaxIcons.INSTANCE.getSparkle();
            long accent = smaxColors.getAccent();
            float chipRadius = 12;
            // The sparkle icon reuses the 12dp chip corner radius value as its size. Flag 432
            // (0x1b0) marks its description and modifier as static.
            WidgetsJava.Icon(sparkle, null, JavaCompose.size(companion, chipRadius), accent, composer, 432, 0);
            float gap = 6;
            SpacerKt.Spacer(JavaCompose.width(companion, gap), composer, 0);
            WidgetsJava.Text("SUGGESTED FOLLOW-UPS", null, smaxColors.getTextTertiary(), TextUnitKt.getSp(9), null, FontWeight.Companion.getBold(), null,
                    TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, composer, 102260742, 0, 261802);
            composer.endNode();
            SpacerKt.Spacer(JavaCompose.height(companion, 8), composer, 0);
            // The chips go in a nested column with 6dp between items. Flag 6 marks the arrangement
            // argument as static.
            MeasurePolicy chipsPolicy = ColumnKt.columnMeasurePolicy(JavaCompose.spacedBy(gap), start, composer, 6);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier chipsModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            JavaCompose.updaterSet(composer, chipsPolicy, setMeasurePolicy);
            JavaCompose.updaterSet(composer, localMap2, setLocalMap);
            WidgetsJava.updaterInitReconcile(hashCode2, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            JavaCompose.updaterSet(composer, chipsModifier, setModifier);
            composer.startReplaceGroup(-754023304);
            // Each chip is a row inside the rounded, bordered surface: the suggestion text takes
            // the remaining width and a chevron sits at the end.
            for (String item : (List<String>) items) {
                Modifier chipModifier = JavaCompose.border(JavaCompose.background(ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), JavaCompose.roundedCornerShape(chipRadius)),
                        smaxColors.getSurfaceElevated(), RectangleShapeKt.getRectangleShape()), 1, smaxColors.getBorder(), JavaCompose.roundedCornerShape(chipRadius));
                // True when slot 1 of dirty2 holds 4 << 3, that is, when onClick changed since the
                // last composition.
                boolean onClickChanged = (dirty2 & 0x70) == 32;
                // The click lambda is remembered per chip and rebuilt only when that chip's text
                // or onClick changes. This keeps the clickable modifier from seeing a new lambda
                // on every pass.
                boolean invalid = composer.changed(item) | onClickChanged;
                Object onChipClick = composer.rememberedValue();
                if (invalid || onChipClick == empty) {
                    // The lambda captures both onClick and item, so the callback always receives
                    // the text of the chip that was tapped.
                    onChipClick = (Function0) () -> FollowupChips$lambda$2$1$0$0$0(onClick, item);
                    composer.updateRememberedValue(onChipClick);
                }
                // clickable is applied before padding, so the whole rounded chip, padding
                // included, reacts to taps. The padding is 12dp horizontal and 10dp vertical.
                Modifier rowModifier = JavaCompose.padding(WidgetsJava.clickable(chipModifier, false, null, (Function0) onChipClick, 15), chipRadius, 10);
                MeasurePolicy chipPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier chipRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 constructor1 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                JavaCompose.updaterSet(composer, chipPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                JavaCompose.updaterSet(composer, localMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                JavaCompose.updaterInit(composer, hashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                JavaCompose.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                JavaCompose.updaterSet(composer, chipRowModifier, ComposeUiNode.Companion.getSetModifier());
                long textPrimary = smaxColors.getTextPrimary();
                long fontSize = TextUnitKt.getSp(12);
                FontWeight medium = FontWeight.Companion.getMedium();
                // Check from the weight modifier. With the constant 1.0 it never throws.
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // LayoutWeightElement(1.0, true) gives the text all width left after the chevron,
                // which pushes the chevron to the row's end even for short suggestions.
                WidgetsJava.Text(item, new LayoutWeightElement(1.0F, true), textPrimary, fontSize, null, medium, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 1597440, 0, 262056);
                ImageVector chevronRight = SmaxIcons.INSTANCE.getChevronRight();
                long textTertiary = smaxColors.getTextTertiary();
                WidgetsJava.Icon(chevronRight, null, JavaCompose.size(companion, 13), textTertiary, composer, 432, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The two endNode calls close the chips column and then the outer column, in reverse
            // order of opening.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = WidgetsJava.endRestartGroup(composer);
        if (scope != null) {
            scope.updateScope = (scopeComposer, changed) -> FollowupChips$lambda$3(payload, onClick, $changed,
                    (Composer) scopeComposer, (Integer) changed);
        }
    }

    /**
     * Restart entry registered by the empty-result return. It passes the original flags with bit 0
     * set, so the body runs again when the scope is invalidated.
     */
    private static final Unit FollowupChips$lambda$1(String payload, Function1<? super String, Unit> onClick, int $changed,
            Composer $composer, int changed) {
        FollowupChips(payload, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Invoked on chip tap. It forwards the chip's text unchanged to the caller's handler.
     */
    private static final Unit FollowupChips$lambda$2$1$0$0$0(Function1<? super String, Unit> onClick, String item) {
        onClick.invoke(item);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the normal path. It behaves the same as the empty-result entry.
     */
    private static final Unit FollowupChips$lambda$3(String payload, Function1<? super String, Unit> onClick, int $changed,
            Composer $composer, int changed) {
        FollowupChips(payload, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a card headed "DIAGRAM · <direction>" with one row per flowchart edge: source label,
     * chevron, target label. It emits nothing when parseMermaid finds no edges, which includes
     * text with no graph or flowchart header.
     */
    public static final void MermaidFlow(String payload, Composer $composer, int $changed) {
        Composer composer = $composer;
        composer.startRestartGroup(1320995571);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(payload) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Only one parameter, so the mask is bit 0 plus the payload slot's low bit. A value of 2
        // means the payload compared as the same and the run is not forced.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SmaxPalette smaxColors = ThemeKt.smaxColors(composer, 0);
            int payloadChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (payloadChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                // The Pair holds the direction string first and the list of (from, to) label pairs
                // second.
                remembered = parseMermaid(payload);
                composer.updateRememberedValue(remembered);
            }
            Pair diagram = (Pair) remembered;
            // Edges decide visibility. A header with no recognised edges draws nothing, even
            // though a direction was found.
            if (((List) diagram.getSecond()).isEmpty()) {
                RestartScope scope = WidgetsJava.endRestartGroup(composer);
                if (scope != null) {
                    scope.updateScope = (scopeComposer, changed) -> MermaidFlow$lambda$1(payload, $changed,
                            (Composer) scopeComposer, (Integer) changed);
                    return;
                }
                return;
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            float cardRadius = 14;
            Modifier clipped = ClipKt.clip(fillWidth, JavaCompose.roundedCornerShape(cardRadius));
            long codeBackground = smaxColors.getCodeBackground();
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier background = JavaCompose.background(clipped, codeBackground, rectangle);
            float borderWidth = 1;
            Modifier bordered = JavaCompose.border(background, borderWidth, smaxColors.getBorder(), JavaCompose.roundedCornerShape(cardRadius));
            float iconSize = 12;
            // The 12dp value is reused as the card's inner padding and as the chevron size.
            Modifier padded = JavaCompose.padding(bordered, iconSize);
            float gap = 6;
            // Header and edge rows are spaced 6dp apart by the column's arrangement. Flag 6 marks
            // that arrangement as static.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(JavaCompose.spacedBy(gap), Alignment.Companion.getStart(), composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            JavaCompose.updaterSet(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            // Locale.ROOT keeps the uppercasing independent of the device language. A header
            // written as "flowchart lr" shows as "DIAGRAM · LR".
            String diagramType = ((String) diagram.getFirst()).toUpperCase(Locale.ROOT);
            WidgetsJava.Text("DIAGRAM \u00b7 ".concat(diagramType), null, smaxColors.getTextTertiary(), TextUnitKt.getSp(9), null, FontWeight.Companion.getBold(), null,
                    TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, composer, 102260736, 0, 261802);
            composer.startReplaceGroup(-649469220);
            // Only the first 14 edges are drawn; further edges are dropped from the display but
            // stay in the remembered pair.
            for (Pair edge : (List<Pair>) CollectionsKt.take((Iterable) diagram.getSecond(), 14)) {
                String from = (String) edge.getFirst();
                String to = (String) edge.getSecond();
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                Function0 constructor1 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                JavaCompose.updaterSet(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                JavaCompose.updaterSet(composer, localMap1, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                JavaCompose.updaterInit(composer, hashCode1, ComposeUiNode.Companion.getSetCompositeKeyHash());
                JavaCompose.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                JavaCompose.updaterSet(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                long textPrimary = smaxColors.getTextPrimary();
                long fontSize = TextUnitKt.getSp(11.5);
                FontWeight medium = FontWeight.Companion.getMedium();
                float nodeRadius = 8;
                // Each endpoint is drawn as a small pill: clipped to an 8dp rounded shape, filled
                // with the surface color, bordered in the border color, and padded 8dp by 5dp.
                Modifier fromModifier = JavaCompose.border(JavaCompose.background(ClipKt.clip(companion, JavaCompose.roundedCornerShape(nodeRadius)), smaxColors.getSurface(), rectangle), borderWidth,
                        smaxColors.getBorder(), JavaCompose.roundedCornerShape(nodeRadius));
                float verticalPadding = 5;
                // The source label uses the primary text color and medium weight.
                WidgetsJava.Text(from, JavaCompose.padding(fromModifier, nodeRadius, verticalPadding), textPrimary, fontSize, null, medium, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1597440, 0, 262056);
                SpacerKt.Spacer(JavaCompose.width(companion, gap), composer, 0);
                ImageVector chevronRight = SmaxIcons.INSTANCE.getChevronRight();
                long accent = smaxColors.getAccent();
                WidgetsJava.Icon(chevronRight, null, JavaCompose.size(companion, iconSize), accent, composer, 432, 0);
                SpacerKt.Spacer(JavaCompose.width(companion, gap), composer, 0);
                long textSecondary = smaxColors.getTextSecondary();
                long fontSize1 = TextUnitKt.getSp(11.5);
                // The target pill has the same shape and padding, but its text uses the secondary
                // color and no weight, which sets the two ends apart.
                WidgetsJava.Text(to, JavaCompose.padding(JavaCompose.border(JavaCompose.background(ClipKt.clip(companion, JavaCompose.roundedCornerShape(nodeRadius)), smaxColors.getSurface(), rectangle), borderWidth,
                        smaxColors.getBorder(), JavaCompose.roundedCornerShape(nodeRadius)), nodeRadius, verticalPadding), textSecondary, fontSize1, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = WidgetsJava.endRestartGroup(composer);
        if (scope != null) {
            scope.updateScope = (scopeComposer, changed) -> MermaidFlow$lambda$3(payload, $changed,
                    (Composer) scopeComposer, (Integer) changed);
        }
    }

    /**
     * Restart entry for the no-edges return. It re-invokes MermaidFlow with bit 0 set in the
     * original flags.
     */
    private static final Unit MermaidFlow$lambda$1(String payload, int $changed, Composer $composer, int changed) {
        MermaidFlow(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the normal path, the same as the no-edges entry.
     */
    private static final Unit MermaidFlow$lambda$3(String payload, int $changed, Composer $composer, int changed) {
        MermaidFlow(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one card per product from a JSON object's "products" array. Each card has a star
     * badge, the name, a meta row of price, rating and store (each shown only when non-blank), and
     * an optional summary. A payload that is not a JSON object, or that has no such array, draws
     * nothing.
     */
    public static final void ProductsShowcase(String payload, Composer $composer, int $changed) {
        Alignment.Horizontal start = Alignment.Companion.getStart();
        Composer composer = $composer;
        composer.startRestartGroup(-901317827);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(payload) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SmaxPalette smaxColors = ThemeKt.smaxColors(composer, 0);
            int payloadChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (payloadChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                Object parsed;
                // Surrounding whitespace is trimmed before parsing. Any exception from the
                // constructor is caught and wrapped in a Failure marker, which the next line turns
                // into null.
                try {
                    parsed = new JSONObject(StringsKt.trim(payload).toString());
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONObject root = (JSONObject) (parsed instanceof Failure ? null : parsed);
                // Starts from the empty list, so every failure path below stores an empty result
                // and the widget stays hidden.
                remembered = EmptyList.INSTANCE;
                if (root != null) {
                    JSONArray productArray = root.optJSONArray("products");
                    if (productArray != null) {
                        List builder = CollectionsKt.createListBuilder();
                        int length = productArray.length();
                        for (int i = 0; i < length; i++) {
                            // optJSONObject yields null for entries that are not objects. Those
                            // are skipped, so the card count can be lower than the array length.
                            JSONObject product = productArray.optJSONObject(i);
                            if (product != null) {
                                String name = product.optString("name");
                                // A blank or missing "name" falls back to "title". optString
                                // returns an empty string for a missing key, so both missing gives
                                // an empty name.
                                if (StringsKt.isBlank(name)) {
                                    name = product.optString("title");
                                }
                                String price = product.optString("price");
                                String rating = product.optString("rating");
                                String store = product.optString("store");
                                String summary = product.optString("summary");
                                // Likewise, a blank "summary" falls back to "verdict".
                                if (StringsKt.isBlank(summary)) {
                                    summary = product.optString("verdict");
                                }
                                // Each product becomes a fixed six-element list: name, price,
                                // rating, store, summary, url. The drawing code below reads it by
                                // index 0–4, so this order must stay in step with those reads.
                                builder.add(CollectionsKt.listOf(new String[]{name, price, rating, store, summary, product.optString("url")}));
                            }
                        }
                        remembered = CollectionsKt.build(builder);
                    }
                }
                composer.updateRememberedValue(remembered);
            }
            List products = (List) remembered;
            // No products means no node is opened. The restart group is closed and its lambda
            // registered before returning, just as in the other widgets.
            if (products.isEmpty()) {
                RestartScope scope = WidgetsJava.endRestartGroup(composer);
                if (scope != null) {
                    scope.updateScope = (scopeComposer, changed) -> ProductsShowcase$lambda$1(payload, $changed,
                            (Composer) scopeComposer, (Integer) changed);
                }
                return;
            }
            float spacing = 8;
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(JavaCompose.spacedBy(spacing), start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier listModifier = ComposedModifierKt.materializeModifier(composer, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            JavaCompose.updaterSet(composer, listPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composer, listModifier, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-1688029870);
            // Each card is a full-width row: rounded at 14dp, filled with the surface color,
            // bordered, and padded 12dp.
            for (List product : (List<List>) products) {
                Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                float cardRadius = 14;
                Modifier clipped = ClipKt.clip(fillWidth, JavaCompose.roundedCornerShape(cardRadius));
                long surface = smaxColors.getSurface();
                Shape rectangle = RectangleShapeKt.getRectangleShape();
                Modifier cardModifier = JavaCompose.padding(JavaCompose.border(JavaCompose.background(clipped, surface, rectangle), 1, smaxColors.getBorder(),
                        JavaCompose.roundedCornerShape(cardRadius)), 12);
                Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
                MeasurePolicy cardPolicy = RowKt.rowMeasurePolicy(horizontalStart, Alignment.Companion.getTop(), composer, 0);
                int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                Modifier cardRowModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
                Function0 constructor1 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                JavaCompose.updaterSet(composer, cardPolicy, setMeasurePolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                JavaCompose.updaterSet(composer, localMap1, setLocalMap);
                Integer keyHash = hashCode1;
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                JavaCompose.updaterInit(composer, keyHash, setCompositeKeyHash);
                Function1 applyCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                JavaCompose.updaterReconcile(composer, applyCompositeKeyHash);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                JavaCompose.updaterSet(composer, cardRowModifier, setModifier);
                // The badge is a 38dp square with 10dp corners, filled with the subtle accent
                // color. The box policy centers the 16dp star inside it.
                Modifier badgeSize = JavaCompose.size(companion, 38);
                float badgeRadius = 10;
                Modifier badgeModifier = JavaCompose.background(ClipKt.clip(badgeSize, JavaCompose.roundedCornerShape(badgeRadius)), smaxColors.getAccentSubtle(), rectangle);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                JavaCompose.updaterSet(composer, boxPolicy, setMeasurePolicy);
                JavaCompose.updaterSet(composer, localMap2, setLocalMap);
                WidgetsJava.updaterInitReconcile(hashCode2, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                JavaCompose.updaterSet(composer, boxModifier, setModifier);
                ImageVector star = SmaxIcons.INSTANCE.getStar();
                long accent = smaxColors.getAccent();
                WidgetsJava.Icon(star, null, JavaCompose.size(companion, 16), accent, composer, 432, 0);
                composer.endNode();
                // The 10dp badge radius value doubles as the gap between the badge and the details
                // column.
                SpacerKt.Spacer(JavaCompose.width(companion, badgeRadius), composer, 0);
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // The details column takes the weight, so it fills the card's width after the
                // badge and spacer, and long names wrap within it.
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier detailsModifier = ComposedModifierKt.materializeModifier(composer, weight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                JavaCompose.updaterSet(composer, detailsPolicy, setMeasurePolicy);
                JavaCompose.updaterSet(composer, localMap3, setLocalMap);
                WidgetsJava.updaterInitReconcile(hashCode3, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                JavaCompose.updaterSet(composer, detailsModifier, setModifier);
                Object name = product.get(0);
                // The name is drawn at 12.5sp semibold in the primary text color. Extra values in
                // this call limit its height, and the exact limit is set by WidgetsJava.Text.
                WidgetsJava.Text((String) name, null, smaxColors.getTextPrimary(), TextUnitKt.getSp(12.5), null, FontWeight.Companion.getSemiBold(), null, 0L, null,
                        null, 0L, 2, false, 2, 0, null, composer, 1597440, 24960, 241578);
                MeasurePolicy metaPolicy = RowKt.rowMeasurePolicy(horizontalStart, Alignment.Companion.getCenterVertically(), composer, 48);
                int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier metaModifier = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                JavaCompose.updaterSet(composer, metaPolicy, setMeasurePolicy);
                JavaCompose.updaterSet(composer, localMap4, setLocalMap);
                WidgetsJava.updaterInitReconcile(hashCode4, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                JavaCompose.updaterSet(composer, metaModifier, setModifier);
                // Each optional meta item sits in its own replace group with a distinct key for
                // the shown and hidden branch. Showing or hiding one therefore does not disturb
                // the slots of the others.
                Object price = product.get(1);
                if (!StringsKt.isBlank((CharSequence) price)) {
                    composer.startReplaceGroup(-370288979);
                    WidgetsJava.Text((String) price, null, smaxColors.getAccent(), TextUnitKt.getSp(12), null, FontWeight.Companion.getBold(), null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // The trailing 8dp spacer lives inside the price branch, so no gap is left
                    // when the price is blank.
                    SpacerKt.Spacer(JavaCompose.width(companion, spacing), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-370101584);
                    composer.endReplaceGroup();
                }
                Object rating = product.get(2);
                if (!StringsKt.isBlank((CharSequence) rating)) {
                    composer.startReplaceGroup(-370042405);
                    // The rating is prefixed with a star glyph, so a rating of "4.5" shows as "★
                    // 4.5", in a fixed color value.
                    WidgetsJava.Text("\u2605 " + product.get(2), null, ColorKt.Color(4294688548L), TextUnitKt.getSp(10), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                    SpacerKt.Spacer(JavaCompose.width(companion, spacing), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-369868464);
                    composer.endReplaceGroup();
                }
                Object store = product.get(3);
                if (!StringsKt.isBlank((CharSequence) store)) {
                    composer.startReplaceGroup(-369811362);
                    // Store is the last meta item and carries no trailing spacer.
                    WidgetsJava.Text((String) store, null, smaxColors.getTextTertiary(), TextUnitKt.getSp(10), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-369701808);
                    composer.endReplaceGroup();
                }
                // Closes the meta row. The summary below belongs to the details column, so it sits
                // under the row, not beside it.
                composer.endNode();
                Object summary = product.get(4);
                if (!StringsKt.isBlank((CharSequence) summary)) {
                    composer.startReplaceGroup(1746294245);
                    // The 4dp spacer is part of the summary branch, so a card without a summary
                    // has no extra space at the bottom.
                    SpacerKt.Spacer(JavaCompose.height(companion, 4), composer, 0);
                    WidgetsJava.Text((String) summary, null, smaxColors.getTextSecondary(), TextUnitKt.getSp(11), null, null, null, 0L, null,
                            null, TextUnitKt.getSp(16), 2, false, 3, 0, null, composer, 24576, 25008, 239594);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1746700748);
                    composer.endReplaceGroup();
                }
                // The first endNode closes the details column and the second closes the card row.
                composer.endNode();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = WidgetsJava.endRestartGroup(composer);
        if (scope != null) {
            scope.updateScope = (scopeComposer, changed) -> ProductsShowcase$lambda$3(payload, $changed,
                    (Composer) scopeComposer, (Integer) changed);
        }
    }

    /**
     * Restart entry for the no-products return. It re-invokes ProductsShowcase with bit 0 set.
     */
    private static final Unit ProductsShowcase$lambda$1(String payload, int $changed, Composer $composer, int changed) {
        ProductsShowcase(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the normal path, the same as the no-products entry.
     */
    private static final Unit ProductsShowcase$lambda$3(String payload, int $changed, Composer $composer, int changed) {
        ProductsShowcase(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reads a JSON object with "pros" and "cons" string arrays and an optional "title". It draws
     * the uppercased title, then an advantages card and a trade-offs card through bulletColumn.
     * Nothing is drawn when the payload is not an object or both arrays are empty or missing.
     */
    public static final void ProsConsCard(String payload, Composer $composer, int $changed) {
        Composer composer = $composer;
        composer.startRestartGroup(-1004088761);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(payload) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SmaxPalette smaxColors = ThemeKt.smaxColors(composer, 0);
            int payloadChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (payloadChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                Object parsed;
                try {
                    parsed = new JSONObject(StringsKt.trim(payload).toString());
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                // The remembered value is either a Triple of (title, pros, cons) or null. null is
                // a valid remembered value, and it is told apart from the composer's empty marker.
                boolean failed = parsed instanceof Failure;
                Triple prosCons = null;
                JSONObject root = (JSONObject) (failed ? null : parsed);
                if (root != null) {
                    // strings returns an empty list for a missing or non-array key, so a payload
                    // with only "pros" still yields a card whose cons column shows only its
                    // header.
                    List<String> pros = strings(root.optJSONArray("pros"));
                    List<String> cons = strings(root.optJSONArray("cons"));
                    // Both lists being empty leaves prosCons null, which hides the whole widget
                    // below.
                    if (!pros.isEmpty() || !cons.isEmpty()) {
                        prosCons = new Triple(root.optString("title"), pros, cons);
                    }
                }
                remembered = prosCons;
                composer.updateRememberedValue(remembered);
            }
            Triple prosCons = (Triple) remembered;
            // Nothing to show, so the restart group is closed without opening a node.
            if (prosCons == null) {
                RestartScope scope = WidgetsJava.endRestartGroup(composer);
                if (scope != null) {
                    scope.updateScope = (scopeComposer, changed) -> ProsConsCard$lambda$1(payload, $changed,
                            (Composer) scopeComposer, (Integer) changed);
                }
                return;
            }
            String title = (String) prosCons.getFirst();
            List pros = (List) prosCons.getSecond();
            List cons = (List) prosCons.getThird();
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            JavaCompose.updaterSet(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            // A blank title skips the heading and its 8dp spacer. The empty replace group keeps
            // the slot layout stable between the two cases.
            if (!StringsKt.isBlank(title)) {
                composer.startReplaceGroup(1390326768);
                // Locale.ROOT keeps the uppercasing the same on every device language.
                String upperTitle = title.toUpperCase(Locale.ROOT);
                WidgetsJava.Text(upperTitle, null, smaxColors.getTextTertiary(), TextUnitKt.getSp(10), null, FontWeight.Companion.getBold(), null, TextUnitKt.getSp(1), null,
                        null, 0L, 0, false, 0, 0, null, composer, 102260736, 0, 261802);
                SpacerKt.Spacer(JavaCompose.height(companion, 8), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1390592965);
                composer.endReplaceGroup();
            }
            // This fixed color value colors the pros column. StatGrid uses the same value for its
            // deltas.
            long green = ColorKt.Color(4281652121L);
            SmaxIcons icons = SmaxIcons.INSTANCE;
            // 390 is 0x186, the static bits for slot 0 (label) and slot 2 (color). bulletColumn
            // therefore never compares the literal label or the constant color, but still compares
            // items and icon.
            bulletColumn("Advantages & Strengths", pros, green, icons.getCheck(), composer, 390);
            SpacerKt.Spacer(JavaCompose.height(companion, 8), composer, 0);
            // The cons column uses a different fixed color and the close icon, with the same
            // static flags.
            bulletColumn("Trade-offs & Considerations", cons, ColorKt.Color(4294668677L), icons.getClose(), composer, 390);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = WidgetsJava.endRestartGroup(composer);
        if (scope != null) {
            scope.updateScope = (scopeComposer, changed) -> ProsConsCard$lambda$3(payload, $changed,
                    (Composer) scopeComposer, (Integer) changed);
        }
    }

    /**
     * Restart entry for the null-result return. It re-invokes ProsConsCard with bit 0 set.
     */
    private static final Unit ProsConsCard$lambda$1(String payload, int $changed, Composer $composer, int changed) {
        ProsConsCard(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the normal path, the same as the null-result entry.
     */
    private static final Unit ProsConsCard$lambda$3(String payload, int $changed, Composer $composer, int changed) {
        ProsConsCard(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a vertical stack of stat cards. Each card shows a large value with an optional delta
     * beside it, a label, and an optional description. Input is a JSON array of objects, or an
     * object whose "items" holds that array; anything else draws nothing.
     */
    public static final void StatGrid(String payload, Composer $composer, int $changed) {
        Alignment.Horizontal start = Alignment.Companion.getStart();
        Composer composer = $composer;
        composer.startRestartGroup(212722196);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(payload) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SmaxPalette smaxColors = ThemeKt.smaxColors(composer, 0);
            int payloadChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (payloadChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                Object parsed;
                try {
                    // Tries the bare-array form first. A non-array payload throws here and is
                    // wrapped in a Failure marker.
                    parsed = new JSONArray(StringsKt.trim(payload).toString());
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                boolean failed = parsed instanceof Failure;
                Object none = null;
                JSONArray array = (JSONArray) (failed ? null : parsed);
                parse: {
                    // Accepts either a bare array or an object with an "items" array.
                    if (array == null) {
                        Object items;
                        try {
                            // The payload is trimmed and parsed a second time, now as an object.
                            // optJSONArray returns null when "items" is missing or not an array.
                            items = new JSONObject(StringsKt.trim(payload).toString()).optJSONArray("items");
                        } catch (Throwable e) {
                            items = new Failure(e);
                        }
                        // A parse failure and a missing "items" array both end as null here, which
                        // stores an empty list and breaks out of the labeled block.
                        array = (JSONArray) (!(items instanceof Failure) ? items : none);
                        if (array == null) {
                            remembered = EmptyList.INSTANCE;
                            break parse;
                        }
                    }
                    List builder = CollectionsKt.createListBuilder();
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        // Entries that are not JSON objects are skipped.
                        JSONObject stat = array.optJSONObject(i);
                        if (stat != null) {
                            // Each stat becomes a fixed four-element list: value, label, delta,
                            // description. The drawing code reads it by index, so the order must
                            // match. Missing keys become empty strings.
                            builder.add(CollectionsKt.listOf(new String[]{stat.optString("value"), stat.optString("label"),
                                    stat.optString("delta"), stat.optString("description")}));
                        }
                    }
                    remembered = CollectionsKt.build(builder);
                }
                composer.updateRememberedValue(remembered);
            }
            List stats = (List) remembered;
            // An empty list closes the restart group without opening a node, and registers the
            // restart lambda.
            if (stats.isEmpty()) {
                RestartScope scope = WidgetsJava.endRestartGroup(composer);
                if (scope != null) {
                    scope.updateScope = (scopeComposer, changed) -> StatGrid$lambda$1(payload, $changed,
                            (Composer) scopeComposer, (Integer) changed);
                }
                return;
            }
            float spacing = 8;
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(JavaCompose.spacedBy(spacing), start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier listModifier = ComposedModifierKt.materializeModifier(composer, companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            JavaCompose.updaterSet(composer, listPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composer, listModifier, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-470871397);
            // Each stat is its own 14dp-rounded, bordered, 12dp-padded full-width column,
            // separated from the next by 8dp.
            for (List stat : (List<List>) stats) {
                Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                float cardRadius = 14;
                Modifier cardModifier = JavaCompose.padding(JavaCompose.border(JavaCompose.background(ClipKt.clip(fillWidth, JavaCompose.roundedCornerShape(cardRadius)), smaxColors.getSurface(), RectangleShapeKt.getRectangleShape()),
                        1, smaxColors.getBorder(), JavaCompose.roundedCornerShape(cardRadius)), 12);
                MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
                int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                Modifier cardColumnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
                Function0 constructor1 = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                JavaCompose.updaterSet(composer, cardPolicy, setMeasurePolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                JavaCompose.updaterSet(composer, localMap1, setLocalMap);
                Integer keyHash = hashCode1;
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                JavaCompose.updaterInit(composer, keyHash, setCompositeKeyHash);
                Function1 applyCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                JavaCompose.updaterReconcile(composer, applyCompositeKeyHash);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                JavaCompose.updaterSet(composer, cardColumnModifier, setModifier);
                // The value row aligns its children to the bottom, so the 10sp delta sits on the
                // baseline side of the 22sp value, not at its top.
                Alignment.Vertical bottom = Alignment.Companion.getBottom();
                MeasurePolicy valuePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), bottom, composer, 48);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier valueRowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor1);
                } else {
                    composer.useNode();
                }
                JavaCompose.updaterSet(composer, valuePolicy, setMeasurePolicy);
                JavaCompose.updaterSet(composer, localMap2, setLocalMap);
                WidgetsJava.updaterInitReconcile(hashCode2, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                JavaCompose.updaterSet(composer, valueRowModifier, setModifier);
                Object value = stat.get(0);
                // The value is drawn at 22sp in the Black weight, the largest text in these
                // widgets.
                WidgetsJava.Text((String) value, null, smaxColors.getTextPrimary(), TextUnitKt.getSp(22), null, FontWeight.Companion.getBlack(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                Object delta = stat.get(2);
                // The delta and its 8dp leading spacer appear together only when the delta is
                // non-blank. Otherwise an empty replace group with a different key holds the slot.
                if (!StringsKt.isBlank((CharSequence) delta)) {
                    composer.startReplaceGroup(-106348424);
                    SpacerKt.Spacer(JavaCompose.width(companion, spacing), composer, 0);
                    // The delta always uses the fixed color value shared with the pros column,
                    // whatever its sign or text.
                    WidgetsJava.Text((String) delta, null, ColorKt.Color(4281652121L), TextUnitKt.getSp(10), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 1597824, 0, 262058);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-106166795);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                Object label = stat.get(1);
                // The label is drawn under the value row at 11.5sp semibold in the secondary
                // color. It is drawn even when blank.
                WidgetsJava.Text((String) label, null, smaxColors.getTextSecondary(), TextUnitKt.getSp(11.5), null, FontWeight.Companion.getSemiBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                Object description = stat.get(3);
                if (!StringsKt.isBlank((CharSequence) description)) {
                    composer.startReplaceGroup(1439188476);
                    // The description uses a 15sp line height at 10.5sp so that wrapped lines stay
                    // compact.
                    WidgetsJava.Text((String) description, null, smaxColors.getTextTertiary(), TextUnitKt.getSp(10.5), null, null, null, 0L,
                            null, null, TextUnitKt.getSp(15), 0, false, 0, 0, null, composer, 24576, 48, 260074);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1439300913);
                    composer.endReplaceGroup();
                }
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = WidgetsJava.endRestartGroup(composer);
        if (scope != null) {
            scope.updateScope = (scopeComposer, changed) -> StatGrid$lambda$3(payload, $changed,
                    (Composer) scopeComposer, (Integer) changed);
        }
    }

    /**
     * Restart entry for the empty-result return. It re-invokes StatGrid with bit 0 set.
     */
    private static final Unit StatGrid$lambda$1(String payload, int $changed, Composer $composer, int changed) {
        StatGrid(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the normal path, the same as the empty-result entry.
     */
    private static final Unit StatGrid$lambda$3(String payload, int $changed, Composer $composer, int changed) {
        StatGrid(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a card with a horizontally scrolling row of tab titles over the content of the
     * selected tab. Input is a JSON array of objects with "title" and "content". The selection is
     * held in a remembered int state, so tapping a tab recomposes only with a new index.
     */
    public static final void TabsCard(String payload, Composer $composer, int $changed) {
        Composer composer = $composer;
        composer.startRestartGroup(-1224501856);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(payload) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SmaxPalette smaxColors = ThemeKt.smaxColors(composer, 0);
            // The payload slot is kept in a variable because it decides both whether to parse
            // again and whether to reset the selection.
            int payloadFlags = dirty & 0xe;
            int payloadChanged = payloadFlags == 4 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (payloadChanged != 0 || remembered == empty) {
                Object parsed;
                try {
                    parsed = new JSONArray(StringsKt.trim(payload).toString());
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                JSONArray array = (JSONArray) (parsed instanceof Failure ? null : parsed);
                if (array == null) {
                    remembered = EmptyList.INSTANCE;
                } else {
                    List builder = CollectionsKt.createListBuilder();
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject tab = array.optJSONObject(i);
                        if (tab != null) {
                            String title = tab.optString("title");
                            String content = tab.optString("content");
                            // Missing keys become empty strings, so a tab may have an empty title
                            // or content but is still listed.
                            builder.add(new Pair(title, content));
                        }
                    }
                    remembered = CollectionsKt.build(builder);
                }
                composer.updateRememberedValue(remembered);
            }
            List tabs = (List) remembered;
            if (tabs.isEmpty()) {
                RestartScope scope = WidgetsJava.endRestartGroup(composer);
                if (scope != null) {
                    scope.updateScope = (scopeComposer, changed) -> TabsCard$lambda$1(payload, $changed,
                            (Composer) scopeComposer, (Integer) changed);
                }
                return;
            }
            // The selection state is rebuilt at 0 whenever the payload is flagged changed. A
            // selection from the old tab list is therefore never used against a shorter new list.
            int payloadChanged1 = payloadFlags == 4 ? 1 : 0;
            // rememberedValue reads the next slot in the group, so this state must be read after
            // the parsed list, in the same order on every composition.
            Object selectedState = composer.rememberedValue();
            if (payloadChanged1 != 0 || selectedState == empty) {
                // mutableIntStateOf creates snapshot state. Reading it during composition
                // subscribes this scope, so a tab tap that writes it triggers recomposition.
                selectedState = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(selectedState);
            }
            MutableIntState selected = (MutableIntState) selectedState;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            float cardRadius = 14;
            Modifier clipped = ClipKt.clip(fillWidth, JavaCompose.roundedCornerShape(cardRadius));
            long codeBackground = smaxColors.getCodeBackground();
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            // This card has no padding of its own; the tab row and the content text each add their
            // own padding.
            Modifier cardModifier = JavaCompose.border(JavaCompose.background(clipped, codeBackground, rectangle), 1, smaxColors.getBorder(), JavaCompose.roundedCornerShape(cardRadius));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            JavaCompose.updaterSet(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.updaterSet(composer, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            JavaCompose.updaterInit(composer, keyHash, setCompositeKeyHash);
            Function1 applyCompositeKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            JavaCompose.updaterReconcile(composer, applyCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            JavaCompose.updaterSet(composer, columnModifier, setModifier);
            // The scroll state is remembered inside the group, so the row keeps its scroll offset
            // across recompositions. Many tabs scroll sideways instead of wrapping.
            Modifier scrollable = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            float tabPadding = 6;
            Modifier tabRowModifier = JavaCompose.padding(scrollable, tabPadding);
            // Tabs are spaced 4dp apart and the whole row is padded 6dp. Flag 6 marks the
            // arrangement as static.
            MeasurePolicy tabRowPolicy = RowKt.rowMeasurePolicy(JavaCompose.spacedBy(4), Alignment.Companion.getTop(), composer, 6);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier tabRowMaterialized = ComposedModifierKt.materializeModifier(composer, tabRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            JavaCompose.updaterSet(composer, tabRowPolicy, setMeasurePolicy);
            JavaCompose.updaterSet(composer, localMap1, setLocalMap);
            WidgetsJava.updaterInitReconcile(hashCode1, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            JavaCompose.updaterSet(composer, tabRowMaterialized, setModifier);
            composer.startReplaceGroup(484447310);
            Iterator iterator = tabs.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The index is an int counter. This guard throws if it wraps negative, which would
                // need more than Integer.MAX_VALUE tabs.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Pair tab = (Pair) next;
                int isSelected;
                // Reading the state here is what ties each tab's highlight to the current
                // selection.
                if (index == TabsCard$lambda$3(selected)) {
                    isSelected = 1;
                } else {
                    isSelected = 0;
                }
                String title = (String) tab.getFirst();
                // The selected tab draws its title in the on-accent color over an accent pill.
                // Other tabs draw in the secondary color over a transparent background.
                long textColor = isSelected != 0 ? smaxColors.getOnAccent() : smaxColors.getTextSecondary();
                long fontSize = TextUnitKt.getSp(11);
                FontWeight bold = FontWeight.Companion.getBold();
                Modifier tabBackground = JavaCompose.background(ClipKt.clip(companion, JavaCompose.roundedCornerShape(9)), isSelected != 0 ? smaxColors.getAccent() : WidgetsJava.getTransparent(), rectangle);
                // The click lambda is rebuilt only when the state object or this tab's index
                // changes. Otherwise the remembered one is reused.
                boolean invalid = composer.changed(selected) | composer.changed(index);
                Object onTabClick = composer.rememberedValue();
                if (invalid || onTabClick == empty) {
                    // The index is copied into an effectively final local so the lambda captures
                    // this tab's position, not the loop variable.
                    int tabIndex = index;
                    onTabClick = (Function0) () -> TabsCard$lambda$5$0$0$0$0(tabIndex, selected);
                    composer.updateRememberedValue(onTabClick);
                }
                // clickable comes before padding, so the padded pill area responds to taps. The
                // padding is 10dp horizontal and 6dp vertical.
                WidgetsJava.Text(title, JavaCompose.padding(WidgetsJava.clickable(tabBackground, false, null, (Function0) onTabClick, 15), 10, tabPadding), textColor, fontSize, null, bold, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the tab row before drawing the content, which then sits below the row in the
            // outer column.
            composer.endNode();
            // Indexes the tab list with the current selection. The value starts at 0 and changes
            // only through a tab's click, which writes that tab's own index.
            String content = (String) ((Pair) tabs.get(TabsCard$lambda$3(selected))).getSecond();
            long textSecondary = smaxColors.getTextSecondary();
            long fontSize = TextUnitKt.getSp(12);
            long lineHeight = TextUnitKt.getSp(18);
            // Content gets 14dp horizontal and 10dp vertical padding, with an 18sp line height at
            // 12sp size.
            WidgetsJava.Text(content, JavaCompose.padding(companion, cardRadius, 10), textSecondary, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0,
                    0, null, composer, 24624, 48, 260072);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = WidgetsJava.endRestartGroup(composer);
        if (scope != null) {
            scope.updateScope = (scopeComposer, changed) -> TabsCard$lambda$6(payload, $changed,
                    (Composer) scopeComposer, (Integer) changed);
        }
    }

    /**
     * Restart entry for the empty-tabs return. It re-invokes TabsCard with bit 0 set.
     */
    private static final Unit TabsCard$lambda$1(String payload, int $changed, Composer $composer, int changed) {
        TabsCard(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the state's current value. Calling it from composition registers a read of the
     * state.
     */
    private static final int TabsCard$lambda$3(MutableIntState selected) {
        return ((Number) selected.getValue()).intValue();
    }

    /**
     * Writes the new selection, which invalidates every scope that read the state.
     */
    private static final void TabsCard$lambda$4(MutableIntState selected, int index) {
        selected.setValue(index);
    }

    /**
     * Click handler for one tab. It stores that tab's captured index as the selection.
     */
    private static final Unit TabsCard$lambda$5$0$0$0$0(int index, MutableIntState selected) {
        TabsCard$lambda$4(selected, index);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the normal path, the same as the empty-tabs entry.
     */
    private static final Unit TabsCard$lambda$6(String payload, int $changed, Composer $composer, int changed) {
        TabsCard(payload, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Extracts the flow direction from the first graph or flowchart header, then builds a label
     * map for ids written with a bracketed shape, then collects one (from, to) pair per edge match
     * with ids replaced by their labels. Text without a header yields an empty direction and no
     * edges.
     */
    private static final Pair parseMermaid(String markdown) {
        // Case-insensitive, so "Graph td" also matches and the
        // direction may come out lowercase. MermaidFlow uppercases it for display. Only the first
        // header in the text is used.
        Pattern pattern = Pattern.compile("(graph|flowchart)\\s+([A-Z]{2})", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        // find scans from index 0 and returns the first match or null.
        MatchResult header = new Regex(pattern).find(markdown, 0);
        if (header == null) {
            // Without a header no node or edge scan is done, so MermaidFlow sees an empty edge
            // list.
            return new Pair("", EmptyList.INSTANCE);
        }
        // Group 2 is exactly two letters, for example "TD" from "graph TD".
        String direction = header.getGroupValues().get(2);
        // Insertion-ordered map from id to display label. If an id is defined twice, the later
        // definition wins.
        LinkedHashMap labels = new LinkedHashMap<>();
        // The whole text is scanned, so a label defined on a later line still applies to an edge
        // that appears earlier.
        Sequence nodeMatches = NODE.findAll(markdown, 0);
        Iterator nodeIterator = nodeMatches.iterator();
        while (nodeIterator.hasNext()) {
            MatchResult node = (MatchResult) nodeIterator.next();
            String id = node.getGroupValues().get(1);
            String shape = node.getGroupValues().get(2);
            // Only ids written with a non-blank bracket part are recorded, and the literal
            // keywords graph and flowchart are never taken as ids.
            if (!StringsKt.isBlank(shape) && !SetsKt.setOf(new String[]{"graph", "flowchart"}).contains(id)) {
                // Worked case: for A[ Start ] the shape "[ Start ]" loses its bracket characters
                // and then its whitespace, giving "Start". For A[] the label is blank, so the id
                // "A" is used instead.
                String label = StringsKt.trim(StringsKt.trim(shape, '[', ']', '(', ')', '{', '}')).toString();
                if (StringsKt.isBlank(label)) {
                    label = id;
                }
                labels.put(id, label);
            }
        }
        ArrayList edges = new ArrayList<>();
        // Each match takes the first word on a line before "-->" as the source and the first word
        // after it as the target. Worked case: "A[Start] --> B(End)" gives A and B. Matching
        // resumes after the target, so in "A --> B --> C" only A→B is found.
        Sequence edgeMatches = new Regex("([A-Za-z0-9_]+)[^\\n]*?-->[^\\n]*?([A-Za-z0-9_]+)").findAll(markdown, 0);
        Iterator edgeIterator = edgeMatches.iterator();
        while (edgeIterator.hasNext()) {
            MatchResult edge = (MatchResult) edgeIterator.next();
            String from = edge.getGroupValues().get(1);
            String to = edge.getGroupValues().get(2);
            // A pair is dropped when either end is literally graph or flowchart.
            if (!SetsKt.setOf(new String[]{"graph", "flowchart"}).contains(from)
                    && !SetsKt.setOf(new String[]{"graph", "flowchart"}).contains(to)) {
                // Ids with a recorded label are replaced by it. The pair from the example above
                // becomes ("Start", "End"), and ids without a label stay as written.
                String fromLabel = (String) labels.get(from);
                if (fromLabel != null) {
                    from = fromLabel;
                }
                String toLabel = (String) labels.get(to);
                if (toLabel != null) {
                    to = toLabel;
                }
                edges.add(new Pair(from, to));
            }
        }
        // Edges keep the order in which they appear in the text.
        return new Pair(direction, edges);
    }

    /**
     * Turns a payload into suggestion strings, trying three forms in turn: a JSON array of
     * strings, a JSON object, or plain text with one suggestion per line. Blank entries are
     * dropped in the JSON forms, and short lines in the text form.
     */
    private static final List<String> parseSuggestions(String payload) {
        Object parsedArray;
        try {
            // The trimmed payload is parsed as an array first. Any exception is wrapped in a
            // Failure marker and treated as "not an array".
            parsedArray = new JSONArray(StringsKt.trim(payload).toString());
        } catch (Throwable e) {
            parsedArray = new Failure(e);
        }
        boolean failed = parsedArray instanceof Failure;
        Object none = null;
        JSONArray array = (JSONArray) (failed ? null : parsedArray);
        if (array != null) {
            // A valid array returns at once, even when it is empty or all blank, so an empty array
            // never falls through to the text form.
            return strings(array);
        }
        Object parsedObject;
        try {
            parsedObject = new JSONObject(StringsKt.trim(payload).toString());
        } catch (Throwable e) {
            parsedObject = new Failure(e);
        }
        JSONObject object = (JSONObject) (!(parsedObject instanceof Failure) ? parsedObject : none);
        if (object != null) {
            // An object with a "suggestions" array uses that array alone and ignores its other
            // keys.
            JSONArray suggestions = object.optJSONArray("suggestions");
            if (suggestions != null) {
                return strings(suggestions);
            }
            // Falls back to every non-blank value of the object.
            List builder = CollectionsKt.createListBuilder();
            // keys() yields the object's keys in the order org.json holds them, which may differ
            // from the order in the payload text.
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String value = object.optString(keys.next());
                if (!StringsKt.isBlank(value)) {
                    builder.add(value);
                }
            }
            return CollectionsKt.build(builder);
        }
        // Plain text: one suggestion per line, list markers stripped.
        Iterable lines = StringsKt.lines(payload);
        ArrayList cleaned = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (String line : (Iterable<String>) lines) {
            // Strips a leading run of dashes, asterisks, bullets, digits and dots, plus the
            // whitespace after it. "1. Compare prices" becomes "Compare prices", and "3 ways to
            // save" becomes "ways to save", because leading digits go even without a dot.
            Pattern pattern = Pattern.compile("^[-*\u2022\\d.]+\\s*");
            String stripped = pattern.matcher(line).replaceAll("");
            cleaned.add(StringsKt.trim(stripped).toString());
        }
        ArrayList result = new ArrayList<>();
        int size = cleaned.size();
        int i = 0;
        while (i < size) {
            Object candidate = cleaned.get(i);
            i++;
            // Keeps only lines longer than two characters after cleaning. Blank lines and
            // leftovers such as "ok" are dropped, while "yes" is kept.
            if (((String) candidate).length() > 2) {
                result.add(candidate);
            }
        }
        return result;
    }

    /**
     * Collects an array's entries as strings, skipping blank ones. Used for the pros and cons
     * lists and for the suggestion arrays.
     */
    private static final List<String> strings(JSONArray array) {
        if (array == null) {
            // Callers pass optJSONArray results straight in, so a missing key becomes an empty
            // list here instead of a null check at each call.
            return EmptyList.INSTANCE;
        }
        List builder = CollectionsKt.createListBuilder();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // optString turns each entry into text, so non-string entries appear in their string
            // form instead of being skipped.
            String value = array.optString(i);
            if (!StringsKt.isBlank(value)) {
                builder.add(value);
            }
        }
        return CollectionsKt.build(builder);
    }
}
