/*
 * Handles the reply to a separation task query: the reply is tagged with the task id and passed
 * on, except when it carries server code 2039 or 7049, which become failures 1012 and 4009.
 * Request exceptions are mapped to SDK codes the same way, and nothing is reported when no task
 * callback is set.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationTaskCallBack;
import com.huawei.hms.audioeditor.sdk.HAEAudioSeparationAsyncFile;
import com.huawei.hms.audioeditor.sdk.bean.SeparationQueryTaskResp;
import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;

/**
 * Forwards the result of a separation task query to the task callback.
 * 将分离任务查询结果回调给任务回调
 */
public class QueryTaskListener implements CloudCallBackListener<SeparationQueryTaskResp> {
    public final String taskId;

    public final AudioSeparationTaskCallBack taskCallBack;

    public QueryTaskListener(final HAEAudioSeparationAsyncFile file,
                             final AudioSeparationTaskCallBack taskCallBack,
                             final String taskId) {
        this.taskCallBack = taskCallBack;
        this.taskId = taskId;
    }

    @Override
    public void onFinish(final SeparationQueryTaskResp resp) {
        if (taskCallBack != null) {
            // The id is set on the reply before any branch, so every result passed on carries the
            // queried task's id.
            resp.setTaskId(taskId);
            if (resp.getErrorCode() == 2039) {
                if (taskCallBack != null) {
                    taskCallBack.onFail(taskId, 1012);
                }
            } else if (resp.getErrorCode() == 7049) {
                if (taskCallBack != null) {
                    taskCallBack.onFail(taskId, 4009);
                }
            } else {
                taskCallBack.onResult(resp);
            }
        }
    }

    @Override
    public void onUpdate(final SeparationQueryTaskResp resp) {
    }

    @Override
    public void onError(final Exception e) {
        if (taskCallBack == null) {
            return;
        }
        // The cast expects a SeparationException; codes 1001, 2002, -1 and 2039 become 4005, 2008,
        // 4008 and 1012, so for example -1 reports 4008, and any other code reports 4004.
        SeparationException exception = (SeparationException) e;
        if (exception.getErrorCode() == 1001) {
            taskCallBack.onFail(taskId, 4005);
        } else if (exception.getErrorCode() == 2002) {
            taskCallBack.onFail(taskId, 2008);
        } else if (exception.getErrorCode() == -1) {
            taskCallBack.onFail(taskId, 4008);
        } else if (exception.getErrorCode() == 2039) {
            taskCallBack.onFail(taskId, 1012);
        } else {
            taskCallBack.onFail(taskId, 4004);
        }
    }
}
