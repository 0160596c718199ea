// Stand-in for the audio-editor UI kit's shared player holder com.huawei.hms.audioeditor.ui.common.recorder.MediaPlayerManager (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.recorder;

import android.media.MediaPlayer;

public final class MediaPlayerManager {
    public static MediaPlayer mPlayer = new MediaPlayer();

    static {
        mPlayer.setOnErrorListener(new PlayerErrorListener());
    }

    private MediaPlayerManager() {
    }
}
