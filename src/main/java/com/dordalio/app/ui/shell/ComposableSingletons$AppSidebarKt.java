/*
 * Holds ten prebuilt sidebar content lambdas as static fields. They are created once in the static
 * initializer and handed out through getters whose names carry each lambda's numeric key. Each
 * field is an i2.d_2 built from that key, a dispatcher object and false. Eight of them use c1.b_2
 * with indices 9 to 16, and the two Function3 buttons use ComposableLambdaDispatcher with 9 and
 * 10. The private bodies draw one fixed text label or one icon from the app's icon set, and public
 * static forwarders expose those bodies. Every body follows one pattern: decode the changed int,
 * ask impl.S whether to emit, and otherwise call impl.V.
 */
package com.dordalio.app.ui.shell;

import app.ui.tasks.q_2;
import app.ui.tasks.w_2;

import c1.i1_2;
import c1.l1_2;

import c4.u_2;

import com.dordalio.app.ui.chat.ComposableLambdaDispatcher;
import com.dordalio.app.ui.theme.SmaxIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import x1.f1_2;
import x1.f5;

public final class ComposableSingletons$AppSidebarKt {

    /**
     * Reaching INSTANCE triggers class initialization, and the static block finishes before any
     * getter can be called on it, so no getter sees an unset field.
     */
    public static final ComposableSingletons$AppSidebarKt INSTANCE = new ComposableSingletons$AppSidebarKt(0);
    /**
     * These fields are private and assigned only in the static block, so each getter returns the
     * same object on every call.
     */
    private static Function2 pinIconLambda;
    private static Function2 renameLabelLambda;
    private static Function2 editIconLambda;
    private static Function2 settingsLabelLambda;
    private static Function2 settingsIconLambda;
    private static Function2 upgradeToProLabelLambda;
    private static Function2 sparkleIconLambda;
    private static Function3 saveButtonLambda;
    private static Function3 cancelButtonLambda;
    private static Function2 renameChatLabelLambda;

    static {
        // Each lambda gets a fresh dispatcher whose only constructor argument is its index, 9
        // through 16 across the c1.b_2 instances in field order.
        c1.b_2 sidebarLambdaDispatcher = new c1.b_2(9);
        // The first argument is the key that also appears in the getter name, with a negative key
        // written with an underscore: this object is returned by getLambda$_1423324407$app.
        pinIconLambda = new i2.d_2(-1423324407, sidebarLambdaDispatcher, false);
        c1.b_2 sidebarLambdaDispatcher2 = new c1.b_2(10);
        renameLabelLambda = new i2.d_2(1372117717, sidebarLambdaDispatcher2, false);
        c1.b_2 sidebarLambdaDispatcher3 = new c1.b_2(11);
        editIconLambda = new i2.d_2(-642446862, sidebarLambdaDispatcher3, false);
        c1.b_2 sidebarLambdaDispatcher4 = new c1.b_2(12);
        settingsLabelLambda = new i2.d_2(1660071557, sidebarLambdaDispatcher4, false);
        c1.b_2 sidebarLambdaDispatcher5 = new c1.b_2(13);
        settingsIconLambda = new i2.d_2(362388360, sidebarLambdaDispatcher5, false);
        c1.b_2 sidebarLambdaDispatcher6 = new c1.b_2(14);
        upgradeToProLabelLambda = new i2.d_2(1533486652, sidebarLambdaDispatcher6, false);
        c1.b_2 sidebarLambdaDispatcher7 = new c1.b_2(15);
        sparkleIconLambda = new i2.d_2(450175, sidebarLambdaDispatcher7, false);
        // Save and cancel use ComposableLambdaDispatcher with indices 9 and 10. They are stored as
        // Function3 because their bodies take an extra i1_2 scope argument ahead of the composer.
        ComposableLambdaDispatcher composableLambdaDispatcher = new ComposableLambdaDispatcher(9);
        saveButtonLambda = new i2.d_2(-590757941, composableLambdaDispatcher, false);
        ComposableLambdaDispatcher composableLambdaDispatcher2 = new ComposableLambdaDispatcher(10);
        cancelButtonLambda = new i2.d_2(1411128329, composableLambdaDispatcher2, false);
        c1.b_2 sidebarLambdaDispatcher8 = new c1.b_2(16);
        renameChatLabelLambda = new i2.d_2(-771807708, sidebarLambdaDispatcher8, false);
    }

    /**
     * Neither constructor has a body. INSTANCE uses the int form, whose argument is not read.
     */
    public ComposableSingletons$AppSidebarKt() {}

    /**
     * Public static forwarders let the private bodies be reached by name from outside this class.
     * Each passes its arguments through unchanged.
     */
    public static void settingsLabel(q_2 composer, int i) {
        settingsLabelLambda$lambda$12(composer, i);
    }

    public static void settingsIcon(q_2 composer, int i) {
        settingsIconLambda$lambda$13(composer, i);
    }

    public static void cancelButton(i1_2 containerScope, q_2 composer, int i) {
        cancelButtonLambda$lambda$10(containerScope, composer, i);
    }

    public static void sparkleIcon(q_2 composer, int i) {
        sparkleIconLambda$lambda$14(composer, i);
    }

    public static void upgradeToProLabel(q_2 composer, int i) {
        upgradeToProLabelLambda$lambda$11(composer, i);
    }

    public static void editIcon(q_2 composer, int i) {
        editIconLambda$lambda$17(composer, i);
    }

    public static void renameChatLabel(q_2 composer, int i) {
        renameChatLabelLambda$lambda$18(composer, i);
    }

