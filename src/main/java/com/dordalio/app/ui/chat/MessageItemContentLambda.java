/*
 * Holds every argument of one message row so the row can be drawn later as a two-argument Composer
 * lambda. Invoke casts the first argument to Composer and the second to Number, then forwards all
 * twenty-one captured values with them to MessageItemKt.invokeMessageItem. There is no kind
 * switch, so each instance has one fixed target.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.Composer;
import com.dordalio.app.data.chat.Message;
import k8.Unit;
import o2.Modifier;
import x8.Function0;
import x8.Function1;
import x8.Function2;

public final class MessageItemContentLambda implements Function2 {
    public final Message message;
    public final boolean isMine;
    public final boolean isEdited;
    /**
     * Several fields share a type: the Function1 and Function0 callbacks, the booleans and the
     * four trailing ints. The constructor and the call match them only by position, so reordering
     * either side still compiles and quietly swaps values.
     */
    public final Function1 onLongPress;
    public final Function0 onClick;
    public final Function1 onRetry;
    public final Modifier modifier;
    public final String text;
    public final boolean showTimestamp;
    public final boolean showAvatar;
    public final Function1 onLinkClick;
    public final Function2 content;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final boolean selectable;
    public final boolean expanded;
    public final Function1 onExpand;
    public final int index;
    public final int count;
    public final int maxWidth;
    public final int padding;

    public MessageItemContentLambda(Message message, boolean isMine, boolean isEdited, Function1 onLongPress, Function0 onClick, Function1 onRetry, Modifier modifier, String text, boolean showTimestamp, boolean showAvatar, Function1 onLinkClick, Function2 content, Function0 onCopy, Function0 onDelete, boolean selectable, boolean expanded, Function1 onExpand, int index, int count, int maxWidth, int padding) {
        this.message = message;
        this.isMine = isMine;
        this.isEdited = isEdited;
        this.onLongPress = onLongPress;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.text = text;
        this.showTimestamp = showTimestamp;
        this.showAvatar = showAvatar;
        this.onLinkClick = onLinkClick;
        this.content = content;
        this.onCopy = onCopy;
        this.onDelete = onDelete;
        this.selectable = selectable;
        this.expanded = expanded;
        this.onExpand = onExpand;
        this.index = index;
        this.count = count;
        this.maxWidth = maxWidth;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // A second argument that is not a Number fails the cast before invokeMessageItem runs.
        int i = ((Number) p1).intValue();
        // Unlike the call in MessageItemHeaderLambda, this call also passes onLinkClick and
        // padding, and it places modifier right after onRetry.
        MessageItemKt.invokeMessageItem(
                this.message, this.isMine, this.isEdited, this.onLongPress, this.onClick, this.onRetry, this.modifier,
                this.text, this.showTimestamp, this.showAvatar, this.onLinkClick, this.content, this.onCopy, this.onDelete,
                this.selectable, this.expanded, this.onExpand, this.index, this.count, this.maxWidth, this.padding,
                composer, i);
        return Unit.INSTANCE;
    }
}
