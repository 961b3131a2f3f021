package com.dordalio.app.ui.common;

import app.ui.tasks.m2_2;
import app.ui.tasks.q_2;
import app.ui.tasks.t1_2;
import app.ui.tasks.u3_2;
import app.ui.tasks.w_2;
import app.ui.tasks.z_2;

import c1.a0_2;
import c1.g1_2;
import c1.h1_2;
import c1.l1_2;
import c1.u0_2;

import c4.u_2;

import com.dordalio.app.data.config.ReleaseInfo;
import com.dordalio.app.ui.theme.SmaxIcons;
import com.dordalio.app.ui.theme.SmaxPalette;
import com.dordalio.app.ui.theme.ThemeKt;

import java.util.Arrays;

import l3.r0_2;

import o2.p_2;
import o2.s_2;

import v2.k0_2;
import v2.y_2;

import w0.o_2;

import x1.f1_2;
import x1.f5;
import x1.n3_2;
import x1.v5_2;
import x1.w5_2;

import y3.m0_2;

public final class UpdateBannerKt {
    /**
     * Banner announcing an available release: shows download progress while a download is running,
     * otherwise "Update now" and, unless the update is mandatory, "Not now".
     */
    public static final void UpdateBanner(ReleaseInfo info, Float progress, String error, x8.a_2 onUpdate,
            x8.a_2 onDismiss, s_2 modifier, q_2 composer, int changed, int changed1) {
        w_2 composerImpl = (w_2) composer;
        composerImpl.d0(-377936225);
        // Each parameter owns a 3-bit group in dirty: info 0x6, progress 0x30, error 0x180,
        // onUpdate 0xc00, onDismiss 0x6000, modifier 0x30000. A group is filled from the composer
        // only when the caller left it zero.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(info) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(progress) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(error) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onUpdate) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 16384 : 8192;
        }
        // Bit 0x20 of changed1 marks modifier as not supplied. Its group is then forced to
        // 0x30000, and p_2.a replaces it at the start of the body.
        int modifierDefault = changed1 & 0x20;
        s_2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            currentModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        // 0x12493 keeps bit 0 plus the low bit of every group. The result equals 74898 (0x12492)
        // only when bit 0 is clear and every group took its second value (2, 16, 128, 1024, 8192,
        // 65536).
        if (composerImpl.S(dirty & 1, (0x12493 & dirty) != 74898)) {
            p_2 companion = p_2.a;
            if (modifierDefault != 0) {
                currentModifier = companion;
            }
            SmaxPalette palette = ThemeKt.smaxColors(composerImpl, 0);
            // Both null and 1.0 or more count as not downloading, so those cases show the buttons
            // instead of the bar. A negative value still counts as downloading.
            boolean downloading = progress != null && progress.floatValue() < 1.0F;
            // Modifier order matters: full width, padding, clip, background, border, then inner
            // padding of 14. Moving the padding after the background would paint the margin.
            s_2 fillWidth = l1_2.c(currentModifier, 1.0F);
            float outerPadding = 12;
            s_2 padded = c1.c_2.r(fillWidth, outerPadding, 4);
            float corner = 14;
            s_2 clipped = s2.g_2.b(padded, j1.e_2.b(corner));
            long surfaceElevated = palette.getSurfaceElevated_0d7_KjU();
            k0_2 rectangleShape = y_2.b;
            s_2 withBackground = o_2.f(clipped, surfaceElevated, rectangleShape);
            float borderWidth = 1;
            s_2 cardModifier = c1.c_2.q(
                    o_2.h(withBackground, borderWidth, palette.getBorderStrong_0d7_KjU(), j1.e_2.b(corner)), corner);
            a0_2 columnPolicy = c1.y_2.a(c1.i.c, o2.c_2.V, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            i2.i columnLocals = composerImpl.l();
            s_2 columnModifier = o2.a_2.c(composerImpl, cardModifier);
            n3.y_2 nodeFactory = n3.f_2.b;
            // This column is paired with the p(true) at the end of the body. Each later row and
            // box likewise pairs with its own p(true), so keep these pairs balanced when adding
            // children.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            n3.e_2 setMeasurePolicy = n3.f_2.e;
            z_2.B(composerImpl, columnPolicy, setMeasurePolicy);
            n3.e_2 setLocalMap = n3.f_2.d;
            z_2.B(composerImpl, columnLocals, setLocalMap);
            Integer columnHash = columnKeyHash;
            n3.e_2 setKeyHash = n3.f_2.f;
            z_2.t(composerImpl, columnHash, setKeyHash);
            n3.d_2 applyKeyHash = n3.f_2.g;
            z_2.x(composerImpl, applyKeyHash);
            n3.e_2 setModifier = n3.f_2.c;
            z_2.B(composerImpl, columnModifier, setModifier);
            o2.i centerVertically = o2.c_2.T;
            h1_2 rowPolicy = g1_2.a(c1.i.a, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            i2.i rowLocals = composerImpl.l();
            s_2 rowModifier = o2.a_2.c(composerImpl, companion);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            z_2.B(composerImpl, rowPolicy, setMeasurePolicy);
            z_2.B(composerImpl, rowLocals, setLocalMap);
            t1_2.s(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            z_2.B(composerImpl, rowModifier, setModifier);
            b3.g_2 download = SmaxIcons.INSTANCE.getDownload();
            long textPrimary = palette.getTextPrimary_0d7_KjU();
            f1_2.b(download, null, l1_2.j(companion, 15), textPrimary, composerImpl, 432, 0);
            float gap = 8;
            c1.c_2.d(composerImpl, l1_2.n(companion, gap));
            // Example: version "2.1" gives "Orvane 2.1 is ready".
            String title = t1_2.k("Orvane ", info.getVersionName(), " is ready");
            u3_2 localTypography = w5_2.a;
            m0_2 titleStyle = ((v5_2) composerImpl.j(localTypography)).h;
            f5.b(title, null, palette.getTextPrimary_0d7_KjU(), 0L, null, u_2.P, null, 0L, null, null, 0L, 0, false, 0,
                    0, titleStyle, composerImpl, 1572864, 0, 131002);
            // A weight of 1 fills the remaining row width, pushing the size text to the right
            // edge.
            u0_2 weight = new u0_2(1.0F, true);
            // The weight is a literal, so this check only matters if 1.0F is edited.
            if (!(1.0F > 0.0)) {
                d1.a_2.a("invalid weight; must be greater than zero");
            }
            c1.c_2.d(composerImpl, weight);
            // Zero or negative sizes show nothing. Otherwise the value is rounded with the default
            // locale, e.g. 42.6 gives "43 MB".
            String size = info.getSizeMb() > 0.0
                    ? String.format("%.0f MB", Arrays.copyOf(new Object[]{Double.valueOf(info.getSizeMb())}, 1)) : "";
            m0_2 sizeStyle = ((v5_2) composerImpl.j(localTypography)).o;
            f5.b(size, null, palette.getTextTertiary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    sizeStyle, composerImpl, 0, 0, 131066);
            composerImpl.p(true);
            if (!f9.k_2.m0(info.getChangelog())) {
                composerImpl.b0(-1347796396);
                c1.c_2.d(composerImpl, l1_2.e(companion, 6));
                String changelog = info.getChangelog();
                m0_2 changelogStyle = ((v5_2) composerImpl.j(localTypography)).l;
                f5.b(changelog, null, palette.getTextSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 3, 0, changelogStyle, composerImpl, 0, 24960, 110586);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1347495603);
                composerImpl.p(false);
            }
            // The null test comes first because m0 is passed a String.
            if (error != null && !f9.k_2.m0(error)) {
                composerImpl.b0(-1347453412);
                c1.c_2.d(composerImpl, l1_2.e(companion, gap));
                m0_2 errorStyle = ((v5_2) composerImpl.j(localTypography)).l;
                f5.b(error, null, palette.getDanger_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        errorStyle, composerImpl, dirty >> 6 & 0xe, 0, 131066);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1347314067);
                composerImpl.p(false);
            }
            a2.i emptyMarker = a2.p_2.a;
            if (downloading) {
                composerImpl.b0(-1347267102);
                c1.c_2.d(composerImpl, l1_2.e(companion, outerPadding));
                // The group equals 32 only when progress was reported changed at entry. The
                // provider lambda is then rebuilt, and it is also built on first composition.
                boolean progressChanged = (dirty & 0x70) == 32;
                Object progressProvider = composerImpl.P();
                if (progressChanged || progressProvider == emptyMarker) {
                    // progress is non-null here because downloading requires it. The lambda
                    // returns the captured value unboxed.
                    progressProvider = (x8.a_2) () -> UpdateBanner$lambda$0$1$0(progress);
                    composerImpl.m0(progressProvider);
                }
                n3_2.b((x8.a_2) progressProvider, s2.g_2.b(l1_2.e(l1_2.c(companion, 1.0F), 3), j1.e_2.b(2)),
                        palette.getAccent_0d7_KjU(), palette.getBorder_0d7_KjU(), 0, 0.0F, null, composerImpl, 0);
                c1.c_2.d(composerImpl, l1_2.e(companion, 6));
                // The percentage truncates rather than rounds, e.g. 0.456 gives "Downloading…
                // 45%".
                String percent = q.g_2.c("Downloading\u2026 ", "%", (int) (progress * 100));
                m0_2 percentStyle = ((v5_2) composerImpl.j(localTypography)).o;
                f5.b(percent, null, palette.getTextTertiary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, percentStyle, composerImpl, 0, 0, 131066);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1346593441);
                c1.c_2.d(composerImpl, l1_2.e(companion, outerPadding));
                // The two buttons are spaced 8 apart.
                h1_2 buttonsPolicy = g1_2.a(c1.i.g(gap), o2.c_2.S, composerImpl, 6);
                int buttonsKeyHash = Long.hashCode(composerImpl.T);
                i2.i buttonsLocals = composerImpl.l();
                s_2 buttonsModifier = o2.a_2.c(composerImpl, companion);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                z_2.B(composerImpl, buttonsPolicy, setMeasurePolicy);
                z_2.B(composerImpl, buttonsLocals, setLocalMap);
                t1_2.s(buttonsKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                z_2.B(composerImpl, buttonsModifier, setModifier);
                float buttonCorner = 10;
                s_2 updateBackground = o_2.f(s2.g_2.b(companion, j1.e_2.b(buttonCorner)), palette.getAccent_0d7_KjU(),
                        rectangleShape);
                // The click lambda is rebuilt only when onUpdate's group reads 2048 or on first
                // composition. onDismiss below follows the same rule with 16384.
                boolean onUpdateChanged = (dirty & 0x1c00) == 2048;
                Object updateClick = composerImpl.P();
                if (onUpdateChanged || updateClick == emptyMarker) {
                    updateClick = (x8.a_2) () -> UpdateBanner$lambda$0$2$0$0(onUpdate);
                    composerImpl.m0(updateClick);
                }
                s_2 updateClickable = o_2.l(updateBackground, false, null, (x8.a_2) updateClick, 15);
                float buttonVerticalPadding = 9;
                // Horizontal padding reuses corner (14), and vertical padding is 9.
                s_2 updateModifier = c1.c_2.r(updateClickable, corner, buttonVerticalPadding);
                o2.j_2 center = o2.c_2.J;
                r0_2 updateBoxPolicy = c1.p_2.d(center, false);
                int updateKeyHash = Long.hashCode(composerImpl.T);
                i2.i updateLocals = composerImpl.l();
                s_2 updateBoxModifier = o2.a_2.c(composerImpl, updateModifier);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                z_2.B(composerImpl, updateBoxPolicy, setMeasurePolicy);
                z_2.B(composerImpl, updateLocals, setLocalMap);
                t1_2.s(updateKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                z_2.B(composerImpl, updateBoxModifier, setModifier);
                m0_2 updateLabelStyle = ((v5_2) composerImpl.j(localTypography)).m;
                f5.b("Update now", null, palette.getOnAccent_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, updateLabelStyle, composerImpl, 6, 0, 131066);
                composerImpl.p(true);
                // Mandatory releases offer only "Update now", with no way to dismiss.
                if (!info.getMandatory()) {
                    composerImpl.b0(-1255056146);
                    s_2 dismissBorder = o_2.h(s2.g_2.b(companion, j1.e_2.b(buttonCorner)), borderWidth,
                            palette.getBorder_0d7_KjU(), j1.e_2.b(buttonCorner));
                    boolean onDismissChanged = (dirty & 0xe000) == 16384;
                    Object dismissClick = composerImpl.P();
                    if (onDismissChanged || dismissClick == emptyMarker) {
                        dismissClick = (x8.a_2) () -> UpdateBanner$lambda$0$2$2$0(onDismiss);
                        composerImpl.m0(dismissClick);
                    }
                    s_2 dismissModifier = c1.c_2.r(o_2.l(dismissBorder, false, null, (x8.a_2) dismissClick, 15), corner,
                            buttonVerticalPadding);
                    r0_2 dismissBoxPolicy = c1.p_2.d(center, false);
                    int dismissKeyHash = Long.hashCode(composerImpl.T);
                    i2.i dismissLocals = composerImpl.l();
                    s_2 dismissBoxModifier = o2.a_2.c(composerImpl, dismissModifier);
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    z_2.B(composerImpl, dismissBoxPolicy, setMeasurePolicy);
                    z_2.B(composerImpl, dismissLocals, setLocalMap);
                    t1_2.s(dismissKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    z_2.B(composerImpl, dismissBoxModifier, setModifier);
                    m0_2 dismissLabelStyle = ((v5_2) composerImpl.j(localTypography)).m;
                    f5.b("Not now", null, palette.getTextSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, dismissLabelStyle, composerImpl, 6, 0, 131066);
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    composerImpl.b0(-1254442067);
                    composerImpl.p(false);
                }
                composerImpl.p(true);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        // The stored lambda reruns UpdateBanner with the same arguments and with changed having
        // bit 0 set. changed1 is passed unchanged, so a defaulted modifier is defaulted again.
        m2_2 scope = composerImpl.t();
        if (scope != null) {
            s_2 scopeModifier = currentModifier;
            scope.d = (updatedComposer, updatedChanged) -> UpdateBanner$lambda$1(info, progress, error, onUpdate,
                    onDismiss, scopeModifier, changed, changed1, (q_2) updatedComposer,
                    ((Integer) updatedChanged).intValue());
        }
    }

    private static final float UpdateBanner$lambda$0$1$0(Float progress) {
        return progress;
    }

    private static final k8.l_2 UpdateBanner$lambda$0$2$0$0(x8.a_2 onUpdate) {
        onUpdate.invoke();
        return k8.l_2.a;
    }

    private static final k8.l_2 UpdateBanner$lambda$0$2$2$0(x8.a_2 onDismiss) {
        onDismiss.invoke();
        return k8.l_2.a;
    }

    private static final k8.l_2 UpdateBanner$lambda$1(ReleaseInfo info, Float progress, String error,
            x8.a_2 onUpdate, x8.a_2 onDismiss, s_2 modifier, int changed, int changed1, q_2 composer,
            int changedInScope) {
        UpdateBanner(info, progress, error, onUpdate, onDismiss, modifier, composer, z_2.E(changed | 1), changed1);
        return k8.l_2.a;
    }
}
