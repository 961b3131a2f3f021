/*
 * Captures the arguments of an assistant message so it can be drawn later as a two-argument
 * Composer lambda. Invoke forwards the nineteen fields, the Composer and the int from its second
 * argument to MessageItemKt.invokeAssistantMessage. Each instance has a single target and changes
 * none of its fields.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.Composer;
import com.dordalio.app.data.chat.Message;
import k8.Unit;
import o2.Modifier;
import x8.Function0;
import x8.Function1;
import x8.Function2;

public final class MessageItemHeaderLambda implements Function2 {
    /**
     * The field order differs from MessageItemContentLambda: text comes before modifier, and there
     * is no onLinkClick or padding.
     */
    public final Message message;
    public final boolean isMine;
    public final boolean isEdited;
    public final Function1 onLongPress;
    public final Function0 onClick;
    public final Function1 onRetry;
    public final String text;
    public final boolean showTimestamp;
    public final Modifier modifier;
    public final boolean selectable;
    public final Function2 content;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final boolean expanded;
    public final boolean showAvatar;
    public final Function1 onExpand;
    public final int index;
    public final int count;
    public final int maxWidth;

    /**
     * Values are stored as given. Several parameters share a type (the booleans, the Function1 and
     * Function0 callbacks, the three trailing ints), so callers must pass them in exactly this
     * order or they land in the wrong field without a compile error.
     */
    public MessageItemHeaderLambda(Message message, boolean isMine, boolean isEdited, Function1 onLongPress, Function0 onClick, Function1 onRetry, String text, boolean showTimestamp, Modifier modifier, boolean selectable, Function2 content, Function0 onCopy, Function0 onDelete, boolean expanded, boolean showAvatar, Function1 onExpand, int index, int count, int maxWidth) {
        this.message = message;
        this.isMine = isMine;
        this.isEdited = isEdited;
        this.onLongPress = onLongPress;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.text = text;
        this.showTimestamp = showTimestamp;
        this.modifier = modifier;
        this.selectable = selectable;
        this.content = content;
        this.onCopy = onCopy;
        this.onDelete = onDelete;
        this.expanded = expanded;
        this.showAvatar = showAvatar;
        this.onExpand = onExpand;
        this.index = index;
        this.count = count;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The int is read through Number.intValue, so any Number subtype is accepted.
        int i = ((Number) p1).intValue();
        MessageItemKt.invokeAssistantMessage(
                this.message, this.isMine, this.isEdited, this.onLongPress, this.onClick, this.onRetry, this.text,
                this.showTimestamp, this.modifier, this.selectable, this.content, this.onCopy, this.onDelete, this.expanded,
                this.showAvatar, this.onExpand, this.index, this.count, this.maxWidth, composer, i);
        return Unit.INSTANCE;
    }
}
