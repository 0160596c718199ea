/*
 * Reports the integer result of a task request to AudioSeparationTaskCallBack, or maps a failed
 * request's server code to an SDK code tagged with the task id.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.AudioSeparationTaskCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;

public class TaskResultListener implements CloudCallBackListener<Integer> {
    public final String taskId;

    public final AudioSeparationTaskCallBack taskCallBack;

    public TaskResultListener(final AudioSeparationImpl audioSeparation,
                              final AudioSeparationTaskCallBack taskCallBack, final String taskId) {
        this.taskCallBack = taskCallBack;
        this.taskId = taskId;
    }

    @Override
    public void onFinish(final Integer resp) {
        // Results are dropped when no task callback is set.
        if (taskCallBack != null) {
            taskCallBack.onResult(resp);
        }
    }

    @Override
    public void onUpdate(final Integer resp) {

    }

    @Override
    public void onError(final Exception e) {
        SeparationException exception = (SeparationException) e;
        // The mapping matches FailListener's: 1001, 2002, 2042 and 7066 become 4005, 2008, 4012
        // and 4009, so for example 7066 reports 4009, and anything else reports 4004.
        if (exception.getErrorCode() == 1001) {
            taskCallBack.onFail(taskId, 4005);
        } else if (exception.getErrorCode() == 2002) {
            taskCallBack.onFail(taskId, 2008);
        } else if (exception.getErrorCode() == 2042) {
            taskCallBack.onFail(taskId, 4012);
        } else if (exception.getErrorCode() == 7066) {
            taskCallBack.onFail(taskId, 4009);
        } else {
            taskCallBack.onFail(taskId, 4004);
        }
    }
}
