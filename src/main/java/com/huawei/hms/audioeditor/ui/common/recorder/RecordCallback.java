/*
 * Receives recording start, per-buffer level and position, then finish status and PCM path.
 */
package com.huawei.hms.audioeditor.ui.common.recorder;

public interface RecordCallback {
    void onStart();

    void onProgress(int level, long time);

    void onFinish(int status, String pcmPath);

}
