/*
 * Renders one piece of sheet content with a captured palette when invoked with a composer and a
 * changed value. Variants 0, 1 and 2 cast content to a String and call sheetTitle, sheetBody or
 * sheetCaption. Any other variant casts content to an a2.l1_2 state and calls sheetStatus. Each
 * constructor stores content as the type its variants expect.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.theme.SmaxPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentRenderer implements Function2 {
    // Selects which sheet composable is invoked.
    public final int variant;
    public final SmaxPalette palette;
    public final Object content;

    /**
     * Fixes variant 3 and stores the state as content, which matches the default branch's cast.
     */
    public SheetContentRenderer(SmaxPalette palette, a2.l1_2 state) {
        this.variant = 3;
        this.palette = palette;
        this.content = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    String text = (String) content;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    SheetsKt.sheetTitle(text, palette, composer, changed);
                    break;
                }
            case 1:
                {
                    String text = (String) content;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    SheetsKt.sheetBody(text, palette, composer, changed);
                    break;
                }
            case 2:
                {
                    String text = (String) content;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    SheetsKt.sheetCaption(text, palette, composer, changed);
                    break;
                }
            default:
                {
                    a2.l1_2 state = (a2.l1_2) content;
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    SheetsKt.sheetStatus(state, palette, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The variant must be 0, 1 or 2 here, since only those branches cast content to a String.
     */
    public SheetContentRenderer(String text, SmaxPalette palette, int variant) {
        this.variant = variant;
        this.content = text;
        this.palette = palette;
    }
}
