/*
 * Declares three recovery steps, REQUEST, CODE and NEW_PASSWORD, in that ordinal order, with a
 * cached entries list.
 */
package com.dordalio.app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecoveryStep {
    REQUEST,
    CODE,
    NEW_PASSWORD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RecoveryStep> getEntries() {
        return $ENTRIES;
    }
}
