/*
 * Resets MediaPlayerManager's shared player on any error and returns false, so the platform treats
 * the error as unhandled.
 */
package com.huawei.hms.audioeditor.ui.common.recorder;

import android.media.MediaPlayer;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public PlayerErrorListener() {}

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        MediaPlayerManager.mPlayer.reset();
        return false;
    }
}
