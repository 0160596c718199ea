// Stand-in for the audio-editor UI kit's export result callback (the kit can't be had).
package com.huawei.hms.audioeditor.ui.api;

public interface AudioExportCallBack {
    void onAudioExportSuccess(AudioInfo audioInfo);

    void onAudioExportFailed(int errorCode);
}
