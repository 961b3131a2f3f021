/*
 * Captures everything one message's action area needs. When invoked with a scope argument, it
 * passes those captured values plus that scope to ChatScreenKt.renderMessageActions. The fields
 * are final and set only in the constructor, so each instance always renders with the values it
 * was built with.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.data.chat.Message;
import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.common.SmaxClipboard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ChatMessageActions implements Function1 {
    public final boolean enabled;
    public final List items;
    public final boolean busy;
    public final SmaxViewModel viewModel;
    public final Message message;
    public final boolean selected;
    public final String text;
    public final SmaxClipboard clipboard;

    public ChatMessageActions(boolean enabled, List items, boolean busy, SmaxViewModel viewModel, Message message,
            boolean selected, String text, SmaxClipboard clipboard) {
        this.enabled = enabled;
        this.items = items;
        this.busy = busy;
        this.viewModel = viewModel;
        this.message = message;
        this.selected = selected;
        this.text = text;
        this.clipboard = clipboard;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        SmaxClipboard currentClipboard = clipboard;
        // The argument must be an e1.t_2; any other type throws ClassCastException here, before
        // rendering starts.
        e1.t_2 scope = (e1.t_2) scopeArg;
        ChatScreenKt.renderMessageActions(enabled, items, busy, viewModel, message, selected, text, currentClipboard, scope);
        return Unit.INSTANCE;
    }
}
