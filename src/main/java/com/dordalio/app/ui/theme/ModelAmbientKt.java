/*
 * Packs four long colour values into an AmbientColours, passing each through y_2.d in argument
 * order.
 */
package com.dordalio.app.ui.theme;

import v2.y_2;

public final class ModelAmbientKt {

    static final AmbientColours ambient(long c0, long c1, long c2, long c3) {
        return new AmbientColours(y_2.d(c0), y_2.d(c1), y_2.d(c2), y_2.d(c3), null);
    }
}
