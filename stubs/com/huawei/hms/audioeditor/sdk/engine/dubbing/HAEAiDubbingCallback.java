// Stand-in for the audio-editor SDK's dubbing callback interface com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public interface HAEAiDubbingCallback {
    void onError(String taskId, HAEAiDubbingError error);

    void onWarn(String taskId, HAEAiDubbingWarn warn);

    void onEvent(String taskId, int eventId, android.os.Bundle bundle);

    default void onComplete(String taskId) {
    }

    default void onFinish(String taskId) {
    }

    default void onRangeStart(String taskId, int start, int end) {
    }

    default void onAudioAvailable(String taskId, HAEAiDubbingAudioInfo audioInfo, int percent,
        android.util.Pair<Integer, Integer> range, android.os.Bundle bundle) {
    }

    default void onSpeakerUpdate(java.util.List<HAEAiDubbingSpeaker> speakers, java.util.List<String> languages,
        java.util.List<String> languageDescs) {
    }
}
