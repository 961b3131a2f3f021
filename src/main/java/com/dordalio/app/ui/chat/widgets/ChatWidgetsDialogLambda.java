/*
 * Packs captured values into a two-argument callback that takes a composer and a changed flag. Its
 * kind picks the target: kind 0 forwards a text, a list, an id and a b3.g_2 to invokeBulletColumn.
 * Kind 1 forwards a font object, a text, an s_2 and an id to f1_2.a.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.Composer;
import app.ui.tasks.z_2;

import java.util.List;

import o2.s_2;

import x1.f1_2;

import k8.Unit;

import x8.Function2;

public final class ChatWidgetsDialogLambda implements Function2 {

    public final long id;

    public final int changed;

    public final int kind;

    public final String text;

    public final Object source;

    public final Object state;

    /**
     * Builds kind 0. The list goes into source and the b3.g_2 into state.
     */
    public ChatWidgetsDialogLambda(String text, List list, long id, b3.g_2 state, int changed) {
        this.kind = 0;
        this.text = text;
        this.source = list;
        this.id = id;
        this.state = state;
        this.changed = changed;
    }

    /**
     * Builds kind 1. It reuses the same untyped fields, so source holds the font object and state
     * holds the s_2.
     */
    public ChatWidgetsDialogLambda(a3.b_2 alternativeFont, String text, s_2 modifier, long id, int changed) {
        this.kind = 1;
        this.source = alternativeFont;
        this.text = text;
        this.state = modifier;
        this.id = id;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Unboxes the caller's changed flag. Kind 0 forwards it together with the stored flags,
        // while kind 1 forwards only the stored flags.
        int changedValue = ((Integer) changedArg).intValue();
        long idValue = this.id;
        int changedFlags = this.changed;
        String newText = this.text;
        switch (kind) {
            case 0:
                List newToken = (List) this.source;
                b3.g_2 newData = (b3.g_2) this.state;
                ChatWidgetsKt.invokeBulletColumn(newText, newToken, idValue, newData, changedFlags, composer, changedValue);
                break;
            default:
                a3.b_2 wsCodec = (a3.b_2) this.source;
                s_2 dataTableStatus = (s_2) this.state;
                // Sets bit 1 on the stored flags before passing them through z_2.E. For example, a
                // stored 6 becomes 7 before the call.
                int updatedFlags = z_2.E(changedFlags | 1);
                f1_2.a(wsCodec, newText, dataTableStatus, idValue, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
