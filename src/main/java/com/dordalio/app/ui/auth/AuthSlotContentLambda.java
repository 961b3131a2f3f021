/*
 * A composable body invoked with a Composer and change flags. It draws one of four screens chosen
 * by kind: the auth sheet, the shared chat screen, the projects screen or the profile tab. Each
 * target receives the same view model and callback captures.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.sections.WorkspaceScreensKt;
import com.dordalio.app.ui.settings.SettingsTabsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthSlotContentLambda implements Function2 {
    public final Function0 $onAction;
    /**
     * Flags fixed at construction; forwarded alongside the per-call flags from invoke, not merged
     * with them.
     */
    public final int changedFlags;
    // Selects which composable body this shared lambda class runs.
    public final int kind;
    public final SmaxViewModel $model;

    public AuthSlotContentLambda(SmaxViewModel model, Function0 onAction, int changedFlags, int kind) {
        super();
        this.kind = kind;
        this.$model = model;
        this.$onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Integer)changedArg).intValue();
        // Any kind above 2 draws the profile tab.
        switch(this.kind){
            case 0: 
            {
                AuthSheetKt.showAuthSheet(this.$model, this.$onAction, this.changedFlags, composer, changed);
                break;
            }
            case 1: 
            {
                WorkspaceScreensKt.showSharedChatScreen(this.$model, this.$onAction, this.changedFlags, composer, changed);
                break;
            }
            case 2: 
            {
                WorkspaceScreensKt.showProjectsScreen(this.$model, this.$onAction, this.changedFlags, composer, changed);
                break;
            }
            default: 
            {
                SettingsTabsKt.updateProfileTab(this.$model, this.$onAction, this.changedFlags, composer, changed);
            }
        }
        return Unit.INSTANCE;
    }
}
