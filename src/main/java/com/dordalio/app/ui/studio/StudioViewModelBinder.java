/*
 * A two-argument callback that takes a String and an Integer and reports them as a status on the
 * bound view model: audio for selector 0, video for any other selector.
 */
package com.dordalio.app.ui.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StudioViewModelBinder implements Function2 {
    public final int type;
    public final StudioViewModel view;

    public StudioViewModelBinder(final StudioViewModel view, final int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.type;
        StudioViewModel studioViewModel = this.view;
        // Both casts run before the switch. A non-String first argument, or a null or non-Integer
        // second argument, throws before any report is made.
        String str = (String) p0;
        int i2 = ((Integer) p1).intValue();
        switch (i) {
            case 0:
                StudioViewModel.reportAudioStatus(studioViewModel, str, i2);
                break;
            default:
                StudioViewModel.reportVideoStatus(studioViewModel, str, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
