package com.dordalio.app.ui.common;

import app.ui.tasks.h0_2;
import app.ui.tasks.m2_2;
import app.ui.tasks.o1_2;
import app.ui.tasks.q_2;
import app.ui.tasks.t1_2;
import app.ui.tasks.t3_2;
import app.ui.tasks.u3_2;
import app.ui.tasks.w_2;
import app.ui.tasks.z_2;

import c1.a0_2;
import c1.g1_2;
import c1.h1_2;
import c1.l1_2;
import c1.u0_2;

import c4.u_2;

import com.dordalio.app.ui.auth.AuthSheetScreenLambda;
import com.dordalio.app.ui.chat.PaletteSectionLambda;
import com.dordalio.app.ui.chat.ChatContentLambda3;
import com.dordalio.app.ui.chat.SheetContent;
import com.dordalio.app.ui.chat.ChatLambdaRouter;
import com.dordalio.app.ui.theme.SmaxIcons;
import com.dordalio.app.ui.theme.SmaxPalette;
import com.dordalio.app.ui.theme.ThemeKt;

import java.util.Locale;

import l3.r0_2;

import app.camera.capture.d2_2;

import o2.p_2;
import o2.s_2;

import t0.b0_2;
import t0.n0_2;
import t0.s0_2;
import t0.t0_2;

import u0.e0_2;
import u0.g0_2;
import u0.n1_2;

import v2.q0_2;
import v2.y_2;

import w0.o_2;

import x1.c0_2;
import x1.f1_2;
import x1.f5;
import x1.n3_2;
import x1.p3;
import x1.r5_2;
import x1.r_2;
import x1.s5;
import x1.v5_2;
import x1.w4_2;
import x1.w5_2;
import x1.x4_2;
import x1.z4_2;

import y3.m0_2;

/**
 * Shared UI components for the app, all drawn with the SmaxPalette returned by ThemeKt.smaxColors.
 * Each public component follows the same pattern. It folds per-parameter change bits into a dirty
 * mask, decides whether to run or skip the body, and registers a restart object on the scope. The
 * restart object calls the component again with the same arguments and with changed | 1.
 */
