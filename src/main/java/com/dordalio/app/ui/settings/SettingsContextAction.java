/*
 * Turns one of three settings-screen link openers into a Function0 bound to a Context, so the call
 * site needs no arguments.
 */
package com.dordalio.app.ui.settings;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsContextAction implements Function0 {
    public final int caseIndex;
    public final Context context;

    public SettingsContextAction(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls openWebsite and 1 calls openPrivacyPolicy. Any other value, not only 2,
        // reaches openTermsPage.
        switch (caseIndex) {
            case 0:
                SettingsScreenKt.openWebsite(context);
                break;
            case 1:
                SettingsScreenKt.openPrivacyPolicy(context);
                break;
            default:
                SettingsScreenKt.openTermsPage(context);
                break;
        }
        return Unit.INSTANCE;
    }
}
