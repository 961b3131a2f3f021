/*
 * Builds three Compose dialogs for the chat screen: a confirm prompt, a rename prompt with a text
 * field, and a PRO upgrade prompt. Each one passes composable slot lambdas to
 * JavaCompose.AlertDialog, using colours from ThemeKt.smaxColors. Each public dialog method
 * follows the same cycle: open a restart group, fold per-argument change checks into a dirty
 * bitmask, run or skip the body through shouldExecute, then register a lambda that calls the
 * method again on recomposition. Action buttons use remembered Function0 objects that run the
 * caller's action and then onDismiss. The public static methods at the end only forward to the
 * private lambda bodies.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

import com.dordalio.app.ui.common.JavaCompose;
import com.dordalio.app.ui.theme.SmaxIcons;
import com.dordalio.app.ui.theme.SmaxPalette;
import com.dordalio.app.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Holds only static members. The dialogs keep no state of their own; anything that must last
 * across passes sits in the composer's remembered slots.
 */
public final class SheetsKt {
    /**
     * Shows a title, a message, a confirm button in the danger colour and a Cancel button. The
     * body draws nothing directly; it hands four slot lambdas to AlertDialog. title, message,
     * onConfirm and onDismiss throw NullPointerException through getClass() when null.
     * confirmLabel is not checked and may be null when the defaults bit is set.
     */
    public static final void ConfirmDialog(String title, String message, String confirmLabel, Function0 onConfirm,
            Function0 onDismiss, Composer composer, int changed, int defaults) {
        title.getClass();
        message.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1480899082);
        int dirty;
        // Each argument owns a bit pair in changed: title bits 1-2, message 4-5, label 7-8,
        // onConfirm 10-11, onDismiss 13-14. When the caller left a pair at zero, the composer is
        // asked and the pair gets 4 for changed or 2 for same. Otherwise the caller's bits are
        // kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(message) ? 32 : 16;
        }
        // Bit 4 of defaults means the confirm label was omitted by the caller.
        int labelDefault = defaults & 4;
        String label;
        if (labelDefault != 0) {
            // A defaulted label sets both of its bits (0x180). In the skip test below only bit 7
            // survives the mask 0x2493, so an omitted label counts as unchanged.
            dirty |= 0x180;
            label = confirmLabel;
        } else if ((changed & 0x180) == 0) {
            label = confirmLabel;
            dirty |= composerImpl.changed(confirmLabel) ? 256 : 128;
        } else {
            label = confirmLabel;
        }
        if ((changed & 0xc00) == 0) {
            // The callbacks are compared with changedInstance, which checks identity, while the
            // strings go through changed. A new lambda object therefore counts as a change even if
            // it does the same thing.
            dirty |= composerImpl.changedInstance(onConfirm) ? 2048 : 1024;
        }
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composerImpl.changedInstance(onDismiss) ? 16384 : 8192) : dirty;
        // The body is skipped only when bit 0 is clear and every slot reads same: 2 + 16 + 128 +
        // 1024 + 8192 = 9362 under the mask. If title alone changed, its pair holds 4 instead of
        // 2, bit 1 drops out of the masked value, and the test turns true.
        if (composerImpl.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            if (labelDefault != 0) {
                // The default is applied only inside the executing branch. A skipped pass leaves
                // label exactly as it was passed in.
                label = "Confirm";
            }
            SmaxPalette palette = ThemeKt.smaxColors(composerImpl, 0);
            long surfaceElevated = palette.getSurfaceElevated();
            String buttonLabel = label;
            // The slots passed are onDismiss, confirm button, dismiss button, title and message,
            // with null where ConfirmDialog leaves a slot empty. dirtyAll >> 12 & 0xe moves
            // onDismiss's bits 13-15 down to bits 1-3, the position this scheme uses for a first
            // argument.
            JavaCompose.AlertDialog(onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(120733378, true, (Function2<Composer, Integer, Unit>) (c, i) -> ConfirmDialog$lambda$0(onConfirm, onDismiss, buttonLabel, palette, c, i), composerImpl, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1067771264, true, (Function2<Composer, Integer, Unit>) (c, i) -> ConfirmDialog$lambda$1(onDismiss, palette, c, i), composerImpl, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(2014809150, true, (Function2<Composer, Integer, Unit>) (c, i) -> ConfirmDialog$lambda$2(title, palette, c, i), composerImpl, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1806639203, true, (Function2<Composer, Integer, Unit>) (c, i) -> ConfirmDialog$lambda$3(message, palette, c, i), composerImpl, 54), null, surfaceElevated, 0L, 0L, 0L,
                    0.0F, null, composerImpl, dirtyAll >> 12 & 0xe | 0x1b0c30, 0, 16020);
        } else {
            // skipToGroupEnd keeps the group's previous output, so the dialog stays as it was
            // drawn last time.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup() may return null, and then nothing is stored. Otherwise the stored
        // lambda keeps the five arguments and the original changed and defaults, not dirtyAll.
        // label is already "Confirm" here if the body ran with the label defaulted.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            String finalLabel = label;
            scope.updateScope((c, i) -> ConfirmDialog$lambda$4(title, message, finalLabel, onConfirm, onDismiss, changed, defaults, c, i));
        }
    }

    /**
     * Confirm-button slot: a TextButton showing label whose click runs onConfirm and then
     * onDismiss. It is skipped only when (changed & 3) == 2, meaning bit 1 is set and bit 0 is
     * clear.
     */
    private static final Unit ConfirmDialog$lambda$0(Function0 onConfirm, Function0 onDismiss, String label, SmaxPalette palette,
            Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            // The | (not ||) makes both checks always run. The action object is rebuilt only when
            // either callback differs or the stored value is still the Composer.Empty marker;
            // otherwise the stored instance is reused.
            boolean actionsChanged = composerImpl.changed(onConfirm) | composerImpl.changed(onDismiss);
            Object remembered = composerImpl.rememberedValue();
            if (actionsChanged || remembered == Composer.Companion.getEmpty()) {
                // Remembering the wrapper keeps one Function0 across passes. TextButton then
                // receives the same onClick object unless one of the two callbacks changed.
                remembered = (Function0<Unit>) () -> ConfirmDialog$lambda$0$0$0(onConfirm, onDismiss);
                composerImpl.updateRememberedValue(remembered);
            }
            ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-563642075, true, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, i) -> ConfirmDialog$lambda$0$1(label, palette, scope, c, i), composerImpl, 54), composerImpl,
                    805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * onDismiss runs only after onConfirm returns. If onConfirm throws, the exception propagates
     * and onDismiss is never reached.
     */
    private static final Unit ConfirmDialog$lambda$0$0$0(Function0 onConfirm, Function0 onDismiss) {
        onConfirm.invoke();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Text inside the confirm button, drawn in palette.getDanger(). scope is only null-checked.
     * The test masks 0x11, so the text is skipped only when bit 4 is set and bit 0 is clear.
     */
    private static final Unit ConfirmDialog$lambda$0$1(String label, SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text(label, null, palette.getDanger(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel slot: onDismiss goes straight to TextButton. With a single callback there is nothing
     * to combine, so no remembered wrapper is needed.
     */
    private static final Unit ConfirmDialog$lambda$1(Function0 onDismiss, SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(383395811, true, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, i) -> ConfirmDialog$lambda$1$0(palette, scope, c, i), composerImpl, 54), composerImpl, 805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel text in the tertiary text colour, using the same 0x11 skip test as the confirm text.
     */
    private static final Unit ConfirmDialog$lambda$1$0(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text("Cancel", null, palette.getTextTertiary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Title slot, drawn in the primary text colour.
     */
    private static final Unit ConfirmDialog$lambda$2(String title, SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text(title, null, palette.getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Message slot, drawn in the secondary text colour.
     */
    private static final Unit ConfirmDialog$lambda$3(String message, SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text(message, null, palette.getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Target of the scope stored at the end of ConfirmDialog. The trailing Composer int is not
     * read; the saved changed and defaults drive the restart.
     */
    private static final Unit ConfirmDialog$lambda$4(String title, String message, String confirmLabel, Function0 onConfirm,
            Function0 onDismiss, int changed, int defaults, Composer composer, int force) {
        // Bit 0 is ORed into the saved flags before they pass through updateChangedFlags. In the
        // test at the top of the dialog, a set bit 0 alone makes the second argument true.
        ConfirmDialog(title, message, confirmLabel, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows "Rename chat", an outlined single-line field seeded with currentTitle, a Save button
     * and a Cancel button. All three arguments throw NullPointerException through getClass() when
     * null. Save submits through RenameDialog$lambda$3$0$0, and Cancel calls onDismiss directly.
     */
    public static final void RenameDialog(String currentTitle, Function1 onRename, Function0 onDismiss, Composer composer, int changed) {
        currentTitle.getClass();
        onRename.getClass();
        onDismiss.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1415708829);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(currentTitle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onRename) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        // The mask 0x93 is tested against 146 = 2 + 16 + 128. The body is skipped only when
        // currentTitle, onRename and onDismiss all read same and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            SmaxPalette palette = ThemeKt.smaxColors(composerImpl, 0);
            Object remembered = composerImpl.rememberedValue();
            // The field state is created only on the first pass, from currentTitle at that moment.
            // Later passes reuse it, so a new currentTitle does not overwrite text already typed.
            // With structuralEqualityPolicy, setting an equal string is not treated as a change.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(currentTitle, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState nameState = (MutableState) remembered;
            long surfaceElevated = palette.getSurfaceElevated();
            // nameState is shared by two slots: the Save slot reads it on click, and the field
            // slot reads and writes it. dirty >> 6 & 0xe moves onDismiss's bits 7-9 down to bits
            // 1-3.
            JavaCompose.AlertDialog(onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(-1407278677, true, (Function2<Composer, Integer, Unit>) (c, i) -> RenameDialog$lambda$3(onRename, onDismiss, nameState, palette, c, i), composerImpl, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1849104045, true, (Function2<Composer, Integer, Unit>) (c, i) -> RenameDialog$lambda$4(onDismiss, palette, c, i), composerImpl, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(810519471, true, (Function2<Composer, Integer, Unit>) (c, i) -> RenameDialog$lambda$5(palette, c, i), composerImpl, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(291227184, true, (Function2<Composer, Integer, Unit>) (c, i) -> RenameDialog$lambda$6(palette, nameState, c, i), composerImpl, 54), null, surfaceElevated, 0L, 0L, 0L, 0.0F,
                    null, composerImpl, dirty >> 6 & 0xe | 0x1b0c30, 0, 16020);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> RenameDialog$lambda$7(currentTitle, onRename, onDismiss, changed, c, i));
        }
    }

    private static final String RenameDialog$lambda$1(MutableState nameState) {
        return (String) nameState.getValue();
    }

    private static final void RenameDialog$lambda$2(MutableState nameState, String value) {
        nameState.setValue(value);
    }

    /**
     * Save slot: a remembered submit action that is rebuilt when onRename or onDismiss change.
     * nameState is captured but not part of the check; it is the object remembered in
     * RenameDialog.
     */
    private static final Unit RenameDialog$lambda$3(Function1 onRename, Function0 onDismiss, MutableState nameState, SmaxPalette palette, Composer composer,
            int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            boolean actionsChanged = composerImpl.changed(onRename) | composerImpl.changed(onDismiss);
            Object remembered = composerImpl.rememberedValue();
            if (actionsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> RenameDialog$lambda$3$0$0(onRename, onDismiss, nameState);
                composerImpl.updateRememberedValue(remembered);
            }
            ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1264010664, true, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, i) -> RenameDialog$lambda$3$1(palette, scope, c, i), composerImpl, 54), composerImpl,
                    805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * onRename is called only when StringsKt.isBlank is false for the text, and it receives the
     * trimmed text rather than the raw field value. onDismiss is called in both cases, so a
     * rejected name produces no rename.
     */
    private static final Unit RenameDialog$lambda$3$0$0(Function1 onRename, Function0 onDismiss, MutableState nameState) {
        // Example: "  Work  " gives onRename("Work") and then onDismiss. "   " gives only
        // onDismiss.
        if (!StringsKt.isBlank((String) nameState.getValue())) {
            onRename.invoke(StringsKt.trim((String) nameState.getValue()).toString());
        }
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Save text, in the primary text colour.
     */
    private static final Unit RenameDialog$lambda$3$1(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text("Save", null, palette.getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel slot, with onDismiss passed straight to TextButton.
     */
    private static final Unit RenameDialog$lambda$4(Function0 onDismiss, SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(225426090, true, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, i) -> RenameDialog$lambda$4$0(palette, scope, c, i), composerImpl, 54), composerImpl, 805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit RenameDialog$lambda$4$0(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text("Cancel", null, palette.getTextTertiary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixed title text for the rename dialog.
     */
    private static final Unit RenameDialog$lambda$5(SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text("Rename chat", null, palette.getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Field slot. It reads nameState on every pass, so each keystroke written through the setter
     * recomposes this slot with the new text.
     */
    private static final Unit RenameDialog$lambda$6(SmaxPalette palette, MutableState nameState, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            String value = (String) nameState.getValue();
            Object remembered = composerImpl.rememberedValue();
            // The setter is remembered once with no key. It closes over the nameState captured by
            // this slot lambda.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<String, Unit>) v -> RenameDialog$lambda$6$0$0(nameState, v);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            long textPrimary = palette.getTextPrimary();
            long borderStrong = palette.getBorderStrong();
            long border = palette.getBorder();
            // Single line, with the palette's text, cursor and border colours; the rest are the defaults.
            OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, null, false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null,
                    JavaCompose.outlinedTextFieldColors(textPrimary, textPrimary, palette.getAccent(), borderStrong,
                    border, composerImpl, 0), composerImpl, 48, 0, 0, 0x3DFFFC);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * value must be non-null. It is stored exactly as typed; only the submit path trims
     * it.
     */
    private static final Unit RenameDialog$lambda$6$0$0(MutableState nameState, String value) {
        // A null value throws NullPointerException here, before the state is written.
        value.getClass();
        nameState.setValue(value);
        return Unit.INSTANCE;
    }

    private static final Unit RenameDialog$lambda$7(String currentTitle, Function1 onRename, Function0 onDismiss, int changed, Composer composer, int force) {
        RenameDialog(currentTitle, onRename, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a lock icon, "PRO Plan Required", a message column, an Upgrade button in the accent
     * colour and a "Not now" button. Unlike the other two dialogs, message is not null-checked: a
     * null message is allowed and replaced with fixed text in the body slot.
     */
    public static final void UpgradeDialog(String message, Function0 onUpgrade, Function0 onDismiss, Composer composer, int changed) {
        onUpgrade.getClass();
        onDismiss.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1543709830);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onUpgrade) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        // Same skip test as RenameDialog: 2 + 16 + 128 = 146 means message, onUpgrade and
        // onDismiss all read same.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            SmaxPalette palette = ThemeKt.smaxColors(composerImpl, 0);
            long surfaceElevated = palette.getSurfaceElevated();
            // The slot between the dismiss button and the title holds the lock icon, where
            // ConfirmDialog and RenameDialog pass null. onDismiss's bits are shifted down the same
            // way as in RenameDialog.
            JavaCompose.AlertDialog(onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(1805044542, true, (Function2<Composer, Integer, Unit>) (c, i) -> UpgradeDialog$lambda$0(onUpgrade, onDismiss, palette, c, i), composerImpl, 54), null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-326306180, true, (Function2<Composer, Integer, Unit>) (c, i) -> UpgradeDialog$lambda$1(onDismiss, palette, c, i), composerImpl, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(755502107, true, (Function2<Composer, Integer, Unit>) (c, i) -> UpgradeDialog$lambda$2(palette, c, i), composerImpl, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1837310394, true, (Function2<Composer, Integer, Unit>) (c, i) -> UpgradeDialog$lambda$3(palette, c, i), composerImpl, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1375848615, true, (Function2<Composer, Integer, Unit>) (c, i) -> UpgradeDialog$lambda$4(message, palette, c, i), composerImpl, 54), null, surfaceElevated, 0L, 0L, 0L, 0.0F,
                    null, composerImpl, dirty >> 6 & 0xe | 0x1b6c30, 0, 16004);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> UpgradeDialog$lambda$5(message, onUpgrade, onDismiss, changed, c, i));
        }
    }

    /**
     * Upgrade slot. Its remembered action runs onUpgrade and then onDismiss, and is rebuilt only
     * when either callback changes.
     */
    private static final Unit UpgradeDialog$lambda$0(Function0 onUpgrade, Function0 onDismiss, SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            boolean actionsChanged = composerImpl.changed(onUpgrade) | composerImpl.changed(onDismiss);
            Object remembered = composerImpl.rememberedValue();
            if (actionsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0<Unit>) () -> UpgradeDialog$lambda$0$0$0(onUpgrade, onDismiss);
                composerImpl.updateRememberedValue(remembered);
            }
            ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1284331807, true, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, i) -> UpgradeDialog$lambda$0$1(palette, scope, c, i), composerImpl, 54), composerImpl,
                    805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * onDismiss follows onUpgrade, so the dialog closes after the upgrade action returns, but not
     * if it throws.
     */
    private static final Unit UpgradeDialog$lambda$0$0$0(Function0 onUpgrade, Function0 onDismiss) {
        onUpgrade.invoke();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Upgrade text, in the accent colour.
     */
    private static final Unit UpgradeDialog$lambda$0$1(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text("Upgrade", null, palette.getAccent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Not now" slot, with onDismiss passed directly.
     */
    private static final Unit UpgradeDialog$lambda$1(Function0 onDismiss, SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(879284767, true, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, i) -> UpgradeDialog$lambda$1$0(palette, scope, c, i), composerImpl, 54), composerImpl, 805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$1$0(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text("Not now", null, palette.getTextTertiary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lock icon tinted with the accent colour.
     */
    private static final Unit UpgradeDialog$lambda$2(SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Icon(SmaxIcons.INSTANCE.getLock(), null, null, palette.getAccent(), composerImpl, 48, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixed title text for the upgrade dialog.
     */
    private static final Unit UpgradeDialog$lambda$3(SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            JavaCompose.Text("PRO Plan Required", null, palette.getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body slot: a top-aligned, start-aligned column node holding the message, a spacer and the
     * plan note.
     */
    private static final Unit UpgradeDialog$lambda$4(String message, SmaxPalette palette, Composer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRun, force)) {
            // Column layout node holding the message, a spacer and the plan note.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            // The composite key hash is narrowed from long to int with Long.hashCode before it is
            // handed to the node.
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // A node is created only while the composer is inserting, the first time this slot is
            // composed. On later passes useNode attaches to the existing node, so the updater
            // calls below act on it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // Passes the measure policy, composition locals, key hash and modifier to the node
            // through the JavaCompose updater helpers, before any child is emitted.
            JavaCompose.updaterSet(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            JavaCompose.updaterInit(composerImpl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerImpl, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            String text;
            // The fixed PRO line is shown when message is null or when StringsKt.isBlank is true
            // for it.
            if (message != null) {
                // Example: message "Daily limit reached" is shown as given. A message of "   "
                // makes text null, so the fixed PRO line is shown instead.
                if (!StringsKt.isBlank(message)) {
                    text = message;
                } else {
                    text = null;
                }
                if (text == null) {
                    text = "This model is reserved for PRO accounts.";
                }
            } else {
                text = "This model is reserved for PRO accounts.";
            }
            JavaCompose.Text(text, null, palette.getTextSecondary(), null, TextUnitKt.getSp(13), null, null, null, 0L, null, null,
                    TextUnitKt.getSp(19), 0, false, 0, 0, null, null, composerImpl, 24576, 48, 260074);
            // A spacer of height 10 separates the message from the plan note.
            SpacerKt.Spacer(JavaCompose.height(modifier, 10), composerImpl, 0);
            JavaCompose.Text("PRO raises the daily allowance to 500 credits and unlocks the showcase models.", null,
                    palette.getTextTertiary(), null, TextUnitKt.getSp(12), null, null, null, 0L, null, null, TextUnitKt.getSp(17), 0,
                    false, 0, 0, null, null, composerImpl, 24582, 48, 260074);
            // endNode closes the node opened by startReusableNode. The two Text calls and the
            // spacer between them become its children.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$5(String message, Function0 onUpgrade, Function0 onDismiss, int changed, Composer composer, int force) {
        UpgradeDialog(message, onUpgrade, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Entry points used by the lambda classes to reach the private lambda bodies above.
    public static void upgradeButtonsContent(Function0 onUpgrade, Function0 onDismiss, SmaxPalette palette, Composer composer, int changed) {
        UpgradeDialog$lambda$0(onUpgrade, onDismiss, palette, composer, changed);
    }

    public static void confirmSecondaryContent(String message, SmaxPalette palette, Composer composer, int changed) {
        ConfirmDialog$lambda$3(message, palette, composer, changed);
    }

    public static void confirmPrimaryContent(String title, SmaxPalette palette, Composer composer, int changed) {
        ConfirmDialog$lambda$2(title, palette, composer, changed);
    }

    public static void renameCancelContent(Function0 onDismiss, SmaxPalette palette, Composer composer, int changed) {
        RenameDialog$lambda$4(onDismiss, palette, composer, changed);
    }

    public static void confirmDangerContent(String label, SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        ConfirmDialog$lambda$0$1(label, palette, scope, composer, changed);
    }

    public static void upgradeConfirmContent(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        UpgradeDialog$lambda$0$1(palette, scope, composer, changed);
    }

    public static void confirmCancelContent(Function0 onDismiss, SmaxPalette palette, Composer composer, int changed) {
        ConfirmDialog$lambda$1(onDismiss, palette, composer, changed);
    }

    public static void renameSaveContent(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        RenameDialog$lambda$3$1(palette, scope, composer, changed);
    }

    /**
     * The argument order is swapped here: nameState comes first, but the slot body takes palette
     * first.
     */
    public static void renameFieldContent(MutableState nameState, SmaxPalette palette, Composer composer, int changed) {
        RenameDialog$lambda$6(palette, nameState, composer, changed);
    }

    /**
     * The same submit as the Save button: it calls onRename only for non-blank text, trimmed, and
     * always calls onDismiss.
     */
    public static void invokeRenameSubmit(Function1 onRename, Function0 onDismiss, MutableState nameState) {
        RenameDialog$lambda$3$0$0(onRename, onDismiss, nameState);
    }

    /**
     * The changed passed in is the saved value. Bit 0 is added inside the restart lambda before
     * the flags reach UpgradeDialog.
     */
    public static void upgradeDialogWithFlags(String message, Function0 onUpgrade, Function0 onDismiss, int changed, Composer composer, int force) {
        UpgradeDialog$lambda$5(message, onUpgrade, onDismiss, changed, composer, force);
    }

    public static void renameButtonsContent(Function1 onRename, Function0 onDismiss, MutableState nameState, SmaxPalette palette, Composer composer, int changed) {
        RenameDialog$lambda$3(onRename, onDismiss, nameState, palette, composer, changed);
    }

    public static void renameTitleContent(SmaxPalette palette, Composer composer, int changed) {
        RenameDialog$lambda$5(palette, composer, changed);
    }

    public static void upgradeLockContent(SmaxPalette palette, Composer composer, int changed) {
        UpgradeDialog$lambda$2(palette, composer, changed);
    }

    public static void upgradeBodyContent(String message, SmaxPalette palette, Composer composer, int changed) {
        UpgradeDialog$lambda$4(message, palette, composer, changed);
    }

    /**
     * Forwards the saved changed and defaults unchanged. The restart lambda adds bit 0, and the
     * last int is ignored.
     */
    public static void confirmDialogWithFlags(String title, String message, String confirmLabel, Function0 onConfirm, Function0 onDismiss, int changed,
            int defaults, Composer composer, int force) {
        ConfirmDialog$lambda$4(title, message, confirmLabel, onConfirm, onDismiss, changed, defaults, composer, force);
    }

    public static void renameCancelText(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        RenameDialog$lambda$4$0(palette, scope, composer, changed);
    }

    public static void upgradeDismissContent(Function0 onDismiss, SmaxPalette palette, Composer composer, int changed) {
        UpgradeDialog$lambda$1(onDismiss, palette, composer, changed);
    }

    /**
     * A null value throws NullPointerException before nameState is written.
     */
    public static void updateRenameValue(MutableState nameState, String value) {
        RenameDialog$lambda$6$0$0(nameState, value);
    }

    public static void upgradeTitleContent(SmaxPalette palette, Composer composer, int changed) {
        UpgradeDialog$lambda$3(palette, composer, changed);
    }

    /**
     * Runs onConfirm and then onDismiss, the same sequence as clicking the confirm button.
     */
    public static void invokeConfirmActions(Function0 onConfirm, Function0 onDismiss) {
        ConfirmDialog$lambda$0$0$0(onConfirm, onDismiss);
    }

    /**
     * Runs onUpgrade and then onDismiss, the same sequence as clicking the Upgrade button.
     */
    public static void invokeUpgradeActions(Function0 onUpgrade, Function0 onDismiss) {
        UpgradeDialog$lambda$0$0$0(onUpgrade, onDismiss);
    }

    public static void upgradeDismissText(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        UpgradeDialog$lambda$1$0(palette, scope, composer, changed);
    }

    public static void confirmButtonsContent(Function0 onConfirm, Function0 onDismiss, String label, SmaxPalette palette, Composer composer, int changed) {
        ConfirmDialog$lambda$0(onConfirm, onDismiss, label, palette, composer, changed);
    }

    public static void confirmCancelText(SmaxPalette palette, RowScope scope, Composer composer, int changed) {
        ConfirmDialog$lambda$1$0(palette, scope, composer, changed);
    }

    /**
     * The argument order is swapped here: onDismiss comes before onRename, and they are reordered
     * for RenameDialog$lambda$7.
     */
    public static void renameDialogWithFlags(String currentTitle, Function0 onDismiss, Function1 onRename, int changed, Composer composer, int force) {
        RenameDialog$lambda$7(currentTitle, onRename, onDismiss, changed, composer, force);
    }
}
