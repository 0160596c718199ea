// Stand-in for the audio-editor SDK's cloud text-to-speech engine com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine
// (the SDK can't be had): the cloud is never reachable here, so it offers no languages or speakers and every
// request ends in the SDK's network error (11302) through the callback.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HAEAiDubbingEngine {
    private static final int ERROR_NETWORK = 11302;

    private HAEAiDubbingConfig config;
    private HAEAiDubbingCallback callback;

    public HAEAiDubbingEngine(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public void updateConfig(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public void setAiDubbingCallback(HAEAiDubbingCallback callback) {
        this.callback = callback;
    }

    public List<String> getLanguages() {
        return new ArrayList<>();
    }

    public List<String> getLanguagesDesc() {
        return new ArrayList<>();
    }

    public List<HAEAiDubbingSpeaker> getSpeaker(String language) {
        return new ArrayList<>();
    }

    public List<HAEAiDubbingSpeaker> getSpeakerNoRequest(String language) {
        return new ArrayList<>();
    }

    public String speak(String text, int mode) {
        String taskId = UUID.randomUUID().toString();
        if (callback != null) {
            callback.onError(taskId, new HAEAiDubbingError.Builder().setErrorCode(ERROR_NETWORK)
                .setErrorMsg("network unavailable").build());
        }
        return taskId;
    }

    public void stop() {
    }

    public void shutdown() {
        callback = null;
    }
}
