/*
 * A one-argument callback bound to a view model. Its selector decides both how the argument is
 * read and where it goes. Selectors 0 and 2, and any value above 3, treat the argument as a String
 * for the prompt, lyrics and negative prompt updates. Selectors 1 and 3 unbox it as an int index
 * for removeReference.
 */
package com.dordalio.app.ui.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StudioViewModelCallback implements Function1 {
    public final int type;
    public final StudioViewModel view;

    public StudioViewModelCallback(final StudioViewModel view, final int i) {
        this.type = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.type;
        StudioViewModel studioViewModel = this.view;
        switch (i) {
            case 0:
                StudioScreenKt.updatePrompt(studioViewModel, (String) p0);
                break;
            // Cases 1 and 3 are identical, and both need a non-null Integer, or the unboxing
            // throws.
            case 1:
                int i2 = ((Integer) p0).intValue();
                studioViewModel.removeReference(i2);
                break;
            case 2:
                StudioScreenKt.updateLyrics(studioViewModel, (String) p0);
                break;
            case 3:
                int i3 = ((Integer) p0).intValue();
                studioViewModel.removeReference(i3);
                break;
            default:
                StudioScreenKt.updateNegativePrompt(studioViewModel, (String) p0);
                break;
        }
        return Unit.INSTANCE;
    }
}
