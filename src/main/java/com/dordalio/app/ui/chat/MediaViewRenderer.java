/*
 * Captures a media url, title, modifier and two flag ints. When invoked with a composer and a
 * changed value, it shows one inline media composable from MediaViewKt picked by variant: 0 for
 * audio, 1 for video, 2 for image, and any other value for a file view. All four branches receive
 * the same arguments in the same order, so only the variant decides which one is drawn.
 */
package com.dordalio.app.ui.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaViewRenderer implements Function2 {
    // Selects which media composable is invoked.
    public final int variant;
    public final String url;
    public final String title;
    public final o2.s_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public MediaViewRenderer(String url, String title, o2.s_2 modifier, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.url = url;
        this.title = title;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variants above 2 and negative variants all go to showInlineFile, so an unknown media
        // kind still renders as a file.
        switch (variant) {
            case 0:
                {
                    a2.q_2 composer = (a2.q_2) composerArg;
                    // A null or non-Integer second argument fails on this cast and unboxing before
                    // any view is shown.
                    int changed = (Integer) changedArg;
                    MediaViewKt.showInlineAudio(url, title, modifier, changedFlags, defaultFlags, composer, changed);
                    break;
                }
            case 1:
                {
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    MediaViewKt.showInlineVideo(url, title, modifier, changedFlags, defaultFlags, composer, changed);
                    break;
                }
            case 2:
                {
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    MediaViewKt.showInlineImage(url, title, modifier, changedFlags, defaultFlags, composer, changed);
                    break;
                }
            default:
                {
                    a2.q_2 composer = (a2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    MediaViewKt.showInlineFile(url, title, modifier, changedFlags, defaultFlags, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
