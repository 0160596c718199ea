// Stand-in for the audio-editor SDK's text-to-speech speaker bean com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingSpeaker {
    private final String name;
    private final String speakerDesc;

    public HAEAiDubbingSpeaker(String name, String speakerDesc) {
        this.name = name;
        this.speakerDesc = speakerDesc;
    }

    public String getName() {
        return name;
    }

    public String getSpeakerDesc() {
        return speakerDesc;
    }
}
