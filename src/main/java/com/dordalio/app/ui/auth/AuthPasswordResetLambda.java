/*
 * A no-argument callback built around a view model and two MutableState holders, with six
 * behaviours chosen by kind. Kind 0 starts a password reset for the entered email. Kinds 1 to 5
 * pass the same three captures to chat-draft, endpoint and profile functions, so for those kinds
 * the holders named email and error are simply the two states each caller supplies.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.MutableState;

import com.dordalio.app.ui.SmaxViewModel;
import com.dordalio.app.ui.chat.ChatScreenKt;
import com.dordalio.app.ui.settings.SettingsScreenKt;
import com.dordalio.app.ui.settings.SettingsTabsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class AuthPasswordResetLambda implements Function0 {
    public final MutableState $email$delegate;
    public final MutableState $error$delegate;
    // Selects which action this shared lambda class runs.
    public final int kind;
    public final SmaxViewModel $model;

    /**
     * The three-argument form fixes kind at 0, the password-reset path.
     */
    public AuthPasswordResetLambda(SmaxViewModel model, MutableState email, MutableState error) {
        super();
        this.kind = 0;
        this.$model = model;
        this.$email$delegate = email;
        this.$error$delegate = error;
    }

    public AuthPasswordResetLambda(SmaxViewModel model, MutableState email, MutableState error, int kind) {
        super();
        this.kind = kind;
        this.$model = model;
        this.$email$delegate = email;
        this.$error$delegate = error;
    }

    @Override
    public final Object invoke() {
        switch(this.kind){
            case 0: 
            {
                int env = AuthSheetKt.defaultEnv;
                // Surrounding whitespace is trimmed first, so "  a@b  " becomes "a@b".
                String email = StringsKt.trim((CharSequence)((String)this.$email$delegate.getValue())).toString();
                // An entry without '@' counts as missing: " abc " trims to "abc", is set to null
                // and leads to the error message instead of a reset request.
                if (!StringsKt.contains(email, '@', false)) {
                    email = null;
                }
                if (email != null) {
                    this.$model.startPasswordResetFor(email);
                    break;
                }
                // The message goes to the error holder and no reset is started.
                this.$error$delegate.setValue("Enter your email above first.");
                break;
            }
            // Kinds 1 to 5 only forward the captures; kind 5 and any higher value reach
            // saveProfileFields through the default branch.
            case 1: 
            {
                ChatScreenKt.loadChatDraft(this.$model, this.$email$delegate, this.$error$delegate);
                break;
            }
            case 2: 
            {
                ChatScreenKt.saveChatDraft(this.$model, this.$email$delegate, this.$error$delegate);
                break;
            }
            case 3: 
            {
                SettingsScreenKt.saveEndpoint(this.$model, this.$email$delegate, this.$error$delegate);
                break;
            }
            case 4: 
            {
                SettingsScreenKt.startEndpointEdit(this.$model, this.$email$delegate, this.$error$delegate);
                break;
            }
            default: 
            {
                SettingsTabsKt.saveProfileFields(this.$model, this.$email$delegate, this.$error$delegate);
            }
        }
        return Unit.INSTANCE;
    }
}
