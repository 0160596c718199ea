/*
 * Reports a get-audio-format call to analytics. report copies the input format, size and timing
 * from a GetAudioFormatInfo, sets the fixed API name and module, and sets status 0 or 1 from the
 * success flag. It then posts the event via HianalyticsLogProvider, and getCustomizedData supplies
 * the two extra fields.
 */
package com.huawei.hms.audioeditor.sdk.codec;

import com.huawei.hms.audioeditor.audiocodec.FalseConstants;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;

import java.util.LinkedHashMap;

/**
 * Audio Information Collector
 */
public class GetAudioFormatEvent extends BaseInfoGatherEvent {
    private long size;

    /**
     * Input format string copied from the info record; it is null if the caller never set it.
     */
    private String audioFormatIn;

    /**
     * Get audio format information collection
     *
     * @param getAudioFormatInfo getAudioFormatInfo
     * @param isSuccess true reports status code 0, false reports 1
     */
    public static void report(GetAudioFormatInfo getAudioFormatInfo, boolean isSuccess) {
        // Reporting is skipped entirely when FalseConstants.FALSE_VALUE is true.
        if (FalseConstants.FALSE_VALUE) {
            return;
        }
        GetAudioFormatEvent getAudioFormatEvent = new GetAudioFormatEvent();
        // With a null record, no fields are filled and no event is posted.
        if (getAudioFormatInfo != null) {
            getAudioFormatEvent.startTime = getAudioFormatInfo.getStartTime();
            getAudioFormatEvent.endTime = getAudioFormatInfo.getEndTime();
            getAudioFormatEvent.audioFormatIn = getAudioFormatInfo.getAudioFormatIn();
            getAudioFormatEvent.size = getAudioFormatInfo.getSize();
            getAudioFormatEvent.setApiName("HAEAudioExpansion.getAudioFormat");
            getAudioFormatEvent.setResult(getAudioFormatInfo.getResultDetail());
            getAudioFormatEvent.setStatusCode(!isSuccess ? 1 : 0);
            getAudioFormatEvent.setModule("GetAudioFormat");
            getAudioFormatEvent.setInterfaceType(getAudioFormatInfo.getInterfaceType());
            HianalyticsLogProvider.getInstance().postEvent(getAudioFormatEvent);
        }
    }

    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        // Insertion order is audioFormatIn, then size; size is a long rendered with
        // String.valueOf, so 2048 becomes "2048".
        LinkedHashMap<String, String> customizedData = new LinkedHashMap<>();
        customizedData.put("audioFormatIn", audioFormatIn);
        customizedData.put("size", String.valueOf(size));
        return customizedData;
    }
}
