/*
 * Runs one step of starting a download for a DownloadSession. In mode 0 it only hands off to the
 * session's startDownload; in any other mode it notifies the session's listeners and turns the
 * session's DownloadTaskConfig into a DownloadTask with headers, extra JSON, save path, retry and
 * notification settings. It starts that task through DownloadManager and registers a
 * NativeDownloadModel for the returned id. It then walks the configured install plans, may show an
 * unknown-sources dialog or a start toast, and reports success or failure back to the session. The
 * steps share the session's requestHelper, model and handler.
 */
package app.download2;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mj;
import com.ss.android.socialbase.downloader.downloader.yb;
import com.ss.android.socialbase.downloader.yb.gs;

import z5.DownloadStatusListener;
import downloadapi.TaskConfig;
import downloadcallback.TaskCallback;
import common.ParcelReader;
import core.DownloadManager;
import core.DownloadTask;
import core.InstallPlanHelper;
import core.PlanDialogCallback;
import disk.DiskSpaceHandler;
import k4.AppBaseHolder;
import interceptor.DownloadInterceptor;
import download.DownloadTaskConfig;
import app.ad.NativeDownloadModel;
import permission.PermissionUtils;
import plan.PlanUtils;
import registry.ModelBundle;
import registry.ModelRegistry;
import util.CompatUtils;
import util.SavePathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadStartTask implements TaskCallback, StartTask {

    /**
     * Selects the path in run: 0 defers to the session's own start, and any other value runs the
     * full start sequence here.
     */
    public final int mode;
    public final DownloadSession session;

    /**
     * Passed to startDownload in mode 0. In the full path it makes the helper's onResumeStart run
     * after a successful start, but only when the session has no download info or the
     * fix_click_start switch is on.
     */
    public final boolean resume;

    @Override
    public final void onEvent(String nameEn) {
        int logTag = DownloadSession.logTag;
        JSONObject cachedSettings = DownloadEnvironment.cachedSettings;
    }

    @Override
    public final void run() {
        DownloadStartTask task0 = this;
        switch (task0.mode) {
            case 0: {
                DownloadSession session = task0.session;
                boolean sessionDownloadPreferred = task0.resume;

                int logTag = DownloadSession.logTag;
                JSONObject cachedSettings = DownloadEnvironment.cachedSettings;
                // Mode 0 ends here, and none of the task building below runs.
                session.startDownload(sessionDownloadPreferred);
                return;
            }
        }

        int downloadId;
        DownloadSession session = task0.session;
        boolean resume = task0.resume;
        // A session that is already stopped gets no listener callbacks and starts nothing.
        if (session.taskState.isStopped()) {
            return;
        }
        for (DownloadStatusListener listener : DownloadRequestHelper.copyListeners(session.listeners)) {
            listener.onDownloadStart(session.model, session.createShortInfo());
        }
        // Stays 0 when there is no context or the task has no URL; 0 is handled below as a failed
        // start.
        downloadId = 0;

        DownloadRequestHelper request = session.requestHelper;

        // start download and return downloadId
        {
            Context context = DownloadEnvironment.getContext();

            // Without a context nothing is built or started, and the failure branch after this
            // block runs.
            if (context != null) {
                Map<String, String> extra = ((DownloadTaskConfig) request.models.model).headers;

                List<gs> extraHeaders = new ArrayList<>();

                // 在extraHeaders中设置 logExtra 里的 clickid
                if (DownloadEnvironment.getSettings().optInt("enable_send_click_id_in_apk", 1) == 1 && !TextUtils.isEmpty(((DownloadTaskConfig) request.models.model).logExtra)) {
                    String str = ((DownloadTaskConfig) request.models.model).logExtra;
                    gs clickIdHeader = null;
                    String optString = null;
                    try {
                        if (!TextUtils.isEmpty(str)) {
                            // A logExtra without a clickid key still yields a header, carrying the
                            // empty string that optString returns. Malformed JSON is logged and
                            // adds no header.
                            optString = new JSONObject(str).optString("clickid");
                            clickIdHeader = new gs("clickid", optString);
                        }
                    } catch (JSONException e) {
                        ((AppBaseHolder) DownloadEnvironment.getMonitor()).logError(e, "parseLogExtra Error");
                    }
                    if (clickIdHeader != null) {
                        extraHeaders.add(clickIdHeader);
                    }
                }
                // Config headers are appended in map order and null entries are skipped. A clickid
                // entry in the map is added next to the one taken from logExtra, not in place of
                // it.
                if (extra != null) {
                    for (Map.Entry entry : extra.entrySet()) {
                        if (entry != null) {
                            extraHeaders.add(new gs((String) entry.getKey(), (String) entry.getValue()));
                        }
                    }
                }

                // Despite the name, this holds the config id as text and becomes the extra field
                // below. For example, id 42 with no jump URL gives extra "42", plus show_toast and
                // business_type as text.
                String url = String.valueOf(((DownloadTaskConfig) request.models.model).id);
                String url1 = ((DownloadTaskConfig) request.models.model).notificationJumpUrl;
                boolean showToast = ((DownloadTaskConfig) request.models.model).showToast;
                String valueOf = String.valueOf(((DownloadTaskConfig) request.models.model).businessType);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("extra", url);
                    if (!TextUtils.isEmpty(url1)) {
                        jsonObject.put("notification_jump_url", url1);
                    }
                    jsonObject.put("show_toast", showToast);
                    jsonObject.put("business_type", valueOf);
                } catch (JSONException e) {
                    mj.t(e);
                }

                String universalJsonString = jsonObject.toString();

                // Typed accessor over the per-download settings, used for the path type, retry and
                // feature switches. It reads the original settings even when ah_plans is emptied
                // below.
                com.ss.android.socialbase.downloader.u.t_2 taskSettings = com.ss.android.socialbase.downloader.u.t_2.t(ParcelReader.getDownloadSettings(request.models.model));

                JSONObject downloadSettings = ParcelReader.getDownloadSettings(request.models.model);

                JSONObject settings = downloadSettings;
                // When the controller disables install plans, the task gets a copy whose ah_plans
                // is an empty array, so the plan loop after the start finds nothing to run. The
                // source settings object keeps its plans.
                if (!request.models.controller.isAhPlanEnabled()) {
                    settings = new JSONObject();
                    ParcelReader.copyJson(downloadSettings, settings);

                    JSONArray emptyPlans = new JSONArray();
                    CompatUtils.putJson(settings, "ah_plans", emptyPlans);
                }


                DownloadTaskConfig config = ((DownloadTaskConfig) request.models.model);
                // Starts from the config's executorGroup and is forced to 4 for high-priority
                // tasks or business type 2; the value ends up in t3.executorGroup.
                int maxProgressCallbackTimes = config.executorGroup;

                if (config.highPriority || request.models.model != null && ((DownloadTaskConfig) request.models.model).businessType == 2) {
                    maxProgressCallbackTimes = 4;
                }

                String savePath;
                // Single-pass block in which each break fixes savePath, and reaching the end uses
                // the default path. Preference order: explicit filePath, then a stored path for
                // this URL, then the path type setting, then the default.
                do {
                    if (!TextUtils.isEmpty(config.filePath)) {
                        savePath = ((DownloadTaskConfig) request.models.model).filePath;
                        break;
                    }

                    DownloadManager.getInstance();
                    Context applicationContext = DownloadEnvironment.getContext();
                    String dId = ((DownloadTaskConfig) request.models.model).downloadUrl;

                    com.ss.android.socialbase.downloader.yb.h_2 downloadInfo = DownloadManager.getDownloadInfo(applicationContext, dId);

                    boolean hasWritePermission;
                    // Below Android 13, storage access means WRITE_EXTERNAL_STORAGE. From 13 on,
                    // holding any one of the three READ_MEDIA permissions counts as granted.
                    if (!CompatUtils.isAtLeastTiramisu()) {
                        hasWritePermission = PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                    } else hasWritePermission = PermissionUtils.hasPermission("android.permission.READ_MEDIA_IMAGES") || PermissionUtils.hasPermission("android.permission.READ_MEDIA_AUDIO") || PermissionUtils.hasPermission("android.permission.READ_MEDIA_VIDEO");

                    // Used both to accept a stored path that lies under it and as the target for
                    // path types 1 and 3; it may be empty.
                    String externalDir = DownloadRequestHelper.getExternalDownloadDir();

                    // A stored path is reused when storage permission is granted or it lies in the data or external download directory
                    if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.le())) {
                        savePath = downloadInfo.le();
                        if (hasWritePermission || savePath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                            break;
                        }
                        // Any exception from the prefix check is logged, and the stored path is
                        // then not reused.
                        try {
                            if (!TextUtils.isEmpty(externalDir) && savePath.startsWith(externalDir)) {
                                break;
                            }
                        } catch (Exception e) {
                            mj.t(e);
                        }
                        // A stored path that fails all three checks is not kept: the record's yb()
                        // value is passed to er on the downloader, and a new path is chosen.
                        yb.er(com.ss.android.socialbase.downloader.downloader.h_2.vz()).er(downloadInfo.yb());
                    }
                    JSONObject permissionEvent = new JSONObject();
                    try {
                        // Code 1 means storage access was granted and 2 that it was not. The event
                        // is sent only when a new path has to be chosen.
                        permissionEvent.putOpt("ttdownloader_code", hasWritePermission ? 1 : 2);
                    } catch (JSONException e) {
                        mj.t(e);
                    }
                    AppBaseHolder.sendEvent("label_external_permission", permissionEvent, request.models);

                    String defaultPath = null;

                    // If the default path lookup throws, defaultPath stays null, so savePath may
                    // end up null.
                    try {
                        defaultPath = com.ss.android.socialbase.downloader.g.i_2.gs();
                    } catch (Exception e) {
                    }

                    // Type 4 always uses the app files dir, and type 2 uses it only without
                    // storage access. Type 3 always uses the external download dir, and type 1
                    // uses it only without storage access. 0 or any other value falls to the
                    // default; for example, type 2 with permission granted gets defaultPath.
                    int oldVersionDownloadPathType = taskSettings.t("external_storage_permission_path_type", 0);

                    if (oldVersionDownloadPathType != 0) {
                        if (oldVersionDownloadPathType == 4 || !hasWritePermission && oldVersionDownloadPathType == 2) {
                            // The files dir is created if it is missing. If it still does not
                            // exist afterwards, the default path is used instead.
                            File filesDir = DownloadEnvironment.getContext().getFilesDir();
                            if (!filesDir.exists()) {
                                filesDir.mkdirs();
                            }

                            if (filesDir.exists()) {
                                savePath = filesDir.getAbsolutePath();
                                break;
                            }
                        } else if ((oldVersionDownloadPathType == 3 || !hasWritePermission && oldVersionDownloadPathType == 1) && !TextUtils.isEmpty(externalDir)) {
                            // Reached only for type 3, or for type 1 without storage access, and
                            // only when the external dir is non-empty.
                            savePath = externalDir;
                            break;
                        }
                    }
                    savePath = defaultPath;

                } while (false);

                int taskId = com.ss.android.socialbase.downloader.downloader.h_2.t(((DownloadTaskConfig) request.models.model).downloadUrl, savePath);

                com.ss.android.socialbase.downloader.yb.h_2 downloadInfo = yb.er(DownloadEnvironment.getContext()).tx(taskId);
                // For business type 3, an existing record for this URL and save path gets e(true)
                // before the new task is built.
                if (downloadInfo != null && 3 == ((DownloadTaskConfig) request.models.model).businessType) {
                    downloadInfo.e(true);
                }
                DownloadTask t3 = new DownloadTask(context, ((DownloadTaskConfig) request.models.model).downloadUrl);

                com.ss.android.socialbase.downloader.u.t_2 settingsContainer = taskSettings;

                t3.name = ((DownloadTaskConfig) request.models.model).name;
                t3.title = ((DownloadTaskConfig) request.models.model).title;
                t3.extra = universalJsonString;
                t3.headers = extraHeaders;
                t3.showNotification = ((DownloadTaskConfig) request.models.model).showNotification;
                t3.autoResume = ((DownloadTaskConfig) request.models.model).autoResume;
                t3.backupUrls = ((DownloadTaskConfig) request.models.model).backupUrls;
                t3.savePath = savePath;

                t3.md5 = ((DownloadTaskConfig) request.models.model).md5;
                t3.ignoreDataVerify = ((DownloadTaskConfig) request.models.model).ignoreDataVerify;
                t3.iconUrl = ((DownloadTaskConfig) request.models.model).iconUrl;
                t3.distinctDirectory = ((DownloadTaskConfig) request.models.model).distinctDirectory;
                // The download option comes from the session, not from the config.
                t3.downloadOption = session.downloadOption;
                // An independent process is used if either the config asks for it or the
                // need_independent_process setting is 1.
                t3.needIndependentProcess = ((DownloadTaskConfig) request.models.model).independentProcess || settingsContainer.t("need_independent_process", 0) == 1;
                t3.networkStrategy = ((DownloadTaskConfig) request.models.model).networkStrategy;
                t3.visibleInDownloadsUi = ((DownloadTaskConfig) request.models.model).visibleInDownloadsUi;
                t3.packageName = ((DownloadTaskConfig) request.models.model).packageName;
                t3.minProgressTimeMsInterval = 1000;
                t3.maxProgressCount = 100;
                t3.downloadSettings = settings;
                t3.needBackupService = true;
                t3.reuseConnection = true;
                // Missing retry settings fall back to 5 retries and 0 backup URL retries, with
                // chunk downgrade retry on and the other retry switches off.
                t3.retryCount = settingsContainer.t("retry_count", 5);
                t3.backupUrlRetryCount = settingsContainer.t("backup_url_retry_count", 0);
                t3.reuseConnection = true;
                t3.needHeadConnection = settingsContainer.t("need_head_connection", 0) == 1;
                t3.needHttpsToHttpRetry = settingsContainer.t("need_https_to_http_retry", 0) == 1;
                t3.needChunkDowngradeRetry = settingsContainer.t("need_chunk_downgrade_retry", 1) == 1;
                t3.needRetryDelay = settingsContainer.t("need_retry_delay", 0) == 1;
                t3.retryDelayTimeArray = settingsContainer.h("retry_delay_time_array");
                t3.needReuseRunnable = settingsContainer.t("need_reuse_runnable", 0) == 1;

                t3.executorGroup = maxProgressCallbackTimes;
                t3.autoInstall = ((DownloadTaskConfig) request.models.model).autoInstall;
                t3.cacheForbidden = ((DownloadTaskConfig) request.models.model).cacheForbidden;

                // An empty MIME type defaults to the Android package archive type.
                if (!TextUtils.isEmpty(((DownloadTaskConfig) request.models.model).mimeType)) {
                    t3.mimeType = ((DownloadTaskConfig) request.models.model).mimeType;
                } else {
                    t3.mimeType = "application/vnd.android.package-archive";
                }

                // With notification_opt_2 set, the notification is turned off and the task is
                // shown in the downloads UI instead, overriding the config values set above.
                if (settingsContainer.t("notification_opt_2", 0) == 1) {
                    t3.showNotification = false;
                    t3.visibleInDownloadsUi = true;
                }

                DiskSpaceHandler diskSpaceHandler = null;
                // Kept in a local so that its downloadId can be filled in once the start call
                // returns.
                if (settingsContainer.t("clear_space_use_disk_handler", 0) == 1) {
                    diskSpaceHandler = new DiskSpaceHandler(3, 0);
                    t3.diskSpaceHandler = diskSpaceHandler;
                }
                if (request.models.model instanceof DownloadTaskConfig && !TextUtils.isEmpty(((DownloadTaskConfig) request.models.model).installerSource)) {
                    t3.installerSource = ((DownloadTaskConfig) request.models.model).installerSource;
                }
                ModelBundle requestData = request.models;

                TaskConfig taskModel = requestData.model;
                // True only with a model, a package name, a download URL and a controller that
                // shows the task in the My page; it picks the longer default toast text.
                boolean showManageHint = taskModel != null && !TextUtils.isEmpty(((DownloadTaskConfig) taskModel).packageName)
                        && !TextUtils.isEmpty(((DownloadTaskConfig) request.models.model).downloadUrl)
                        && request.models.controller.isShowInMyPage();

                String taskUrl = t3.url;
                // With no URL or no context on the task, nothing starts and downloadId is 0.
                if (!TextUtils.isEmpty(taskUrl) && t3.getContext() != null) {
                    int redirectCode;
                    try {
                        // Any throwable from the redirect is logged and recorded as code 4. Only
                        // code 0 adds the type-2 interceptor.
                        redirectCode = SavePathUtils.redirectSavePathIfPossible(t3, taskUrl);
                    } catch (Throwable e) {
                        ((AppBaseHolder) DownloadEnvironment.getMonitor()).logError(e, "redirectSavePathIfPossible");
                        redirectCode = 4;
                    }
                    t3.savePathRedirectCode = redirectCode;
                    if (redirectCode == 0) {
                        t3.addInterceptor(new DownloadInterceptor(2));
                    }
                    // Tasks that do not auto-install get the type-0 interceptor.
                    if (!t3.autoInstall) {
                        t3.addInterceptor(new DownloadInterceptor(0));
                    }

                    // The returned id keys the native model, the settings lookups and the later
                    // session updates; 0 means the start failed.
                    downloadId = DownloadManager.getInstance().startDownload(t3);
                    NativeDownloadModel nativeModel = new NativeDownloadModel(requestData.model, requestData.eventConfig, requestData.controller, downloadId);
                    // With download_event_opt above 1, the model records whether the package was
                    // already installed. A lookup failure, such as a package that is not
                    // installed, is swallowed and leaves the field unset.
                    if (com.ss.android.socialbase.downloader.u.t_2.t(downloadId).t("download_event_opt", 1) > 1) {
                        try {
                            String packageName = ((DownloadTaskConfig) requestData.model).packageName;
                            if (!TextUtils.isEmpty(packageName)) {
                                nativeModel.installedBeforeDownload = DownloadEnvironment.getContext().getPackageManager().getPackageInfo(packageName, 0) != null;
                            }
                        } catch (Throwable unused) {
                        }
                    }
                    // The model is registered before its id and times are set. The start time is
                    // taken after the start call, and endTime 0 marks a download that has not
                    // finished.
                    ModelRegistry.INSTANCE.addNativeModel(nativeModel);

                    nativeModel.downloadId = downloadId;
                    nativeModel.startTime = System.currentTimeMillis();
                    nativeModel.endTime = 0L;

                    // Reads the task's own settings, so plans emptied above are not seen here.
                    com.ss.android.socialbase.downloader.u.t_2 startSettings = com.ss.android.socialbase.downloader.u.t_2.t(t3.downloadSettings);
                    JSONArray ahPlans = startSettings.gs("ah_plans");

                    boolean showedUnknownSourcePopupOnStart = false;

                    if (ahPlans == null || ahPlans.length() == 0) {

                    } else {
                        JSONObject plan0Data = null;
                        int len = ahPlans.length();
                        planLoop:
                        for (int i = 0; i < len; i++) {
                            JSONObject plan = ahPlans.optJSONObject(i);
                            if (plan != null) {
                                String planType = plan.optString("type");
                                // A plan_c is considered even when it is not enabled; every other
                                // type needs isPlanEnabled.
                                if ("plan_c".equals(planType) || PlanUtils.isPlanEnabled(plan)) {
                                    switch (planType) {
                                        case "plan_a":
                                        case "plan_b":
                                        case "plan_e":
                                        case "plan_f":
                                            if (InstallPlanHelper.tryPlan(plan, startSettings).result == 0) {
                                                break planLoop;
                                            }
                                            break;
                                        case "plan_c":
                                            plan0Data = plan;
                                            break;
                                        case "plan_d":
                                        case "plan_h":
                                            break planLoop;
                                        case "plan_g":
                                            if (InstallPlanHelper.tryGuidePlan(plan, startSettings).result == 0) {
                                                break planLoop;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                        // plan_c may ask for the unknown-sources dialog right at start
                        if (plan0Data != null && plan0Data.optInt("show_unknown_source_on_startup") == 1) {
                            // The dialog's result decides whether the start toast below is
                            // suppressed.
                            showedUnknownSourcePopupOnStart = InstallPlanHelper.showUnknownSourceDialog(com.ss.android.socialbase.downloader.downloader.h_2.vz(), null, plan0Data, downloadId, new PlanDialogCallback());
                        }
                    }
                    // The toast shows only if no dialog was shown at start and the config allows
                    // toasts. Its text comes from the config, then download_start_toast_text, then
                    // a default that mentions the My page when showManageHint is true.
                    if (!showedUnknownSourcePopupOnStart) {
                        DownloadTaskConfig downloadTaskConfig = (DownloadTaskConfig) requestData.model;
                        if (downloadTaskConfig.showToast) {
                            String toastText = downloadTaskConfig.startToastText;
                            if (TextUtils.isEmpty(toastText)) {
                                toastText = startSettings.h("download_start_toast_text");
                            }
                            if (TextUtils.isEmpty(toastText)) {
                                toastText = showManageHint ? "已开始下载，可在\"我的\"里查看管理" : "已开始下载";
                            }

                            DownloadEnvironment.getToastHelper().showToast(2, t3.getContext(), requestData.model, toastText, null, 0);

                        }
                    }
                } else {
                    downloadId = 0;
                }

                // A type 0 handler keeps the id only when it is positive; other types take it even
                // when it is 0.
                if (diskSpaceHandler != null) {
                    switch (diskSpaceHandler.type) {
                        case 0:
                            if (downloadId > 0) {
                                diskSpaceHandler.downloadId = downloadId;
                                break;
                            }
                            break;
                        default:
                            diskSpaceHandler.downloadId = downloadId;
                            break;
                    }
                }
            } else {

            }
        }

        JSONObject cachedSettings = DownloadEnvironment.cachedSettings;
        if (downloadId != 0) {
            // With existing session info, the helper is refreshed from it unless the
            // fix_click_start switch is on. Otherwise a resume start triggers onResumeStart.
            if (session.downloadInfo != null && !com.ss.android.socialbase.downloader.u.t_2.h().t("fix_click_start")) {
                request.updateInfo(session.downloadInfo, false);
            } else if (resume) {
                request.onResumeStart();
            }
        } else {
            // A failed start reaches the session as a fresh info for the URL with status -1, sent
            // as message 3 on its handler.
            com.ss.android.socialbase.downloader.yb.h_2 failedInfo = new com.ss.android.socialbase.downloader.yb.h_2.t_2(((DownloadTaskConfig) session.model).downloadUrl).t();
            failedInfo.eg(-1);

            Message message = Message.obtain();
            message.what = 3;
            message.obj = failedInfo;
            session.handler.sendMessage(message);

            long sessionId = session.id;
            // Failure code 2 and its message fill fail_status and fail_msg of the download_failed
            // event, with download_time 0.
            com.ss.android.socialbase.downloader.gs.t_2 failure = new com.ss.android.socialbase.downloader.gs.t_2(2, "start download failed, id=0");

            // The models for the event are looked up by session id, not taken from the request.
            ModelBundle models = ModelRegistry.INSTANCE.getModels(sessionId);

            JSONObject failEvent = new JSONObject();
            try {
                failEvent.putOpt("download_time", 0);
                failEvent.putOpt("fail_status", failure.t());
                failEvent.putOpt("fail_msg", failure.er());
            } catch (JSONException e) {
                mj.t(e);
            }
            AppBaseHolder.sendDownloadEvent(null, "download_failed", failEvent, models);
            AppBaseHolder.reportFailure("beginDown");

        }

        boolean valid;
        com.ss.android.socialbase.downloader.yb.h_2 downloadInfoObj = session.downloadInfo;
        // afterDownloadStarted runs only when the session has no info or its cn() is 0, and the
        // controller's download mode is 1. The check runs after both a successful and a failed
        // start.
        if (downloadInfoObj != null && downloadInfoObj.cn() != 0) {
            valid = false;
        } else if (request.models.controller.getDownloadMode() != 1) {
            valid = false;
        } else {
            valid = true;
        }

        if (valid) {
            JSONObject settingsSnapshot = DownloadEnvironment.cachedSettings;
            session.afterDownloadStarted();
        }

    }

    /**
     * Stores the session, the flag that is passed on to startDownload or used for onResumeStart,
     * and the mode that selects the path in run.
     */
    public DownloadStartTask(DownloadSession downloadSession, boolean sessionDownloadPreferred, int mode) {
        this.mode = mode;
        this.session = downloadSession;

        this.resume = sessionDownloadPreferred;
    }
}
