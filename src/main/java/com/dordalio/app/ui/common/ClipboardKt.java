package com.dordalio.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ClipboardKt {
    // Remembers a SmaxClipboard for the current context and recreates it when the context changes.
    public static final SmaxClipboard rememberSmaxClipboard(Composer composer, int changed) {
        ProvidableCompositionLocal<Context> localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Composer composerImpl = composer;
        Context context = composerImpl.consume(localContext);
        boolean contextChanged = composerImpl.changed(context);
        Object remembered = composerImpl.rememberedValue();
        // A new SmaxClipboard is built only when contextChanged is true or the slot still holds
        // the Composer.Empty marker. This keeps one instance across recompositions that share the
        // same Context.
        if (contextChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new SmaxClipboard(context);
            composerImpl.updateRememberedValue(remembered);
        }
        return (SmaxClipboard) remembered;
    }
}
