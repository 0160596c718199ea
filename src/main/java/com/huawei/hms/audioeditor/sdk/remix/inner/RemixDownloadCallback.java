/*
 * Turns model download events into remix progress and control flow. A start reports overall
 * progress 0, and each update is mapped into the 0–30 download band. Success hands off to
 * RemixImply.runRemix, and errors go to the task callback and to analytics.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.DownloadCallback;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * Model download callback
 *
 */
class RemixDownloadCallback implements DownloadCallback {

    /**
     * Current task
     */
    final RemixImply remixImply;

    /**
     * Input data configuration class
     */
    final RemixOperator source;

    /**
     * Download tool class
     */
    final LocalModelManager modelManager;

    /**
     * Constructor
     *
     * @param impl Current task
     * @param source Input data configuration class
     * @param modelManager Download tool class
     */
    public RemixDownloadCallback(final RemixImply impl, RemixOperator source, LocalModelManager modelManager) {
        this.remixImply = impl;
        this.source = source;
        this.modelManager = modelManager;
    }

    @Override
    public void onDownloadStart() {
        // At download start, progress 0 is sent with no RemixBean attached.
        RemixImply.notifyProgress(remixImply, source.getInAudioPath(), source.getRemixType(), 0, null);
    }

    @Override
    public void onDownloadProgress(int state) {
        RemixImply.notifyProgress(remixImply, source.getInAudioPath(), source.getRemixType(),
            RemixCacheManager.computeProgress(RemixProcessManager$RemixProcessType.MODEL_DOWNLOAD, 0, state), null);
    }

    @Override
    public void onDownloadSuccess() {
        // Passes false to runRemix; RemixTransformCallback makes the same call with true.
        RemixImply.runRemix(remixImply, modelManager, source, false);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // No failure is delivered after a cancel. A non-numeric error code is logged instead of
        // thrown.
        if (remixImply.callback == null || remixImply.canceled) {
            SmartLog.e("RemixImply", "mCallback is null");
        } else {
            try {
                remixImply.callback.onFail(Integer.parseInt(errorCode));
            } catch (NumberFormatException e) {
                SmartLog.e("RemixImply", "parseInt error");
            }
        }
        // The analytics report is sent even when canceled or when there is no callback, but only
        // if the code parses as an integer.
        try {
            RemixImply.reportEvent(remixImply, Integer.parseInt(errorCode), "3DRemix_ApplyAudioFile");
        } catch (NumberFormatException e) {
            SmartLog.e("RemixImply", "parseInt error");
        }
    }
}
