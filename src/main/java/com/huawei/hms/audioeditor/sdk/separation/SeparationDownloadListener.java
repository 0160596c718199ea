/*
 * Handles the download of one separated audio file for a SeparationCloudDataManager, whose fields
 * it reads and changes. Each completion decrements the shared downloadCount. When the count
 * reaches zero in non-async mode, that completion posts a success event and asks the server to
 * delete the task. Each file notifies the manager's mListener (non-async only) and an optional
 * MaterialsDownloadListener. Errors and interruptions report "Download fail" with code 2.
 */
package com.huawei.hms.audioeditor.sdk.separation;

import com.huawei.hms.audioeditor.common.network.download.DownLoadEventListener;
import com.huawei.hms.audioeditor.common.network.download.DownloadInfo;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventSeparation;
import com.huawei.hms.audioeditor.sdk.materials.network.MaterialsDownloadListener;
import com.huawei.hms.audioeditor.sdk.materials.network.SeparationCloudDataManager;
import com.huawei.hms.audioeditor.sdk.materials.network.request.SeparationDeleteTaskEvent;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;

public class SeparationDownloadListener implements DownLoadEventListener {
    private static final String TAG = "SeparationCloudDataManager";

    public final String directory;
    public final String fileName;
    public final SeparationBean bean;



    public final MaterialsDownloadListener listener;
    public final SeparationCloudDataManager cloudDataManager;

    public SeparationDownloadListener(SeparationCloudDataManager cloudDataManager, MaterialsDownloadListener listener,
        String directory, String fileName, SeparationBean bean) {
        this.cloudDataManager = cloudDataManager;
        this.listener = listener;
        this.directory = directory;
        this.fileName = fileName;
        this.bean = bean;
    }

    @Override
    public void onCompleted(DownloadInfo downloadInfo) {
        // If downloadCount is 3 before three completions, only the third brings it to 0 and
        // triggers analytics and the delete. That delete request is sent before the third file's
        // own onFinish.
        cloudDataManager.downloadCount--;

        if (cloudDataManager.downloadCount == 0 && cloudDataManager.isAsync == false) {
            //  Statistical monitoring
            if (cloudDataManager.separationInfo != null) {
                cloudDataManager.separationInfo.setEndTime(System.currentTimeMillis());
                cloudDataManager.separationInfo.setInterfaceType(cloudDataManager.isUI ? "base" : "file");
                HianalyticsEventSeparation.postEvent(cloudDataManager.separationInfo, true);
            }

            SeparationDeleteTaskEvent SeparationDeleteTaskEvent = new SeparationDeleteTaskEvent();
            SeparationDeleteTaskEvent.setTaskId(cloudDataManager.taskId);
            // A null callback is passed, so the delete result is not reported here.
            SeparationCloudDataManager.deleteInstrumentTask(SeparationDeleteTaskEvent, null);
        }

        File dir = new File(this.directory);
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            SmartLog.i(TAG, "onCompleted dir.mkdirs : " + result);
        }
        File outFile = new File(dir, fileName);
        // In non-async mode mListener.onFinish runs once per downloaded file, each time with this
        // file's bean and output path.
        if (cloudDataManager.isAsync == false) {
            // Not asynchronous: inform the app as soon as the download is complete
            bean.setOutAudioPath(outFile.getPath());
            cloudDataManager.mListener.onFinish(bean);
        }

        // An IOException from onDownloadSuccess is logged and swallowed, so it never reaches the
        // caller of onCompleted.
        try {
            if (listener != null) {
                listener.onDownloadSuccess(outFile);
            }
        } catch (IOException ex) {
            SmartLog.e(TAG, "downloadResource error ");
        }

        if (outFile.exists() && outFile.isFile()) {
        }
    }

    @Override
    public void onDownloadExists(File file) {
    }

    @Override
    public void onError(Exception ex) {
        SmartLog.e(TAG, "onError ex value is : " + ex);
        // The file at directory/fileName is removed on error; onInterrupted leaves it in place.
        File outFile = new File(directory, fileName);
        if (outFile.exists() && outFile.isFile()) {
            boolean result = outFile.delete();
            SmartLog.e(TAG, "onCompleted file. delete : " + result);
        }
        if (listener != null) {
            listener.onDownloadFailed(ex);
        }

        if (cloudDataManager.mListener != null) {
            SeparationErrorUtil.reportError("Download fail", 2, cloudDataManager.mListener);
        }
    }

    @Override
    public void onInterrupted(int errorCode) {
        SmartLog.e(TAG, "onInterrupted errorCode value is : " + errorCode);
        if (listener != null) {
            // The error code appears only in the message of a plain Exception.
            listener.onDownloadFailed(new Exception("download is interrupted, errorCode is: " + errorCode));
        }

        if (cloudDataManager.mListener != null) {
            SeparationErrorUtil.reportError("Download fail", 2, cloudDataManager.mListener);
        }
    }

    @Override
    public void onProgressUpdate(int progress) {
        SmartLog.i(TAG, "onProgressUpdate progress value is : " + progress);
        if (listener != null) {
            listener.onDownloading(progress);
        }
    }
}
