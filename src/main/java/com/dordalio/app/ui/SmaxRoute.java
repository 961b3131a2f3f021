/*
 * Enumerates seven app destinations, each with a display label, a rail tooltip and a badge text,
 * plus an icon chosen per constant. The constructor takes label, tooltip and badge in that order.
 * The badge is empty for most routes and set only for CREATIVE and AGENTS. getEntries returns a
 * list built once from values().
 */
package com.dordalio.app.ui;

import com.dordalio.app.ui.theme.SmaxIcons;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmaxRoute {
    CHAT("New Chat", "New Chat (\u2318N)", ""),
    CREATIVE("Creative Studio", "Creative Studio (Image · Video · Audio)", "STUDIO"),
    AGENTS("Avatars & Agents", "Avatars & Specialists", "AGENTS"),
    PROJECTS("Projects", "Projects", ""),
    LIBRARY("Library", "Library \u2014 everything you created", ""),
    SETTINGS("Settings", "Settings", ""),
    SHARED("Shared chat", "Shared chat", "");

    private final String badge;
    private final String label;
    private final String railTooltip;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SmaxRoute> getEntries() {
        return $ENTRIES;
    }

    SmaxRoute(String label, String railTooltip, String badge) {
        this.label = label;
        this.railTooltip = railTooltip;
        this.badge = badge;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getRailTooltip() {
        return this.railTooltip;
    }

    public final String getBadge() {
        return this.badge;
    }

    /**
     * Each constant maps to one SmaxIcons getter. The default branch runs only for a constant that
     * has no case here, and it throws NoWhenBranchMatchedException, so a new constant needs its
     * own case.
     */
    public final androidx.compose.ui.graphics.vector.ImageVector getIcon() {
        switch (this) {
            case CHAT:
                return SmaxIcons.INSTANCE.getAdd();
            case CREATIVE:
                return SmaxIcons.INSTANCE.getWand();
            case AGENTS:
                return SmaxIcons.INSTANCE.getUsers();
            case PROJECTS:
                return SmaxIcons.INSTANCE.getFolder();
            case LIBRARY:
                return SmaxIcons.INSTANCE.getImage();
            case SETTINGS:
                return SmaxIcons.INSTANCE.getSettings();
            case SHARED:
                return SmaxIcons.INSTANCE.getShare();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
