/*
 * Draws one of four composables that take a boolean plus one extra value, kept in the untyped slot
 * field. Variants 0 to 2 treat slot as a click callback for the Google sign-in button, the send
 * button or the sidebar toggle. Variant 3 treats slot as markdown text. Each constructor fixes
 * what kind of value slot holds, and invoke casts it back according to the variant.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;

import com.dordalio.app.ui.chat.ComposerKt;
import com.dordalio.app.ui.chat.MarkdownTextKt;
import com.dordalio.app.ui.shell.AppSidebarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    /**
     * Must match the constructor used. The text constructor always sets 3, and the callback
     * constructor needs 0 to 2, because any other value sends a Function0 through the String cast
     * and throws ClassCastException.
     */
    public final int variant;
    // Holds the markdown text, or the click callback for the button variants.
    public final Object slot;
    public final boolean enabled;
    public final int changed;

    public ComposableSlotLambda(int changed, String text, boolean enabled) {
        variant = 3;
        slot = text;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 0:
                {
                    Function0 onClick = (Function0) slot;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    AuthSheetKt.showGoogleButton(enabled, onClick, changed, composer, flags);
                    break;
                }
            case 1:
                {
                    Function0 onClick = (Function0) slot;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    ComposerKt.sendButton(enabled, onClick, changed, composer, flags);
                    break;
                }
            case 2:
                {
                    Function0 onClick = (Function0) slot;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    AppSidebarKt.sidebarToggle(enabled, onClick, changed, composer, flags);
                    break;
                }
            default:
                {
                    // Here enabled goes to markdownText after the text, while the button variants
                    // pass it before their callback.
                    String text = (String) slot;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    MarkdownTextKt.markdownText(text, enabled, changed, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ComposableSlotLambda(boolean enabled, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        slot = onClick;
        this.changed = changed;
    }
}