    public static void pinIcon(q_2 composer, int i) {
        pinIconLambda$lambda$15(composer, i);
    }

    public static void saveButton(i1_2 containerScope, q_2 composer, int i) {
        saveButtonLambda$lambda$16(containerScope, composer, i);
    }

    public static void renameLabel(q_2 composer, int i) {
        renameLabelLambda$lambda$9(composer, i);
    }

    /**
     * Draws the fixed text "Rename" through f5.b, with a.a_2.C(13) in the fourth position and
     * constant trailing integers.
     */
    private static final Unit renameLabelLambda$lambda$9(q_2 composer, int i) {
        // execute is false only when the low two bits of i equal 2. For example, i = 2 or 6 gives
        // false, while 0, 1 or 3 gives true.
        boolean execute = (i & 3) != 2;
        // forced keeps only bit 0 of i, so i = 3 gives 1 and i = 2 gives 0. It goes to impl.S
        // together with execute.
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        // When impl.S returns true the label is emitted. Otherwise impl.V is called and f5.b is
        // not reached.
        if (impl.S(forced, execute)) {
            f5.b("Rename", null, 0L, a.a_2.C(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 24582,
                    0, 262126);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelButtonLambda$lambda$10(i1_2 containerScope, q_2 composer, int i) {
        // The Function3 bodies mask with 17 instead of 3. i = 16 gives execute false, and so does
        // i = 18 because 18 & 17 is 16; i = 17 gives true with forced 1.
        boolean execute = (i & 17) != 16;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            // The button texts pass 0L where the sidebar labels pass a.a_2.C(13), and end with 6,
            // 0, 262142.
            f5.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit upgradeToProLabelLambda$lambda$11(q_2 composer, int i) {
        boolean execute = (i & 3) != 2;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            // Besides the text, this label passes u_2.Q in the sixth position. The Settings label
            // passes u_2.P there instead, with the same trailing integers.
            f5.b("Upgrade to Pro", null, 0L, a.a_2.C(13), null, u_2.Q, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 1597446, 0, 262062);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit settingsLabelLambda$lambda$12(q_2 composer, int i) {
        boolean execute = (i & 3) != 2;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            f5.b("Settings", null, 0L, a.a_2.C(13), null, u_2.P, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    1597446, 0, 262062);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit settingsIconLambda$lambda$13(q_2 composer, int i) {
        boolean execute = (i & 3) != 2;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            // The four icon bodies differ only in which icon getter they read. Each passes the
            // same l1_2.j(o2.p_2.a, 16) argument and the trailing integers 432 and 8.
            f1_2.b(SmaxIcons.INSTANCE.getSettings(), null, l1_2.j(o2.p_2.a, 16), 0L, impl, 432, 8);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit sparkleIconLambda$lambda$14(q_2 composer, int i) {
        boolean execute = (i & 3) != 2;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            f1_2.b(SmaxIcons.INSTANCE.getSparkle(), null, l1_2.j(o2.p_2.a, 16), 0L, impl, 432, 8);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit pinIconLambda$lambda$15(q_2 composer, int i) {
        boolean execute = (i & 3) != 2;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            f1_2.b(SmaxIcons.INSTANCE.getPin(), null, l1_2.j(o2.p_2.a, 16), 0L, impl, 432, 8);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same structure as the cancel body, including the mask of 17; only the text differs.
     */
    private static final Unit saveButtonLambda$lambda$16(i1_2 containerScope, q_2 composer, int i) {
        boolean execute = (i & 17) != 16;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            f5.b("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit editIconLambda$lambda$17(q_2 composer, int i) {
        boolean execute = (i & 3) != 2;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            f1_2.b(SmaxIcons.INSTANCE.getEdit(), null, l1_2.j(o2.p_2.a, 16), 0L, impl, 432, 8);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renameChatLabelLambda$lambda$18(q_2 composer, int i) {
        boolean execute = (i & 3) != 2;
        int forced = i & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(forced, execute)) {
            // "Rename chat" uses a.a_2.C(16) where the shorter "Rename" label uses C(13); every
            // other argument matches.
            f5.b("Rename chat", null, 0L, a.a_2.C(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    24582, 0, 262126);
        } else {
            impl.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters return the cached static objects. Each name embeds the key that the object was built
     * with, followed by $app.
     */
    public final Function2 getLambda$1372117717$app() {
        return renameLabelLambda;
    }

    public final Function3 getLambda$1411128329$app() {
        return cancelButtonLambda;
    }

    public final Function2 getLambda$1533486652$app() {
        return upgradeToProLabelLambda;
    }

    public final Function2 getLambda$1660071557$app() {
        return settingsLabelLambda;
    }

    public final Function2 getLambda$362388360$app() {
        return settingsIconLambda;
    }

    public final Function2 getLambda$450175$app() {
        return sparkleIconLambda;
    }

    /**
     * A negative key appears with an underscore in place of the minus sign: this returns the
     * object built with -1423324407.
     */
    public final Function2 getLambda$_1423324407$app() {
        return pinIconLambda;
    }

    /**
     * Returns a Function3, so callers must supply the extra scope argument, as they must for
     * getLambda$1411128329$app.
     */
    public final Function3 getLambda$_590757941$app() {
        return saveButtonLambda;
    }

    public final Function2 getLambda$_642446862$app() {
        return editIconLambda;
    }

    public final Function2 getLambda$_771807708$app() {
        return renameChatLabelLambda;
    }

    public ComposableSingletons$AppSidebarKt(int i) {}
}
