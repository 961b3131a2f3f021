/*
 * One Function1 class serves three unrelated callers, each with its own constructor. Kind 0
 * handles a changed phone code string for the auth sheet, kind 1 fills a sidebar conversation list
 * and kind 2 builds studio content. Untyped Object fields are reused as slots whose contents
 * depend on kind, and invoke casts them back to the types the matching constructor stored. Kind is
 * set only by these constructors, so it is always 0, 1 or 2, and the default branch runs only for
 * kind 2.
 */
package com.dordalio.app.ui.auth;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.dordalio.app.data.auth.AuthRepository;
import com.dordalio.app.data.models.CreativeModelSpec;
import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.shell.AppSidebarKt;
import com.dordalio.app.ui.studio.StudioScreenKt;
import com.dordalio.app.ui.studio.StudioViewModel;
import com.dordalio.app.ui.theme.SmaxPalette;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthPaletteLambda implements Function1 {
    // Selects which body runs; the Object fields hold different captures per body.
    public final int kind;
    /**
     * The type of this slot depends on kind: a MutableState for kind 0, the selected id String for
     * kind 1 and the StudioViewModel for kind 2.
     */
    public final Object $selectedGroup$delegate;
    public final MutableState $error$delegate;
    public final Object $callback;
    public final Object $scope;
    public final MutableState $loading$delegate;
    public final Object $selectedModel;
    public final Object $pendingDeleteId$delegate;
    public final Object $vm;

    /**
     * Kind 2 constructor. The StudioViewModel goes into the selectedGroup slot, the palette into
     * the scope slot and the Context into the vm slot, which is where the default branch reads
     * them back.
     */
    public AuthPaletteLambda(StudioViewModel studioViewModel, MutableState state, Function0 callback, SmaxPalette palette, MutableState otherState, CreativeModelSpec spec, MutableState specState, Context context) {
        super();
        this.kind = 2;
        this.$selectedGroup$delegate = studioViewModel;
        this.$error$delegate = state;
        this.$callback = callback;
        this.$scope = palette;
        this.$loading$delegate = otherState;
        this.$selectedModel = spec;
        this.$pendingDeleteId$delegate = specState;
        this.$vm = context;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch must cast the slots exactly as its constructor filled them; a mismatch
        // throws ClassCastException on the first invoke, not at construction.
        switch(this.kind){
            case 0: {
                h9.u_2 scope = (h9.u_2)this.$scope;
                MutableState pendingDeleteId = (MutableState)this.$pendingDeleteId$delegate;
                MutableState selectedGroup = (MutableState)this.$selectedGroup$delegate;
                AuthRepository repository = (AuthRepository)this.$selectedModel;
                SmaxViewModel model = (SmaxViewModel)this.$vm;
                Function0 callback = (Function0)this.$callback;
                // For kind 0 the argument is the new code text; a non-String value throws
                // ClassCastException here.
                String code = (String)value;
                AuthSheetKt.onPhoneCodeChanged(this.$error$delegate, this.$loading$delegate, scope, pendingDeleteId, selectedGroup, repository, model, callback, code);
                break;
            }
            case 1: {
                List items = (List)this.$pendingDeleteId$delegate;
                String selectedId = (String)this.$selectedGroup$delegate;
                Function1 firstAction = (Function1)this.$scope;
                Function1 secondAction = (Function1)this.$selectedModel;
                Function1 thirdAction = (Function1)this.$vm;
                SmaxPalette palette = (SmaxPalette)this.$callback;
                MutableState otherState = this.$loading$delegate;
                // The argument is cast and passed last, after the eight kind 1 captures.
                e1.t_2 listScope = (e1.t_2)value;
                AppSidebarKt.renderSidebarConversationList(items, selectedId, firstAction, secondAction, thirdAction, this.$error$delegate, palette, otherState, listScope);
                break;
            }
            default: {
                StudioViewModel studioViewModel = (StudioViewModel)this.$selectedGroup$delegate;
                Function0 callback = (Function0)this.$callback;
                SmaxPalette palette = (SmaxPalette)this.$scope;
                CreativeModelSpec spec = (CreativeModelSpec)this.$selectedModel;
                MutableState specState = (MutableState)this.$pendingDeleteId$delegate;
                Context context = (Context)this.$vm;
                // As in kind 1, the argument is cast and appended after the eight kind 2 captures.
                e1.t_2 listScope = (e1.t_2)value;
                StudioScreenKt.buildStudioContent(studioViewModel, this.$error$delegate, callback, palette, this.$loading$delegate, spec, specState, context, listScope);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 0 constructor. The repository is stored in the selectedModel slot and the view model in
     * the vm slot, and case 0 reads them from there.
     */
    public AuthPaletteLambda(h9.u_2 scope, MutableState error, MutableState loading, MutableState pendingDeleteId, MutableState selectedGroup, AuthRepository repository, SmaxViewModel vm, Function0 callback) {
        super();
        this.kind = 0;
        this.$error$delegate = error;
        this.$loading$delegate = loading;
        this.$scope = scope;
        this.$pendingDeleteId$delegate = pendingDeleteId;
        this.$selectedGroup$delegate = selectedGroup;
        this.$selectedModel = repository;
        this.$vm = vm;
        this.$callback = callback;
    }

    /**
     * Kind 1 constructor: the item list sits in the pendingDeleteId slot and the palette in the
     * callback slot.
     */
    public AuthPaletteLambda(List items, String selectedId, Function1 firstAction, Function1 secondAction, Function1 thirdAction, MutableState state, SmaxPalette palette, MutableState otherState) {
        super();
        this.kind = 1;
        this.$pendingDeleteId$delegate = items;
        this.$selectedGroup$delegate = selectedId;
        this.$scope = firstAction;
        this.$selectedModel = secondAction;
        this.$vm = thirdAction;
        this.$error$delegate = state;
        this.$callback = palette;
        this.$loading$delegate = otherState;
    }
}
