/*
 * Event for cancelling an instrument-separation task. It gives BaseEvent the cancel gateway path
 * and carries the task id to cancel.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class CancelSeparationEvent extends BaseEvent {

    /**
     * Null until setTaskId is called.
     */
    public String taskId;

    public CancelSeparationEvent() {
        super("/v1/audioeditor/gateway/ai/instrument/cancel");
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
