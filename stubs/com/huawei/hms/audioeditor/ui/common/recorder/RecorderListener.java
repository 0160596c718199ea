// Stand-in for the audio-editor UI kit's playback listener com.huawei.hms.audioeditor.ui.common.recorder.RecorderListener (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.recorder;

public interface RecorderListener {
    void onProgress(int volume, float positionMillis);

    void onFinish();
}
