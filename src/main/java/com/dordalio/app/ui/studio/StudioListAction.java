/*
 * A zero-argument action that captures a view model, a list and an index. On invoke it passes all
 * three to StudioScreenKt.openFeedItem when the selector is 0, or to deleteFeedItem for any other
 * selector. The index is fixed when the action is built and is resolved against the list only
 * inside the called helper.
 */
package com.dordalio.app.ui.studio;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StudioListAction implements Function0 {
    public final List $items;
    public final int $index;
    public final int $tmp0_InterceptedSSLSession;
    public final StudioViewModel $this_StudioScreen;

    /**
     * The last parameter is the selector, which is stored separately from the list and index it
     * acts on.
     */
    public StudioListAction(StudioViewModel model, List items, int index, int type) {
        this.$tmp0_InterceptedSSLSession = type;
        this.$this_StudioScreen = model;
        this.$items = items;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        int i = this.$tmp0_InterceptedSSLSession;
        List list = this.$items;
        int i2 = this.$index;
        switch (i) {
            case 0:
                StudioScreenKt.openFeedItem(this.$this_StudioScreen, list, i2);
                break;
            default:
                StudioScreenKt.deleteFeedItem(this.$this_StudioScreen, list, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
