// Stand-in for the audio-editor SDK's speech engine listener interface com.huawei.hms.audioeditor.sdk.d.SpeechListener (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.d;

public interface SpeechListener {
    void onResult(String taskId, TaskResult result);

    void onWarn(String taskId, int warnId, String warnMsg);

    void onEvent(String taskId, int eventId, android.os.Bundle bundle);

    void onError(String taskId, int errorId, String msg);

    void onComplete(String taskId);

    void onFinish(String taskId);
}
