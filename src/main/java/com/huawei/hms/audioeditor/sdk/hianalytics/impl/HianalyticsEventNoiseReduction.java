/*
 * Builds recording analytics events and posts them through the log provider singleton. The
 * two-argument postEvent uses a fixed api name, the Recording module and the base interface, and
 * copies the noise-reduction flag. The three- and four-argument overloads take the api name and
 * interface type from the caller and set a type, defaulting to 99999. They leave noiseReduction at
 * its default false, which getCustomizedData then reports as "false".
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventNoiseReductionInfo;
import com.huawei.hms.audioeditor.sdk.noisereduction.BooleanFlags;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.LinkedHashMap;

/**
 * 事件上报工具类
 *
 */
public class HianalyticsEventNoiseReduction extends BaseInfoGatherEvent {

    /**
     * Reported as the text "true" or "false" under the "noiseReduction" key.
     */
    public boolean noiseReduction;

    @KeepOriginal
    public static void postEvent(EventNoiseReductionInfo eventNoiseReductionInfo, boolean isSuccess) {
        // When this flag is true, nothing is built or posted.
        if (BooleanFlags.defaultFalse == true) {
            return;
        }
        BaseInfoGatherEvent event = new HianalyticsEventNoiseReduction();
        if (eventNoiseReductionInfo != null) {
            event.startTime = eventNoiseReductionInfo.getStartTime();
            event.endTime = eventNoiseReductionInfo.getEndTime();
            ((HianalyticsEventNoiseReduction) event).noiseReduction = eventNoiseReductionInfo.isNoiseReduction();
            event.setApiName("AudioRecorderManager.stopAudio");
            // The status comes from isSuccess, and the detail is passed on as is, with no "0"
            // default on this path.
            event.setStatusCode(isSuccess ? 0 : 1);
            event.setResult(eventNoiseReductionInfo.getResultDetail());
            event.setModule("Recording");
            event.setInterfaceType("base");
            HianalyticsLogProvider.getInstance().postEvent(event);
        }

    }

    /**
     * 如果使用了LinkedHashMap传递数据，就需要重写这个方法
     *
     * @return LinkedHashMap<String, String>
     */
    @Override
    public LinkedHashMap<String, String> getCustomizedData() {
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        // The map always has exactly this one entry.
        data.put("noiseReduction", String.valueOf(noiseReduction));
        return data;
    }

    @KeepOriginal
    public static void postEvent(EventNoiseReductionInfo eventNoiseReductionInfo, String apiName, String interfaceType) {
        // 99999 is passed on as the event type.
        postEvent(eventNoiseReductionInfo, apiName, interfaceType, 99999);
    }

    @KeepOriginal
    public static void postEvent(EventNoiseReductionInfo eventNoiseReductionInfo, String apiName, String interfaceType, int type) {
        if (BooleanFlags.defaultFalse == true) {
            return;
        }
        BaseInfoGatherEvent event = new HianalyticsEventNoiseReduction();
        // The type is set before the null check; a null info object still means nothing is posted.
        event.setType(type);
        if (eventNoiseReductionInfo != null) {
            event.startTime = eventNoiseReductionInfo.getStartTime();
            event.endTime = eventNoiseReductionInfo.getEndTime();
            event.setApiName(apiName);
            event.setModule(apiName);
            event.setInterfaceType(interfaceType);
            // Return detail error code, default return 0 .
            event.setResult(TextUtils.isEmpty(eventNoiseReductionInfo.getResultDetail()) ? "0" :
                    eventNoiseReductionInfo.getResultDetail());
            // Only an exact "0" detail gives status 0, so an empty detail yields result "0" with
            // status 1.
            event.setStatusCode("0".equals(eventNoiseReductionInfo.getResultDetail()) ? 0 : 1);
            HianalyticsLogProvider.getInstance().postEvent(event);
        }

    }
}
