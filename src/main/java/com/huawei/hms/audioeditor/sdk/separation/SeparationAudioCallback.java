/*
 * Continues a cloud separation request once the server accepts it. The response's task id is
 * stored on the SeparationCloudDataManager and announced through its mListener.onUpdate, and then
 * upLoadTask starts the upload. On error, the failure is forwarded and a failed analytics event is
 * posted.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationAudioResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationAudioEvent;

public class SeparationAudioCallback implements CloudCallBackListener {

    public final CloudCallBackListener listener;

    public final SeparationCloudDataManager cloudDataManager;
    public final SeparationAudioEvent event;

    public SeparationAudioCallback(SeparationCloudDataManager cloudDataManager, SeparationAudioEvent event, CloudCallBackListener listener) {
        this.cloudDataManager = cloudDataManager;
        this.event = event;
        this.listener = listener;
    }

    @Override
    public void onFinish(Object obj) {
        SeparationAudioResp respObj = (SeparationAudioResp) obj;
        // taskId is stored before upLoadTask, so later steps on the same manager read this id,
        // such as deleting the cloud task after downloads.
        cloudDataManager.taskId = respObj.getTaskId();
        cloudDataManager.mListener.onUpdate(cloudDataManager.taskId);
        cloudDataManager.upLoadTask(respObj, event);
    }

    @Override
    public void onError(Exception ex) {
        if (listener != null) {
            listener.onError(ex);
        }
        // Hi analytics
        if (cloudDataManager.separationInfo != null) {
            // resultDetail "2" with success false marks the failure. interfaceType is "base" when
            // isUI is set and "file" otherwise.
            cloudDataManager.separationInfo.setResultDetail(String.valueOf(2));
            cloudDataManager.separationInfo.setEndTime(System.currentTimeMillis());
            cloudDataManager.separationInfo.setInterfaceType(cloudDataManager.isUI ? "base" : "file");
            HianalyticsEventSeparation.postEvent(cloudDataManager.separationInfo, false);
        }
    }

    @Override
    public void onUpdate(Object obj) {
        SeparationAudioResp respObj = (SeparationAudioResp) obj;
    }
}
