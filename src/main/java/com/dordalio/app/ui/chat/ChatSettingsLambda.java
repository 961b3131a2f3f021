/*
 * Replays one of six UI calls from four captured objects, with mode choosing the target and the
 * casts applied to each slot. Modes 0 to 3 hand the slots and a SmaxPalette to sheet, section and
 * settings functions, along with the composer and the boxed int. Mode 5 and higher call x1.k1_2.b
 * with fixed flags. Mode 4 instead builds a node in place: after a skip check it obtains two
 * remembered callbacks over the expanded holder and sets the node's measure policy, locals, hash
 * and modifier. It then runs the onDismiss content and colors.b before calling p(true).
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.theme.SmaxPalette;

import x1.t3_2;
import x1.v5_2;

public final class ChatSettingsLambda implements x8.p_2 {
    public final int mode;
    public final Object first;
    /**
     * Despite its name, in mode 4 this slot holds an r1.c_2 and in mode 5 an i2.d_2 content, not a
     * SmaxPalette.
     */
    public final Object palette;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                x8.a_2 firstAction = (x8.a_2) this.first;
                x8.a_2 secondAction = (x8.a_2) this.second;
                String text = (String) this.third;
                SmaxPalette smaxPalette = (SmaxPalette) this.palette;
                a2.q_2 $composer = (a2.q_2) obj;
                // The Integer is passed boxed here, unlike modes 4 and 5, which unbox it.
                SheetsKt.x(firstAction, secondAction, text, smaxPalette, $composer, (Integer) obj2);
                break;
            case 1:
                // Mode 1 reads the callback from second and the action from first, the layout the
                // four-argument constructor produces.
                x8.l_2 callback = (x8.l_2) this.second;
                x8.a_2 action = (x8.a_2) this.first;
                a2.l1_2 state = (a2.l1_2) this.third;
                SmaxPalette smaxPalette2 = (SmaxPalette) this.palette;
                a2.q_2 $composer2 = (a2.q_2) obj;
                SheetsKt.l(callback, action, state, smaxPalette2, $composer2, (Integer) obj2);
                break;
            case 2:
                x8.l_2 callback2 = (x8.l_2) this.first;
                a2.l1_2 firstState = (a2.l1_2) this.second;
                a2.l1_2 secondState = (a2.l1_2) this.third;
                SmaxPalette smaxPalette3 = (SmaxPalette) this.palette;
                a2.q_2 $composer3 = (a2.q_2) obj;
                SectionsKt.f(callback2, firstState, secondState, smaxPalette3, $composer3, (Integer) obj2);
                break;
            case 3:
                SmaxViewModel vm = (SmaxViewModel) this.first;
                a2.l1_2 models = (a2.l1_2) this.second;
                a2.l1_2 modelsRefreshing = (a2.l1_2) this.third;
                SmaxPalette smaxPalette4 = (SmaxPalette) this.palette;
                a2.q_2 $composer4 = (a2.q_2) obj;
                SettingsScreenKt.y(vm, models, modelsRefreshing, smaxPalette4, $composer4, (Integer) obj2);
                break;
            case 4:
                o2.s_2 modifier = (o2.s_2) this.first;
                a2.l1_2 expanded = (a2.l1_2) this.second;
                i2.d_2 onDismiss = (i2.d_2) this.third;
                r1.c_2 colors = (r1.c_2) this.palette;
                a2.w_2 $composer5 = (a2.w_2) obj;
                int i = ((Integer) obj2).intValue();
                // S receives the low bit of i and whether the low two bits differ from 2; for i =
                // 2 that second value is false. When S returns false, V() runs and the whole node
                // body is skipped.
                if (!$composer5.S(i & 1, (i & 3) != 2)) {
                    $composer5.V();
                } else {
                    // When P() returns the a2.p_2.a marker, a new AuthStateCallbackLambda over
                    // expanded is created, passed to m0 and used; any other returned object is
                    // reused as the callback.
                    Object remembered = $composer5.P();
                    Object callback3 = remembered;
                    if (remembered == a2.p_2.a) {
                        Object it = new com.dordalio.app.ui.auth.AuthStateCallbackLambda(26, expanded);
                        $composer5.m0(it);
                        callback3 = it;
                    }
                    // The remembered callback is attached to the caller's modifier through
                    // l3.z_2.m before the node is set up.
                    o2.s_2 modifier2 = l3.z_2.m(modifier, (x8.l_2) callback3);
                    l3.r0_2 measurePolicy = c1.p_2.d(o2.c_2.J, true);
                    // The composer's T field is hashed here and later passed to t under the
                    // n3.f_2.f key.
                    int hashCode = Long.hashCode($composer5.T);
                    i2.i currentCompositionLocalMap = $composer5.l();
                    o2.s_2 materialized = o2.a_2.c($composer5, modifier2);
                    n3.g_2.g.getClass();
                    n3.y_2 factory = n3.f_2.b;
                    // f0 comes first; after it, the S flag decides between k(factory), which uses
                    // the factory from n3.f_2.b, and p0().
                    $composer5.f0();
                    if ($composer5.S) {
                        $composer5.k(factory);
                    } else {
                        $composer5.p0();
                    }
                    // These setters run after the k/p0 choice and in this order, each pairing a
                    // value with its n3.f_2 key; x with n3.f_2.g takes no value.
                    a2.z_2.B($composer5, measurePolicy, n3.f_2.e);
                    a2.z_2.B($composer5, currentCompositionLocalMap, n3.f_2.d);
                    a2.z_2.t($composer5, hashCode, n3.f_2.f);
                    a2.z_2.x($composer5, n3.f_2.g);
                    a2.z_2.B($composer5, materialized, n3.f_2.c);
                    // The captured content runs with flags 0 after the node setup and before the
                    // second remembered object is obtained.
                    onDismiss.invoke($composer5, 0);
                    // Uses the same pattern as above, creating a ShellStateSelector over expanded
                    // when P() yields a2.p_2.a.
                    Object remembered2 = $composer5.P();
                    Object dismissAction = remembered2;
                    if (remembered2 == a2.p_2.a) {
                        Object it2 = new com.dordalio.app.ui.shell.ShellStateSelector(16, expanded);
                        $composer5.m0(it2);
                        dismissAction = it2;
                    }
                    colors.b((x8.a_2) dismissAction, $composer5, 6);
                    // p(true) ends the sequence begun by f0 and is reached only on the non-skipped
                    // path.
                    $composer5.p(true);
                }
                // Mode 4 returns here directly, so the shared return below is not reached.
                return k8.l_2.a;
            default:
                x1.b0_2 layoutOwner = (x1.b0_2) this.first;
                t3_2 layoutState = (t3_2) this.second;
                v5_2 layoutStateUpdate = (v5_2) this.third;
                i2.d_2 content = (i2.d_2) this.palette;
                a2.q_2 $composer6 = (a2.q_2) obj;
                ((Integer) obj2).intValue();
                // The received int is dropped, and the fixed flags 3073 are passed through
                // a2.z_2.E.
                x1.k1_2.b(layoutOwner, layoutState, layoutStateUpdate, content, $composer6, a2.z_2.E(3073));
                break;
        }
        return k8.l_2.a;
    }

    /**
     * Fixes mode 5; content lands in the palette slot, which the default branch casts to i2.d_2.
     * Java selects this overload over the general one when the argument types match exactly.
     */
    public ChatSettingsLambda(x1.b0_2 state, t3_2 layoutState, v5_2 layoutStateUpdate, i2.d_2 content, int changed) {
        this.mode = 5;
        this.first = state;
        this.second = layoutState;
        this.third = layoutStateUpdate;
        this.palette = content;
    }

    /**
     * General form with the mode chosen by the caller; the four objects fill first, second, third
     * and palette in order.
     */
    public ChatSettingsLambda(Object state, Object layoutState, Object layoutStateUpdate, Object content, int mode) {
        this.mode = mode;
        this.first = state;
        this.second = layoutState;
        this.third = layoutStateUpdate;
        this.palette = content;
    }

    /**
     * Fixes mode 1 and swaps the first two slots: modelsState goes to second and onSelect to
     * first, as case 1 expects.
     */
    public ChatSettingsLambda(x8.l_2 modelsState, x8.a_2 onSelect, a2.l1_2 modelsRefreshingState, SmaxPalette palette) {
        this.mode = 1;
        this.second = modelsState;
        this.first = onSelect;
        this.third = modelsRefreshingState;
        this.palette = palette;
    }
}
