// Stand-in for the audio-editor SDK's cloud response bean com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationCreateTaskResp (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio;

import com.huawei.hms.audioeditor.common.network.http.request.base.BaseCloudResp;

public class SeparationCreateTaskResp extends BaseCloudResp {
    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
