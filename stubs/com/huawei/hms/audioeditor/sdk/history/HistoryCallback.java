// Stand-in for the audio-editor SDK's callback interface com.huawei.hms.audioeditor.sdk.history.HistoryCallback (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.history;

public interface HistoryCallback {
    void success(String label);

    void onFailed();
}
