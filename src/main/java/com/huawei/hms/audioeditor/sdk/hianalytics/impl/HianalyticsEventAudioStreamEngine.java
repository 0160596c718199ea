/*
 * Posts analytics events for stream engine calls through the log provider singleton. The
 * three-argument overload passes 99999 as the type to the four-argument one. That overload copies
 * timing and the result detail from the info object and keeps apiName on the instance, so
 * getCustomizedData can report it under "type".
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioStreamEngineInfo;
import com.huawei.hms.audioeditor.sdk.pcm.BooleanConstants;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.LinkedHashMap;

/**
 * 事件上报工具类
 *
 */
public class HianalyticsEventAudioStreamEngine extends BaseInfoGatherEvent {

    // api名称
    public String apiName;

    @KeepOriginal
    public static void postEvent(EventAudioStreamEngineInfo eventAudioStreamEngineInfo, String apiName, String interfaceType) {
        postEvent(eventAudioStreamEngineInfo, apiName, interfaceType, 99999);
    }

    @KeepOriginal
    public static void postEvent(EventAudioStreamEngineInfo eventAudioStreamEngineInfo, String apiName, String interfaceType, int type) {
        // When this flag is true, the method returns before any event is built.
        if (BooleanConstants.DEFAULT_FLAG == true) {
            return;
        }
        BaseInfoGatherEvent event = new HianalyticsEventAudioStreamEngine();
        event.setType(type);
        // With a null info object, the event is created but never posted.
        if (eventAudioStreamEngineInfo != null) {
            event.startTime = eventAudioStreamEngineInfo.getStartTime();
            event.endTime = eventAudioStreamEngineInfo.getEndTime();
            ((HianalyticsEventAudioStreamEngine) event).apiName = apiName;
            event.setApiName(apiName);
            event.setModule(apiName);
            event.setInterfaceType(interfaceType);
            // Return detail error code, default return 0 .
            event.setResult(TextUtils.isEmpty(eventAudioStreamEngineInfo.getResultDetail()) ? "0" :
                    eventAudioStreamEngineInfo.getResultDetail());
            // Only an exact "0" detail gives status 0. An empty detail is reported as result "0"
            // but status 1, because this check sees the raw value.
            event.setStatusCode("0".equals(eventAudioStreamEngineInfo.getResultDetail()) ? 0 : 1);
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
        // The apiName itself is reported as the "type" value. A null or empty apiName gives a null
        // map, not an empty one.
        if (!TextUtils.isEmpty(apiName)) {
            data.put("type", apiName);
        }else {
            data = null;
        }
        return data;
    }
}
