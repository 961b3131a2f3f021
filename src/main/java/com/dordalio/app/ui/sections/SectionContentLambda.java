/*
 * Adapts two item-drawing functions to the four-argument Function4 shape. caseIndex picks which
 * one runs, and items and host are stored untyped so one class serves both. Case 0 casts them to a
 * shared conversation and a palette for WorkspaceScreensKt.addMessageItem. Any other index casts
 * them to an ArrayList and a studio view model for StudioScreenKt.drawRecentFeedItem.
 */
package com.dordalio.app.ui.sections;

import app.ui.tasks.q_2;

import com.dordalio.app.data.chat.SharedConversation;
import com.dordalio.app.ui.studio.StudioScreenKt;
import com.dordalio.app.ui.studio.StudioViewModel;
import com.dordalio.app.ui.theme.SmaxPalette;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class SectionContentLambda implements Function4 {
    public final int caseIndex;
    public final Object items;
    public final Object host;

    public SectionContentLambda(int caseIndex, Object items, Object host) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.host = host;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // A caseIndex that doesn't match the types of items and host is not caught at
        // construction; it fails here with ClassCastException.
        switch (caseIndex) {
            case 0:
                WorkspaceScreensKt.addMessageItem((SharedConversation) items, (SmaxPalette) host, (e1.c_2) scope, (Integer) index, (q_2) composer, (Integer) changed);
                break;
            default:
                StudioScreenKt.drawRecentFeedItem((ArrayList) items, (StudioViewModel) host, (e1.c_2) scope, (Integer) index, (q_2) composer, (Integer) changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
