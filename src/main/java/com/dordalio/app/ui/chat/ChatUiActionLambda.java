/*
 * Turns one shared a2.l1_2 state holder into a no-argument callback, and kind picks one of thirty
 * branches. They cover chat menus and dialogs, composer and message flags, widgets, library
 * panels, project forms, settings dialogs and the sidebar profile menu. Most branches delegate to
 * a helper in the matching screen file, and the rest write null straight into the state. Every
 * branch returns k8.l_2.a, so the caller gets the same result whatever ran.
 */
package com.dordalio.app.ui.chat;

import com.dordalio.app.ui.chat.widgets.ChatWidgetsExtraKt;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.sections.WorkspaceScreensKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.shell.AppSidebarKt;

public final class ChatUiActionLambda implements x8.a_2 {
    /**
     * Fixed at construction: values 0 to 28 have their own case, and any other value clears the
     * state like the default.
     */
    public final int kind;
    public final a2.l1_2 state;

    public ChatUiActionLambda(int kind, a2.l1_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        k8.l_2 unit = k8.l_2.a;
        a2.l1_2 state = this.state;

        switch (this.kind) {
            case 0:
                ChatScreenKt.dismissChatMenu(state);
                return unit;
            case 1:
                ChatScreenKt.dismissChatSearch(state);
                return unit;
            case 2:
                ChatScreenKt.dismissChatDialog(state);
                return unit;
            case 3:
                // Cases 3, 8, 12, 13, 14 and 18 clear the held value directly, exactly as the
                // default does, so these kind values behave identically at runtime.
                state.setValue(null);
                return unit;
            case 4:
                ChatScreenKt.dismissChatPanel(state);
                return unit;
            case 5:
                // Cases 5 to 7 pass the state to helpers in other chat files (ComposerKt and
                // MessageItemKt); what each one writes is decided there.
                ComposerKt.resetMenuState(state);
                return unit;
            case 6:
                ComposerKt.toggleMenuState(state);
                return unit;
            case 7:
                MessageItemKt.toggleFlag(state);
                return unit;
            case 8:
                state.setValue(null);
                return unit;
            case 9:
                // Cases 9 to 11 hand the state to widget helpers in ChatWidgetsExtraKt.
                ChatWidgetsExtraKt.showSponsoredPartner(state);
                return unit;
            case 10:
                ChatWidgetsExtraKt.renderVisualImage(state);
                return unit;
            case 11:
                ChatWidgetsExtraKt.codeRunner(state);
                return unit;
            case 12:
                state.setValue(null);
                return unit;
            case 13:
                state.setValue(null);
                return unit;
            case 14:
                state.setValue(null);
                return unit;
            case 15:
                // Cases 15 to 28 route to section, workspace, settings and sidebar helpers. The
                // kind number is the only link between a call site and its helper, so renumbering
                // cases changes what every existing constructor call does.
                SectionsKt.showLibraryPanel(state);
                return unit;
            case 16:
                SectionsKt.hideLibraryDialog(state);
                return unit;
            case 17:
                SectionsKt.hideLibraryPanel(state);
                return unit;
            case 18:
                state.setValue(null);
                return unit;
            case 19:
                WorkspaceScreensKt.dismissNewProjectForm(state);
                return unit;
            case 20:
                WorkspaceScreensKt.setNewProjectVisible(state);
                return unit;
            case 21:
                WorkspaceScreensKt.dismissNewProjectSheet(state);
                return unit;
            case 22:
                SettingsScreenKt.showClearChatDialog(state);
                return unit;
            case 23:
                SettingsScreenKt.showClearImagesDialog(state);
                return unit;
            case 24:
                SettingsScreenKt.cancelEndpointEdit(state);
                return unit;
            case 25:
                SettingsScreenKt.hideClearChatDialog(state);
                return unit;
            case 26:
                SettingsScreenKt.hideClearImagesDialog(state);
                return unit;
            case 27:
                SettingsScreenKt.dismissEndpointEdit(state);
                return unit;
            case 28:
                AppSidebarKt.hideProfileMenu(state);
                return unit;
            default:
                state.setValue(null);
                return unit;
        }
    }
}
