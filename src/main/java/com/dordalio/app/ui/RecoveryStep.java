package com.dordalio.app.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * Declaration order fixes the ordinals and the order of getEntries().
 */
public enum RecoveryStep {
    REQUEST,
    CODE,
    NEW_PASSWORD;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    public static EnumEntries<RecoveryStep> getEntries() {
        return $ENTRIES;
    }
}