public final class SmaxComponentsKt {
    /**
     * Horizontal bar that shows a sparkle icon, the text, and a 30-unit dismiss button. The bar is
     * 12 units horizontally and 6 units vertically padded, has a 12-radius border, and fills the
     * available width.
     */
    public static final void AnnouncementBar(String text, x8.a_2 onDismiss, q_2 composer, int changed) {
        text.getClass();
        onDismiss.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(715718388);
        int dirtyText;
        // Parameter slot 0 occupies bits 1-2 of changed. Zero there means the caller did not say
        // whether text changed, so it is compared here: 4 means different and 2 means the same.
        if ((changed & 6) == 0) {
            dirtyText = changed | (impl.f(text) ? 4 : 2);
        } else {
            dirtyText = changed;
        }
        // Slot 1 (onDismiss) sits three bits higher, at bits 4-5. The same 32/16 encoding is used
        // there, and when the caller already filled the slot it is kept as is.
        int dirty = (changed & 0x30) == 0 ? dirtyText | (impl.h(onDismiss) ? 32 : 16) : dirtyText;
        // The mask 0x13 keeps bit 0 plus the low marker bit of each of the two slots. The result
        // equals 18 only when bit 0 is clear and both slots read "same" (2) or "static" (6). That
        // is the only case where the body is skipped. Example: text reported as 4 gives 0x13 &
        // dirty = 16, which is not 18, so the body runs.
        if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            p_2 base = p_2.a;
            s_2 background = o_2.f(l1_2.c(base, 1.0F), palette.getSurface_0d7_KjU(), y_2.b);
            long border = palette.getBorder_0d7_KjU();
            float radius = 12;
            s_2 bordered = o_2.h(background, 1, border, j1.e_2.b(radius));
            float vertical = 6;
            s_2 padded = c1.c_2.t(bordered, radius, vertical, 4, vertical);
            o2.i verticalAlignment = o2.c_2.T;
            h1_2 rowPolicy = g1_2.a(c1.i.a, verticalAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, padded);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, rowPolicy, n3.f_2.e);
            z_2.B(impl, localMap, n3.f_2.d);
            z_2.t(impl, keyHash, n3.f_2.f);
            z_2.x(impl, n3.f_2.g);
            z_2.B(impl, materialized, n3.f_2.c);
            b3.g_2 sparkle = SmaxIcons.INSTANCE.getSparkle();
            long textSecondary = palette.getTextSecondary_0d7_KjU();
            f1_2.b(sparkle, null, l1_2.j(base, 14), textSecondary, impl, 432, 0);
            c1.c_2.d(impl, l1_2.n(base, 8));
            m0_2 textStyle = ((v5_2) impl.j(w5_2.a)).l;
            long textColor = palette.getTextSecondary_0d7_KjU();
            if (!(1.0F > 0.0)) {
                d1.a_2.a("invalid weight; must be greater than zero");
            }
            // dirty & 0xe hands text's slot 0 bits straight to the child call, so the child can
            // skip comparing an unchanged string.
            f5.b(text, new u0_2(1.0F, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, textStyle, impl, dirty & 0xe, 0, 131064);
            // dirty >> 3 & 0xe moves onDismiss's slot 1 bits (4-5) down into slot 0 of this call.
            // The result is ORed with fixed flags for the other arguments.
            p3.e(onDismiss, l1_2.j(base, 30), false, null, null,
                    i2.e_2.c(1715626486, new com.dordalio.app.ui.auth.PaletteIconContent(palette, 13), impl),
                    impl, dirty >> 3 & 0xe | 0x180030, 60);
            impl.p(true);
        } else {
            impl.V();
        }
        // Whether the body ran or was skipped, the scope gets a restart object built from the same
        // text and onDismiss. When it fires, it ends up back in this method.
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new h0_2(changed, 4, text, onDismiss);
        }
    }

    /**
     * Content of the dismiss button: a 14-unit close icon with the "Dismiss" content description.
     * Like the other content lambdas here, it runs unless (changed & 3) == 2, meaning its single
     * slot reports "same" and no forced run is requested.
     */
    private static final k8.l_2 AnnouncementBar$lambda$0$0(SmaxPalette palette, q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(flag, shouldRun)) {
            b3.g_2 close = SmaxIcons.INSTANCE.getClose();
            long textTertiary = palette.getTextTertiary_0d7_KjU();
            f1_2.b(close, "Dismiss", l1_2.j(p_2.a, 14), textTertiary, impl, 432, 0);
        } else {
            impl.V();
        }
        return k8.l_2.a;
    }

    private static final k8.l_2 AnnouncementBar$lambda$1(String text, x8.a_2 onDismiss, int changed, q_2 composer,
            int recomposeChanged) {
        // changed | 1 sets bit 0. That makes the skip test in AnnouncementBar fail, so a restart
        // always re-runs the body even when every argument reports "same".
        AnnouncementBar(text, onDismiss, composer, z_2.E(changed | 1));
        return k8.l_2.a;
    }

    /**
     * Circular brand badge with a sparkle icon. The size defaults to 30 when bit 0 of defaults is
     * set, and filled defaults to true when bit 1 is set. A defaulted parameter gets its dirty
     * slot forced to 6 or 0x30. Its value is never compared, and the default is substituted only
     * inside the body.
     */
    public static final void BrandMark__orJrPs(float size, boolean filled, q_2 composer, int changed, int defaults) {
        w_2 impl = (w_2) composer;
        impl.d0(-1748901519);
        int defaultSize = defaults & 1;
        int dirty;
        if (defaultSize != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (impl.c(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultFilled = defaults & 2;
        if (defaultFilled != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.g(filled) ? 32 : 16;
        }
        if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
            if (defaultSize != 0) {
                // The defaults are applied only after the skip test. The restart object below
                // therefore captures the resolved size, while the defaults bits are still passed
                // along unchanged.
                size = 30;
            }
            if (defaultFilled != 0) {
                filled = true;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            p_2 base = p_2.a;
            s_2 sized = l1_2.j(base, size);
            j1.d_2 circle = j1.e_2.a;
            // When filled, the circle uses the accent fill and the constant from v2.s_2.f as its
            // border colour. When not filled, it uses v2.s_2.f as fill and the strong border
            // colour, so the outline carries the shape.
            s_2 decorated = o_2.h(o_2.f(s2.g_2.b(sized, circle), filled ? palette.getAccent_0d7_KjU() : v2.s_2.f, y_2.b), 1,
                    filled ? v2.s_2.f : palette.getBorderStrong_0d7_KjU(), circle);
            r0_2 boxPolicy = c1.p_2.d(o2.c_2.N, false);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, decorated);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, boxPolicy, n3.f_2.e);
            z_2.B(impl, localMap, n3.f_2.d);
            z_2.t(impl, keyHash, n3.f_2.f);
            z_2.x(impl, n3.f_2.g);
            z_2.B(impl, materialized, n3.f_2.c);
            b3.g_2 sparkle = SmaxIcons.INSTANCE.getSparkle();
            long tint = filled ? palette.getOnAccent_0d7_KjU() : palette.getAccent_0d7_KjU();
            // The icon is 58% of the badge. Example: the default size of 30 gives a 17.4-unit
            // sparkle, and the 26 used by the top bar gives 15.08.
            f1_2.b(sparkle, null, l1_2.j(base, 0.58F * size), tint, impl, 48, 0);
            impl.p(true);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new BrandMarkRestartLambda(size, filled, changed, defaults);
        }
    }

    private static final k8.l_2 BrandMark__orJrPs$lambda$1(float size, boolean filled, int changed, int defaults,
            q_2 composer, int recomposeChanged) {
        BrandMark__orJrPs(size, filled, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Centered column with a 58-unit circular badge holding a 24-unit icon, then title and
     * subtitle. Only modifier has a default (bit 3 of defaults), and it falls back to the plain
     * modifier base.
     */
    public static final void EmptyState(b3.g_2 icon, String title, String subtitle, s_2 modifier, q_2 composer,
            int changed, int defaults) {
        icon.getClass();
        title.getClass();
        subtitle.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(-1241504288);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.f(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.f(subtitle) ? 256 : 128;
        }
        int defaultModifier = defaults & 8;
        s_2 modifier2;
        if (defaultModifier != 0) {
            dirty |= 0xc00;
            modifier2 = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifier2 = modifier;
            dirty |= impl.f(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Four slots are checked here. The mask 0x493 keeps bit 0 and one marker bit per slot, and
        // 1170 (0x492) is the value when all four read "same" or "static" and no forced run is
        // requested.
        if (impl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            p_2 base = p_2.a;
            if (defaultModifier != 0) {
                modifier2 = base;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            s_2 padded = c1.c_2.s(l1_2.c(modifier2, 1.0F), 36, 0.0F, 2);
            o2.h_2 horizontalAlignment = o2.c_2.W;
            a0_2 columnPolicy = c1.y_2.a(c1.i.c, horizontalAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, padded);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            n3.e_2 setPolicy = n3.f_2.e;
            z_2.B(impl, columnPolicy, setPolicy);
            n3.e_2 setLocalMap = n3.f_2.d;
            z_2.B(impl, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            n3.e_2 setKeyHash = n3.f_2.f;
            z_2.t(impl, boxedKeyHash, setKeyHash);
            n3.d_2 attach = n3.f_2.g;
            z_2.x(impl, attach);
            n3.e_2 setModifier = n3.f_2.c;
            z_2.B(impl, materialized, setModifier);
            // The badge is a second node nested inside the column. The factory and setters from
            // above are reused for it.
            s_2 badgeSize = l1_2.j(base, 58);
            j1.d_2 circle = j1.e_2.a;
            s_2 badge = o_2.h(o_2.f(s2.g_2.b(badgeSize, circle), palette.getSurfaceElevated_0d7_KjU(), y_2.b), 1,
                    palette.getBorder_0d7_KjU(), circle);
            r0_2 boxPolicy = c1.p_2.d(o2.c_2.N, false);
            int badgeKeyHash = Long.hashCode(impl.T);
            i2.i badgeLocalMap = impl.l();
            s_2 badgeMaterialized = o2.a_2.c(impl, badge);
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, boxPolicy, setPolicy);
            z_2.B(impl, badgeLocalMap, setLocalMap);
            t1_2.s(badgeKeyHash, impl, setKeyHash, impl, attach);
            z_2.B(impl, badgeMaterialized, setModifier);
            long textSecondary = palette.getTextSecondary_0d7_KjU();
            f1_2.b(icon, null, l1_2.j(base, 24), textSecondary, impl, dirty & 0xe | 0x1b0, 0);
            // This close ends the badge node, and it must stay before the spacer. The spacer,
            // title, and subtitle belong to the outer column, which is closed by the second
            // impl.p(true).
            impl.p(true);
            c1.c_2.d(impl, l1_2.e(base, 16));
            u3_2 typographyKey = w5_2.a;
            m0_2 titleStyle = ((v5_2) impl.j(typographyKey)).h;
            f5.b(title, null, palette.getTextPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, new j4.k_2(3), 0L, 0, false,
                    0, 0, titleStyle, impl, dirty >> 3 & 0xe, 0, 130042);
            c1.c_2.d(impl, l1_2.e(base, 6));
            m0_2 subtitleStyle = ((v5_2) impl.j(typographyKey)).k;
            f5.b(subtitle, null, palette.getTextTertiary_0d7_KjU(), 0L, null, null, null, 0L, null, new j4.k_2(3), 0L, 0,
                    false, 0, 0, subtitleStyle, impl, dirty >> 6 & 0xe, 0, 130042);
            impl.p(true);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            // The restart object captures modifier2. After a default has been applied, that is the
            // base modifier rather than the caller's argument.
            scope.d = new ComposableScreenContent(icon, title, subtitle, modifier2, changed, defaults);
        }
    }

    private static final k8.l_2 EmptyState$lambda$1(b3.g_2 icon, String title, String subtitle, s_2 modifier,
            int changed, int defaults, q_2 composer, int recomposeChanged) {
        EmptyState(icon, title, subtitle, modifier, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Banner shown and hidden with a fade combined with a vertical offset, driven only by visible.
     * The content is always the fixed offline message.
     */
    public static final void OfflineBanner(boolean visible, q_2 composer, int changed) {
        w_2 impl = (w_2) composer;
        impl.d0(-1064492582);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.g(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only one slot is in use, so the body is skipped only when visible reports "same" (2) and
        // bit 0 is clear.
        if (impl.S(dirty & 1, (dirty & 3) != 2)) {
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            s0_2 fadeIn = n0_2.a(null, 3);
            Object enterOffset = impl.P();
            a2.i empty = a2.p_2.a;
            // The offset function object is created only on the first composition, when the stored
            // value is still the empty marker a2.p_2.a. It is stored and reused afterwards, so
            // later passes do not allocate a new one.
            if (enterOffset == empty) {
                enterOffset = new o1_2(21);
                impl.m0(enterOffset);
            }
            s0_2 enter = fadeIn.a(n0_2.c((x8.l_2) enterOffset));
            t0_2 fadeOut = n0_2.b(null, 3);
            Object exitOffset = impl.P();
            if (exitOffset == empty) {
                exitOffset = new o1_2(22);
                impl.m0(exitOffset);
            }
            // dirty & 0xe forwards visible's change bits. The content lambda is built with the
            // palette captured at this composition.
            t0.a0_2.c(visible, null, enter, fadeOut.a(n0_2.d((x8.l_2) exitOffset)), null,
                    i2.e_2.c(-1529313278, new PaletteSectionLambda(palette, 9), impl),
                    impl, dirty & 0xe | 0x30d80, 18);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new OfflineBannerRestartLambda(changed, visible);
        }
    }

    /**
     * Negated full height: a banner 40 units tall maps to -40, one full height above its resting
     * position.
     */
    private static final int OfflineBanner$lambda$0$0(int fullHeight) {
        return -fullHeight;
    }

    private static final int OfflineBanner$lambda$1$0(int fullHeight) {
        return -fullHeight;
    }

    /**
     * Row of a 14-unit offline icon and the message, on the elevated surface colour. The row is
     * padded 16 horizontally and 8 vertically, and children are 8 apart. Unlike the other content
     * lambdas, this one runs its body on every call and never checks its changed flags.
     */
    private static final k8.l_2 OfflineBanner$lambda$2(SmaxPalette palette, b0_2 visibilityScope, q_2 composer,
            int changed) {
        visibilityScope.getClass();
        p_2 base = p_2.a;
        s_2 background = o_2.f(l1_2.c(base, 1.0F), palette.getSurfaceElevated_0d7_KjU(), y_2.b);
        float spacing = 8;
        s_2 padded = c1.c_2.r(background, 16, spacing);
        o2.i verticalAlignment = o2.c_2.T;
        h1_2 rowPolicy = g1_2.a(c1.i.g(spacing), verticalAlignment, composer, 54);
        w_2 impl = (w_2) composer;
        int keyHash = Long.hashCode(impl.T);
        i2.i localMap = impl.l();
        s_2 materialized = o2.a_2.c(composer, padded);
        n3.g_2.g.getClass();
        n3.y_2 factory = n3.f_2.b;
        d2_2 applier = impl.a;
        impl.f0();
        if (impl.S) {
            impl.k(factory);
        } else {
            impl.p0();
        }
        z_2.B(composer, rowPolicy, n3.f_2.e);
        z_2.B(composer, localMap, n3.f_2.d);
        z_2.t(composer, keyHash, n3.f_2.f);
        z_2.x(composer, n3.f_2.g);
        z_2.B(composer, materialized, n3.f_2.c);
        b3.g_2 offline = SmaxIcons.INSTANCE.getOffline();
        long textSecondary = palette.getTextSecondary_0d7_KjU();
        f1_2.b(offline, null, l1_2.j(base, 14), textSecondary, composer, 432, 0);
        u3_2 typographyKey = w5_2.a;
        m0_2 textStyle = ((v5_2) ((w_2) composer).j(typographyKey)).l;
        // The flags value 6 marks the string literal as static, so it is never compared on
        // recomposition.
        f5.b("Offline \u2014 replies resume when you reconnect", null, palette.getTextSecondary_0d7_KjU(), 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
        impl.p(true);
        return k8.l_2.a;
    }

    /**
     * Restart entry for OfflineBanner. As in the other restarts, changed | 1 forces the body to
     * run.
     */
    private static final k8.l_2 OfflineBanner$lambda$3(boolean visible, int changed, q_2 composer,
            int recomposeChanged) {
        OfflineBanner(visible, composer, z_2.E(changed | 1));
        return k8.l_2.a;
    }

    /**
     * Small uppercase label with 1.2 letter spacing, tertiary text colour, and 22 units of top
     * padding.
     */
    public static final void SectionLabel(String text, s_2 modifier, q_2 composer, int changed, int defaults) {
        text.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(-1774153260);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        s_2 modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
            if (defaultModifier != 0) {
                modifier2 = p_2.a;
            }
            // Locale.ROOT keeps the uppercase result independent of the device language, so the
            // same input always produces the same label.
            String upperCase = text.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            m0_2 textStyle = ((v5_2) impl.j(w5_2.a)).o;
            long textTertiary = ThemeKt.smaxColors(impl, 0).getTextTertiary_0d7_KjU();
            long letterSpacing = a.a_2.B(1.2);
            f5.b(upperCase, c1.c_2.u(modifier2, 4, 22, 0.0F, 8, 4), textTertiary, 0L, null, null, null, letterSpacing,
                    null, null, 0L, 0, false, 0, 0, textStyle, impl, 100663296, 0, 130808);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new ChatContentLambda3(text, modifier2, changed, defaults, 2);
        }
    }

    private static final k8.l_2 SectionLabel$lambda$0(String text, s_2 modifier, int changed, int defaults,
            q_2 composer, int recomposeChanged) {
        SectionLabel(text, modifier, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Full-width row with a title, an optional subtitle, an optional value, and optional trailing
     * content. Defaults bits 1-4 (subtitle, value, onClick, trailing) each resolve to null. The
     * row becomes clickable only when onClick is non-null.
     */
    public static final void SettingsRow(String title, String subtitle, String value, x8.a_2 onClick,
            x8.p_2 trailing, q_2 composer, int changed, int defaults) {
        title.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(1555768352);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(title) ? 4 : 2) | changed;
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
            dirty |= impl.f(subtitle) ? 32 : 16;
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
            dirty |= impl.f(value) ? 256 : 128;
        } else {
            value2 = value;
        }
        int defaultOnClick = defaults & 8;
        x8.a_2 onClick2;
        if (defaultOnClick != 0) {
            dirty |= 0xc00;
            onClick2 = onClick;
        } else if ((changed & 0xc00) == 0) {
            onClick2 = onClick;
            dirty |= impl.h(onClick) ? 2048 : 1024;
        } else {
            onClick2 = onClick;
        }
        int defaultTrailing = defaults & 0x10;
        x8.p_2 trailing2;
        if (defaultTrailing != 0) {
            dirty |= 0x6000;
            trailing2 = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailing2 = trailing;
            dirty |= impl.h(trailing) ? 16384 : 8192;
        } else {
            trailing2 = trailing;
        }
        // Five slots: 0x2493 keeps bit 0 and one marker bit per slot. 9362 (0x2492) is the
        // all-"same" value, and only in that case is the body skipped.
        if (impl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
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
            p_2 base = p_2.a;
            s_2 fullWidth = l1_2.c(base, 1.0F);
            s_2 clickable;
            // Both arms of this branch pair impl.b0 with impl.p(false) under different keys. Keep
            // that pairing in each arm when editing either side.
            if (onClick2 != null) {
                impl.b0(444777623);
                // 0x1c00 isolates onClick's slot (bits 10-12), and 2048 there means "changed". The
                // click handler is rebuilt only then, or on the first composition. A "same" or
                // "static" onClick reuses the stored handler.
                int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object handler = impl.P();
                if (clickChanged != 0 || handler == a2.p_2.a) {
                    handler = new com.dordalio.app.ui.auth.AuthActionDispatcher(onClick2, 29);
                    impl.m0(handler);
                }
                clickable = o_2.l(base, false, null, (x8.a_2) handler, 15);
                impl.p(false);
            } else {
                impl.b0(444778536);
                impl.p(false);
                clickable = base;
            }
            // The clickable modifier is chained after the full-width modifier and before the
            // padding of 4 horizontal and 14 vertical. The click area therefore covers the padding
            // as well.
            s_2 padded = c1.c_2.r(fullWidth.c(clickable), 4, 14);
            o2.i verticalAlignment = o2.c_2.T;
            h1_2 rowPolicy = g1_2.a(c1.i.a, verticalAlignment, impl, 48);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, padded);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            n3.e_2 setPolicy = n3.f_2.e;
            z_2.B(impl, rowPolicy, setPolicy);
            n3.e_2 setLocalMap = n3.f_2.d;
            z_2.B(impl, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            n3.e_2 setKeyHash = n3.f_2.f;
            z_2.t(impl, boxedKeyHash, setKeyHash);
            n3.d_2 attach = n3.f_2.g;
            z_2.x(impl, attach);
            n3.e_2 setModifier = n3.f_2.c;
            z_2.B(impl, materialized, setModifier);
            if (!(1.0F > 0.0)) {
                d1.a_2.a("invalid weight; must be greater than zero");
            }
            u0_2 weight = new u0_2(1.0F, true);
            a0_2 columnPolicy = c1.y_2.a(c1.i.c, o2.c_2.V, impl, 0);
            int columnKeyHash = Long.hashCode(impl.T);
            i2.i columnLocalMap = impl.l();
            s_2 columnMaterialized = o2.a_2.c(impl, weight);
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, columnPolicy, setPolicy);
            z_2.B(impl, columnLocalMap, setLocalMap);
            t1_2.s(columnKeyHash, impl, setKeyHash, impl, attach);
            z_2.B(impl, columnMaterialized, setModifier);
            u3_2 typographyKey = w5_2.a;
            m0_2 titleStyle = ((v5_2) impl.j(typographyKey)).j;
            f5.b(title, null, palette.getTextPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, impl, dirty & 0xe, 0, 131066);
            // The subtitle line is drawn only for a non-null subtitle whose f9.k_2.m0 check
            // returns false. Either way, a group with its own key is opened and closed.
            if (subtitle2 != null && !f9.k_2.m0(subtitle2)) {
                impl.b0(-250813214);
                m0_2 subtitleStyle = ((v5_2) impl.j(typographyKey)).l;
                f5.b(subtitle2, null, palette.getTextTertiary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, subtitleStyle, impl, dirty >> 3 & 0xe, 0, 131066);
                impl.p(false);
            } else {
                impl.b0(-250639800);
                impl.p(false);
            }
            impl.p(true);
            // The value sits to the right of the text column with 8 units of start padding. 0x30
            // marks its modifier argument as static.
            if (value2 != null) {
                impl.b0(-1075336943);
                m0_2 valueStyle = ((v5_2) impl.j(typographyKey)).l;
                long textSecondary = palette.getTextSecondary_0d7_KjU();
                f5.b(value2, c1.c_2.u(base, 0.0F, 0.0F, 8, 0.0F, 11), textSecondary, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, valueStyle, impl, dirty >> 6 & 0xe | 0x30, 0, 131064);
                impl.p(false);
            } else {
                impl.b0(-1075130018);
                impl.p(false);
            }
            // Unlike the branches above, these two arms share the single impl.p(false) that
            // follows them.
            if (trailing2 == null) {
                impl.b0(-1075110923);
            } else {
                impl.b0(1627886988);
                // Shifting by 12 moves trailing's slot (bits 13-14) into slot 0, and the lambda
                // receives it as its own changed flags.
                trailing2.invoke(impl, 0xe & dirty >> 12);
            }
            impl.p(false);
            // The chevron appears only on rows that are clickable and have no trailing content, so
            // a row never shows both.
            if (onClick2 != null && trailing2 == null) {
                impl.b0(-1075033701);
                b3.g_2 chevronRight = SmaxIcons.INSTANCE.getChevronRight();
                long textTertiary = palette.getTextTertiary_0d7_KjU();
                f1_2.b(chevronRight, null, l1_2.j(base, 18), textTertiary, impl, 432, 0);
                impl.p(false);
            } else {
                impl.b0(-1074836386);
                impl.p(false);
            }
            impl.p(true);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            // The restart object captures the resolved values, which are null where a default
            // applied. Because the defaults bits travel with them, the restart re-applies the same
            // nulls.
            scope.d = new com.dordalio.app.ui.chat.ComponentContentRenderer(title, subtitle2, value2, onClick2, trailing2,
                    changed, defaults, 1);
        }
    }

    private static final k8.l_2 SettingsRow$lambda$0$0(x8.a_2 onClick) {
        onClick.invoke();
        return k8.l_2.a;
    }

    private static final k8.l_2 SettingsRow$lambda$2(String title, String subtitle, String value, x8.a_2 onClick,
            x8.p_2 trailing, int changed, int defaults, q_2 composer, int recomposeChanged) {
        SettingsRow(title, subtitle, value, onClick, trailing, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Settings row whose trailing content is a switch. Toggling happens only through the switch's
     * onChange, because the row itself is given no click handler.
     */
    public static final void SettingsSwitch(String title, String subtitle, boolean checked, x8.l_2 onChange,
            q_2 composer, int changed, int defaults) {
        title.getClass();
        onChange.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(1310156457);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultSubtitle = defaults & 2;
        if (defaultSubtitle != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.h(onChange) ? 2048 : 1024;
        }
        if (impl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            if (defaultSubtitle != 0) {
                subtitle = null;
            }
            String subtitle2 = subtitle;
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            // Defaults 12 sets bits 2 and 3, so SettingsRow treats value and onClick as defaulted
            // and both become null. That means the row has no chevron and no row-level click. The
            // flags keep title's and subtitle's slots from this call's dirty mask and mark
            // trailing (0x6000) as static.
            SettingsRow(title, subtitle2, null, null,
                    i2.e_2.c(13237425, new SwitchContentLambda(checked, onChange, palette), impl), impl,
                    dirty & 0xe | 0x6000 | dirty & 0x70, 12);
            // The resolved subtitle is written back so the restart object below sees null when the
            // default applied.
            subtitle = subtitle2;
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new NamedContent(title, subtitle, checked, onChange, changed, defaults);
        }
    }

    /**
     * Switch content. The checked track and thumb come from the palette's accent and onAccent
     * colours, and the unchecked ones from the surface, border, and tertiary text colours. The
     * disabled colours are each derived from a z1.y_2 base colour with an alpha applied. Each is
     * then combined by y_2.k with field p of the colour scheme.
     */
    private static final k8.l_2 SettingsSwitch$lambda$0(boolean checked, x8.l_2 onChange, SmaxPalette palette,
            q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(flag, shouldRun)) {
            long onAccent = palette.getOnAccent_0d7_KjU();
            long accent = palette.getAccent_0d7_KjU();
            long textTertiary = palette.getTextTertiary_0d7_KjU();
            long surfaceElevated = palette.getSurfaceElevated_0d7_KjU();
            long borderStrong = palette.getBorderStrong_0d7_KjU();
            long transparent = v2.s_2.f;
            long checkedIcon = c0_2.c(z1.y_2.q, impl);
            long uncheckedIcon = c0_2.c(z1.y_2.A, impl);
            long checkedThumbBase = c0_2.c(z1.y_2.a, impl);
            long checkedThumbFaded = v2.s_2.b(z1.y_2.b, checkedThumbBase);
            u3_2 colorSchemeKey = c0_2.a;
            long disabledCheckedThumb = y_2.k(checkedThumbFaded, ((x1.b0_2) impl.j(colorSchemeKey)).p);
            long checkedTrackBase = c0_2.c(z1.y_2.e, impl);
            float trackAlpha = z1.y_2.f;
            long disabledCheckedTrack = y_2.k(v2.s_2.b(trackAlpha, checkedTrackBase),
                    ((x1.b0_2) impl.j(colorSchemeKey)).p);
            long checkedIconBase = c0_2.c(z1.y_2.c, impl);
            long disabledCheckedIcon = y_2.k(v2.s_2.b(z1.y_2.d, checkedIconBase),
                    ((x1.b0_2) impl.j(colorSchemeKey)).p);
            long uncheckedThumbBase = c0_2.c(z1.y_2.g, impl);
            long disabledUncheckedThumb = y_2.k(v2.s_2.b(z1.y_2.h, uncheckedThumbBase),
                    ((x1.b0_2) impl.j(colorSchemeKey)).p);
            long disabledUncheckedTrack = y_2.k(v2.s_2.b(trackAlpha, c0_2.c(z1.y_2.k, impl)),
                    ((x1.b0_2) impl.j(colorSchemeKey)).p);
            long disabledUncheckedBorder = y_2.k(v2.s_2.b(trackAlpha, c0_2.c(z1.y_2.l, impl)),
                    ((x1.b0_2) impl.j(colorSchemeKey)).p);
            long uncheckedIconBase = c0_2.c(z1.y_2.i, impl);
            long disabledUncheckedIcon = y_2.k(v2.s_2.b(z1.y_2.j, uncheckedIconBase),
                    ((x1.b0_2) impl.j(colorSchemeKey)).p);
            // checked and onChange are passed straight through, so the caller owns the state. The
            // switch only reports changes, and the caller decides whether checked flips.
            z4_2.a(checked, onChange, null, false,
                    new x4_2(onAccent, accent, transparent, checkedIcon, textTertiary, surfaceElevated,
                    borderStrong, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent,
                    disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder,
                    disabledUncheckedIcon), impl, 0, 92);
        } else {
            impl.V();
        }
        return k8.l_2.a;
    }

    private static final k8.l_2 SettingsSwitch$lambda$1(String title, String subtitle, boolean checked,
            x8.l_2 onChange, int changed, int defaults, q_2 composer, int recomposeChanged) {
        SettingsSwitch(title, subtitle, checked, onChange, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Surface with an 18-radius shape, the surface colour, and a 1-unit border in the border
     * colour. The content is placed in a column padded 16 on every side.
     */
    public static final void SmaxCard(s_2 modifier, x8.p_2 content, q_2 composer, int changed, int defaults) {
        content.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(2044152044);
        int defaultModifier = defaults & 1;
        s_2 modifier2;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = changed | (impl.f(modifier) ? 4 : 2);
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(content) ? 32 : 16;
        }
        if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
            if (defaultModifier != 0) {
                modifier2 = p_2.a;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            j1.d_2 shape = j1.e_2.b(18);
            long surface = palette.getSurface_0d7_KjU();
            long border = palette.getBorder_0d7_KjU();
            // dirty & 0xe forwards the modifier's change bits. The content is wrapped in a lambda
            // built here rather than passed directly.
            w4_2.a(modifier2, shape, surface, 0L, 0.0F, 0.0F, new w0.w_2(1, new q0_2(border)),
                    i2.e_2.c(-1238331855, new ChatLambdaRouter(2, content), impl), impl, dirty & 0xe | 0xc00000, 56);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new com.dordalio.app.ui.chat.widgets.ChatWidgetsContent(modifier2, content, changed, defaults, 1);
        }
    }

    /**
     * Column wrapper around the card's content. Nodes emitted by content become children of this
     * column, until the matching impl.p(true).
     */
    private static final k8.l_2 SmaxCard$lambda$0(x8.p_2 content, q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(flag, shouldRun)) {
            s_2 padded = c1.c_2.q(p_2.a, 16);
            a0_2 columnPolicy = c1.y_2.a(c1.i.c, o2.c_2.V, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, padded);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, columnPolicy, n3.f_2.e);
            z_2.B(impl, localMap, n3.f_2.d);
            z_2.t(impl, keyHash, n3.f_2.f);
            z_2.x(impl, n3.f_2.g);
            z_2.B(impl, materialized, n3.f_2.c);
            // The content is invoked with 0 flags, so it makes its own change decisions for
            // whatever it captured.
            content.invoke(impl, 0);
            impl.p(true);
        } else {
            impl.V();
        }
        return k8.l_2.a;
    }

    private static final k8.l_2 SmaxCard$lambda$1(s_2 modifier, x8.p_2 content, int changed, int defaults,
            q_2 composer, int recomposeChanged) {
        SmaxCard(modifier, content, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Divider drawn in the palette's border colour.
     */
    public static final void SmaxDivider(q_2 composer, int changed) {
        w_2 impl = (w_2) composer;
        impl.d0(32669261);
        // There are no parameters, so any set bit in changed, including the forced bit from a
        // restart, makes the body run.
        if (impl.S(changed & 1, changed != 0)) {
            p3.d(null, 0.0F, ThemeKt.smaxColors(impl, 0).getBorder_0d7_KjU(), impl, 0);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new AuthSheetScreenLambda(changed, 7);
        }
    }

    private static final k8.l_2 SmaxDivider$lambda$0(int changed, q_2 composer, int recomposeChanged) {
        SmaxDivider(composer, z_2.E(changed | 1));
        return k8.l_2.a;
    }

    /**
     * Outlined button with a 14-radius, 1-unit border in the strong border colour. It has an
     * optional leading icon of 16 units, followed by an 8-unit gap. Unlike SmaxPrimaryButton, it
     * is always clickable.
     */
    public static final void SmaxGhostButton(String label, s_2 modifier, b3.g_2 icon, x8.a_2 onClick, q_2 composer,
            int changed, int defaults) {
        label.getClass();
        onClick.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(-575740719);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        s_2 modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int defaultIcon = defaults & 4;
        b3.g_2 icon2;
        if (defaultIcon != 0) {
            dirty |= 0x180;
            icon2 = icon;
        } else if ((changed & 0x180) == 0) {
            icon2 = icon;
            dirty |= impl.f(icon) ? 256 : 128;
        } else {
            icon2 = icon;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.h(onClick) ? 2048 : 1024;
        }
        if (impl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            p_2 base = p_2.a;
            if (defaultModifier != 0) {
                modifier2 = base;
            }
            if (defaultIcon != 0) {
                icon2 = null;
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            float radius = 14;
            s_2 bordered = o_2.h(s2.g_2.b(modifier2, j1.e_2.b(radius)), 1, palette.getBorderStrong_0d7_KjU(),
                    j1.e_2.b(radius));
            // The handler is rebuilt only when onClick's slot (bits 10-12) reads 2048, meaning
            // "changed", or on the first composition.
            int clickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object handler = impl.P();
            if (clickChanged != 0 || handler == a2.p_2.a) {
                handler = new ActionDispatcher(onClick, 2);
                impl.m0(handler);
            }
            s_2 clickable = o_2.l(bordered, false, null, (x8.a_2) handler, 15);
            float horizontal = 16;
            s_2 padded = c1.c_2.r(clickable, horizontal, 11);
            h1_2 rowPolicy = g1_2.a(c1.i.e, o2.c_2.T, impl, 54);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, padded);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, rowPolicy, n3.f_2.e);
            z_2.B(impl, localMap, n3.f_2.d);
            z_2.t(impl, keyHash, n3.f_2.f);
            z_2.x(impl, n3.f_2.g);
            z_2.B(impl, materialized, n3.f_2.c);
            // The icon and its gap are added only when an icon is given. The 0x1b0 flags mark its
            // other arguments as static.
            if (icon2 != null) {
                impl.b0(2051631154);
                long textPrimary = palette.getTextPrimary_0d7_KjU();
                f1_2.b(icon2, null, l1_2.j(base, horizontal), textPrimary, impl, dirty >> 6 & 0xe | 0x1b0, 0);
                c1.c_2.d(impl, l1_2.n(base, 8));
                impl.p(false);
            } else {
                impl.b0(2051787797);
                impl.p(false);
            }
            m0_2 textStyle = ((v5_2) impl.j(w5_2.a)).m;
            f5.b(label, null, palette.getTextPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    textStyle, impl, dirty & 0xe, 0, 131066);
            impl.p(true);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new ComposableScreenContent(label, modifier2, icon2, onClick, changed, defaults);
        }
    }

    private static final k8.l_2 SmaxGhostButton$lambda$0$0(x8.a_2 onClick) {
        onClick.invoke();
        return k8.l_2.a;
    }

    private static final k8.l_2 SmaxGhostButton$lambda$2(String label, s_2 modifier, b3.g_2 icon, x8.a_2 onClick,
            int changed, int defaults, q_2 composer, int recomposeChanged) {
        SmaxGhostButton(label, modifier, icon, onClick, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Rounded pill with an optional 13-unit icon and a label, 5 units between them. Every
     * parameter after label has a default bit (bits 1-5), and the colours and onClick resolve to
     * null while selected resolves to false.
     */
    public static final void SmaxPill_2Kxp47c(String label, b3.g_2 icon, v2.s_2 contentColor, v2.s_2 containerColor,
            boolean selected, x8.a_2 onClick, q_2 composer, int changed, int defaults) {
        label.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(850002866);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultIcon = defaults & 2;
        b3.g_2 icon2;
        if (defaultIcon != 0) {
            dirty |= 0x30;
            icon2 = icon;
        } else if ((changed & 0x30) == 0) {
            icon2 = icon;
            dirty |= impl.f(icon) ? 32 : 16;
        } else {
            icon2 = icon;
        }
        int defaultContentColor = defaults & 4;
        v2.s_2 contentColor2;
        if (defaultContentColor != 0) {
            dirty |= 0x180;
            contentColor2 = contentColor;
        } else if ((changed & 0x180) == 0) {
            contentColor2 = contentColor;
            dirty |= impl.f(contentColor) ? 256 : 128;
        } else {
            contentColor2 = contentColor;
        }
        int defaultContainerColor = defaults & 8;
        if (defaultContainerColor != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.f(containerColor) ? 2048 : 1024;
        }
        int defaultSelected = defaults & 0x10;
        if (defaultSelected != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.g(selected) ? 16384 : 8192;
        }
        int defaultOnClick = defaults & 0x20;
        x8.a_2 onClick2;
        if (defaultOnClick != 0) {
            dirty |= 0x30000;
            onClick2 = onClick;
        } else if ((0x30000 & changed) == 0) {
            onClick2 = onClick;
            dirty |= impl.h(onClick) ? 131072 : 65536;
        } else {
            onClick2 = onClick;
        }
        v2.s_2 containerColor2;
        // Six slots: 0x12493 keeps bit 0 and one marker bit per slot. 74898 (0x12492) is the
        // all-"same" value that allows skipping.
        if (impl.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (defaultIcon != 0) {
                icon2 = null;
            }
            if (defaultContentColor != 0) {
                contentColor2 = null;
            }
            // containerColor is resolved only inside the body. The skip branch below assigns it
            // too, so the restart object always has a value to capture.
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
            // Selection overrides any custom colour. A selected pill always uses onAccent on
            // accent, whichever content or container colour was passed.
            if (selected) {
                foreground = palette.getOnAccent_0d7_KjU();
            } else if (contentColor2 != null) {
                foreground = contentColor2.a;
            } else {
                foreground = palette.getTextSecondary_0d7_KjU();
            }
            j1.d_2 pillShape = j1.e_2.a();
            p_2 base = p_2.a;
            s_2 clipped = s2.g_2.b(base, pillShape);
            long background;
            // The precedence matches the foreground above: selected first, then the caller's
            // colour, then the palette default.
            if (selected) {
                background = palette.getAccent_0d7_KjU();
            } else if (containerColor2 != null) {
                background = containerColor2.a;
            } else {
                background = palette.getSurfaceElevated_0d7_KjU();
            }
            s_2 filled = o_2.f(clipped, background, y_2.b);
            float borderWidth = 1;
            // A selected pill uses the v2.s_2.f colour for its border, while an unselected one
            // uses the regular border colour.
            s_2 bordered = o_2.h(filled, borderWidth, selected ? v2.s_2.f : palette.getBorder_0d7_KjU(), j1.e_2.a());
            s_2 clickable;
            if (onClick2 != null) {
                impl.b0(808988201);
                // 0x70000 isolates onClick's slot (bits 16-18). 131072 (4 << 15) means "changed"
                // and forces a new handler.
                int clickChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
                Object handler = impl.P();
                if (clickChanged != 0 || handler == a2.p_2.a) {
                    handler = new ActionDispatcher(onClick2, 1);
                    impl.m0(handler);
                }
                clickable = o_2.l(base, false, null, (x8.a_2) handler, 15);
                impl.p(false);
            } else {
                impl.b0(808989114);
                impl.p(false);
                clickable = base;
            }
            s_2 padded = c1.c_2.r(bordered.c(clickable), 11, 6);
            o2.i verticalAlignment = o2.c_2.T;
            h1_2 rowPolicy = g1_2.a(c1.i.g(5), verticalAlignment, impl, 54);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, padded);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, rowPolicy, n3.f_2.e);
            z_2.B(impl, localMap, n3.f_2.d);
            z_2.t(impl, keyHash, n3.f_2.f);
            z_2.x(impl, n3.f_2.g);
            z_2.B(impl, materialized, n3.f_2.c);
            if (icon2 != null) {
                impl.b0(1413754169);
                f1_2.b(icon2, null, l1_2.j(base, 13), foreground, impl, dirty >> 3 & 0xe | 0x1b0, 0);
                impl.p(false);
            } else {
                impl.b0(1413851540);
                impl.p(false);
            }
            f5.b(label, null, foreground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    ((v5_2) impl.j(w5_2.a)).o, impl, dirty & 0xe, 24576, 114682);
            impl.p(true);
        } else {
            impl.V();
            // Without this assignment, containerColor2 would be unassigned on the skip path when
            // the restart object is built.
            containerColor2 = containerColor;
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new SmaxPillRestartLambda(label, icon2, contentColor2, containerColor2, selected, onClick2,
                    changed, defaults);
        }
    }

    private static final k8.l_2 SmaxPill_2Kxp47c$lambda$0$0(x8.a_2 onClick) {
        onClick.invoke();
        return k8.l_2.a;
    }

    private static final k8.l_2 SmaxPill_2Kxp47c$lambda$2(String label, b3.g_2 icon, v2.s_2 contentColor,
            v2.s_2 containerColor, boolean selected, x8.a_2 onClick, int changed, int defaults, q_2 composer,
            int recomposeChanged) {
        SmaxPill_2Kxp47c(label, icon, contentColor, containerColor, selected, onClick, composer,
                z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Accent-filled button with a 14-radius shape. While loading, a 16-unit progress indicator
     * with a 10-unit gap replaces the icon. Defaults resolve modifier to base, enabled to true,
     * loading to false, and icon to null.
     */
    public static final void SmaxPrimaryButton(String label, s_2 modifier, boolean enabled, boolean loading,
            b3.g_2 icon, x8.a_2 onClick, q_2 composer, int changed, int defaults) {
        label.getClass();
        onClick.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(-208681018);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        s_2 modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int defaultEnabled = defaults & 4;
        if (defaultEnabled != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.g(enabled) ? 256 : 128;
        }
        int defaultLoading = defaults & 8;
        if (defaultLoading != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.g(loading) ? 2048 : 1024;
        }
        int defaultIcon = defaults & 0x10;
        b3.g_2 icon2;
        if (defaultIcon != 0) {
            dirty |= 0x6000;
            icon2 = icon;
        } else if ((changed & 0x6000) == 0) {
            icon2 = icon;
            dirty |= impl.f(icon) ? 16384 : 8192;
        } else {
            icon2 = icon;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.h(onClick) ? 131072 : 65536;
        }
        if (impl.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            p_2 base = p_2.a;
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
            s_2 background = o_2.f(s2.g_2.b(modifier2, j1.e_2.b(14)), palette.getAccent_0d7_KjU(), y_2.b);
            // Clicks are accepted only when enabled and not loading, so a button that is loading
            // cannot be tapped even though it is enabled.
            boolean clickEnabled = enabled && !loading;
            // onClick is slot 5 (bits 16-18). As in the pill, only the "changed" value 131072
            // forces the handler to be rebuilt.
            int clickChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
            Object handler = impl.P();
            if (clickChanged != 0 || handler == a2.p_2.a) {
                handler = new ActionDispatcher(onClick, 0);
                impl.m0(handler);
            }
            s_2 padded = c1.c_2.r(o_2.l(background, clickEnabled, null, (x8.a_2) handler, 14), 18, 13);
            h1_2 rowPolicy = g1_2.a(c1.i.e, o2.c_2.T, impl, 54);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, padded);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, rowPolicy, n3.f_2.e);
            z_2.B(impl, localMap, n3.f_2.d);
            z_2.t(impl, keyHash, n3.f_2.f);
            z_2.x(impl, n3.f_2.g);
            z_2.B(impl, materialized, n3.f_2.c);
            // Loading takes precedence over the icon, so a loading button never shows both.
            if (loading) {
                impl.b0(-274446056);
                n3_2.a(l1_2.j(base, 16), palette.getOnAccent_0d7_KjU(), 2, 0L, 0, 0.0F, impl, 390);
                c1.c_2.d(impl, l1_2.n(base, 10));
                impl.p(false);
            } else if (icon2 != null) {
                impl.b0(-274194336);
                long onAccent = palette.getOnAccent_0d7_KjU();
                f1_2.b(icon2, null, l1_2.j(base, 17), onAccent, impl, dirty >> 12 & 0xe | 0x1b0, 0);
                c1.c_2.d(impl, l1_2.n(base, 8));
                impl.p(false);
            } else {
                impl.b0(-274040576);
                impl.p(false);
            }
            m0_2 textStyle = ((v5_2) impl.j(w5_2.a)).m;
            long onAccent = palette.getOnAccent_0d7_KjU();
            // Only a disabled button dims its label, to 50% alpha. A loading button keeps
            // full-colour text even though it does not accept clicks.
            f5.b(label, null, !enabled ? v2.s_2.b(0.5F, onAccent) : onAccent, 0L, null, u_2.P, null, 0L, null,
                    null, 0L, 0, false, 0, 0, textStyle, impl, dirty & 0xe | 0x180000, 0, 131002);
            impl.p(true);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new PrimaryButtonRestartLambda(label, modifier2, enabled, loading, icon2, onClick, changed,
                    defaults);
        }
    }

    private static final k8.l_2 SmaxPrimaryButton$lambda$0$0(x8.a_2 onClick) {
        onClick.invoke();
        return k8.l_2.a;
    }

    private static final k8.l_2 SmaxPrimaryButton$lambda$2(String label, s_2 modifier, boolean enabled,
            boolean loading, b3.g_2 icon, x8.a_2 onClick, int changed, int defaults, q_2 composer,
            int recomposeChanged) {
        SmaxPrimaryButton(label, modifier, enabled, loading, icon, onClick, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Top bar with a title and an optional subtitle. The navigation slot shows a menu button, a
     * back button, or the brand mark. When actions is defaulted, the empty-looking singleton
     * lambda from ComposableSingletons$SmaxComponentsKt is used.
     */
    public static final void SmaxTopBar(String title, String subtitle, x8.a_2 onBack, x8.a_2 onMenu,
            x8.q_2 actions, q_2 composer, int changed, int defaults) {
        title.getClass();
        w_2 impl = (w_2) composer;
        impl.d0(1767212130);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(title) ? 4 : 2) | changed;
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
            dirty |= impl.f(subtitle) ? 32 : 16;
        } else {
            subtitle2 = subtitle;
        }
        int defaultOnBack = defaults & 4;
        x8.a_2 onBack2;
        if (defaultOnBack != 0) {
            dirty |= 0x180;
            onBack2 = onBack;
        } else if ((changed & 0x180) == 0) {
            onBack2 = onBack;
            dirty |= impl.h(onBack) ? 256 : 128;
        } else {
            onBack2 = onBack;
        }
        int defaultOnMenu = defaults & 8;
        x8.a_2 onMenu2;
        if (defaultOnMenu != 0) {
            dirty |= 0xc00;
            onMenu2 = onMenu;
        } else if ((changed & 0xc00) == 0) {
            onMenu2 = onMenu;
            dirty |= impl.h(onMenu) ? 2048 : 1024;
        } else {
            onMenu2 = onMenu;
        }
        int defaultActions = defaults & 0x10;
        x8.q_2 actions2;
        if (defaultActions != 0) {
            dirty |= 0x6000;
            actions2 = actions;
        } else if ((changed & 0x6000) == 0) {
            actions2 = actions;
            dirty |= impl.h(actions) ? 16384 : 8192;
        } else {
            actions2 = actions;
        }
        if (impl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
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
                // The singleton lambda is shared, so a defaulted actions value stays the same
                // object across compositions.
                actions2 = ComposableSingletons$SmaxComponentsKt.INSTANCE.getLambda$444286523$app();
            }
            SmaxPalette palette = ThemeKt.smaxColors(impl, 0);
            i2.d_2 titleContent = i2.e_2.c(1634048798,
                    new com.dordalio.app.ui.chat.widgets.WidgetsTitleContent(palette, title, subtitle2, 1), impl);
            i2.d_2 navigationContent = i2.e_2.c(1093619292, new SheetContent(onMenu2, onBack2, palette, 1), impl);
            float expandedHeight = s5.a;
            long background = palette.getBackground_0d7_KjU();
            long transparent = v2.s_2.g;
            x1.b0_2 colorScheme = (x1.b0_2) impl.j(c0_2.a);
            r5_2 defaultColors = colorScheme.X;
            // The six default bar colours are built once and cached on the colour scheme object.
            // Later bars reuse the cached instance.
            if (defaultColors == null) {
                defaultColors = new r5_2(c0_2.b(colorScheme, z1.b_2.a), c0_2.b(colorScheme, z1.b_2.c),
                        c0_2.b(colorScheme, z1.b_2.b), c0_2.b(colorScheme, z1.b_2.e), c0_2.b(colorScheme, z1.b_2.f),
                        c0_2.b(colorScheme, z1.b_2.d));
                colorScheme.X = defaultColors;
            }
            // 16L is the unspecified color; fall back to the scheme defaults
            long containerColor = background == 16L ? defaultColors.a : background;
            // The five non-container colours all come from the same constant, so they either all
            // use it or all fall back to the scheme defaults together.
            long scrolledContainerColor = transparent != 16L ? transparent : defaultColors.b;
            long navigationIconColor = transparent != 16L ? transparent : defaultColors.c;
            long titleColor = transparent != 16L ? transparent : defaultColors.d;
            long actionIconColor = transparent != 16L ? transparent : defaultColors.e;
            long subtitleColor = transparent != 16L ? transparent : defaultColors.f;
            r_2.b(titleContent, null, navigationContent, actions2, 0.0F, null,
                    new r5_2(containerColor, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor,
                            subtitleColor),
                    impl, dirty >> 3 & 0x1c00 | 0x186);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new com.dordalio.app.ui.chat.ComponentContentRenderer(title, subtitle2, onBack2, onMenu2, actions2,
                    changed, defaults);
        }
    }

    /**
     * Title column. The subtitle is drawn below the title, in the smaller style and tertiary
     * colour, only when it is non-null and the f9.k_2.m0 check returns false.
     */
    private static final k8.l_2 SmaxTopBar$lambda$0(SmaxPalette palette, String title, String subtitle,
            q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(flag, shouldRun)) {
            a0_2 columnPolicy = c1.y_2.a(c1.i.c, o2.c_2.V, impl, 0);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            s_2 materialized = o2.a_2.c(impl, p_2.a);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, columnPolicy, n3.f_2.e);
            z_2.B(impl, localMap, n3.f_2.d);
            z_2.t(impl, keyHash, n3.f_2.f);
            z_2.x(impl, n3.f_2.g);
            z_2.B(impl, materialized, n3.f_2.c);
            u3_2 typographyKey = w5_2.a;
            m0_2 titleStyle = ((v5_2) impl.j(typographyKey)).h;
            f5.b(title, null, palette.getTextPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, impl, 0, 0, 131066);
            if (subtitle != null && !f9.k_2.m0(subtitle)) {
                impl.b0(122533571);
                m0_2 subtitleStyle = ((v5_2) impl.j(typographyKey)).o;
                f5.b(subtitle, null, palette.getTextTertiary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, subtitleStyle, impl, 0, 0, 131066);
                impl.p(false);
            } else {
                impl.b0(122727290);
                impl.p(false);
            }
            impl.p(true);
        } else {
            impl.V();
        }
        return k8.l_2.a;
    }

    /**
     * Navigation slot content. onMenu wins over onBack when both are provided.
     */
    private static final k8.l_2 SmaxTopBar$lambda$1(x8.a_2 onMenu, x8.a_2 onBack, SmaxPalette palette,
            q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(flag, shouldRun)) {
            // The menu button's content is the "Chats" menu icon, and the back button's is the
            // "Back" arrow. Both are drawn in the primary text colour.
            if (onMenu != null) {
                impl.b0(-1609540081);
                p3.e(onMenu, null, false, null, null,
                        i2.e_2.c(-238253117, new com.dordalio.app.ui.auth.PaletteIconContent(palette, 11), impl),
                        impl, 1572864, 62);
                impl.p(false);
            } else if (onBack != null) {
                impl.b0(-1609327762);
                p3.e(onBack, null, false, null, null,
                        i2.e_2.c(136342394, new com.dordalio.app.ui.auth.PaletteIconContent(palette, 12), impl),
                        impl, 1572864, 62);
                impl.p(false);
            } else {
                impl.b0(-1609142010);
                s_2 padded = c1.c_2.u(p_2.a, 16, 0.0F, 0.0F, 0.0F, 14);
                r0_2 boxPolicy = c1.p_2.d(o2.c_2.J, false);
                int keyHash = Long.hashCode(impl.T);
                i2.i localMap = impl.l();
                s_2 materialized = o2.a_2.c(impl, padded);
                n3.g_2.g.getClass();
                n3.y_2 factory = n3.f_2.b;
                impl.f0();
                if (impl.S) {
                    impl.k(factory);
                } else {
                    impl.p0();
                }
                z_2.B(impl, boxPolicy, n3.f_2.e);
                z_2.B(impl, localMap, n3.f_2.d);
                z_2.t(impl, keyHash, n3.f_2.f);
                z_2.x(impl, n3.f_2.g);
                z_2.B(impl, materialized, n3.f_2.c);
                // Flags 6 mark the size 26 as static. Defaults 2 sets the filled default, so
                // BrandMark__orJrPs replaces the false passed here with true.
                BrandMark__orJrPs(26, false, impl, 6, 2);
                impl.p(true);
                impl.p(false);
            }
        } else {
            impl.V();
        }
        return k8.l_2.a;
    }

    private static final k8.l_2 SmaxTopBar$lambda$1$0(SmaxPalette palette, q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(flag, shouldRun)) {
            f1_2.b(SmaxIcons.INSTANCE.getArrowBack(), "Back", null, palette.getTextPrimary_0d7_KjU(), impl, 48, 4);
        } else {
            impl.V();
        }
        return k8.l_2.a;
    }

    private static final k8.l_2 SmaxTopBar$lambda$1$1(SmaxPalette palette, q_2 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int flag = changed & 1;
        w_2 impl = (w_2) composer;
        if (impl.S(flag, shouldRun)) {
            f1_2.b(SmaxIcons.INSTANCE.getMenu(), "Chats", null, palette.getTextPrimary_0d7_KjU(), impl, 48, 4);
        } else {
            impl.V();
        }
        return k8.l_2.a;
    }

    private static final k8.l_2 SmaxTopBar$lambda$2(String title, String subtitle, x8.a_2 onBack, x8.a_2 onMenu,
            x8.q_2 actions, int changed, int defaults, q_2 composer, int recomposeChanged) {
        SmaxTopBar(title, subtitle, onBack, onMenu, actions, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * Row of three 5-unit circular dots, 4 units apart, in color. Bit 0 of defaults selects the
     * palette's secondary text colour instead.
     */
    public static final void TypingDots_Iv8Zu3U(long color, q_2 composer, int changed, int defaults) {
        w_2 impl = (w_2) composer;
        impl.d0(-1250533775);
        int dirty;
        if ((changed & 6) == 0) {
            // A defaulted colour is never compared. Its slot always reads 2 ("same"), so the
            // colour alone never forces the body to run.
            dirty = ((defaults & 1) == 0 && impl.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (impl.S(dirty & 1, (dirty & 3) != 2)) {
            impl.X();
            // When bit 0 of changed is set and the impl.B() check is false, the default is not
            // applied. The colour then keeps the value it was called with, which for a restart is
            // the resolved colour captured earlier.
            if ((changed & 1) != 0 && !impl.B()) {
                impl.V();
                int defaultColor = defaults & 1;
            } else if ((defaults & 1) != 0) {
                color = ThemeKt.smaxColors(impl, 0).getTextSecondary_0d7_KjU();
            }
            impl.q();
            g0_2 transition = u0.d_2.o("typing", impl, 0);
            h1_2 rowPolicy = g1_2.a(c1.i.g(4), o2.c_2.S, impl, 6);
            int keyHash = Long.hashCode(impl.T);
            i2.i localMap = impl.l();
            p_2 base = p_2.a;
            s_2 materialized = o2.a_2.c(impl, base);
            n3.g_2.g.getClass();
            n3.y_2 factory = n3.f_2.b;
            impl.f0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            z_2.B(impl, rowPolicy, n3.f_2.e);
            z_2.B(impl, localMap, n3.f_2.d);
            z_2.t(impl, keyHash, n3.f_2.f);
            z_2.x(impl, n3.f_2.g);
            z_2.B(impl, materialized, n3.f_2.c);
            impl.b0(-534053070);
            // three dots, each pulsing with a staggered start
            for (int index = 0; index < 3; index++) {
                o6.d_2 easing = u0.x_2.c;
                // Each dot's alpha animates between 0.25 and 1.0. The second n1_2 argument is
                // index * 140, which gives 0, 140 and 280 for the three dots, against a first
                // argument of 620.
                e0_2 alpha = u0.d_2.f(transition, 0.25F, 1.0F, u0.d_2.n(new n1_2(620, index * 140, easing), 4),
                        q.g_2.b(index, "dot"), impl, 4536, 0);
                c1.p_2.a(o_2.f(s2.g_2.b(l1_2.j(base, 5), j1.e_2.a),
                        v2.s_2.b(TypingDots_Iv8Zu3U$lambda$0$0$0(alpha), color), y_2.b), impl, 0);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.V();
        }
        m2_2 scope = impl.t();
        if (scope != null) {
            scope.d = new TypingDotsRestartLambda(changed, defaults, color);
        }
    }

    /**
     * Reads the current animated value as a float. It is read during composition, so each new
     * value re-runs the code that builds the dot.
     */
    private static final float TypingDots_Iv8Zu3U$lambda$0$0$0(t3_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final k8.l_2 TypingDots_Iv8Zu3U$lambda$1(long color, int changed, int defaults, q_2 composer,
            int recomposeChanged) {
        TypingDots_Iv8Zu3U(color, composer, z_2.E(changed | 1), defaults);
        return k8.l_2.a;
    }

    /**
     * The public run* helpers below forward to the private restart and content methods. This lets
     * the restart and content classes defined elsewhere reach them.
     */
    public static void runTypingDotsRestart(long color, int changed, int defaults, q_2 composer,
            int recomposeChanged) {
        TypingDots_Iv8Zu3U$lambda$1(color, changed, defaults, composer, recomposeChanged);
    }

    public static void runAnnouncementBarRestart(String text, x8.a_2 onDismiss, int changed, q_2 composer,
            int recomposeChanged) {
        AnnouncementBar$lambda$1(text, onDismiss, changed, composer, recomposeChanged);
    }

    public static void runTopBarMenuIcon(SmaxPalette palette, q_2 composer, int changed) {
        SmaxTopBar$lambda$1$1(palette, composer, changed);
    }

    public static void runTopBarTitle(SmaxPalette palette, String title, String subtitle, q_2 composer,
            int changed) {
        SmaxTopBar$lambda$0(palette, title, subtitle, composer, changed);
    }

    public static void runSectionLabelRestart(String text, s_2 modifier, int changed, int defaults, q_2 composer,
            int recomposeChanged) {
        SectionLabel$lambda$0(text, modifier, changed, defaults, composer, recomposeChanged);
    }

    public static void runBrandMarkRestart(float size, boolean filled, int changed, int defaults, q_2 composer,
            int recomposeChanged) {
        BrandMark__orJrPs$lambda$1(size, filled, changed, defaults, composer, recomposeChanged);
    }

    public static void runTopBarNavigation(x8.a_2 onMenu, x8.a_2 onBack, SmaxPalette palette, q_2 composer,
            int changed) {
        SmaxTopBar$lambda$1(onMenu, onBack, palette, composer, changed);
    }

    public static void runTopBarRestart(String title, String subtitle, x8.a_2 onBack, x8.a_2 onMenu,
            x8.q_2 actions, int changed, int defaults, q_2 composer, int recomposeChanged) {
        SmaxTopBar$lambda$2(title, subtitle, onBack, onMenu, actions, changed, defaults, composer, recomposeChanged);
    }

    public static void runAnnouncementBarDismissIcon(SmaxPalette palette, q_2 composer, int changed) {
        AnnouncementBar$lambda$0$0(palette, composer, changed);
    }

    public static void runOfflineBannerContent(SmaxPalette palette, b0_2 visibilityScope, q_2 composer,
            int changed) {
        OfflineBanner$lambda$2(palette, visibilityScope, composer, changed);
    }

    public static void runSettingsSwitchRestart(String title, String subtitle, boolean checked, x8.l_2 onChange,
            int changed, int defaults, q_2 composer, int recomposeChanged) {
        SettingsSwitch$lambda$1(title, subtitle, checked, onChange, changed, defaults, composer, recomposeChanged);
    }

    public static void runPrimaryButtonRestart(String label, s_2 modifier, boolean enabled, boolean loading,
            b3.g_2 icon, x8.a_2 onClick, int changed, int defaults, q_2 composer, int recomposeChanged) {
        SmaxPrimaryButton$lambda$2(label, modifier, enabled, loading, icon, onClick, changed, defaults, composer,
                recomposeChanged);
    }

    public static void runSmaxCardContent(x8.p_2 content, q_2 composer, int changed) {
        SmaxCard$lambda$0(content, composer, changed);
    }

    public static void runOfflineBannerRestart(boolean visible, int changed, q_2 composer, int recomposeChanged) {
        OfflineBanner$lambda$3(visible, changed, composer, recomposeChanged);
    }

    public static void runSmaxCardRestart(s_2 modifier, x8.p_2 content, int changed, int defaults, q_2 composer,
            int recomposeChanged) {
        SmaxCard$lambda$1(modifier, content, changed, defaults, composer, recomposeChanged);
    }

    public static void runSettingsRowRestart(String title, String subtitle, String value, x8.a_2 onClick,
            x8.p_2 trailing, int changed, int defaults, q_2 composer, int recomposeChanged) {
        SettingsRow$lambda$2(title, subtitle, value, onClick, trailing, changed, defaults, composer,
                recomposeChanged);
    }

    public static void runSmaxPillRestart(String label, b3.g_2 icon, v2.s_2 contentColor, v2.s_2 containerColor,
            boolean selected, x8.a_2 onClick, int changed, int defaults, q_2 composer, int recomposeChanged) {
        SmaxPill_2Kxp47c$lambda$2(label, icon, contentColor, containerColor, selected, onClick, changed, defaults,
                composer, recomposeChanged);
    }

    public static void runGhostButtonRestart(String label, s_2 modifier, b3.g_2 icon, x8.a_2 onClick, int changed,
            int defaults, q_2 composer, int recomposeChanged) {
        SmaxGhostButton$lambda$2(label, modifier, icon, onClick, changed, defaults, composer, recomposeChanged);
    }

    /**
     * Returns a SmaxHaptics built from the current o3.n1_2.l value and enabled. It is rebuilt only
     * when either input changes; otherwise the stored instance is returned.
     */
    public static final SmaxHaptics rememberSmaxHaptics(boolean enabled, q_2 composer, int changed) {
        u3_2 hapticKey = o3.n1_2.l;
        w_2 impl = (w_2) composer;
        d3.a_2 haptic = (d3.a_2) impl.j(hapticKey);
        boolean hapticChanged = impl.f(haptic);
        // enabled's slot is compared only when the caller left it undecided. (changed & 0xe) ^ 6
        // gives 6 for 0 (undecided), 4 for 2 (same), 2 for 4 (changed), and 0 for 6 (static), and
        // only the first is greater than 4. A slot reading 4 invalidates directly. A change in
        // haptic invalidates in every case.
        boolean invalid = ((changed & 0xe ^ 6) > 4 && impl.g(enabled) || (changed & 6) == 4) | hapticChanged;
        Object remembered = impl.P();
        if (invalid || remembered == a2.p_2.a) {
            remembered = new SmaxHaptics(haptic, enabled);
            impl.m0(remembered);
        }
        return (SmaxHaptics) remembered;
    }

    public static void runTopBarBackIcon(SmaxPalette palette, q_2 composer, int changed) {
        SmaxTopBar$lambda$1$0(palette, composer, changed);
    }

    public static void runSettingsSwitchContent(boolean checked, x8.l_2 onChange, SmaxPalette palette,
            q_2 composer, int changed) {
        SettingsSwitch$lambda$0(checked, onChange, palette, composer, changed);
    }

    public static void runEmptyStateRestart(b3.g_2 icon, String title, String subtitle, s_2 modifier, int changed,
            int defaults, q_2 composer, int recomposeChanged) {
        EmptyState$lambda$1(icon, title, subtitle, modifier, changed, defaults, composer, recomposeChanged);
    }

    public static void runDividerRestart(int changed, q_2 composer, int recomposeChanged) {
        SmaxDivider$lambda$0(changed, composer, recomposeChanged);
    }
}
