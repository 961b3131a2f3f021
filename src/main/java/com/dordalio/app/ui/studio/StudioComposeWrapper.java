/*
 * Holds up to four captured objects plus an int, and on a two-argument call forwards them with the
 * composer argument to one of five drawing calls chosen by the type code. Three constructors fix
 * the code (2, 4 and 3) and decide which field each argument lands in. The general constructor
 * takes the code as its last argument. invoke casts each field back to the type its branch
 * expects, so a code must be paired with matching field contents.
 */
package com.dordalio.app.ui.studio;

import app.ui.tasks.q_2;
import app.ui.tasks.z_2;

import androidx.lifecycle.v;

import i2.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.s_2;

import o4.a0_2;
import o4.u_2;

import x1.q5_2;

public final class StudioComposeWrapper implements Function2 {

    public final Object data;
    public final Object handler;
    public final int tmp;
    public final int type;
    public final Object viewModel;
    public final Object view;

    /**
     * The v is stored in view and the Function1 in viewModel, and case 2 reads them back in that
     * same placement.
     */
    public StudioComposeWrapper(Boolean b, Object obj, v v1, Function1 function1, int i) {
        this.type = 2;
        this.data = b;
        this.handler = obj;
        this.view = v1;
        this.viewModel = function1;
        this.tmp = i;
    }

    public StudioComposeWrapper(Object obj, Object obj2, Object obj3, Object obj4,
                                int i, int i2) {
        this.type = i2;
        this.data = obj;
        this.handler = obj2;
        this.viewModel = obj3;
        this.view = obj4;
        this.tmp = i;
    }

    public StudioComposeWrapper(a0_2 a0, d_2 lambda, q5_2 q5, d_2 lambda2, int i) {
        this.type = 4;
        this.data = a0;
        this.handler = lambda;
        this.viewModel = q5;
        this.view = lambda2;
        this.tmp = i;
    }

    /**
     * Here the Function0 goes into view rather than data, so case 3 passes view first.
     */
    public StudioComposeWrapper(Function0 function0, s_2 s, u_2 u, d_2 lambda, int i) {
        this.type = 3;
        this.view = function0;
        this.data = s;
        this.handler = u;
        this.viewModel = lambda;
        this.tmp = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The first argument must be a q_2. The second is read only by case 0.
        q_2 composer = (q_2) arg1;
        int i = this.type;
        Object obj = this.data;
        Object obj2 = this.handler;
        Object obj3 = this.viewModel;
        Object obj4 = this.view;
        int i2 = this.tmp;
        switch (i) {
            case 0:
                // Only this branch uses the second argument, passing it on as an Integer alongside
                // tmp unchanged.
                StudioScreenKt.drawEngineSheet((String) obj, (String) obj2, (Function1) obj3, (Function0) obj4, i2, composer, (Integer) arg2);
                break;
            // This case ORs 1 into the result of z_2.E(tmp), while cases 2 to 4 OR 1 into tmp
            // before calling z_2.E. With tmp = 6, this branch passes E(6) | 1 and the others pass
            // E(7).
            case 1:
                ((d_2) obj)
                        .h((r1.b_2) obj2, obj3, obj4, composer, z_2.E(i2) | 1);
                break;
            case 2:
                y9.d_2.d(
                        (Boolean) obj, obj2, (v) obj4, (Function1) obj3, composer, z_2.E(i2 | 1));
                break;
            case 3:
                x1.j_2.d((Function0) obj4, (s_2) obj, (u_2) obj2, (d_2) obj3, composer, z_2.E(i2 | 1));
                break;
            default:
                y1.i.a((a0_2) obj, (d_2) obj2, (q5_2) obj3, (d_2) obj4, composer, z_2.E(i2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
