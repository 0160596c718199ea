/*
 * Event given to SeparationDeleteTaskConverter, which puts taskId into a POST body next to
 * taskType "instrument". It passes the file-delete gateway path to BaseEvent.
 */
package com.huawei.hms.audioeditor.sdk.materials.network.request;

import com.huawei.hms.audioeditor.common.network.http.base.BaseEvent;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

@KeepOriginal
public class SeparationDeleteTaskEvent extends BaseEvent {

    /**
     * If left null or empty, the converter leaves it out of the body.
     */
    public String taskId;

    public SeparationDeleteTaskEvent() {
        super("/v1/audioeditor/gateway/file/delete");
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
