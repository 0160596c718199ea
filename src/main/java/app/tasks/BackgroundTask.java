/*
 * Runs one of many unrelated small jobs on whichever thread executes it, choosing the job by the
 * integer kind fixed at construction. The owner and payload fields carry that job's inputs and are
 * cast to the types the chosen case expects, so a task built with mismatched arguments fails with
 * a ClassCastException only when it runs. Jobs include posting a data report and publishing the
 * outcome through ReportClient's static lastResult, saving or deleting download records in one
 * shared preferences file, and delivering a task's outcome to a success or failure listener.
 * Others show auth dialogs, report timeouts, queue reporting events, refresh a config and resume
 * coroutines.
 */
package app.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.ashokvarma.bottomnavigation.behaviour.BottomVerticalScrollBehavior;
import com.bytedance.sdk.component.utils.mj;
import com.bytedance.sdk.openadsdk.ats.h_2;
import com.ss.android.socialbase.downloader.downloader.yb;
import com.tencent.connect.avatar.ImageActivity;
import com.tencent.open.web.security.JniInterface;

import e0.ContextHolder;
import e0.CrashUploader;

import f6.SelectDialog;
import f6.UnknownErrorCodeException;

import h6.ApiBase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import k3.UnsupportedAttestationException;

import k4.AppBaseHolder;

import webdialog.TDialog;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.y_2;

import app.auth.ApiInfo;
import app.auth.AuthController;

import m6.AttaEvent;
import m6.AttaReporter;

import n1.AppContextHolder;

import app.log.SdkLog;

import o6.OpenConfig;
import o6.SerialExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifTextureView;

import qq.QQAuthError;
import qq.QQAuthListener;

import app.task.TaskRunnable;

import app.task2.ListenerRegistry;

import app.download2.DownloadEnvironment;

/**
 * Implements Runnable so any executor can run it; each call to run performs exactly one case of
 * the switch and returns or throws.
 */
public final class BackgroundTask implements Runnable {

    /**
     * Selects the case in run; values without a case of their own, such as 18, negatives or
     * anything above 21, go to the default branch.
     */
    public final int kind;
    /**
     * Object the job acts on or reads from, such as the report client, a task holder, a dialog or
     * a reporter; each case casts it to its own type.
     */
    public final Object owner;
    /**
     * Input of the job, such as a request, a view, a string, a collection or a continuation; its
     * expected type depends on kind.
     */
    public final Object payload;

