/*
 * Handles the audio transform that runs before a remix. On success it stores the transformed path
 * on the task and calls runRemix with true. On failure or cancel it reports 2007 to the callback,
 * unless the task was canceled or has no callback, and deletes the output path. Progress is only
 * logged.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

/**
 * Audio transform callback
 *
 */
class RemixTransformCallback implements OnTransformCallBack {

    /**
     * Current task
     */
    final RemixImply remixImply;

    /**
     * Output path
     */
    final String outputPath;

    /**
     * Download tool class
     */
    final LocalModelManager modelManager;

    /**
     * Input data configuration class
     */
    final RemixOperator source;

    /**
     * Constructor
     *
     * @param impl Current task
     * @param outputPath Output path
     * @param modelManager Download tool class
     * @param source Input data configuration class
     *  */
    public RemixTransformCallback(final RemixImply impl,
                                  String outputPath, LocalModelManager modelManager, RemixOperator source) {
        this.remixImply = impl;
        this.outputPath = outputPath;
        this.modelManager = modelManager;
        this.source = source;
    }

    @Override
    public void onProgress(int progress) {
        // Transform progress is only logged and is not passed to the task callback.
        SmartLog.i("RemixImply", "transformAudio process: " + progress);
    }

    @Override
    public void onSuccess(String audioPath) {
        // The transformed path is set on the task before runRemix starts, and true marks this
        // entry point, whereas the download callback passes false.
        RemixImply.setTransformedPath(remixImply, audioPath);
        RemixImply.runRemix(remixImply, modelManager, source, true);
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        // Every transform error becomes 2007 whatever errorCode was, and nothing is posted to
        // analytics on this path.
        if (remixImply.callback != null && !remixImply.canceled) {
            remixImply.callback.onFail(2007);
        } else {
            SmartLog.e("RemixImply", "mCallback is null or canceled");
        }
        // outputPath is deleted whether or not the callback fires, so no partial transform output
        // is left behind.
        FileUtil.deleteFile(outputPath);
    }

    @Override
    public void onCancel() {
        // A transform cancel is reported to the caller the same way as a failure, with code 2007.
        if (remixImply.callback != null && !remixImply.canceled) {
            remixImply.callback.onFail(2007);
        } else {
            SmartLog.e("RemixImply", "mCallback is null or canceled");
        }
        FileUtil.deleteFile(outputPath);
        SmartLog.e("RemixImply", "transformAudio is canceled");
    }
}
