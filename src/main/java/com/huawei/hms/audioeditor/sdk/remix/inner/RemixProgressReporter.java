/*
 * Receives native stage progress for one RemixTask and converts it into overall progress. Every
 * event sends the current audio types read from the shared counter array.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;

class RemixProgressReporter implements RemixProcessCallback {

    /**
     * Current task
     */
    final RemixTask task;

    /**
     * This is the same array RemixTask passes to the native call as errAllCounter, so each event
     * reads whatever the native side has written to it so far.
     */
    final int[] indexes;

    public RemixProgressReporter(RemixTask task, int[] indexes) {
        this.task = task;
        this.indexes = indexes;
    }

    @Override
    public void onProcessSep(int process) {
        SmartLog.d("RemixImply", "onProcessSep:" + process);
        RemixBean remixBean = new RemixBean();
        remixBean.setRemixAudioTypeList(RemixImply.toAudioTypeList(task.remixImply, indexes));
        // The separation band starts at 0 when the model was already present, or at 30 after a
        // download. With a download, process 50 gives 30+60*50/100 = 60.
        RemixImply.notifyProgress(task.remixImply, task.source.getInAudioPath(), task.remixType,
            RemixCacheManager.computeProgress(RemixProcessManager$RemixProcessType.REMIX_SEP,
                task.source.isModelReady() ? 0 : 30, process), remixBean);
    }

    @Override
    public void onProcessHvs(int process) {
        SmartLog.d("RemixImply", "onProcessHvs:" + process);
        RemixBean remixBean = new RemixBean();
        remixBean.setRemixAudioTypeList(RemixImply.toAudioTypeList(task.remixImply, indexes));
        boolean isUseSep = !TextUtils.isEmpty(task.inputPath) && new File(task.inputPath).exists();
        final long lastProcess;
        // Without a reused separation file, hvs starts at 90 because separation ran first, so
        // process 50 gives 95. With reuse, separation is skipped and hvs covers the range from 0
        // or 30 up to 100.
        if (!isUseSep) {
            lastProcess = 90;
        } else {
            lastProcess = task.source.isModelReady() ? 0 : 30;
        }

        RemixImply.notifyProgress(task.remixImply, task.source.getInAudioPath(), task.remixType,
            RemixCacheManager.computeProgress(RemixProcessManager$RemixProcessType.REMIX_HVS, lastProcess, process),
            remixBean);
    }
}
