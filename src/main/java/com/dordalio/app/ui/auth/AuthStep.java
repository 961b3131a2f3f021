/*
 * Enumerates the six sign-in steps and exposes them through a cached Kotlin EnumEntries list.
 */
package com.dordalio.app.ui.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum AuthStep {
    EMAIL,
    PASSWORD,
    CODE,
    REGISTER,
    PHONE,
    PHONE_CODE;

    /**
     * Built once from values(), so getEntries returns the same list instance each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AuthStep> getEntries() {
        return $ENTRIES;
    }
}
