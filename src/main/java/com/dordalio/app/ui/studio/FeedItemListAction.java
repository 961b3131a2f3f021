/*
 * One Function1 whose behaviour is picked by the int given at construction. Selector 0 maps an
 * index to the id of the FeedItem at that position in the captured list. Selector 1 passes every
 * element to e1_2.j on the given object, and any other value passes each element to e1_2.g. The
 * list reference is kept, so changes made to the same list before a call are seen by that call.
 */
package com.dordalio.app.ui.studio;

import com.dordalio.app.data.media.FeedItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l3.e1_2;
import l3.f1_2;

public final class FeedItemListAction implements Function1 {

    public final ArrayList $items;
    public final int $tmp0_InterceptedSSLSession;

    public FeedItemListAction(int i, ArrayList items) {
        this.$tmp0_InterceptedSSLSession = i;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$tmp0_InterceptedSSLSession;
        ArrayList items = this.$items;
        switch (i) {
            case 0:
                // The index must lie in 0..size-1, or ArrayList.get throws
                // IndexOutOfBoundsException.
                int intValue = ((Integer) obj).intValue();
                return ((FeedItem) items.get(intValue)).getId();
            case 1:
                e1_2 iVar = (e1_2) obj;
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    // Every element must be an f1_2, or this cast throws ClassCastException. An
                    // empty list makes no calls and simply returns Unit.
                    e1_2.j(iVar, (f1_2) it.next(), 0, 0);
                }
                return Unit.INSTANCE;
            default:
                e1_2 listBuilder = (e1_2) obj;
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    e1_2.g(listBuilder, (f1_2) it2.next(), 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
