/*
 * Stops a RecorderEngine's recording from a Runnable that names its thread R_A_Stop.
 */
package com.huawei.hms.audioeditor.sdk.audioprocessing;

class RecordStopRunnable implements Runnable {
    final RecorderEngine recorder;

    public RecordStopRunnable(RecorderEngine recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("R_A_Stop");
        RecorderEngine.stopRecord(recorder);
    }
}
