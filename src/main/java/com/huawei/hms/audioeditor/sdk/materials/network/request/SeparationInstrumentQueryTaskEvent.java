/*
 * Event for polling the status of an instrument-separation task. It passes the instrument status
 * path to BaseEvent, and SeparationInstrumentQueryTaskConverter writes its taskId into the request
 * body.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class SeparationInstrumentQueryTaskEvent extends BaseEvent {

    /**
     * If null or empty, the converter sends an empty JSON body.
     */
    public String taskId;

    public SeparationInstrumentQueryTaskEvent() {
        super("/v1/audioeditor/gateway/ai/instrument/status");
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
