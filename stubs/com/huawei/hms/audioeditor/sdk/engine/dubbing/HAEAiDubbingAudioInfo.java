// Stand-in for the audio-editor SDK's synthesized audio chunk com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingAudioInfo (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingAudioInfo {
    private final byte[] audioData;

    public HAEAiDubbingAudioInfo(byte[] audioData) {
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }
}
