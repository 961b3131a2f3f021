/*
 * Serves as the single-argument callback for many text fields, tab selectors and list builders
 * across the auth, chat, sections, workspace, settings, sidebar and studio screens, each instance
 * bound to one MutableState chosen at construction. Kinds 0 to 20 forward the value and state to a
 * screen-specific setter. Kinds 21 to 27 write the state directly or call a function stored in it.
 * Any other kind treats the state as holding a float mapping function. Every branch casts the
 * argument to the type its caller must supply, so a wrong type throws ClassCastException.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import com.dordalio.app.ui.chat.ChatScreenKt;
import com.dordalio.app.ui.chat.SheetsKt;
import com.dordalio.app.ui.chat.widgets.ChatWidgetsExtraKt;
import com.dordalio.app.ui.sections.SectionsKt;
import com.dordalio.app.ui.sections.WorkspaceScreensKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.settings.SettingsTabsKt;
import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.studio.StudioScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthStateCallbackLambda implements Function1 {
    public final MutableState $state;
    // Selects which callback body this shared lambda class runs.
    public final int kind;

    /**
     * Kind comes first here, unlike the sibling classes where it is the last parameter.
     */
    public AuthStateCallbackLambda(int kind, MutableState state) {
        super();
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind){
            case 0: 
            {
                AuthSheetKt.updateValue(this.$state, (String)value);
                break;
            }
            case 1: 
            {
                AuthSheetKt.setTextValue(this.$state, (String)value);
                break;
            }
            case 2: 
            {
                // The Integer-valued kinds (2, 5 and 13) pass the value before the state, the
                // reverse of the String setters.
                ChatScreenKt.setChatStep((Integer)value, this.$state);
                break;
            }
            case 3: 
            {
                ChatScreenKt.setChatText(this.$state, (String)value);
                break;
            }
            case 4: 
            {
                ChatScreenKt.setChatTitle(this.$state, (String)value);
                break;
            }
            case 5: 
            {
                ChatScreenKt.setChatMode((Integer)value, this.$state);
                break;
            }
            case 6: 
            {
                SheetsKt.updateRenameText(this.$state, (String)value);
                break;
            }
            case 7: 
            {
                ChatWidgetsExtraKt.setPromptText(this.$state, (String)value);
                break;
            }
            case 8: 
            {
                // Kind 8 receives a non-text argument, cast and passed along with the state.
                SectionsKt.buildCategoryList(this.$state, (e1.t_2)value);
                break;
            }
            case 9: 
            {
                SectionsKt.setSearchText(this.$state, (String)value);
                break;
            }
            case 10: 
            {
                SectionsKt.setLinkText(this.$state, (String)value);
                break;
            }
            case 11: 
            {
                WorkspaceScreensKt.setNameField(this.$state, (String)value);
                break;
            }
            case 12: 
            {
                WorkspaceScreensKt.setDescriptionField(this.$state, (String)value);
                break;
            }
            case 13: 
            {
                SettingsScreenKt.setSettingsTab((Integer)value, this.$state);
                break;
            }
            case 14: 
            {
                SettingsScreenKt.setEndpointDraft(this.$state, (String)value);
                break;
            }
            case 15: 
            {
                SettingsTabsKt.setShowcasePassword(this.$state, (String)value);
                break;
            }
            case 16: 
            {
                SettingsTabsKt.setDisplayName(this.$state, (String)value);
                break;
            }
            case 17: 
            {
                SettingsTabsKt.setUsername(this.$state, (String)value);
                break;
            }
            case 18: 
            {
                AppSidebarKt.setRenameText(this.$state, (String)value);
                break;
            }
            case 19: 
            {
                AppSidebarKt.setSearchQuery(this.$state, (String)value);
                break;
            }
            case 20: 
            {
                StudioScreenKt.setEngineSearchText(this.$state, (String)value);
                break;
            }
            case 21: 
            {
                u1.h_2 selection = (u1.h_2)value;
                // The flag picks the second value over the first.
                y3.g_2 chosen = selection.c ? selection.b : selection.a;
                // The picked value is stored, not the selection object itself.
                this.$state.setValue(chosen);
                break;
            }
            case 22: 
            {
                List list = (List)value;
                // Only kind 22 checks for a null state; when it is null the list is discarded and
                // Unit is returned.
                if (this.$state != null) {
                    this.$state.setValue(list);
                    break;
                }
                break;
            }
            case 23: 
            {
                // Kind 23's state holds a Function1 that is read on every call, so storing a new
                // function redirects later events without rebuilding this lambda.
                u2.a_2 event = (u2.a_2)value;
                ((Function1)this.$state.getValue()).invoke(event);
                break;
            }
            case 24: 
            {
                // Kinds 24 to 27 are identical: the value is stored as is.
                this.$state.setValue((l3.w_2)value);
                break;
            }
            case 25: 
            {
                this.$state.setValue((l3.w_2)value);
                break;
            }
            case 26: 
            {
                this.$state.setValue((l3.w_2)value);
                break;
            }
            case 27: 
            {
                this.$state.setValue((l3.w_2)value);
                break;
            }
            default: 
            {
                // The default covers every kind above 27 and any negative kind; the argument must
                // be a Float.
                Float amount = (Float)value;
                // This is the only branch that does not return Unit. The stored function's Number
                // result is unboxed with floatValue and boxed again as a Float, so a stored
                // function that doubles its input returns 3.0 for 1.5.
                return ((Number)((Function1)this.$state.getValue()).invoke(amount)).floatValue();
            }
        }
        return Unit.INSTANCE;
    }
}
