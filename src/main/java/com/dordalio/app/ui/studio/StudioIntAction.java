/*
 * A zero-argument action bound to a view model and an int amount. The selector chosen at
 * construction picks which update invoke applies: 0 is BPM, 1 is audio duration, 2 is image count,
 * and any other value is video duration.
 */
package com.dordalio.app.ui.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StudioIntAction implements Function0 {
    public final StudioViewModel view;
    public final int $delta;
    public final int tmp;

    /**
     * Parameter order differs from field order: the second parameter is the amount that is passed
     * on, and the third is the selector.
     */
    public StudioIntAction(final StudioViewModel view, final int i, final int i2) {
        this.tmp = i2;
        this.view = view;
        this.$delta = i;
    }

    @Override
    public final Object invoke() {
        int i = this.tmp;
        StudioViewModel tab = this.view;
        switch (i) {
            case 0:
                tab.updateBpm(this.$delta);
                break;
            case 1:
                tab.updateAudioDuration(this.$delta);
                break;
            case 2:
                tab.updateImageCount(this.$delta);
                break;
            default:
                tab.updateVideoDuration(this.$delta);
                break;
        }
        return Unit.INSTANCE;
    }
}
