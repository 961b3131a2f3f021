/*
 * A zero-argument action that applies one captured string to a view model through the update
 * chosen by the selector. Selector 0 updates the camera, 1 the genre, 2 the aspect, 3 the length
 * and 4 toggles a style. Any other value updates the resolution.
 */
package com.dordalio.app.ui.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StudioStringAction implements Function0 {
    public final int tmp;
    public final StudioViewModel view;
    public final String data;

    /**
     * The int parameter is the selector, and the string is passed to the view model exactly as
     * given.
     */
    public StudioStringAction(final StudioViewModel studioViewModel, final String str, final int i) {

        this.tmp = i;
        this.view = studioViewModel;
        this.data = str;
    }

    @Override
    public final Object invoke() {
        int i = this.tmp;
        StudioViewModel tab = this.view;
        switch (i) {
            case 0:
                tab.updateCamera(this.data);
                break;
            case 1:
                tab.selectGenre(this.data);
                break;
            case 2:
                tab.updateAspect(this.data);
                break;
            case 3:
                tab.updateLength(this.data);
                break;
            // Unlike the other cases, this one calls a toggle method, so each repeated invocation
            // calls toggleStyle again with the same string.
            case 4:
                tab.toggleStyle(this.data);
                break;
            default:
                tab.updateResolution(this.data);
                break;
        }
        return Unit.INSTANCE;
    }
}
