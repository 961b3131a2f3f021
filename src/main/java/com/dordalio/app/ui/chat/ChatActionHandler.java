/*
 * Wraps one callback as a no-argument function. Its invoke hands that callback to one of twelve
 * chat, picker, sections, sidebar or studio handlers, chosen by variant. The variant is fixed when
 * the object is built: the one-argument constructor sets it to 12, and the two-argument one takes
 * it from the caller. Any variant outside 0 to 11 goes to the default branch.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.studio.StudioScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatActionHandler implements Function0 {
    // Selects which action the callback is forwarded to; 12 builds the drawer state.
    public final int variant;
    public final Function1 callback;

    /**
     * Fixes variant at 12, so invoke always takes the default branch.
     */
    public ChatActionHandler(Function1 callback) {
        this.variant = 12;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 11 each pass callback to a single static handler and then return
        // Unit.INSTANCE.
        switch (variant) {
            case 0:
                ChatScreenKt.retainMessageActions(callback);
                return Unit.INSTANCE;
            case 1:
                ChatScreenKt.onOpenSidebar(callback);
                return Unit.INSTANCE;
            case 2:
                ChatScreenKt.onOpenModelPicker(callback);
                return Unit.INSTANCE;
            case 3:
                ChatScreenKt.onOpenAttachments(callback);
                return Unit.INSTANCE;
            case 4:
                ChatScreenKt.onOpenSettings(callback);
                return Unit.INSTANCE;
            case 5:
                ModelPickerKt.onPickerDismiss(callback);
                return Unit.INSTANCE;
            case 6:
                SectionsKt.onSectionSelected(callback);
                return Unit.INSTANCE;
            case 7:
                AppSidebarKt.onSidebarNewChat(callback);
                return Unit.INSTANCE;
            case 8:
                AppSidebarKt.onSidebarOpenStudio(callback);
                return Unit.INSTANCE;
            case 9:
                AppSidebarKt.onSidebarOpenSections(callback);
                return Unit.INSTANCE;
            case 10:
                AppSidebarKt.onSidebarOpenSettings(callback);
                return Unit.INSTANCE;
            case 11:
                StudioScreenKt.onStudioBack(callback);
                return Unit.INSTANCE;
            default:
                // Unlike every other branch, this returns a new object built from x1.a1_2.Closed
                // and the callback, not Unit. Negative variants and any variant above 12 also end
                // up here.
                return new x1.z0_2(x1.a1_2.Closed, callback);
        }
    }

    public ChatActionHandler(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }
}
