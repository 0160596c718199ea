/*
 * Bridges engine callbacks to the SpeechSynthesisController. Start, end and range-start events
 * become empty-data TaskResult objects passed to controller.onTaskResult, while warnings and
 * errors become HAEAiDubbing warn and error objects sent to the controller's callback. onError
 * also marks the controller idle, maps the engine error id to a public code, then replays an
 * interrupted end event. onComplete and onFinish notify the callback and set the idle flag, and
 * onComplete also checks for the next queued task.
 */
package com.huawei.hms.audioeditor.sdk.d;

import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

class SpeechListenerAdapter implements SpeechListener {

    final SpeechSynthesisController controller;

    SpeechListenerAdapter(SpeechSynthesisController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(String taskId, TaskResult result) {
        // The result is handed on unchanged; the taskId parameter is not used here.
        controller.onTaskResult(result);
    }

    @Override
    public void onWarn(String taskId, int warnId, String warnMsg) {
        HAEAiDubbingWarn warn = new HAEAiDubbingWarn.Builder().setWarnCode(warnId).setWarnMsg(warnMsg).build();
        controller.getCallback().onWarn(taskId, warn);
    }

    @Override
    public void onEvent(String taskId, int eventId, Bundle bundle) {
        switch (eventId) {
            case 0: // start
                SmartLog.i("SpeechSynthesisController", "Receive START taskId [" + taskId + "]");
                // The "playExter" flag decides whether the start result is marked for external
                // playback; a missing key reads as false.
                boolean playerMode = bundle.getBoolean("playExter");
                controller.onTaskResult(
                        new TaskResult.Builder().setTaskId(taskId).setData(new byte[0]).setStart(true)
                                .setPlayExternal(playerMode).build());
                break;

            case 1: // end
                boolean interrupted = bundle.getBoolean("interrupted");
                boolean playExter = bundle.getBoolean("playExter");
                SmartLog.i("SpeechSynthesisController",
                        "Receive END taskId [" + taskId + "] interrupted [" + interrupted + "]");
                // Stage -1 marks an interrupted end, and 1 a normal end.
                int stage = interrupted ? -1 : 1;
                controller.onTaskResult(new TaskResult.Builder().setTaskId(taskId).setData(new byte[0])
                        .setStage(stage).setPlayExternal(playExter).build());
                break;

            case 2: // range start
                int startIndex = bundle.getInt("startIndex");
                int endIndex = bundle.getInt("endIndex");
                boolean playExternal = bundle.getBoolean("playExter");
                SmartLog.i("SpeechSynthesisController", "Receive RANGE_START [" + taskId + "]"
                        + " setRangeStartIndex[" + startIndex + "]"
                        + " setRangeLen[" + endIndex + "]");
                // endIndex is passed to setRangeLen unchanged, with startIndex as the range start.
                controller.onTaskResult(
                        new TaskResult.Builder().setTaskId(taskId).setData(new byte[0]).setRangeStart(true)
                                .setRangeStartIndex(startIndex).setRangeLen(endIndex).setPlayExternal(playExternal)
                                .build());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String taskId, int errorId, String msg) {
        // Engine ids 1012 and 1011 are also logged under the AiDubbing tag with the codes 4011 and
        // 4010.
        if (1012 == errorId) {
            Log.e("AiDubbing", "AiDubbingError errorCode[4011]" + " errorMsg[" + msg + "]");
        }

        if (1011 == errorId) {
            Log.e("AiDubbing", "AiDubbingError errorCode[4010]" + " errorMsg[" + msg + "]");
        }

        SmartLog.e("SpeechSynthesisController", "Receive engine error taskId[" + taskId + "]" + " errorCode["
                + errorId + "]" + " errorMsg[" + msg + "]");
        // The controller is marked idle before the error is reported.
        controller.setIdle(true);
        int errorCode;
        // An explicit entry in the controller's error map wins. Otherwise an id whose decimal form
        // starts with 7 gives 11304, one starting with 2 gives 11398, exactly 503 stays 503, and
        // anything else gives 11399. For example, 7001 gives 11304 unless the map lists it, and a
        // negative id falls to 11399.
        if (controller.getErrorCodeMap().containsKey(errorId)) {
            errorCode = controller.getErrorCodeMap().get(errorId);
        } else if (String.valueOf(errorId).startsWith("7")) {
            errorCode = 11304;
        } else if (String.valueOf(errorId).startsWith("2")) {
            errorCode = 11398;
        } else {
            errorCode = 503;
            if (errorId != 503) {
                errorCode = 11399;
            }
        }
        // Ids below 1000 get one leading zero in the sub-code, so 503 becomes "0503" and 42
        // becomes "042"; larger ids are used as is.
        String subErrorCode = errorId < 1000 ? "0" + errorId : String.valueOf(errorId);
        HAEAiDubbingError error = new HAEAiDubbingError.Builder().setErrorCode(errorCode).setErrorMsg(msg)
                .setExtra((Object) subErrorCode).build();
        controller.getCallback().onError(taskId, error);
        // After the error callback, an END event with interrupted true goes through onEvent so the
        // task closes with stage -1. playExter is absent from this bundle and reads as false.
        Bundle bundle = new Bundle();
        bundle.putBoolean("interrupted", true);
        onEvent(taskId, 1, bundle);
    }

    @Override
    public void onComplete(String taskId) {
        // The callback runs first, then the idle flag is set, then checkNextTask runs so a queued
        // request can start.
        controller.getCallback().onComplete(taskId);
        controller.setIdle(true);
        controller.checkNextTask();
    }

    @Override
    public void onFinish(String taskId) {
        controller.getCallback().onFinish(taskId);
        // onFinish leaves the controller marked not idle.
        controller.setIdle(false);
    }
}
