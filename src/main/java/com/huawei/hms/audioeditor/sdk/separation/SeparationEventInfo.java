/*
 * Analytics record for one separation run. It extends EventBaseInfo with the input's format
 * details, the requested instrument types and the platform. LocalSeparationTask fills it with type
 * 1 and platform "local".
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventBaseInfo;

public class SeparationEventInfo extends EventBaseInfo {

    // audioBitDepth
    public int bitDepth;

    // Number of audio channels
    public int channelCount;

    // audioSamplingrate
    public int sampleRate;

    // AudioFormat
    public String audioFormat;

    // Type
    public int type;

    // Instrument types
    public String instrumentTypes;

    // Platform
    public String platform;


    @Override
    public String toString() {
        // Lists every field, including resultDetail and interfaceType inherited from
        // EventBaseInfo; string values are single-quoted and numbers are not.
        StringBuilder sb = new StringBuilder();
        sb.append("EventSeparationInfo{");
        sb.append("bitDepth=").append(bitDepth);
        sb.append(", channelCount=").append(channelCount);
        sb.append(", sampleRate=").append(sampleRate);
        sb.append(", audioFormat='").append(audioFormat).append('\'');
        sb.append(", type=").append(type);
        sb.append(", instrumentTypes='").append(instrumentTypes).append('\'');
        sb.append(", platform='").append(platform).append('\'');
        sb.append(", resultDetail='").append(resultDetail).append('\'');
        sb.append(", interfaceType='").append(interfaceType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
