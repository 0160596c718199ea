// Stand-in for the audio-editor SDK's dubbing callback interface com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public interface HAEAiDubbingCallback {
    void onError(String taskId, HAEAiDubbingError error);

    void onWarn(String taskId, HAEAiDubbingWarn warn);

    void onEvent(String taskId, int eventId, android.os.Bundle bundle);

    void onComplete(String taskId);

    void onFinish(String taskId);
}
