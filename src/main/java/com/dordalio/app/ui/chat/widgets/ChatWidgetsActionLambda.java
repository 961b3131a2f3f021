/*
 * Turns an index and a captured target into a no-argument callback. The kind set at construction
 * decides the action: kinds 0 and 1 write the index into a MutableState through one of two
 * setters, and any other kind hands the index to a method reached through a clipboard-manager
 * object.
 */
package com.dordalio.app.ui.chat.widgets;

import app.ui.tasks.MutableState;

import b2.l0_2;

import k8.Unit;

import x8.Function0;

import y3.j0_2;

public final class ChatWidgetsActionLambda implements Function0 {

    public final int index;

    public final int kind;

    public final Object target;

    /**
     * Always builds kind 2, so invoke takes the default branch.
     */
    public ChatWidgetsActionLambda(l0_2 clipboardManager, int index) {
        this.kind = 2;
        this.target = clipboardManager;
        this.index = index;
    }

    /**
     * Only kinds 0 and 1 suit a MutableState target; any other kind reaches the default branch,
     * which casts the target to l0_2.
     */
    public ChatWidgetsActionLambda(int index, MutableState state, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int index = this.index;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ChatWidgetsExtraKt.setSelectedIndex(index, (MutableState) obj);
                return unit;
            case 1:
                ChatWidgetsKt.setActiveIndex(index, (MutableState) obj);
                return unit;
            default:
                // Returns whatever d produces, not Unit.
                return ((j0_2) ((l0_2) obj).e).b.d(index);
        }
    }
}
