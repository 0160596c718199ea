/*
 * Reacts to the download of one instrument's model for a LocalSeparationTask. On success it starts
 * separation for that instrument unless output for it already exists; on error it counts the
 * instrument as done, moves on, and reports the error code.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.DownloadCallback;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class ModelDownloadListener implements DownloadCallback {

    public final LocalModelManager modelManager;

    public final String modelName;

    public final LocalSeparationTask owner;

    public ModelDownloadListener(final LocalSeparationTask separationTask, final LocalModelManager modelManager, final String modelName) {
        this.owner = separationTask;
        this.modelManager = modelManager;
        this.modelName = modelName;
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadProgress(int progress) {

    }

    @Override
    public void onDownloadSuccess() {
        // Nothing happens until the owner's output path is set; with an empty path the success is
        // ignored.
        if (!TextUtils.isEmpty(LocalSeparationTask.getOutputPath(owner))) {
            String modelFilePath = modelManager.getModelFilePath();
            // If this instrument already has output, no thread is started, and decrementCurrentIndex
            // followed by separateNext is called instead.
            if (!LocalSeparationTask.getOutputFiles(owner).contains(modelName)) {
                LocalSeparationTask.runSeparation(owner, LocalSeparationTask.getOutputPath(owner),
                        modelFilePath, modelName);
            } else {
                LocalSeparationTask.decrementCurrentIndex(owner);
                LocalSeparationTask.separateNext(owner);
            }
        }
    }

    @Override
    public void onError(String errCode, String errMsg) {
        // The error counts the instrument as completed and advances before the callback is
        // notified, so separation continues with the next instrument.
        LocalSeparationTask.incrementCompletedCount(owner);
        LocalSeparationTask.separateNext(owner);
        if (owner.callback != null) {
            try {
                // errCode arrives as a string; a non-numeric value is only logged, and no failure
                // then reaches the callback.
                owner.callback.onFail(Integer.parseInt(errCode));
            } catch (NumberFormatException e) {
                SmartLog.e("AudioSeparationLocalImpl", "parseInt error");
            }
        }
    }
}
