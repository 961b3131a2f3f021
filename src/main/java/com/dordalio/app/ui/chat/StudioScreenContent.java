/*
 * Stores three Object slots and a kind. On each three-argument a call it casts the slots to the
 * types one of seven drawing functions expects and forwards them with the call's arguments. The
 * slots carry different types per kind: palette holds a SmaxPalette except for kind 3, where the
 * three-argument constructor puts an a2.l1_2 there. The first call argument is cast to c1.b0_2 for
 * kinds 0 and 1, x8.p_2 for kind 2 and e1.c_2 for the rest. A kind whose stored values do not
 * match its casts fails with ClassCastException when a runs, not at construction.
 */
package com.dordalio.app.ui.chat;

import android.content.Context;

import com.dordalio.app.data.agents.SpecialistAgent;
import com.dordalio.app.data.models.CreativeModelSpec;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.studio.StudioScreenKt;
import com.dordalio.app.ui.studio.StudioViewModel;
import com.dordalio.app.ui.theme.SmaxPalette;

import java.util.List;

public final class StudioScreenContent implements x8.q_2 {

    public final Object primary;
    public final Object palette;
    public final Object secondary;
    public final int kind;

    /**
     * Fixes kind at 3 and puts model, action and state in primary, secondary and palette, the
     * slots that case 3 reads back.
     */
    public StudioScreenContent(StudioViewModel model, x8.a_2 action, a2.l1_2 state) {
        this.kind = 3;
        this.primary = model;
        this.secondary = action;
        this.palette = state;
    }

    public StudioScreenContent(SmaxPalette palette, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.palette = palette;
        this.primary = primary;
        this.secondary = secondary;
    }

    public StudioScreenContent(Object primary, SmaxPalette palette, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.palette = palette;
        this.secondary = secondary;
    }

    @Override
    public Object a(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                ComposerKt.drawPlusMenuItems((List) this.primary, (SmaxPalette) this.palette, (x8.a_2) this.secondary, (c1.b0_2) p1, (a2.q_2) p2, (Integer) p3);
                break;
            case 1:
                SectionsKt.buildAgentSheetContent((SpecialistAgent) this.primary, (SmaxPalette) this.palette, (x8.l_2) this.secondary, (c1.b0_2) p1, (a2.q_2) p2, (Integer) p3);
                break;
            case 2:
                StudioScreenKt.drawTextFieldContent((String) this.primary, (SmaxPalette) this.palette, (String) this.secondary, (x8.p_2) p1, (a2.q_2) p2, (Integer) p3);
                break;
            case 3:
                StudioScreenKt.drawFreePlanSlot((StudioViewModel) this.primary, (x8.a_2) this.secondary, (a2.l1_2) this.palette, (e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                break;
            case 4:
                // Kind 4 reads primary as the a2.l1_2 and secondary as the CreativeModelSpec, the
                // reverse of kind 5's placement of its a2.l1_2.
                StudioScreenKt.drawEngineSelector((SmaxPalette) this.palette, (a2.l1_2) this.primary, (CreativeModelSpec) this.secondary, (e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                break;
            case 5:
                StudioScreenKt.drawCreationOptions((SmaxPalette) this.palette, (StudioViewModel) this.primary, (a2.l1_2) this.secondary, (e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                break;
            default:
                StudioScreenKt.drawResultPanel((StudioViewModel) this.primary, (SmaxPalette) this.palette, (Context) this.secondary, (e1.c_2) p1, (a2.q_2) p2, (Integer) p3);
                break;
        }
        return k8.l_2.a;
    }
}
