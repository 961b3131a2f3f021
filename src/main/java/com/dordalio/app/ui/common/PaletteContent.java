/*
 * Captures a checked state, its change callback and a SmaxPalette. On invoke it forwards them,
 * with the received q_2 and Integer, to SmaxComponentsKt.restartPaletteSwitch.
 */
package com.dordalio.app.ui.common;

import app.ui.tasks.q_2;

import com.dordalio.app.ui.theme.SmaxPalette;

import x8.p_2;

/** Restarts a palette-coloured switch with its captured state. */
public final class PaletteContent implements p_2 {
    public final boolean checked;
    public final x8.l_2 onCheckedChange;
    public final SmaxPalette palette;

    public PaletteContent(boolean checked, x8.l_2 onCheckedChange, SmaxPalette palette) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        int intValue = (Integer) o1;
        // No changed or defaults flags are captured, so only the received Integer goes along.
        SmaxComponentsKt.restartPaletteSwitch(checked, onCheckedChange, palette, composer, intValue);
        return k8.l_2.a;
    }
}
