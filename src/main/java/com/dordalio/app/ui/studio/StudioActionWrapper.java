/*
 * Wraps a no-argument function and acts on it according to the type code fixed at construction.
 * Codes 0 to 3 hand the function to one of four screen helpers and return Unit. Codes 4 to 6 call
 * it directly and return true. Any other code calls it and clamps its numeric result into 0..1 as
 * a Float.
 */
package com.dordalio.app.ui.studio;

import com.dordalio.app.ui.voice.VoiceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StudioActionWrapper implements Function0 {

    public final Function0 view;
    public final int type;

    public StudioActionWrapper(final Function0 function0, final int i) {

        this.type = i;
        this.view = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Function0 function0 = this.view;
        switch (i) {
            case 0:
                StudioScreenKt.runFeedRowAction(function0);
                return Unit.INSTANCE;
            case 1:
                StudioScreenKt.runModeChipSelect(function0);
                return Unit.INSTANCE;
            case 2:
                VoiceScreenKt.invokeBubbleAction(function0);
                return Unit.INSTANCE;
            case 3:
                VoiceScreenKt.invokeBubbleSecondaryAction(function0);
                return Unit.INSTANCE;
            // Codes 4, 5 and 6 behave the same way: the wrapped function runs, and Boolean.TRUE is
            // returned whatever the function yields.
            case 4:
                function0.invoke();
                return Boolean.TRUE;
            case 5:
                function0.invoke();
                return Boolean.TRUE;
            case 6:
                function0.invoke();
                return Boolean.TRUE;
            default: {
                // Clamp the value to the range [0, 1]
                float floatValue = ((Number) function0.invoke()).floatValue();
                // For example, -0.3 becomes 0.0 here, 1.7 becomes 1.0 below, and 0.4 passes
                // through unchanged. NaN fails both tests and is returned as NaN. The result must
                // be a Number, or the cast above throws.
                if (floatValue < 0.0f) {
                    floatValue = 0.0f;
                }
                return Float.valueOf(floatValue > 1.0f ? 1.0f : floatValue);
            }
        }
    }
}
