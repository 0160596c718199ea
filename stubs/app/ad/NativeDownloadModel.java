// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.ad;

public class NativeDownloadModel {
    public long jumpTime;
    public boolean installFinished;
    public boolean installedBeforeDownload;
    public int downloadId;
    public long startTime;
    public long endTime;
    public downloadapi.TaskConfig model;

    // The stored fields of a download record, as app.tasks.BackgroundTask saves them.
    public long id, extValue, timeStamp, recentDownloadResumeTime, jumpInstallTime, cancelInstallTime,
            clickDownloadTime, clickDownloadSize;
    public String logExtra, packageName, versionName, eventTag, eventRefer, downloadUrl, lastFailedErrMsg, openUrl,
            appName, appIcon, originMimeType, downloadFinishReason, webUrl, taskKey;
    public int downloadStatus, versionCode, scene, lastFailedErrCode, linkMode, downloadMode, modelType,
            downloadFailedTimes, clickPauseTimes, lastFailedResumeCount, funnelType;
    public boolean isAd, isV3Event, enableBackDialog, isUpdateDownload, isPatchApplyHandled, installAfterCleanSpace,
            enableShowComplianceDialog, isAutoDownloadOnCardShow, enableNewActivity, enablePause, enableAh, enableAm;
    public org.json.JSONObject extras;
    public Boolean intentJumpBrowserSuccess;
    public Long marketInstallFinishCheckStartTimestamp, downloadPauseTimestamp, downloadFinishTimestamp;
    public final java.util.concurrent.atomic.AtomicBoolean hasSendInstallFinish = new java.util.concurrent.atomic.AtomicBoolean(),
            hasSendDownloadFailedFinally = new java.util.concurrent.atomic.AtomicBoolean(),
            hasDoRebootMarketInstallFinishCheck = new java.util.concurrent.atomic.AtomicBoolean();

    public NativeDownloadModel() {
    }

    /** The record of an ad download that was started: its model and the id the downloader gave it. */
    public NativeDownloadModel(downloadapi.TaskConfig model, Object eventConfig, Object controller, int downloadId) {
        this.model = model;
        this.downloadId = downloadId;
    }
}
