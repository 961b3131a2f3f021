/*
 * Lets one Function2 class stand for ten composables across the auth, chat and shell screens, each
 * taking only the changed value besides the composer and flags. On invoke the first argument is
 * cast to Composer and the second to an int flag word, and both follow the stored changed value
 * into the chosen function. The result is always Unit.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.chat.ChatScreenKt;
import com.dordalio.app.ui.chat.ComposerKt;
import com.dordalio.app.ui.chat.MessageItemKt;
import com.dordalio.app.ui.chat.ModelPickerKt;
import com.dordalio.app.ui.chat.WelcomePaneKt;
import com.dordalio.app.ui.common.SmaxComponentsKt;
import com.dordalio.app.ui.shell.AppSidebarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthSheetScreenLambda implements Function2 {

    /**
     * Values 0 to 8 pick a specific composable. 9 and every value outside 0 to 8 fall through to
     * sidebarFooter.
     */
    public final int variant;

    /**
     * Passed as the first argument to every target, and invoke never alters it.
     */
    public final int changed;

    public AuthSheetScreenLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = variant;
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        switch (mode) {
            case 0:
                AuthSheetKt.authSheetDivider(changed, composer, flags);
                break;
            case 1:
                ChatScreenKt.chatScreenBackground(changed, composer, flags);
                break;
            case 2:
                ComposerKt.composerHint(changed, composer, flags);
                break;
            case 3:
                MessageItemKt.typingIndicator(changed, composer, flags);
                break;
            case 4:
                ModelPickerKt.modelPickerHeader(changed, composer, flags);
                break;
            case 5:
                WelcomePaneKt.welcomeLogo(changed, composer, flags);
                break;
            case 6:
                WelcomePaneKt.welcomeSubtitle(changed, composer, flags);
                break;
            case 7:
                SmaxComponentsKt.smaxLogo(changed, composer, flags);
                break;
            case 8:
                AppSidebarKt.sidebarHeader(changed, composer, flags);
                break;
            default:
                AppSidebarKt.sidebarFooter(changed, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
