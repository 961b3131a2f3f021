/*
 * A no-argument callback over one captured MutableState whose variant picks the behaviour.
 * Variants 0 to 8 pass the state itself to a helper in AppSidebarKt or StudioScreenKt and return
 * Unit. Variants 9 and up read the state's current value and return something built from it, so
 * the return type depends on variant. The value is read only when invoke runs, so each call sees
 * whatever the state holds at that moment.
 */
package com.dordalio.app.ui.shell;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.dordalio.app.ui.studio.StudioScreenKt;

import g1.i0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l3.w_2;

public final class ShellStateSelector implements Function0 {
    public final int variant;
    public final MutableState state;

    /**
     * Any variant above 16 falls to the default branch, which returns the current value cast to
     * w_2.
     */
    public ShellStateSelector(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AppSidebarKt.toggleSearchVisibility(this.state);
                return Unit.INSTANCE;
            case 1:
                AppSidebarKt.showChatOptionsMenu(this.state);
                return Unit.INSTANCE;
            case 2:
                AppSidebarKt.hideChatOptionsMenu(this.state);
                return Unit.INSTANCE;
            case 3:
                AppSidebarKt.openProfileMenu(this.state);
                return Unit.INSTANCE;
            case 4:
                StudioScreenKt.dismissFreePlanBanner(this.state);
                return Unit.INSTANCE;
            case 5:
                StudioScreenKt.closeEngineSheet(this.state);
                return Unit.INSTANCE;
            case 6:
                StudioScreenKt.openEngineSheet(this.state);
                return Unit.INSTANCE;
            case 7:
                StudioScreenKt.setPickerTargetVideo(this.state);
                return Unit.INSTANCE;
            case 8:
                StudioScreenKt.setPickerTargetImage(this.state);
                return Unit.INSTANCE;
            case 9:
                // The value must be a Function1 when invoke runs. Each call builds a new wrapper
                // instead of reusing one, and case 10 does the same with f1.g_2.
                return new e1.j_2((Function1) this.state.getValue());
            case 10:
                return new f1.g_2((Function1) this.state.getValue());
            case 11:
                // Calls the stored Function0 now, so the result reflects whatever function the
                // state holds at invoke time.
                return (i0_2) ((Function0) this.state.getValue()).invoke();
            case 12:
                // The only branch that tolerates a null state: it returns null where every other
                // branch would throw NullPointerException.
                Object obj = this.state;
                return obj != null ? (List) ((State) obj).getValue() : null;
            case 13:
                // Unboxing and reboxing means a null stored value throws NullPointerException here
                // instead of being returned.
                return Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue());
            case 14: {
                w_2 value = (w_2) this.state.getValue();
                if (value == null) {
                    // reports the missing required value
                    b1.a_2.d("Required value was null.");
                    // If both calls return normally, the branch returns null, just as the value it
                    // read was null.
                    a2.h_2.p();
                    value = null;
                }
                return value;
            }
            case 15: {
                w_2 value = (w_2) this.state.getValue();
                if (value == null) {
                    b1.a_2.d("Required value was null.");
                    a2.h_2.p();
                    value = null;
                }
                return value;
            }
            case 16: {
                w_2 value = (w_2) this.state.getValue();
                if (value == null) {
                    b1.a_2.d("Required value was null.");
                    a2.h_2.p();
                    value = null;
                }
                return value;
            }
            default:
                // Unlike cases 14 to 16, a null value is returned as is, without the two extra
                // calls.
                return (w_2) this.state.getValue();
        }
    }
}
