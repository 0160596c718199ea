/*
 * Relays download events for a separation result to a MaterialsDownloadCallBack: progress passes
 * straight through, and a finished file is copied into targetDir as fileName plus fileSuffix
 * before success is reported. Failures become SDK codes: 4007 when the separation was cancelled,
 * 1013 or 8009 depending on the message, and 4004 when the copy throws.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.sdk.AudioSeparationImpl;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadCallBack;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;

/**
 * Copies a downloaded separation result into the target directory and forwards the download state.
 * 将下载的分离结果复制到目标目录并回调下载状态
 */
public class DownloadListener2 implements  MaterialsDownloadListener {
    public final String targetDir;

    public final String fileName;

    public final String fileSuffix;

    public final AudioSeparationImpl audioSeparation;

    public final MaterialsDownloadCallBack downloadCallBack;

    public DownloadListener2(final AudioSeparationImpl audioSeparation,
                             final MaterialsDownloadCallBack downloadCallBack, final String targetDir,
                             final String fileName, final String fileSuffix) {
        this.audioSeparation = audioSeparation;
        this.downloadCallBack = downloadCallBack;
        this.targetDir = targetDir;
        this.fileName = fileName;
        this.fileSuffix = fileSuffix;
    }

    @Override
    public void onDownloading(int progress) {
        if (downloadCallBack != null) {
            downloadCallBack.onDownloading(progress);
        }
    }

    @Override
    public void onDownloadSuccess(File downloadInfo) {
        // Nothing is copied when no callback is set, so the downloaded file then stays where it
        // is.
        if (downloadCallBack != null) {
            try {
                // For example, targetDir /a, fileName song and fileSuffix .wav give /a/song.wav;
                // the suffix is joined without adding a dot.
                File desPath = new File(targetDir, fileName + fileSuffix);
                FileUtil.copyFile(downloadInfo.getPath(), desPath.getPath());
                downloadCallBack.onDownloadSuccess(desPath);
                // The downloaded file is removed only after the copy and the success callback, and
                // a failed delete is only logged.
                boolean isSuccess = downloadInfo.delete();
                SmartLog.d("HAEAudioDivideFile", "downloadInfo delete isSuccess " + isSuccess);
            } catch (IOException e) {
                // On a copy error the downloaded file is not deleted and success is not reported.
                downloadCallBack.onDownloadFailed(4004);
            }
        }
    }

    @Override
    public void onDownloadFailed(Exception e) {
        SmartLog.i("HAEAudioDivideFile", e.getMessage());
        if (downloadCallBack != null) {
            // Cancellation is checked first, so a cancelled download reports 4007 whatever its
            // message says.
            if (audioSeparation.cancelled) {
                downloadCallBack.onDownloadFailed(4007);
                return;
            }
            // A null message maps to 8009. A message containing either code maps to 1013,
            // and any other message to 8009.
            String message = e.getMessage();
            if (message != null && (message.contains("10000403") || message.contains("10000803"))) {
                downloadCallBack.onDownloadFailed(1013);
                return;
            }
            downloadCallBack.onDownloadFailed(8009);
        }
    }
}
