/*
 * Carries the input audio format of a get-format call, alongside the fields inherited from
 * EventBaseInfo, for GetAudioFormatEvent.report to read.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;

/**
 * Message Container
 */
public class GetAudioFormatInfo extends EventBaseInfo {
    private String audioFormatIn;

    public String getAudioFormatIn() {
        return audioFormatIn;
    }

    @Override
    public String toString() {
        // Debug text with the input format, result detail and interface type; timing and size are
        // left out.
        final StringBuilder sb = new StringBuilder("Event10009Info{");
        sb.append("audioFormatIn='").append(audioFormatIn).append('\'');
        sb.append('\'');
        sb.append(", resultDetail='").append(resultDetail).append('\'');
        sb.append(", interfaceType='").append(interfaceType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void setAudioFormatIn(String audioFormatIn) {
        this.audioFormatIn = audioFormatIn;
    }
}
