/*
 * Holds twenty-one values gathered for ChatScreenKt.ChatScreen and supplies them when its
 * three-argument a method runs. a casts the first argument to c1.w_2 and the second to a2.q_2, and
 * unboxes the third as an Integer. It then appends those three after the stored values, in
 * constructor parameter order. ChatScreen's result is ignored and k8.l_2.a is returned. Every
 * field is final and assigned once, so each call reuses the references given at construction.
 */
package com.dordalio.app.ui.chat;

import app.ui.tasks.t3_2;

import android.content.Context;

import com.dordalio.app.data.chat.Message;
import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.common.SmaxClipboard;

import java.util.List;

public final class ChatScreenContent2 implements x8.q_2 {

    /**
     * This is a raw List, stored by reference without a copy, so changes later made to the same
     * list object are what ChatScreen sees when a runs.
     */
    public final List messages;
    public final String conversationId;
    public final SmaxViewModel viewModel;
    public final x8.a_2 onRegenerate;
    public final x8.l_2 onSelectMessage;
    public final SmaxClipboard clipboard;
    public final Context context;
    public final x8.a_2 onDeleteMessage;
    public final a2.l1_2 pendingDelete;
    public final a2.l1_2 scrollState;
    public final e1.y_2 drawerState;
    public final boolean isStreaming;
    public final Message selectedMessage;
    public final boolean showSidebar;
    public final a2.l1_2 inputState;
    public final x8.a_2 onOpenSettings;
    public final c.m_2 sheetState;
    public final c.m_2 pickerState;
    public final a2.l1_2 menuState;
    public final t3_2 chatSettings;
    public final h9.u_2 navigator;

    /**
     * Parameters arrive in the order ChatScreen receives them in a. Reordering either side
     * silently swaps values of the same type, such as the four a2.l1_2, three x8.a_2 or two c.m_2
     * values.
     */
    public ChatScreenContent2(List messages, String conversationId, SmaxViewModel viewModel, x8.a_2 onRegenerate, x8.l_2 onSelectMessage, SmaxClipboard clipboard, Context context, x8.a_2 onDeleteMessage, a2.l1_2 pendingDelete, a2.l1_2 scrollState, e1.y_2 drawerState, boolean isStreaming, Message selectedMessage, boolean showSidebar, a2.l1_2 inputState, x8.a_2 onOpenSettings, c.m_2 sheetState, c.m_2 pickerState, a2.l1_2 menuState, t3_2 chatSettings, h9.u_2 navigator) {
        this.messages = messages;
        this.conversationId = conversationId;
        this.viewModel = viewModel;
        this.onRegenerate = onRegenerate;
        this.onSelectMessage = onSelectMessage;
        this.clipboard = clipboard;
        this.context = context;
        this.onDeleteMessage = onDeleteMessage;
        this.pendingDelete = pendingDelete;
        this.scrollState = scrollState;
        this.drawerState = drawerState;
        this.isStreaming = isStreaming;
        this.selectedMessage = selectedMessage;
        this.showSidebar = showSidebar;
        this.inputState = inputState;
        this.onOpenSettings = onOpenSettings;
        this.sheetState = sheetState;
        this.pickerState = pickerState;
        this.menuState = menuState;
        this.chatSettings = chatSettings;
        this.navigator = navigator;
    }

    @Override
    public Object a(Object p1, Object p2, Object p3) {
        c1.w_2 scope = (c1.w_2) p1;
        a2.q_2 composer = (a2.q_2) p2;
        // A null third argument throws a NullPointerException on unboxing before ChatScreen is
        // reached.
        int intValue = ((Integer) p3).intValue();
        ChatScreenKt.ChatScreen(messages, conversationId, viewModel, onRegenerate, onSelectMessage, clipboard, context, onDeleteMessage, pendingDelete, scrollState, drawerState, isStreaming, selectedMessage, showSidebar, inputState, onOpenSettings, sheetState, pickerState, menuState, chatSettings, navigator, scope, composer, intValue);
        return k8.l_2.a;
    }
}
