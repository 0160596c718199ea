/*
 * Turns an ExtractAudioInfo record into an analytics event and posts it through the
 * HianalyticsLogProvider singleton. report copies timing, formats and size from the record, sets
 * the fixed API name and module, and maps the success flag to a status code. getCustomizedData
 * then exposes the extra fields as ordered string pairs.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.audiocodec.FalseConstants;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;

import java.util.LinkedHashMap;

/**
 * Audio Information Collector
 */
public class ExtractAudioEvent extends BaseInfoGatherEvent {
    /**
     * Size copied from the info record; it is reported as its decimal string under the key "size".
     */
    private long size;

    private String videoFormat;

    private String audioFormat;

    /**
     * Extract audio information collection
     *
     * @param extractAudioInfo extractAudioInfo
     * @param isSuccess true reports status code 0, false reports 1
     */
    public static void report(ExtractAudioInfo extractAudioInfo, boolean isSuccess) {
        // While FalseConstants.FALSE_VALUE is true, nothing is built or posted.
        if (FalseConstants.FALSE_VALUE) {
            return;
        }
        ExtractAudioEvent extractAudioEvent = new ExtractAudioEvent();
        // A null record posts nothing, and the new event is simply dropped.
        if (extractAudioInfo != null) {
            extractAudioEvent.startTime = extractAudioInfo.getStartTime();
            extractAudioEvent.endTime = extractAudioInfo.getEndTime();
            extractAudioEvent.videoFormat = extractAudioInfo.getVideoFormat();
            extractAudioEvent.audioFormat = extractAudioInfo.getAudioFormat();
            extractAudioEvent.size = extractAudioInfo.getSize();
            extractAudioEvent.setApiName("HAEAudioExpansion.extractAudio");
            extractAudioEvent.setResult(extractAudioInfo.getResultDetail());
            // Success maps to 0 and failure to 1.
            extractAudioEvent.setStatusCode(!isSuccess ? 1 : 0);
            extractAudioEvent.setModule("AudioExtraction");
            extractAudioEvent.setInterfaceType(extractAudioInfo.getInterfaceType());
            HianalyticsLogProvider.getInstance().postEvent(extractAudioEvent);
        }
    }

    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        // LinkedHashMap keeps insertion order, so the keys come out as videoFormat,
        // audioFormatOut, size. The audio format is published under the key audioFormatOut, and
        // null formats are stored as null values.
        LinkedHashMap<String, String> customizedData = new LinkedHashMap<>();
        customizedData.put("videoFormat", videoFormat);
        customizedData.put("audioFormatOut", audioFormat);
        customizedData.put("size", String.valueOf(size));
        return customizedData;
    }
}
