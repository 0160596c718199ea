// Stand-in for the audio-editor SDK's multitrack editor engine, a plain stand-in here: an empty timeline com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk;

public class HuaweiAudioEditor {
    private final HAETimeLine timeLine = new HAETimeLine();

    public HAETimeLine getTimeLine() {
        return timeLine;
    }
}
