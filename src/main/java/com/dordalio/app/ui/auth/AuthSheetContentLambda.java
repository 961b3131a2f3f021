/*
 * Captures every argument of an auth text field so the field can be drawn later. When invoked with
 * a Composer and an int flag word, it calls AuthSheetKt.authTextField with the stored values
 * followed by those two, and returns Unit.
 */
package com.dordalio.app.ui.auth;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthSheetContentLambda implements Function2 {
    public final int extraFlags;
    /**
     * changed and extraFlags pass through unchanged, ahead of the composer. They are separate from
     * the per-call flags that invoke receives as its second argument.
     */
    public final int changed;
    public final Function0 onClick;
    public final String title;
    public final Function1 onChange;
    public final String hint;
    public final b3.g_2 icon;
    public final int keyboardType;
    public final int imeAction;
    public final boolean secret;

    public AuthSheetContentLambda(String title, Function1 onChange, String hint, b3.g_2 icon, int keyboardType,
            int imeAction, boolean secret, Function0 onClick, int changed, int extraFlags) {
        this.title = title;
        this.onChange = onChange;
        this.hint = hint;
        this.icon = icon;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.secret = secret;
        this.onClick = onClick;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        AuthSheetKt.authTextField(title, onChange, hint, icon, keyboardType, imeAction, secret, onClick, changed,
                extraFlags, composer, flags);
        return Unit.INSTANCE;
    }
}
