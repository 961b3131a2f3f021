package com.dordalio.app.ui.common;

import app.ui.tasks.p_2;
import app.ui.tasks.q_2;
import app.ui.tasks.u3_2;
import app.ui.tasks.w_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ClipboardKt {
    // Remembers a SmaxClipboard for the current context and recreates it when the context changes.
    public static final SmaxClipboard rememberSmaxClipboard(q_2 composer, int changed) {
        u3_2 localContext = AndroidCompositionLocals_androidKt.b;
        w_2 composerImpl = (w_2) composer;
        Context context = (Context) composerImpl.j(localContext);
        boolean contextChanged = composerImpl.f(context);
        Object remembered = composerImpl.P();
        // A new SmaxClipboard is built only when contextChanged is true or the slot still holds
        // the p_2.a marker. This keeps one instance across recompositions that share the same
        // Context.
        if (contextChanged || remembered == p_2.a) {
            remembered = new SmaxClipboard(context);
            composerImpl.m0(remembered);
        }
        return (SmaxClipboard) remembered;
    }
}
