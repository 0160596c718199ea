/*
 * Reports audio separation runs. postEvent copies the source format, channel count, sample rate,
 * bit depth, separation type and platform into a new event, sets a fixed module and api name, and
 * posts it through the log provider singleton. getCustomizedData returns those six fields as
 * strings in a fixed key order.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.audioeditor.sdk.separation.SeparationEventInfo;
import com.huawei.hms.audioeditor.sdk.separation.SeparationConstants;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.LinkedHashMap;

public class HianalyticsEventSeparation extends BaseInfoGatherEvent {

    public String audioFormatIn;
    public int channelCount;
    public int sampleRate;
    public int bitDepth;
    /**
     * Holds the info object's type as produced by String.valueOf.
     */
    public String type;
    public String platform;

    @KeepOriginal
    public static void postEvent(SeparationEventInfo eventInfo, boolean isSuccess) {
        // When this flag is true, no event is built or posted.
        if (SeparationConstants.disabledFlag == true) {
            return;
        }
        BaseInfoGatherEvent event = new HianalyticsEventSeparation();
        // A null info object leaves the event unposted.
        if (eventInfo != null) {
            ((HianalyticsEventSeparation) event).bitDepth = eventInfo.bitDepth;
            ((HianalyticsEventSeparation) event).channelCount = eventInfo.channelCount;
            ((HianalyticsEventSeparation) event).sampleRate = eventInfo.sampleRate;
            ((HianalyticsEventSeparation) event).audioFormatIn = eventInfo.audioFormat;
            ((HianalyticsEventSeparation) event).type = String.valueOf(eventInfo.type);
            event.startTime = eventInfo.getStartTime();
            event.endTime = eventInfo.getEndTime();
            ((HianalyticsEventSeparation) event).platform = eventInfo.platform;
            event.setModule("Separation");
            event.setInterfaceType(eventInfo.getInterfaceType());
            // The status comes from the caller's success flag, independent of the result detail.
            event.setStatusCode(isSuccess ? 0 : 1);
            event.setApiName("Separation");
            // Return detail error code, default return 0 .
            event.setResult(TextUtils.isEmpty(eventInfo.getResultDetail()) ? "0" : eventInfo.getResultDetail());
            HianalyticsLogProvider.getInstance().postEvent(event);
        }
    }

    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        // The numeric fields are converted with String.valueOf. The string fields go in unchanged
        // and may be null.
        data.put("bitDepth", String.valueOf(bitDepth));
        data.put("channelCount", String.valueOf(channelCount));
        data.put("sampleRate", String.valueOf(sampleRate));
        data.put("audioFormatIn", audioFormatIn);
        data.put("type", type);
        data.put("platform", platform);
        return data;
    }
}
