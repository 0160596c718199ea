/*
 * Runs one 3D remix job. It picks the separation and hvs cache paths, reusing inputPath as the
 * separation file when it exists, then runs the native remix with a progress reporter and converts
 * the hvs PCM into a WAV in the output directory. A fresh separation result is saved to the cache
 * for later reuse. Cancellation is checked after the native call and again after conversion, and
 * the temporary files are deleted in both cases. On success the task calls onFinish and posts
 * analytics.
 */
package com.huawei.hms.audioeditor.sdk.remix.inner;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.ArrayList;

/**
 * 3D remix task
 */
class RemixTask implements Runnable {

    /**
     * Current task
     */
    final RemixImply remixImply;

    final String inputPath;

    final String sourcePath;

    final String tempPath;

    final String settingsJson;

    final HAE3DRemixSetting.RemixType remixType;

    /**
     * Input data configuration
     */
    final RemixOperator source;

    /**
     * Constructor
     */
    public RemixTask(final RemixImply impl, final String inputPath, final String sourcePath,
                     final String tempPath, final String settingsJson, final HAE3DRemixSetting.RemixType remixType, final RemixOperator source) {
        this.remixImply = impl;
        this.inputPath = inputPath;
        this.sourcePath = sourcePath;
        this.tempPath = tempPath;
        this.settingsJson = settingsJson;
        this.remixType = remixType;
        this.source = source;
    }

    @Override
    public void run() {
        String sepOutputCache = RemixCacheManager.createSepCachePath(RemixImply.getContext(remixImply));
        // An existing inputPath is treated as an earlier separation output. It replaces the fresh
        // sep path, and the result is not saved to the cache again.
        boolean isUseSep = !TextUtils.isEmpty(inputPath) && new File(inputPath).exists();
        if (isUseSep) {
            sepOutputCache = inputPath;
        }
        String hvsOutputCache = RemixCacheManager.createHvsCachePath(RemixImply.getContext(remixImply));

        // If no hvs cache path can be made, the task fails with 2007 before any native work and
        // still posts the analytics event.
        if (TextUtils.isEmpty(hvsOutputCache) || TextUtils.isEmpty(hvsOutputCache)|| TextUtils.isEmpty(hvsOutputCache)|| TextUtils.isEmpty(hvsOutputCache)) {
            if (remixImply.callback != null && !remixImply.canceled) {
                remixImply.callback.onFail(2007);
            } else {
                SmartLog.e("RemixImply", "mCallback is null or has canceled");
            }
            RemixImply.reportEvent(remixImply, 2007, "3DRemix_ApplyAudioFile");
            return;
        }

        // 22 counters that the native call fills in; both the reporter and toAudioTypeList read
        // them.
        int errAllCounter[] = new int[22];

        remixImply.audioRemix = new AudioRemix();
        // op.txt is placed in the same directory as sourcePath.
        String opPath = new File(sourcePath).getParent() + File.separator + "op.txt";
        RemixProgressReporter remixProgressReporter = new RemixProgressReporter(this, errAllCounter);

        // The list is created lazily. It records the file names, not full paths, of both cache
        // files while the job runs.
        if(RemixImply.getProcessingFiles(remixImply) == null){
            RemixImply.setProcessingFiles(remixImply, new ArrayList<>());
        }
        RemixImply.getProcessingFiles(remixImply).add(new File(sepOutputCache).getName());
        RemixImply.getProcessingFiles(remixImply).add(new File(hvsOutputCache).getName());
        // Arguments follow the native signature's order: tempPath, inputPath, sep cache, hvs
        // cache, op path, sourcePath. After this call the steps below read hvsOutputCache as the
        // finished result.
        remixImply.audioRemix.startRemix(tempPath, inputPath, sepOutputCache, hvsOutputCache,
            opPath, sourcePath, settingsJson, remixType.toString(), errAllCounter, remixProgressReporter);

        // A cancel here deletes the temp and hvs files but leaves the sep cache in place.
        if (remixImply.canceled) {
            FileUtil.deleteFile(tempPath);
            FileUtil.deleteFile(hvsOutputCache);
            return;
        }
        String fileName2 = RemixImply.getOutputDir(remixImply) + "/" + RemixImply.getOutputName(remixImply) + ".wav";
        // Writes <outputDir>/<outputName>.wav from the hvs PCM, passing 44100, 2 and 16 as the PCM
        // format.
        FileUtil.convertPcm2Wav(hvsOutputCache, fileName2, 44100, 2, 16);

        RemixBean remixBean = new RemixBean();
        // A cancel during conversion also removes the WAV and empties the processing list.
        if (remixImply.canceled) {
            FileUtil.deleteFile(tempPath);
            FileUtil.deleteFile(hvsOutputCache);
            FileUtil.deleteFile(fileName2);
            RemixImply.getProcessingFiles(remixImply).clear();
            return;
        } else {
            // For a fresh separation, the type list comes from the counters and is saved with the
            // sep path under the input audio's hash. When a file is reused, the list comes from
            // the cache record, and the bean has no list if that record is gone.
            if (!isUseSep) {
                remixBean.setRemixAudioTypeList(RemixImply.toAudioTypeList(remixImply, errAllCounter));
                RemixCacheManager.saveCache(source.getInAudioPath(), sepOutputCache,
                    RemixImply.toAudioTypeList(remixImply, errAllCounter));
            } else {
                RemixCacheBean cacheBean = RemixCacheManager.loadCache(source.getInAudioPath());
                if (cacheBean != null) {
                    remixBean.setRemixAudioTypeList(cacheBean.getRemixAudioTypeList());
                }
            }
        }
        // Status 2 together with progress 100 marks the job as finished.
        remixBean.setProcess(100);
        remixBean.setStatus(2);
        remixBean.setOutAudioPath(fileName2);
        remixBean.setRemixType(remixType);
        remixBean.setInAudioPath(source.getInAudioPath());
        RemixImply.getProcessingFiles(remixImply).clear();
        // complete
        if (remixImply.callback == null || remixImply.canceled) {
            SmartLog.e("RemixImply", "mCallback is null or has canceled");
        } else {
            remixImply.callback.onFinish(remixBean);
        }
        // Result 0 is posted even when onFinish was skipped because the callback is null.
        RemixImply.reportEvent(remixImply, 0, "3DRemix_ApplyAudioFile");
        // The temp and hvs intermediates are deleted after the callback. The sep file is kept so
        // later runs can reuse it.
        FileUtil.deleteFile(tempPath);
        FileUtil.deleteFile(hvsOutputCache);
    }
}
