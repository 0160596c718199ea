/*
 * Holds the input and output formats of a conversion call on top of the EventBaseInfo fields.
 * TransformAudioEvent.report reads both getters, and an output of "pcm" there suppresses the
 * report.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;

/**
 * Transform Audio Message Container
 */
public class TransformAudioInfo extends EventBaseInfo {
    private String audioFormatIn;

    private String audioFormatOut;

    public String getAudioFormatIn() {
        return audioFormatIn;
    }

    public String getAudioFormatOut() {
        return audioFormatOut;
    }

    @Override
    public String toString() {
        // Debug string with both formats plus the inherited resultDetail and interfaceType; timing
        // and size are omitted.
        final StringBuilder sb = new StringBuilder("Event10007Info{");
        sb.append("audioFormatIn='").append(audioFormatIn).append('\'');
        sb.append(", audioFormatOut='").append(audioFormatOut).append('\'');
        sb.append(", resultDetail='").append(resultDetail).append('\'');
        sb.append(", interfaceType='").append(interfaceType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void setAudioFormatIn(String audioFormatIn) {
        this.audioFormatIn = audioFormatIn;
    }

    public void setAudioFormatOut(String audioFormatOut) {
        this.audioFormatOut = audioFormatOut;
    }
}
