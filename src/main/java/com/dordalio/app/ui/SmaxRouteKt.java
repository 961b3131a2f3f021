package com.dordalio.app.ui;

public final class SmaxRouteKt {
    // "Just now" / "Xm ago" / "Xh ago" / "Xd ago" for an epoch-millis timestamp (non-positive -> "").
    public static final String timeAgo(long timestamp) {
        if (timestamp <= 0) {
            return "";
        }
        // Integer division rounds down. For example, 90 minutes shows "1h ago" and 2879 minutes
        // shows "1d ago".
        long minutes = (System.currentTimeMillis() - timestamp) / 60000;
        // A timestamp in the future is clamped to zero, so it shows "Just now".
        if (minutes < 0) {
            minutes = 0;
        }
        if (minutes < 1) {
            return "Just now";
        }
        if (minutes < 60) {
            return minutes + "m ago";
        }
        if (minutes < 1440) {
            return (minutes / 60) + "h ago";
        }
        return (minutes / 1440) + "d ago";
    }
}
