/*
 * Stores a time value and an index, and on invoke draws one of two items with them. Kind 0 calls
 * MessageItemKt.drawStreamCursor, and any other kind calls ModelPickerKt.drawDivider.
 */
package com.dordalio.app.ui.chat;

public final class PickerContent implements x8.p_2 {

    public final int kind;
    public final long timeMillis;
    public final int index;

    /**
     * The constructor takes index first, but both targets receive timeMillis first and index
     * second.
     */
    public PickerContent(int index, int kind, long timeMillis) {
        this.kind = kind;
        this.timeMillis = timeMillis;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int pickerKind = this.kind;
        a2.q_2 composer = (a2.q_2) p1;
        int intValue = ((Integer) p2).intValue();
        switch (pickerKind) {
            case 0:
                MessageItemKt.drawStreamCursor(this.timeMillis, this.index, composer, intValue);
                break;
            default:
                ModelPickerKt.drawDivider(this.timeMillis, this.index, composer, intValue);
                break;
        }
        return k8.l_2.a;
    }
}