    public BackgroundTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * Fills the same three fields with a different parameter order, payload first and owner
     * second. Cases 20 and 21 expect the continuation in opposite fields, so the constructor
     * chosen decides which case fits.
     */
    public BackgroundTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.payload = obj;
        this.owner = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    // Calls the report service synchronously on this thread and publishes the
                    // result through the static lastResult, which all clients share, so each
                    // finished upload overwrites the previous one.
                    ReportClient.lastResult = ((ReportClient) owner).dataReportService.reportData((DataReportRequest) payload);
                } catch (Throwable e) {
                    // Any throwable, errors included, still replaces lastResult, here with a
                    // failed result whose resultCode is a fixed prefix followed by the full stack
                    // trace.
                    ReportClient.lastResult = new DataReportResult();
                    DataReportResult dataReportResult = ReportClient.lastResult;
                    dataReportResult.success = false;
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    dataReportResult.resultCode = "static data rpc upload error, " + writer.toString();
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    sw.toString();
                }
                return;
            case 1:
                ((View) this.payload).setEnabled(true);
                return;
            case 2:
                ((BottomVerticalScrollBehavior) this.owner).d = ((View) this.payload).getHeight();
                return;
            case 3:
                JSONObject thisJson = (JSONObject) this.payload;
                AppContextHolder.instance.prepare();
                try {
                    // Tags the report as a direct upload; if the put throws, the error goes to
                    // mj.t and the report is still posted without the tag.
                    thisJson.put("upload_scene", "direct");
                } catch (JSONException e2) {
                    mj.t(e2);
                }
                CrashUploader.post("https://apmplus.volces.com/apm/collect/crash", thisJson.toString(), true);
                return;
            case 4:
                // Cases 4 and 5 hold the holder's lock while checking and calling the listener, so
                // another thread that also locks it cannot clear the listener between the check
                // and the call; the task's lock is always taken second.
                synchronized (((k3.TaskHolder) owner).lock) {
                    if (((j3.FailureListener) ((k3.TaskHolder) owner).listener) != null) {
                        // The exception is copied out under the task's lock and delivered after
                        // that inner lock is released, though still inside the holder's lock.
                        UnsupportedAttestationException failedTask = (UnsupportedAttestationException) (j3.Task) payload;
                        Exception exception;
                        synchronized (failedTask.lock) {
                            exception = failedTask.exception;
                        }
                        ((j3.FailureListener) ((k3.TaskHolder) owner).listener).onFailure(exception);
                    }
                }
                return;
            case 5:
                synchronized (((k3.TaskHolder) owner).lock) {
                    if (((j3.SuccessListener) ((k3.TaskHolder) owner).listener) != null) {
                        UnsupportedAttestationException finishedTask = (UnsupportedAttestationException) (j3.Task) payload;
                        Object result;
                        synchronized (finishedTask.lock) {
                            // A task holding an exception makes this case throw a RuntimeException
                            // wrapping it instead of calling onSuccess, so the failure escapes run
                            // on the executing thread.
                            if (finishedTask.exception != null) {
                                throw new RuntimeException(finishedTask.exception);
                            }
                            result = finishedTask.result;
                        }
                        ((j3.SuccessListener) ((k3.TaskHolder) owner).listener).onSuccess(result);
                    }
                }
                return;
            case 6:
                // Shows the payload string as a toast through the download environment's helper;
                // owner is unused.
                DownloadEnvironment.getToastHelper().showToast(6, DownloadEnvironment.getContext(), null, (String) payload, null, 0);
                return;
            case 7:
                // One editor gathers every record and is applied once after the loop, so the whole
                // batch goes out in a single asynchronous write.
                SharedPreferences.Editor sp = h_2.t(DownloadEnvironment.getContext(), "sp_ad_download_event", 0).edit();
                for (app.ad.NativeDownloadModel model : (Collection<app.ad.NativeDownloadModel>) payload) {
                    // Null models and models with id 0 are skipped; each other model is stored
                    // under its id as text, e.g. id 42 becomes key "42", replacing any earlier
                    // record with that id.
                    if (model != null && model.id != 0) {
                        String key = String.valueOf(model.id);
                        JSONObject modelJson = new JSONObject();
                        // put stores numbers, strings and booleans as JSON values, while the
                        // putOpt calls leave a key out when its value is null.
                        try {
                            modelJson.put("mId", model.id);
                            modelJson.put("mExtValue", model.extValue);
                            modelJson.put("mLogExtra", model.logExtra);
                            modelJson.put("mDownloadStatus", model.downloadStatus);
                            modelJson.put("mPackageName", model.packageName);
                            modelJson.put("mIsAd", model.isAd);
                            modelJson.put("mTimeStamp", model.timeStamp);
                            modelJson.put("mExtras", model.extras);
                            modelJson.put("mVersionCode", model.versionCode);
                            modelJson.put("mVersionName", model.versionName);
                            modelJson.put("mDownloadId", model.downloadId);
                            modelJson.put("mIsV3Event", model.isV3Event);
                            modelJson.put("mScene", model.scene);
                            modelJson.put("mEventTag", model.eventTag);
                            modelJson.put("mEventRefer", model.eventRefer);
                            modelJson.put("mDownloadUrl", model.downloadUrl);
                            modelJson.put("mEnableBackDialog", model.enableBackDialog);
                            // The three flags are read once with get, so the saved values reflect
                            // their state at this moment only.
                            modelJson.put("hasSendInstallFinish", model.hasSendInstallFinish.get());
                            modelJson.put("hasSendDownloadFailedFinally", model.hasSendDownloadFailedFinally.get());
                            modelJson.put("hasDoRebootMarketInstallFinishCheck", model.hasDoRebootMarketInstallFinishCheck.get());
                            modelJson.put("mLastFailedErrCode", model.lastFailedErrCode);
                            modelJson.put("mLastFailedErrMsg", model.lastFailedErrMsg);
                            modelJson.put("mOpenUrl", model.openUrl);
                            modelJson.put("mLinkMode", model.linkMode);
                            modelJson.put("mDownloadMode", model.downloadMode);
                            modelJson.put("mModelType", model.modelType);
                            modelJson.put("mAppName", model.appName);
                            modelJson.put("mAppIcon", model.appIcon);
                            modelJson.put("mDownloadFailedTimes", model.downloadFailedTimes);
                            // Falls back to the creation timestamp when no resume was recorded
                            modelJson.put("mRecentDownloadResumeTime", model.recentDownloadResumeTime != 0 ? model.recentDownloadResumeTime : model.timeStamp);
                            modelJson.put("mClickPauseTimes", model.clickPauseTimes);
                            modelJson.put("mJumpInstallTime", model.jumpInstallTime);
                            modelJson.put("mCancelInstallTime", model.cancelInstallTime);
                            modelJson.put("mLastFailedResumeCount", model.lastFailedResumeCount);
                            modelJson.put("mIsUpdateDownload", model.isUpdateDownload);
                            modelJson.put("mOriginMimeType", model.originMimeType);
                            modelJson.put("mIsPatchApplyHandled", model.isPatchApplyHandled);
                            modelJson.put("downloadFinishReason", model.downloadFinishReason);
                            modelJson.put("clickDownloadTime", model.clickDownloadTime);
                            modelJson.put("clickDownloadSize", model.clickDownloadSize);
                            modelJson.put("installAfterCleanSpace", model.installAfterCleanSpace);
                            modelJson.put("funnelType", model.funnelType);
                            modelJson.put("webUrl", model.webUrl);
                            modelJson.put("enableShowComplianceDialog", model.enableShowComplianceDialog);
                            modelJson.put("isAutoDownloadOnCardShow", model.isAutoDownloadOnCardShow);
                            // These four booleans are written as 1 or 0 rather than true or false.
                            modelJson.put("enable_new_activity", model.enableNewActivity ? 1 : 0);
                            modelJson.put("enable_pause", model.enablePause ? 1 : 0);
                            modelJson.put("enable_ah", model.enableAh ? 1 : 0);
                            modelJson.put("enable_am", model.enableAm ? 1 : 0);
                            modelJson.putOpt("intent_jump_browser_success", model.intentJumpBrowserSuccess);
                            modelJson.put("task_key", model.taskKey);
                            modelJson.putOpt("market_install_finish_check_start_timestamp", model.marketInstallFinishCheckStartTimestamp);
                            modelJson.putOpt("download_pause_timestamp", model.downloadPauseTimestamp);
                            modelJson.putOpt("download_finish_timestamp", model.downloadFinishTimestamp);
                        } catch (Exception e2) {
                            ((AppBaseHolder) DownloadEnvironment.getMonitor()).logError(e2, "NativeDownloadModel toJson");
                        }
                        // Runs even after a caught exception, so a record may be saved holding
                        // only the fields put before the failure.
                        sp.putString(key, modelJson.toString());
                    }
                }
                sp.apply();
                return;
            case 8:
                // Deletes each listed key from the same preferences file in one batch; keys that
                // are not present are simply absent from the result.
                SharedPreferences.Editor sp2 = h_2.t(DownloadEnvironment.getContext(), "sp_ad_download_event", 0).edit();
                for (String key : (List<String>) payload) {
                    sp2.remove(key);
                }
                sp2.apply();
                return;
            case 9:
                for (Object obj : ((ListenerRegistry) owner).listeners) {
                    if (!(obj instanceof a6.Listener) && (obj instanceof SoftReference) && (((SoftReference) obj).get() instanceof a6.Listener)) {
                        ((SoftReference) obj).get();
                    }
                }
                return;
            case 10:
                // Does no work itself: it passes a new PlaybackTicker built from this task and 22
                // to execute on the object h_2.le() returns.
                com.ss.android.socialbase.downloader.downloader.h_2.le().execute(new u.PlaybackTicker(this, 22));
                return;
            case 11:
                Context context = (Context) payload;
                try {
                    // The pending ids are copied into an array and the list cleared before the
                    // loop, so the loop works on a fixed copy. Ids whose info is null or whose
                    // state does not match are dropped, not re-queued.
                    if ((List) ((p1.DownloadRetryHandler) ((t1.RetryScheduler) owner).handler).pendingIds != null
                            && !((List) ((p1.DownloadRetryHandler) ((t1.RetryScheduler) owner).handler).pendingIds).isEmpty()) {
                        int length = ((List) ((p1.DownloadRetryHandler) ((t1.RetryScheduler) owner).handler).pendingIds).size();
                        Integer[] all = new Integer[length];
                        ((List) ((p1.DownloadRetryHandler) ((t1.RetryScheduler) owner).handler).pendingIds).toArray(all);
                        ((List) ((p1.DownloadRetryHandler) ((t1.RetryScheduler) owner).handler).pendingIds).clear();
                        for (int i = 0; i < length; i++) {
                            int id = all[i].intValue();
                            com.ss.android.socialbase.downloader.yb.h_2 downloadInfo = yb.er(context).tx(id);
                            if (downloadInfo != null) {
                                // Retries only when m() is -5, or when it is -2 and gy() is true;
                                // any other state is left alone.
                                if (downloadInfo.m() == -5 || (downloadInfo.m() == -2 && downloadInfo.gy())) {
                                    ((p1.DownloadRetryHandler) ((t1.RetryScheduler) owner).handler).retryDownload(context, downloadInfo, true, 2);
                                }
                            }
                        }
                    }
                    return;
                } catch (Exception e2) {
                    mj.t(e2);
                    return;
                }
            case 12:
                // The static flag JniInterface.a chooses the dialog. When set, a SelectDialog is
                // built from the runnable's first value and listener; otherwise a warning is
                // logged and a TDialog opens the URL from getUrl.
                if (JniInterface.a) {
                    TaskRunnable taskRunnable = (TaskRunnable) owner;
                    ApiBase api = (UnknownErrorCodeException) taskRunnable.owner;
                    String tag = UnknownErrorCodeException.TAG;
                    Dialog dialog = new SelectDialog((Activity) payload, (String) taskRunnable.first, (QQAuthListener) taskRunnable.second, api.credential);
                    // The dialog is shown only while the activity is not finishing; otherwise it
                    // is built but never shown.
                    if (!((Activity) payload).isFinishing()) {
                        dialog.show();
                    }
                } else {
                    // Without the secure native library, offer the download dialog instead
                    SdkLog.warn("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.");
                    Object shared = TDialog.instance;
                    ApiBase api = (UnknownErrorCodeException) ((TaskRunnable) owner).owner;
                    String tag = UnknownErrorCodeException.TAG;
                    Dialog dialog = new TDialog((Activity) payload, api.getUrl(), (QQAuthListener) ((TaskRunnable) owner).second, ((UnknownErrorCodeException) ((TaskRunnable) owner).owner).credential);
                    // Same guard as the other branch: a finishing activity gets no dialog.
                    if (!((Activity) payload).isFinishing()) {
                        dialog.show();
                    }
                }
                return;
            case 13:
                String url = (String) payload;
                SelectDialog dialog = (SelectDialog) owner;
                SdkLog.info("openSDK_LOG.AuthDialog", "-->timeoutUrl: " + url + " | mRetryUrl: " + dialog.retryUrl);
                // A timeout for any URL other than the dialog's current retryUrl is ignored; only
                // a match reports error 9002 with that URL to the listener and then dismisses the
                // dialog.
                if (!url.equals(((SelectDialog) owner).retryUrl)) {
                    return;
                }
                QQAuthListener listener = dialog.listener;
                listener.onError(new QQAuthError(9002, "请求页面超时，请稍后重试！", dialog.retryUrl));
                ((SelectDialog) owner).dismiss();
                return;
            case 14:
                ImageActivity imageActivity = ((g6.ImageActivityCallback) owner).activity;
                int ignored = ImageActivity.w;
                // Decode the HTML entities before showing the text
                String text = ((String) payload).replaceAll("&gt;", ">").replaceAll("&lt;", "<").replaceAll("&quot;", "\"")
                        .replaceAll("&#39;", "'").replaceAll("&amp;", "&");
                // An empty decoded string leaves the text view's text and visibility as they were.
                if (!"".equals(text)) {
                    imageActivity.i.setText(text);
                    imageActivity.i.setVisibility(View.VISIBLE);
                }
                return;
            case 15:
                ((AttaReporter) owner).pendingEvents.add((AttaEvent) payload);
                boolean netState = y_2.t(ContextHolder.context == null ? null : ContextHolder.context);
                if (!netState) {
                    SdkLog.debug("AttaReporter", "attaReport net disconnect, " + payload);
                    return;
                }

                try {
                    // With a connection the reporter is passed to sendPending; any exception it
                    // throws is logged and not rethrown.
                    AttaReporter.sendPending((AttaReporter) owner);
                    return;
                } catch (Exception e3) {
                    SdkLog.error("AttaReporter", "Exception", e3);
                    return;
                }
            case 16:
                Map<String, String> params = (Map<String, String>) payload;
                try {
                    // Performs a blocking GET on this thread with the payload map; the text from
                    // getAppName is parsed by y_2.A and handed to applyConfig on the owning
                    // config.
                    ApiInfo info = AuthController.getInstance().httpGet("https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", params);
                    String response = info.getAppName();
                    SdkLog.debug("openSDK_LOG.OpenConfig", "update: get config statusCode " + info.getChannelId());
                    JSONObject json = y_2.A(response);
                    OpenConfig.applyConfig((OpenConfig) owner, json);
                } catch (Exception e4) {
                    SdkLog.error("openSDK_LOG.OpenConfig", "get config error ", e4);
                }
                ((OpenConfig) owner).updateState = 0;
                return;
            case 17:
                Object obj2 = payload;

                try {
                    // The finally block calls scheduleNext even when the runnable throws, so one
                    // failing job does not stall the serial queue; the exception still propagates
                    // out of run.
                    Runnable runnable = (Runnable) obj2;
                    runnable.run();
                    return;
                } finally {
                    ((SerialExecutor) owner).scheduleNext();
                }
            case 19:
                throw null;

            case 20:
                ((CancellableContinuation) owner).resumeUndispatched((CoroutineDispatcher) payload, kotlin.Unit.INSTANCE);
                return;
            case 21:
                ((CancellableContinuation) payload).resumeUndispatched((CoroutineDispatcher) owner, kotlin.Unit.INSTANCE);
                return;
            default:
                ((GifTextureView) payload).setScaleType(((GifTextureView) payload).getScaleType());
                return;
        }
    }

}
