package com.dordalio.app.ui.chat;

import app.ui.tasks.m2_2;

import com.dordalio.app.ui.auth.AuthStateCallbackLambda;
import com.dordalio.app.ui.auth.PaletteContent;
import com.dordalio.app.ui.theme.SmaxIcons;
import com.dordalio.app.ui.theme.SmaxPalette;
import com.dordalio.app.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import x1.e3_2;
import x1.f5;
import x1.p3;
import x1.z2_2;

/**
 * Dialogs for the chat screen: a confirmation prompt, a rename prompt that keeps its own text
 * state, and an upgrade prompt. Each dialog's body pieces are private methods below, and the
 * public forwarding methods at the end let the separate lambda classes reach them.
 */
public final class SheetsKt {
    /**
     * Shows a two-button confirmation. changed holds bit 0 as a force flag, then one 3-bit slot
     * per parameter starting at bit 1. In defaults, the value 4 marks confirmLabel as defaulted,
     * and "Confirm" is then shown in its place.
     */
    public static final void ConfirmDialog(String title, String message, String confirmLabel, Function0 onConfirm,
            Function0 onDismiss, a2.q_2 composer, int changed, int defaults) {
        // These calls throw NullPointerException on a null argument before any state is touched,
        // so only confirmLabel may be null.
        title.getClass();
        message.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        a2.w_2 composerImpl = (a2.w_2) composer;
        composerImpl.d0(1480899082);
        int dirty;
        // A slot of 0 carries no information, so it is filled here with slot value 2 or 1
        // depending on the check (4 or 2 at bits 1–3). A non-zero slot is kept as the caller gave
        // it. The slots are title 1–3, message 4–6, confirmLabel 7–9, onConfirm 10–12 and
        // onDismiss 13–15.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(message) ? 32 : 16;
        }
        // Bit 4 of defaults means the confirm label was omitted by the caller.
        int labelDefault = defaults & 4;
        String label;
        if (labelDefault != 0) {
            // A defaulted label gets slot value 3 (0x180 is 3 << 7). Its lowest bit is set, so in
            // the test below the label slot always counts as unchanged.
            dirty |= 0x180;
            label = confirmLabel;
        } else if ((changed & 0x180) == 0) {
            label = confirmLabel;
            dirty |= composerImpl.f(confirmLabel) ? 256 : 128;
        } else {
            label = confirmLabel;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onConfirm) ? 2048 : 1024;
        }
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composerImpl.h(onDismiss) ? 16384 : 8192) : dirty;
        // 0x2493 keeps bit 0 and the lowest bit of every slot (bits 1, 4, 7, 10, 13), and 9362 is
        // the same mask without bit 0. The second argument is false only when bit 0 is clear and
        // every slot holds 1 or 3. Any slot holding 2 makes it true.
        if (composerImpl.S(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            if (labelDefault != 0) {
                label = "Confirm";
            }
            SmaxPalette palette = ThemeKt.smaxColors(composerImpl, 0);
            long surfaceElevated = palette.getSurfaceElevated_0d7_KjU();
            // dirtyAll >> 12 & 0xe moves onDismiss's slot from bits 13–15 down to bits 1–3,
            // matching onDismiss as the first argument: 16384 becomes 4 and 8192 becomes 2.
            // 0x1b0c30 gives slot value 3 to the content lambdas at argument indices 1, 3, 5 and
            // 6. In 16020, bits 2, 4, 7 and 9–13 are set, exactly the indices passed as null, 0L
            // or 0.0F.
            p3.a(onDismiss, i2.e_2.c(120733378, new ChatSettingsLambda(onConfirm, onDismiss, label, palette, 0), composerImpl), null,
                    i2.e_2.c(1067771264, new ChatSheetLambda(onDismiss, palette, 0), composerImpl), null,
                    i2.e_2.c(2014809150, new SheetContentRenderer(title, palette, 1), composerImpl),
                    i2.e_2.c(-1806639203, new SheetContentRenderer(message, palette, 2), composerImpl), null, surfaceElevated, 0L, 0L, 0L,
                    0.0F, null, composerImpl, dirtyAll >> 12 & 0xe | 0x1b0c30, 16020);
        } else {
            composerImpl.V();
        }
        // t() may return null, and then nothing is stored. Otherwise the stored lambda keeps the
        // five arguments and the original changed and defaults, not dirtyAll. label is already
        // "Confirm" here if the body ran with the label defaulted.
        m2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ChatMediaSheetLambda(title, message, label, onConfirm, onDismiss, changed, defaults, 1);
        }
    }

    /**
     * Confirm button content. The (changed & 3) != 2 test is false only when bit 0 is clear and
     * bit 1 is set. The same test recurs in the content bodies below. Bodies that also take scope
     * test bits 0 and 4 instead.
     */
    private static final Unit ConfirmDialog$lambda$0(Function0 onConfirm, Function0 onDismiss, String label, SmaxPalette palette,
            a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            // The | (not ||) makes both checks always run. The action object is rebuilt only when
            // either callback differs or the stored value is still the a2.p_2.a marker; otherwise
            // the stored instance is reused.
            boolean actionsChanged = composerImpl.f(onConfirm) | composerImpl.f(onDismiss);
            Object remembered = composerImpl.P();
            if (actionsChanged || remembered == a2.p_2.a) {
                remembered = new SheetActionRunnable(onConfirm, onDismiss, 0);
                composerImpl.m0(remembered);
            }
            p3.i((Function0) remembered, null, false, null, null, null, i2.e_2.c(-563642075, new ChatSheetLambda2(label, palette, 1), composerImpl), composerImpl,
                    805306368, 510);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * onConfirm runs before onDismiss. If onConfirm throws, onDismiss is never called.
     */
    private static final Unit ConfirmDialog$lambda$0$0$0(Function0 onConfirm, Function0 onDismiss) {
        onConfirm.invoke();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit ConfirmDialog$lambda$0$1(String label, SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b(label, null, palette.getDanger_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ConfirmDialog$lambda$1(Function0 onDismiss, SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            p3.i(onDismiss, null, false, null, null, null, i2.e_2.c(383395811, new PaletteSectionLambda(palette, 7), composerImpl), composerImpl, 805306368, 510);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ConfirmDialog$lambda$1$0(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            // The 6 fills the first slot with value 3 (3 << 1) and is used only where the text is
            // a literal. Calls that pass a variable string send 0 there. The later pair 24576 and
            // 24582 differ by the same 6.
            f5.b("Cancel", null, palette.getTextTertiary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ConfirmDialog$lambda$2(String title, SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b(title, null, palette.getTextPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ConfirmDialog$lambda$3(String message, SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b(message, null, palette.getTextSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit ConfirmDialog$lambda$4(String title, String message, String confirmLabel, Function0 onConfirm,
            Function0 onDismiss, int changed, int defaults, a2.q_2 composer, int force) {
        // Bit 0 is ORed into the saved flags before they pass through a2.z_2.E. In the test at the
        // top of the dialog, a set bit 0 alone makes the second argument true.
        ConfirmDialog(title, message, confirmLabel, onConfirm, onDismiss, composer, a2.z_2.E(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Prompt for a new chat title. All three arguments must be non-null. The field starts out
     * holding currentTitle.
     */
    public static final void RenameDialog(String currentTitle, Function1 onRename, Function0 onDismiss, a2.q_2 composer, int changed) {
        currentTitle.getClass();
        onRename.getClass();
        onDismiss.getClass();
        a2.w_2 composerImpl = (a2.w_2) composer;
        composerImpl.d0(-1415708829);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(currentTitle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onRename) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the lowest bit of the three slots (bits 1, 4, 7), and 146 is that
        // mask without bit 0.
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            SmaxPalette palette = ThemeKt.smaxColors(composerImpl, 0);
            // Built only when nothing is stored yet, so currentTitle is read once. A different
            // currentTitle passed while the dialog stays in place does not overwrite what the user
            // has typed.
            Object remembered = composerImpl.P();
            if (remembered == a2.p_2.a) {
                remembered = a2.z_2.v(currentTitle);
                composerImpl.m0(remembered);
            }
            a2.l1_2 nameState = (a2.l1_2) remembered;
            long surfaceElevated = palette.getSurfaceElevated_0d7_KjU();
            // dirty >> 6 & 0xe moves onDismiss's slot from bits 7–9 to bits 1–3: 256 becomes 4 and
            // 128 becomes 2.
            p3.a(onDismiss, i2.e_2.c(-1407278677, new ChatSettingsLambda(onRename, onDismiss, nameState, palette), composerImpl), null,
                    i2.e_2.c(1849104045, new ChatSheetLambda(onDismiss, palette, 1), composerImpl), null,
                    i2.e_2.c(810519471, new PaletteContent(palette, 4), composerImpl),
                    i2.e_2.c(291227184, new SheetContentRenderer(palette, nameState), composerImpl), null, surfaceElevated, 0L, 0L, 0L, 0.0F,
                    null, composerImpl, dirty >> 6 & 0xe | 0x1b0c30, 16020);
        } else {
            composerImpl.V();
        }
        m2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ChatSidebarLambda(currentTitle, onRename, onDismiss, changed);
        }
    }

    private static final String RenameDialog$lambda$1(a2.l1_2 nameState) {
        return (String) nameState.getValue();
    }

    private static final void RenameDialog$lambda$2(a2.l1_2 nameState, String value) {
        nameState.setValue(value);
    }

    private static final Unit RenameDialog$lambda$3(Function1 onRename, Function0 onDismiss, a2.l1_2 nameState, SmaxPalette palette, a2.q_2 composer,
            int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            boolean actionsChanged = composerImpl.f(onRename) | composerImpl.f(onDismiss);
            Object remembered = composerImpl.P();
            if (actionsChanged || remembered == a2.p_2.a) {
                // nameState is not part of the rebuild check because the same state object is kept
                // for the whole life of the dialog.
                remembered = new a2.r_2(onRename, onDismiss, nameState, 4);
                composerImpl.m0(remembered);
            }
            p3.i((Function0) remembered, null, false, null, null, null, i2.e_2.c(1264010664, new PaletteSectionLambda(palette, 5), composerImpl), composerImpl,
                    805306368, 510);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * onRename is called only when f9.k_2.m0 is false for the text, and it receives f9.k_2.C0 of
     * the text rather than the raw field value. onDismiss is called in both cases, so a rejected
     * name produces no rename.
     */
    private static final Unit RenameDialog$lambda$3$0$0(Function1 onRename, Function0 onDismiss, a2.l1_2 nameState) {
        if (!f9.k_2.m0((String) nameState.getValue())) {
            onRename.invoke(f9.k_2.C0((String) nameState.getValue()).toString());
        }
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit RenameDialog$lambda$3$1(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b("Save", null, palette.getTextPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit RenameDialog$lambda$4(Function0 onDismiss, SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            p3.i(onDismiss, null, false, null, null, null, i2.e_2.c(225426090, new PaletteSectionLambda(palette, 8), composerImpl), composerImpl, 805306368, 510);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit RenameDialog$lambda$4$0(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b("Cancel", null, palette.getTextTertiary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit RenameDialog$lambda$5(SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b("Rename chat", null, palette.getTextPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit RenameDialog$lambda$6(SmaxPalette palette, a2.l1_2 nameState, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            String value = (String) nameState.getValue();
            Object remembered = composerImpl.P();
            // The change handler is created once and never rebuilt, because it only closes over
            // nameState, which does not change.
            if (remembered == a2.p_2.a) {
                remembered = new AuthStateCallbackLambda(6, nameState);
                composerImpl.m0(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            z2_2 textFieldDefaults = z2_2.a;
            long textPrimary = palette.getTextPrimary_0d7_KjU();
            long textPrimarySecond = palette.getTextPrimary_0d7_KjU();
            long borderStrong = palette.getBorderStrong_0d7_KjU();
            long border = palette.getBorder_0d7_KjU();
            e3_2.a(value, onValueChange, null, false, null, null, null, null, true, 0, 0, null,
                    z2_2.c(textPrimary, textPrimarySecond, palette.getAccent_0d7_KjU(), borderStrong,
                    border, composerImpl), composerImpl, 48);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * value must be non-null. It is stored exactly as typed; only the submit path applies
     * f9.k_2.C0.
     */
    private static final Unit RenameDialog$lambda$6$0$0(a2.l1_2 nameState, String value) {
        value.getClass();
        nameState.setValue(value);
        return Unit.INSTANCE;
    }

    private static final Unit RenameDialog$lambda$7(String currentTitle, Function1 onRename, Function0 onDismiss, int changed, a2.q_2 composer, int force) {
        RenameDialog(currentTitle, onRename, onDismiss, composer, a2.z_2.E(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Upgrade prompt with an accent action and a dismiss action. message is not null-checked,
     * unlike the two callbacks, so it may be null. Slots are message 1–3, onUpgrade 4–6 and
     * onDismiss 7–9.
     */
    public static final void UpgradeDialog(String message, Function0 onUpgrade, Function0 onDismiss, a2.q_2 composer, int changed) {
        onUpgrade.getClass();
        onDismiss.getClass();
        a2.w_2 composerImpl = (a2.w_2) composer;
        composerImpl.d0(1543709830);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onUpgrade) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 256 : 128;
        }
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            SmaxPalette palette = ThemeKt.smaxColors(composerImpl, 0);
            long surfaceElevated = palette.getSurfaceElevated_0d7_KjU();
            // Unlike ConfirmDialog, this call passes a content lambda at argument index 4. So
            // 16004 lacks bit 4 (16), and 0x1b6c30 adds 0x6000, which is slot value 3 at bits
            // 13–15.
            p3.a(onDismiss, i2.e_2.c(1805044542, new SheetContent(onUpgrade, onDismiss, palette, 0), composerImpl), null,
                    i2.e_2.c(-326306180, new ChatSheetLambda(onDismiss, palette, 2), composerImpl),
                    i2.e_2.c(755502107, new PaletteContent(palette, 5), composerImpl),
                    i2.e_2.c(1837310394, new PaletteContent(palette, 3), composerImpl),
                    i2.e_2.c(-1375848615, new SheetContentRenderer(message, palette, 0), composerImpl), null, surfaceElevated, 0L, 0L, 0L, 0.0F,
                    null, composerImpl, dirty >> 6 & 0xe | 0x1b6c30, 16004);
        } else {
            composerImpl.V();
        }
        m2_2 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ChatPanelLambda2((Object) message, (Object) onUpgrade, (Object) onDismiss, changed, 0);
        }
    }

    private static final Unit UpgradeDialog$lambda$0(Function0 onUpgrade, Function0 onDismiss, SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            boolean actionsChanged = composerImpl.f(onUpgrade) | composerImpl.f(onDismiss);
            Object remembered = composerImpl.P();
            if (actionsChanged || remembered == a2.p_2.a) {
                remembered = new SheetActionRunnable(onUpgrade, onDismiss, 1);
                composerImpl.m0(remembered);
            }
            p3.i((Function0) remembered, null, false, null, null, null, i2.e_2.c(-1284331807, new PaletteSectionLambda(palette, 6), composerImpl), composerImpl,
                    805306368, 510);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$0$0$0(Function0 onUpgrade, Function0 onDismiss) {
        onUpgrade.invoke();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$0$1(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b("Upgrade", null, palette.getAccent_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$1(Function0 onDismiss, SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            p3.i(onDismiss, null, false, null, null, null, i2.e_2.c(879284767, new PaletteSectionLambda(palette, 4), composerImpl), composerImpl, 805306368, 510);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$1$0(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        scope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b("Not now", null, palette.getTextTertiary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$2(SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            x1.f1_2.b(SmaxIcons.INSTANCE.getLock(), null, null, palette.getAccent_0d7_KjU(), composerImpl, 48, 4);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$3(SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            f5.b("PRO Plan Required", null, palette.getTextPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$4(String message, SmaxPalette palette, a2.q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        a2.w_2 composerImpl = (a2.w_2) composer;
        if (composerImpl.S(force, shouldRun)) {
            // Column layout node holding the message, a spacer and the plan note.
            c1.a0_2 measurePolicy = c1.y_2.a(c1.i.c, o2.c_2.V, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            i2.i localMap = composerImpl.l();
            o2.p_2 modifier = o2.p_2.a;
            o2.s_2 materializedModifier = o2.a_2.c(composerImpl, modifier);
            n3.g_2.g.getClass();
            n3.y_2 constructor = n3.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            a2.z_2.B(composerImpl, measurePolicy, n3.f_2.e);
            a2.z_2.B(composerImpl, localMap, n3.f_2.d);
            a2.z_2.t(composerImpl, compositeKeyHash, n3.f_2.f);
            a2.z_2.x(composerImpl, n3.f_2.g);
            a2.z_2.B(composerImpl, materializedModifier, n3.f_2.c);
            String text;
            // The fixed PRO line is shown when message is null or when f9.k_2.m0 is true for it.
            if (message != null) {
                if (!f9.k_2.m0(message)) {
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
            f5.b(text, null, palette.getTextSecondary_0d7_KjU(), a.a_2.C(13), null, null, null, 0L, null, null,
                    a.a_2.C(19), 0, false, 0, 0, null, composerImpl, 24576, 48, 260074);
            c1.c_2.d(composerImpl, c1.l1_2.e(modifier, 10));
            f5.b("PRO raises the daily allowance to 500 credits and unlocks the showcase models.", null,
                    palette.getTextTertiary_0d7_KjU(), a.a_2.C(12), null, null, null, 0L, null, null, a.a_2.C(17), 0,
                    false, 0, 0, null, composerImpl, 24582, 48, 260074);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit UpgradeDialog$lambda$5(String message, Function0 onUpgrade, Function0 onDismiss, int changed, a2.q_2 composer, int force) {
        UpgradeDialog(message, onUpgrade, onDismiss, composer, a2.z_2.E(changed | 1));
        return Unit.INSTANCE;
    }

    // Entry points used by the lambda classes to reach the private lambda bodies above.
    public static void upgradeButtonsContent(Function0 onUpgrade, Function0 onDismiss, SmaxPalette palette, a2.q_2 composer, int changed) {
        UpgradeDialog$lambda$0(onUpgrade, onDismiss, palette, composer, changed);
    }

    public static void confirmSecondaryContent(String message, SmaxPalette palette, a2.q_2 composer, int changed) {
        ConfirmDialog$lambda$3(message, palette, composer, changed);
    }

    public static void confirmPrimaryContent(String title, SmaxPalette palette, a2.q_2 composer, int changed) {
        ConfirmDialog$lambda$2(title, palette, composer, changed);
    }

    public static void renameCancelContent(Function0 onDismiss, SmaxPalette palette, a2.q_2 composer, int changed) {
        RenameDialog$lambda$4(onDismiss, palette, composer, changed);
    }

    public static void confirmDangerContent(String label, SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        ConfirmDialog$lambda$0$1(label, palette, scope, composer, changed);
    }

    public static void upgradeConfirmContent(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        UpgradeDialog$lambda$0$1(palette, scope, composer, changed);
    }

    public static void confirmCancelContent(Function0 onDismiss, SmaxPalette palette, a2.q_2 composer, int changed) {
        ConfirmDialog$lambda$1(onDismiss, palette, composer, changed);
    }

    public static void renameSaveContent(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        RenameDialog$lambda$3$1(palette, scope, composer, changed);
    }

    public static void renameFieldContent(a2.l1_2 nameState, SmaxPalette palette, a2.q_2 composer, int changed) {
        RenameDialog$lambda$6(palette, nameState, composer, changed);
    }

    public static void invokeRenameSubmit(Function1 onRename, Function0 onDismiss, a2.l1_2 nameState) {
        RenameDialog$lambda$3$0$0(onRename, onDismiss, nameState);
    }

    public static void upgradeDialogWithFlags(String message, Function0 onUpgrade, Function0 onDismiss, int changed, a2.q_2 composer, int force) {
        UpgradeDialog$lambda$5(message, onUpgrade, onDismiss, changed, composer, force);
    }

    public static void renameButtonsContent(Function1 onRename, Function0 onDismiss, a2.l1_2 nameState, SmaxPalette palette, a2.q_2 composer, int changed) {
        RenameDialog$lambda$3(onRename, onDismiss, nameState, palette, composer, changed);
    }

    public static void renameTitleContent(SmaxPalette palette, a2.q_2 composer, int changed) {
        RenameDialog$lambda$5(palette, composer, changed);
    }

    public static void upgradeLockContent(SmaxPalette palette, a2.q_2 composer, int changed) {
        UpgradeDialog$lambda$2(palette, composer, changed);
    }

    public static void upgradeBodyContent(String message, SmaxPalette palette, a2.q_2 composer, int changed) {
        UpgradeDialog$lambda$4(message, palette, composer, changed);
    }

    public static void confirmDialogWithFlags(String title, String message, String confirmLabel, Function0 onConfirm, Function0 onDismiss, int changed,
            int defaults, a2.q_2 composer, int force) {
        ConfirmDialog$lambda$4(title, message, confirmLabel, onConfirm, onDismiss, changed, defaults, composer, force);
    }

    public static void renameCancelText(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        RenameDialog$lambda$4$0(palette, scope, composer, changed);
    }

    public static void upgradeDismissContent(Function0 onDismiss, SmaxPalette palette, a2.q_2 composer, int changed) {
        UpgradeDialog$lambda$1(onDismiss, palette, composer, changed);
    }

    public static void updateRenameValue(a2.l1_2 nameState, String value) {
        RenameDialog$lambda$6$0$0(nameState, value);
    }

    public static void upgradeTitleContent(SmaxPalette palette, a2.q_2 composer, int changed) {
        UpgradeDialog$lambda$3(palette, composer, changed);
    }

    public static void invokeConfirmActions(Function0 onConfirm, Function0 onDismiss) {
        ConfirmDialog$lambda$0$0$0(onConfirm, onDismiss);
    }

    public static void invokeUpgradeActions(Function0 onUpgrade, Function0 onDismiss) {
        UpgradeDialog$lambda$0$0$0(onUpgrade, onDismiss);
    }

    public static void upgradeDismissText(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        UpgradeDialog$lambda$1$0(palette, scope, composer, changed);
    }

    public static void confirmButtonsContent(Function0 onConfirm, Function0 onDismiss, String label, SmaxPalette palette, a2.q_2 composer, int changed) {
        ConfirmDialog$lambda$0(onConfirm, onDismiss, label, palette, composer, changed);
    }

    public static void confirmCancelText(SmaxPalette palette, c1.i1_2 scope, a2.q_2 composer, int changed) {
        ConfirmDialog$lambda$1$0(palette, scope, composer, changed);
    }

    /**
     * The argument order here is onDismiss before onRename, the reverse of the method it forwards
     * to. Callers must pass them in this order.
     */
    public static void renameDialogWithFlags(String currentTitle, Function0 onDismiss, Function1 onRename, int changed, a2.q_2 composer, int force) {
        RenameDialog$lambda$7(currentTitle, onRename, onDismiss, changed, composer, force);
    }
}
