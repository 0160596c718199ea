/*
 * Mutable holder for the video and audio formats of an extraction call, alongside the timing,
 * size, result and interface fields inherited from EventBaseInfo. ExtractAudioEvent.report reads
 * it through the getters.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;

/**
 * Message Container
 */
public class ExtractAudioInfo extends EventBaseInfo {
    private String videoFormat;

    private String audioFormat;

    public String getAudioFormat() {
        return audioFormat;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    @Override
    public String toString() {
        // Builds a debug string of the two formats plus the inherited resultDetail and
        // interfaceType; timing and size are not included.
        final StringBuilder sb = new StringBuilder("Event10008Info{");
        sb.append("videoFormat='").append(videoFormat).append('\'');
        sb.append(", audioFormat='").append(audioFormat).append('\'');
        sb.append(", resultDetail='").append(resultDetail).append('\'');
        sb.append(", interfaceType='").append(interfaceType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }
}
