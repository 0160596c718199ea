/*
 * Handles the cloud reply to a create-separation-task request and then drives status polling. On
 * success the task id is stored on the shared SeparationCloudDataManager. In async mode the id
 * goes straight to that manager's listener. Otherwise a background thread calls
 * startQueryInstrumentTaskStatus every three seconds until the manager's isComplete flag is set by
 * a query handler that sees a final state. On failure the error goes to the manager's listener
 * and, when separationInfo exists, an analytics event is posted.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpRequestEvent;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationCreateTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.request.CreateInstrumentSeparationTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class CreateTaskCallback implements HttpCallBackListener {
    public final CloudCallBackListener listener;

    public final SeparationCloudDataManager dataManager;

    public CreateTaskCallback(SeparationCloudDataManager dataManager, CloudCallBackListener listener) {
        this.dataManager = dataManager;
        this.listener = listener;
    }

    @Override
    public void onError(HttpRequestEvent request, int errorCode, String desc) {
        // The cast throws ClassCastException if this callback is attached to any other request
        // type.
        CreateInstrumentSeparationTaskEvent event = (CreateInstrumentSeparationTaskEvent) request;
        SmartLog.e("SeparationCloudDataManager", "createInstrumentDivideTask error: ");
        if (dataManager.mListener != null) {
            SeparationErrorUtil.reportError(desc, errorCode, dataManager.mListener);
        }
        if (dataManager.separationInfo != null) {
            // Result detail 2 marks a failed creation; the 2002 branch below overwrites it with
            // "0".
            dataManager.separationInfo.setResultDetail(String.valueOf(2));
            dataManager.separationInfo.setEndTime(System.currentTimeMillis());
            dataManager.separationInfo.setInterfaceType(dataManager.isUI ? "base" : "file");
            //Error code 2002 is reported separately with result detail "0"
            if (errorCode == 2002) {
                dataManager.separationInfo.setResultDetail("0");
                // Only this branch passes true as the second postEvent argument; every other error
                // code passes false.
                HianalyticsEventSeparation.postEvent(dataManager.separationInfo, true);
            } else {
                HianalyticsEventSeparation.postEvent(dataManager.separationInfo, false);
            }
        }
    }

    public void onComplete(CreateInstrumentSeparationTaskEvent request1, SeparationCreateTaskResp response) {
        // The task id is stored before the async check, so both paths and later status queries can
        // read it from the manager.
        dataManager.taskId = response.getTaskId();
        //Asynchronous processing
        if (dataManager.isAsync) {
            // In async mode no polling thread starts and the listener given to the constructor is
            // never called; the caller gets only the task id.
            if (dataManager.mListener != null) {
                dataManager.mListener.onFinish(dataManager.taskId);
            }
            return;
        }
        //Poll for the result on a separate thread
        new Thread(() -> waitForTask(this, response)).start();

        // The polling thread is already running when this listener is told; the listener may be
        // null, so it is checked.
        if (listener != null) {
            listener.onFinish(response);
        }
    }

    /**
     * Private method of polling task status
     */
    private void pollTaskStatus(SeparationCreateTaskResp response) {
        //Wait for the task to complete
        while (!dataManager.isComplete) {
            try {
                // An interrupt is only logged and the loop goes on, so the thread ends only when
                // isComplete becomes true.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                SmartLog.e("SeparationCloudDataManager", "createInstrumentDivideTask sleep error ");
            }
            // Rechecked after the sleep so that no query is sent once another handler has marked
            // the task complete during the wait.
            if (dataManager.isComplete) {
                break;
            }

            dataManager.startQueryInstrumentTaskStatus(response.getTaskId());
        }
    }

    /**
     * A utility method that calls pollTaskStatus
     */
    public static void waitForTask(CreateTaskCallback task, SeparationCreateTaskResp response) {
        task.pollTaskStatus(response);
    }

    @Override
    public void onComplete(HttpRequestEvent request, HttpResponse response) {
        // Entry point from the HTTP layer: it casts both arguments and delegates to the typed
        // overload, so a response of another type throws ClassCastException.
        onComplete((CreateInstrumentSeparationTaskEvent) request, (SeparationCreateTaskResp) response);
    }
}
