/*
 * Defers rendering of a markdown table block until invoked with a composer and a changed value. It
 * then calls markdownTable for variant 0 or markdownTableRow for every other variant, passing the
 * captured table, palette and flags.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.chat.MdBlock;
import com.dordalio.app.ui.theme.SmaxPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarkdownTableRenderer implements Function2 {
    // Selects which table composable is invoked.
    public final int variant;
    public final MdBlock.Table table;
    public final SmaxPalette palette;
    public final int flags;

    public MarkdownTableRenderer(MdBlock.Table table, SmaxPalette palette, int flags, int variant) {
        this.variant = variant;
        this.table = table;
        this.palette = palette;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = variant;
        a2.q_2 composer = (a2.q_2) composerArg;
        // The casts happen before the switch, so a wrong argument type fails whatever the variant.
        int changed = (Integer) changedArg;
        switch (selected) {
            case 0:
                MarkdownTextKt.markdownTable(table, palette, flags, composer, changed);
                break;
            default:
                MarkdownTextKt.markdownTableRow(table, palette, flags, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
