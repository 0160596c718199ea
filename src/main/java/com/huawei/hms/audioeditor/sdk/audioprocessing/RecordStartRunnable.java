/*
 * Starts a RecorderEngine's recording on a thread named R_A_Start and reports a failure to the
 * builder's callback.
 */
package com.huawei.hms.audioeditor.sdk.audioprocessing;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

class RecordStartRunnable implements Runnable {
    final RecorderEngine recorder;

    public RecordStartRunnable(RecorderEngine recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("R_A_Start");
        try {
            RecorderEngine.startRecord(recorder);
        } catch (IllegalStateException exception) {
            // The callback fires only when the recorder is not already marked failed, and the flag
            // is set either way, so repeated failures are reported only once.
            if (!RecorderEngine.isFailed(recorder)) {
                if(RecorderEngine.Builder.getCallback(RecorderEngine.getBuilder(recorder)) != null){
                    RecorderEngine.Builder.getCallback(RecorderEngine.getBuilder(recorder)).onRecordFail();
                    SmartLog.i("RecorderEngine"," builder.callback.onRecordFail() 3, exception:" + exception.getMessage());
                }
            }
            RecorderEngine.setFailed(recorder,true);
        }
    }
}
