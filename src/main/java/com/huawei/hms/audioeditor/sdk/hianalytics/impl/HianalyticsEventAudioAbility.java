/*
 * Builds analytics events for audio effect calls and posts them through the log provider
 * singleton. Each narrower static postEvent overload fills in defaults and passes on to the
 * four-argument version. That version copies timing, names and the result from an
 * EventAudioAbilityInfo into a new instance. It also stores apiName, type and sourceSexes on that
 * instance, and getCustomizedData later reads them back to choose which extra keys to report.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.fileapi.FileApiSwitch;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventAudioAbilityInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.LinkedHashMap;

/**
 * 事件上报工具类
 *
 */
public class HianalyticsEventAudioAbility extends BaseInfoGatherEvent {

    // api名称
    private String apiName;

    // 音色性别
    private String sourceSexes;
    /**
     * Effect subtype copied from the info object; it is reported under the "type" key for every
     * apiName that getCustomizedData recognises.
     */
    private String type;

    @KeepOriginal
    public static void postSpaceRenderUIEvent() {
        // Fixed SpaceRender event: type "position" and result detail "0", so the status code works
        // out to 0.
        EventAudioAbilityInfo eventAudioInfo = new EventAudioAbilityInfo();
        eventAudioInfo.setType("position");
        eventAudioInfo.setResultDetail("0");
        postEvent(eventAudioInfo, "SpaceRender", "base");
    }

    @KeepOriginal
    public static void postEvent(String apiName, String interfaceType, boolean isSuccess) {
        EventAudioAbilityInfo eventAudioAbilityInfo = new EventAudioAbilityInfo();
        // A failure maps to detail "90000", which is not "0", so the four-argument overload gives
        // status code 1 and result "90000".
        eventAudioAbilityInfo.setResultDetail(isSuccess ? "0" : "90000");
        postEvent(eventAudioAbilityInfo, apiName, interfaceType, 99999);
    }

    @KeepOriginal
    public static void postEvent(EventAudioAbilityInfo eventAudioAbilityInfo, String apiName, String interfaceType) {
        postEvent(eventAudioAbilityInfo, apiName, interfaceType, 99999);
    }

    @KeepOriginal
    public static void postEvent(EventAudioAbilityInfo eventAudioAbilityInfo, String apiName, String interfaceType, int type) {
        // When this flag is true, no event is built or posted.
        if (FileApiSwitch.DEFAULT_FLAG == true) {
            return;
        }
        BaseInfoGatherEvent event = new HianalyticsEventAudioAbility();
        // The type is set before the null check, but the event is only posted when the info object
        // is non-null.
        event.setType(type);
        if (eventAudioAbilityInfo != null) {
            event.startTime = eventAudioAbilityInfo.getStartTime();
            event.endTime = eventAudioAbilityInfo.getEndTime();
            ((HianalyticsEventAudioAbility) event).apiName = apiName;
            event.setApiName(apiName);
            event.setModule(apiName);
            event.setInterfaceType(interfaceType);
            // sourceSexes is copied only for "VoiceFX", the only apiName whose custom data
            // includes it.
            if ("VoiceFX".equals(((HianalyticsEventAudioAbility) event).apiName)) {
                ((HianalyticsEventAudioAbility) event).sourceSexes = eventAudioAbilityInfo.getSourceSexes();
            }
            ((HianalyticsEventAudioAbility) event).type = eventAudioAbilityInfo.getType();
            // Return detail error code, default return 0 .
            event.setResult(TextUtils.isEmpty(eventAudioAbilityInfo.getResultDetail()) ? "0" :
                    eventAudioAbilityInfo.getResultDetail());
            // The status check uses the raw detail. An empty detail becomes result "0" above but
            // status 1 here, and only an exact "0" gives status 0.
            event.setStatusCode("0".equals(eventAudioAbilityInfo.getResultDetail()) ? 0 : 1);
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
        // Any apiName not matched by one of these branches returns null instead of an empty map.
        if ("VoiceFX".equals(apiName)) {
            data.put("type", type);
            data.put("sourceSexes", sourceSexes);
        }else if ("Equalizer".equals(apiName) || "SpaceRender".equals(apiName) || "SoundField".equals(apiName) || "Scene".equals(apiName) || "VoiceBeautifier".equals(apiName) || "VoiceChange".equals(apiName)) {
            data.put("type", type);
        }else if ("3DRemix_ApplyAudioFile".equals(apiName) || "3DRemix_RemixFileCancel".equals(apiName)) {
            data.put("type", type);
        }else {
            data = null;
        }
        return data;
    }
}
