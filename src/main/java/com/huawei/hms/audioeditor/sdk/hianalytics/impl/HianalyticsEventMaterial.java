/*
 * Reports material actions such as list, id, duration and action type. postEvent copies these from
 * an EventMaterialInfo into a new event, takes the status from the caller's success flag, and
 * posts it through the log provider singleton. getCustomizedData then emits the stored fields as
 * five string entries.
 */
package com.huawei.hms.audioeditor.sdk.hianalytics.impl;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.SdkSwitch;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventMaterialInfo;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.util.LinkedHashMap;

/**
 * 事件上报工具类
 *
 */
public class HianalyticsEventMaterial extends BaseInfoGatherEvent {

    // 素材列表id
    private String columnId;

    // 素材id
    private String materialId;

    // 素材时长
    private String materialDuration;
    // 操作类型
    private int actionType;

    /**
     * Reported under the "type" key. Unlike the id fields, it is copied without a null default.
     */
    private String materialType;

    @KeepOriginal
    public static void postEvent(EventMaterialInfo eventMaterialInfo, boolean isSuccess) {
        // When this flag is true, no event is built or posted.
        if (SdkSwitch.DEFAULT_FLAG == true) {
            return;
        }
        BaseInfoGatherEvent event = new HianalyticsEventMaterial();
        // Null column id, material id or duration values are replaced with "" so that those map
        // entries are never null.
        if (eventMaterialInfo != null) {
            ((HianalyticsEventMaterial) event).columnId = eventMaterialInfo.getColumnId() == null ? "" : eventMaterialInfo.getColumnId();
            ((HianalyticsEventMaterial) event).materialId = eventMaterialInfo.getMaterialId() == null ? "" : eventMaterialInfo.getMaterialId();
            ((HianalyticsEventMaterial) event).materialDuration = eventMaterialInfo.getMaterialDuration() == null ?
                    "" : eventMaterialInfo.getMaterialDuration();
            ((HianalyticsEventMaterial) event).actionType = eventMaterialInfo.getActionType();
            event.startTime = eventMaterialInfo.getStartTime();
            event.endTime = eventMaterialInfo.getEndTime();
            ((HianalyticsEventMaterial) event).materialType = eventMaterialInfo.getMaterialType();
            event.setApiName("Material");
            // Return detail error code, default return 0 .
            event.setResult(TextUtils.isEmpty(eventMaterialInfo.getResultDetail()) ? "0" : eventMaterialInfo.getResultDetail());
            // The status comes from isSuccess, not from the detail. For example, detail "5" with
            // isSuccess true gives result "5" and status 0.
            event.setStatusCode(isSuccess ? 0 : 1);
            event.setModule("Material");
            event.setInterfaceType(eventMaterialInfo.getInterfaceType());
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
        data.put("columnId", columnId);
        data.put("materialId", materialId);
        data.put("materialDuration", materialDuration);
        // actionType is an int, so String.valueOf turns 3 into "3".
        data.put("actionType", String.valueOf(actionType));
        data.put("type", materialType);
        return data;
    }
}
