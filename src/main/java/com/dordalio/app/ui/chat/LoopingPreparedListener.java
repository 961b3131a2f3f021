/*
 * Turns on looping for a MediaPlayer once it reports that it is prepared, so playback repeats
 * after reaching the end.
 */
package com.dordalio.app.ui.chat;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
