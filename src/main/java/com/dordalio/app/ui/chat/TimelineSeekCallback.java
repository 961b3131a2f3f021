/*
 * Handles a one-argument call in one of two ways chosen by kind. Kind 0 forwards target, step and
 * the argument to WelcomePaneKt.applyStaggerFrame. Any other kind treats the argument as a Long
 * frame time and advances the u0.i1_2 target.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.y1_2;

public final class TimelineSeekCallback implements x8.l_2 {

    public final int kind;
    public final Object target;
    public final float step;

    public TimelineSeekCallback(Object target, float step, int kind) {
        this.kind = kind;
        this.target = target;
        this.step = step;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                WelcomePaneKt.applyStaggerFrame((u0.c_2) this.target, this.step, (v2.z_2) p1);
                return k8.l_2.a;
            default: {
                u0.i1_2 timeline = (u0.i1_2) this.target;
                long timeNanos = ((Long) p1).longValue();
                // When g returns true, the frame is skipped entirely and k8.l_2.a is returned.
                boolean isDragging = timeline.g();
                y1_2 startTime = timeline.g;
                if (!isDragging) {
                    // The first frame records the start time.
                    if (startTime.h() == Long.MIN_VALUE) {
                        startTime.i(timeNanos);
                        timeline.a.a.setValue(Boolean.TRUE);
                    }
                    long elapsed = timeNanos - startTime.h();
                    float scale = this.step;
                    if (scale != 0.0f) {
                        double dNanos = scale;
                        // Example: a start of 1000 and a frame time of 5000 give 4000, which a
                        // step of 2.0 turns into 2000, while a step of 0 leaves 4000. The quotient
                        // is NaN only when step itself is NaN, because NaN is not equal to 0.
                        double rounded = elapsed / dNanos;
                        if (java.lang.Double.isNaN(rounded)) {
                            a2.h_2.s("Cannot round NaN value.");
                            // This path returns null rather than k8.l_2.a.
                            return null;
                        }
                        elapsed = Math.round(rounded);
                    }
                    y1_2 offsetTimer = timeline.f;
                    if (timeline.b == null) {
                        offsetTimer.i(elapsed);
                    }
                    // The flag is true only when step is 0, that is, when elapsed was not divided.
                    timeline.h(elapsed, scale == 0.0f);
                }
                return k8.l_2.a;
            }
        }
    }
}
