package com.dordalio.app.ui.common;

/**
 * Clipboard extra key that marks copied content as sensitive.
 */
final class ClipDescription {
    /**
     * The literal string must match the platform key exactly for the flag to be recognised.
     */
    public static final String EXTRA_IS_SENSITIVE = "android.content.extra.IS_SENSITIVE";
    public static final ClipDescription INSTANCE = new ClipDescription();

    private ClipDescription() {}
}
