/*
 * Carries a label and a palette into a three-argument text slot and draws the label through one of
 * two renderers. Kind 0 uses MessageItemKt.renderAssistantText with a t0.b0_2 scope, and any other
 * kind uses SheetsKt.confirmDangerText with a c1.i1_2 scope.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.Composer;
import com.dordalio.app.ui.theme.SmaxPalette;
import k8.Unit;
import x8.Function3;

public final class ChatSheetLambda2 implements Function3 {
    public final int kind;
    public final String label;
    public final SmaxPalette palette;

    public ChatSheetLambda2(String label, SmaxPalette palette, int kind) {
        this.kind = kind;
        this.label = label;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: {
                t0.b0_2 scope = (t0.b0_2) p0;
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                MessageItemKt.renderAssistantText((String) label, palette, scope, composer, flags);
                return Unit.INSTANCE;
            }
            // The first argument must match the scope type of the chosen branch, or the cast fails
            // at invoke.
            default: {
                c1.i1_2 scope = (c1.i1_2) p0;
                Composer composer = (Composer) p1;
                int flags = ((Number) p2).intValue();
                SheetsKt.confirmDangerText((String) label, palette, scope, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
