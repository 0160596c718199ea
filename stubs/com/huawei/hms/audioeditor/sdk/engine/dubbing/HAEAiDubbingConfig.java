// Stand-in for the audio-editor SDK's text-to-speech settings com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingConfig {
    private int type;
    private int speed;
    private String language;

    public int getType() {
        return type;
    }

    public HAEAiDubbingConfig setType(int type) {
        this.type = type;
        return this;
    }

    public int getSpeed() {
        return speed;
    }

    public HAEAiDubbingConfig setSpeed(int speed) {
        this.speed = speed;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public HAEAiDubbingConfig setLanguage(String language) {
        this.language = language;
        return this;
    }
}
