/*
 * Posts an analytics event for a format-conversion call. report reads input and output formats,
 * size and timing from a TransformAudioInfo, and drops the report when the output format is PCM.
 * Otherwise it sets the API name, module, result and status and posts the event through
 * HianalyticsLogProvider. getCustomizedData publishes both formats and the size.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.audiocodec.FalseConstants;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;

import java.util.LinkedHashMap;

/**
 * Audio Information Collector
 */
public class TransformAudioEvent extends BaseInfoGatherEvent {
    private long size;

    private String audioFormatIn;

    private String audioFormatOut;

    /**
     * Transform audio information collection
     *
     * @param transformAudioInfo transformAudioInfo
     * @param isSuccess true reports status code 0, false reports 1
     */
    public static void report(TransformAudioInfo transformAudioInfo, boolean isSuccess) {
        // Nothing is reported while FalseConstants.FALSE_VALUE is true.
        if (FalseConstants.FALSE_VALUE) {
            return;
        }
        TransformAudioEvent transformAudioEvent = new TransformAudioEvent();
        // A null record posts no event.
        if (transformAudioInfo != null) {
            transformAudioEvent.startTime = transformAudioInfo.getStartTime();
            transformAudioEvent.endTime = transformAudioInfo.getEndTime();
            transformAudioEvent.audioFormatIn = transformAudioInfo.getAudioFormatIn();
            transformAudioEvent.audioFormatOut = transformAudioInfo.getAudioFormatOut();
            transformAudioEvent.size = transformAudioInfo.getSize();
            // An output of "pcm" in any letter case, for example "PCM", ends the method after the
            // fields are copied, so no event is posted. A null output format does not match and is
            // reported.
            if ("pcm".equalsIgnoreCase(transformAudioEvent.audioFormatOut)) {
                return;
            }
            transformAudioEvent.setApiName("HAEAudioExpansion.transformAudio");
            transformAudioEvent.setResult(transformAudioInfo.getResultDetail());
            // true yields 0, false yields 1.
            transformAudioEvent.setStatusCode(!isSuccess ? 1 : 0);
            transformAudioEvent.setModule("FormatConversion");
            transformAudioEvent.setInterfaceType(transformAudioInfo.getInterfaceType());
            HianalyticsLogProvider.getInstance().postEvent(transformAudioEvent);
        }
    }

    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        // Keys in order: audioFormatIn, audioFormatOut, size.
        LinkedHashMap<String, String> customizedData = new LinkedHashMap<>();
        customizedData.put("audioFormatIn", audioFormatIn);
        customizedData.put("audioFormatOut", audioFormatOut);
        customizedData.put("size", String.valueOf(size));
        return customizedData;
    }
}
