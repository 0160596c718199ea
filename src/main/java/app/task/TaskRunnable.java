/*
 * Bundles many unrelated jobs into one Runnable: the integer kind selects a branch in run(), and
 * the three untyped slots owner, first and second carry that branch's inputs, each cast to the
 * type the branch expects. The branches launch an intent, show a warning dialog, complete a
 * ResultTask from a Callable, post a deep-link request, check app links, show a storage toast,
 * store an MD5, react to finished APK files and installed packages, start a service, schedule an
 * install queue, compress a shared image and send an HTTP post with retries. A slot holding the
 * wrong type for its kind fails with ClassCastException only when run() executes. Most branches
 * report back through callbacks, listeners, a Handler or a monitor rather than a return value.
 */
package app.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.airbnb.lottie.z_2;
import com.bytedance.sdk.component.utils.mj;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.DownloadReceiver;
import com.ss.android.socialbase.downloader.downloader.yb;
import com.ss.android.socialbase.downloader.eg.qc;
import com.ss.android.socialbase.downloader.notification.er;
import com.ss.android.socialbase.downloader.t.t_2;
import com.tencent.open.web.security.JniInterface;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.y_2;

import org.json.JSONObject;

import model.DownloadRecord;

import applink.AppLinkCallback;
import applink.AppLinkCheckTask;
import applink.AppLinkMonitor;

import app.auth.AuthController;

import k4.AppBaseHolder;

import biz.ActivityReporter;
import biz.DeepLinkClient;

import callback.DeepLinkCallback;

import concurrent.ResultTask;

import downloadapi.TaskConfig;

import core.ApkUtils;
import e0.AppLinkUtils;
import core.CompatHelper;
import core.ContextHolder;
import core.FileUtils;

import o0.AppDatabase;

import app.download2.DownloadEnvironment;

import app.handler.BackKeyListener;
import app.handler.DialogButtonListener;

import install.InstallManager;
import install.InstallQueue;
import install.InstallQueueHolder;

import app.log.SdkLog;

import l5.DownloadModel;

import network.HttpCallback;

import app.common.RemoteConfig;
import open.SecurityUtils;

import x5.ResultCallback;

import share.ShareConstants;

import app.tasks.BackgroundTask;

import app.task2.InstallTracker;

import version.VersionInfo;

import web.WebSecurityBridge;

public final class TaskRunnable implements Runnable {
    /**
     * The meaning of first, second and owner depends entirely on kind; the same slot holds an
     * Intent for kind 0, an Activity for kind 1 and a ResultTask for kind 3, so read each case in
     * run() to learn what a slot must contain.
     */
    public final Object first;
    public final Object second;
    public final Object owner;
    public final int kind;

    /**
     * Argument order here is owner, first, kind, second, which differs from the next constructor;
     * swapping the two four-argument forms silently fills the wrong slots.
     */
    public TaskRunnable(Object owner, Object first, int kind, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Maps its arguments as first, second, owner, with kind last, so the third argument lands in
     * owner even though it is passed after the other two.
     */
    public TaskRunnable(Object downloadInfo, Object downloadTaskObj, Object listener, int kind) {
        this.kind = kind;
        this.first = downloadInfo;
        this.second = downloadTaskObj;
        this.owner = listener;
    }

    /**
     * Fixes kind at 4 and leaves first null, storing the context in owner and the listener in
     * second.
     */
    public TaskRunnable(Context context, Object downloadListener) {
        this.kind = 4;
        this.first = null;
        this.owner = context;
        this.second = downloadListener;
    }

    @Override
    public final void run() {
        // Kinds without their own case, including 2 and any value above 14 or below 0, fall
        // through to the default HTTP-post branch.
        switch (this.kind) {
            // owner is a SchemeLauncher, first the Intent to start and second a lock object
            // another thread may be waiting on.
            case 0: {
                SchemeLauncher launcher = (SchemeLauncher) this.owner;
                try {
                    // Prefers the launcher's activity; when it is null the failure is recorded and
                    // the session context is used instead, and if that is also null nothing is
                    // started and nothing is signalled.
                    if (launcher.activity != null) {
                        launcher.activity.startActivity((Intent) this.first);
                    } else {
                        ContextHolder.recordEvent(launcher.session, "biz", "ErrActNull2", "");
                        Context context = launcher.session.context;
                        if (context != null) {
                            context.startActivity((Intent) this.first);
                        }
                    }
                } catch (Throwable startError) {
                    ContextHolder.recordException(launcher.session, "biz", "ErrActEx2", startError);
                    ActivityReporter.reportFailure(launcher.activity, launcher.session, "startActivityEx");
                    // status is written while holding the monitor of second, so a thread blocked
                    // in wait() on that same object sees "scheme_failed" once notify() wakes it;
                    // on a successful start this branch neither sets status nor notifies.
                    synchronized (this.second) {
                        try {
                            launcher.status = "scheme_failed";
                            this.second.notify();
                        } catch (Throwable notifyError) {
                            ContextHolder.recordException(launcher.session, "biz", "BSAResultEx", notifyError);
                        }
                    }
                }
                return;
            }
            // first must be an Activity; the dialog is built with it and a DialogButtonListener
            // that receives this runnable.
            case 1: {
                Activity activity = (Activity) this.first;
                DialogButtonListener buttonListener = new DialogButtonListener(this, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                TextUtils.isEmpty(null);
                // The tested text is a non-empty literal, so the negative button is always added.
                if (!TextUtils.isEmpty("\u786e\u5b9a")) {
                    builder.setNegativeButton("\u786e\u5b9a", buttonListener);
                }
                builder.setTitle("\u5b89\u5168\u8b66\u544a");
                builder.setMessage("\u5b89\u5168\u8fde\u63a5\u8bc1\u4e66\u6821\u9a8c\u65e0\u6548\uff0c\u5c06\u65e0\u6cd5\u4fdd\u8bc1\u8bbf\u95ee\u6570\u636e\u7684\u5b89\u5168\u6027\uff0c\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d\u540e\u91cd\u8bd5\u3002");
                Dialog dialog = builder.create();
                // Touching outside does not dismiss the dialog, and key events go through
                // BackKeyListener, leaving the button as the intended way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new BackKeyListener(0));
                // show() can throw, for example when the activity's window is gone; the error is
                // logged and the method returns without rethrowing.
                try {
                    dialog.show();
                } catch (Throwable showError) {
                    SdkLog.log("mspl", "showDialog ");
                    StringWriter writer = new StringWriter();
                    showError.printStackTrace(new PrintWriter(writer));
                    writer.toString();
                }
                return;
            }
            // Runs the Callable held in second and hands its value, or the Exception it threw, to
            // the ResultTask in first; only Exception is caught, so an Error escapes run() and the
            // task gets neither result nor error.
            case 3: {
                ResultTask task = (ResultTask) this.first;
                try {
                    task.setResult(((Callable) this.second).call());
                } catch (Exception callError) {
                    task.setError(callError);
                }
                return;
            }
            case 4: {
                z_2.a(this.first);
                throw null;
            }
            case 5: {
                // owner is the DeepLinkClient whose failureCount chooses the host, first the
                // DownloadModel and second the caller's DeepLinkCallback.
                DeepLinkClient client = (DeepLinkClient) this.owner;
                DownloadModel model = (DownloadModel) this.first;
                // switches to the backup host after three failures
                String url = (((AtomicInteger) client.failureCount).get() < 3 ? "https://apps.bytesfield.com"
                        : "https://apps.bytesfield-b.com").concat("/customer/api/app/deep_link");
                // If any put throws, the failure is reported but the request is still sent with
                // whatever fields were added before the error.
                JSONObject params = new JSONObject();
                try {
                    params.put("download_url", model.getDownloadUrl());
                    params.put("package_name", model.getPackageName());
                    params.put("call_scene", 50);
                    params.put("sender_package_name", DownloadEnvironment.getContext().getPackageName());
                    // versionInfo is filled lazily with a VersionInfo copied from a default
                    // instance, so sender_version is read from a non-null object even on the first
                    // call.
                    if (DownloadEnvironment.versionInfo == null) {
                        VersionInfo defaults = new VersionInfo();
                        DownloadEnvironment.versionInfo = new VersionInfo(defaults);
                    }
                    params.put("sender_version", DownloadEnvironment.versionInfo.version);
                    params.put("store", 4);
                } catch (Exception buildError) {
                    AppBaseHolder.report(true, "param build error");
                }
                // getBytes() uses the platform default charset, which on Android is UTF-8 and
                // matches the declared content type.
                byte[] body = params.toString().getBytes();
                DeepLinkCallback callback = (DeepLinkCallback) this.second;
                // The HttpCallback receives the client, the model, the caller's callback and the
                // same url and body, so whatever it does after the response has the full request
                // at hand; this branch returns before any reply arrives.
                DownloadEnvironment.httpClient.t(url, body, "application/json; charset=utf-8", 0,
                        new HttpCallback(client, model, callback, url, body, 2));
                return;
            }
            case 6: {
                // first is the DownloadRecord and second a ResultCallback that receives exactly
                // one onResult call on every path through this branch.
                DownloadRecord record = (DownloadRecord) this.first;
                boolean skip = AppLinkUtils.shouldSkip(record);
                Object callback = this.second;
                if (skip) {
                    ((ResultCallback) callback).onResult(false);
                } else {
                    int checkState = AppLinkMonitor.state;
                    // The check proceeds only when the per-record setting "app_link_opt_switch"
                    // equals 1; any other value reports false.
                    if (com.ss.android.socialbase.downloader.u.t_2.t(record).er("app_link_opt_switch") != 1) {
                        ((ResultCallback) callback).onResult(false);
                    } else {
                        AppLinkCallback linkCallback = new AppLinkCallback(this);
                        // On API 29 and above, CompatHelper.refresh() runs only if the first
                        // t_2.t().er() call returned false; the result counts as opened only for a
                        // false-then-true change, so true before gives false even when it stays
                        // true.
                        boolean activeBefore = t_2.t().er();
                        if (!activeBefore && Build.VERSION.SDK_INT >= 29) {
                            CompatHelper.refresh();
                        }
                        boolean activeAfter = t_2.t().er();
                        boolean opened = !activeBefore && activeAfter;
                        if (record != null) {
                            // The outcome is stored on the record before the callback fires, so
                            // code reached from onResult already sees appLinkResult set.
                            record.appLinkResult = opened;
                        }
                        ((ResultCallback) callback).onResult(opened);
                        if (record != null) {
                            // Monitoring starts after the callback with a check count from
                            // "app_link_check_count", defaulting to 10, and an AppLinkCheckTask
                            // stamped with the current time is queued only while the second er()
                            // value is still false.
                            AppLinkMonitor.startCheck(record, com.ss.android.socialbase.downloader.u.t_2.t(record).t("app_link_check_count", 10));
                            if (!activeAfter) {
                                long currentTimeMillis = System.currentTimeMillis();
                                t_2.t().t(new AppLinkCheckTask(record, currentTimeMillis, linkCallback));
                            }
                        }
                    }
                }
                return;
            }
            case 7: {
                // The toast text comes from the setting "no_enough_space_toast_text" on the object
                // in first, with the literal as fallback when the setting is absent.
                String toastText = ((com.ss.android.socialbase.downloader.u.t_2) this.first)
                        .t("no_enough_space_toast_text",
                        "\u60a8\u7684\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3\uff0c\u8bf7\u6e05\u7406\u540e\u518d\u8bd5");
                DownloadEnvironment.getMessageHandler().showToast(2, DownloadEnvironment.getContext(), (TaskConfig) this.second, toastText, null, 0);
                return;
            }
            case 8: {
                // first is a file path; when computeMd5 returns empty or null nothing is written.
                String md5 = FileUtils.computeMd5((String) this.first);
                if (!TextUtils.isEmpty(md5)) {
                    // The digest is stored as a string keyed by the record id from second, so a
                    // later call for the same id overwrites the earlier value.
                    com.bytedance.sdk.openadsdk.ats.h_2.t(DownloadEnvironment.getContext(), "sp_ttdownloader_md5", 0).edit()
                            .putString(String.valueOf(((DownloadRecord) this.second).id), md5).apply();
                }
                return;
            }
            case 9: {
                com.ss.android.socialbase.downloader.yb.h_2 downloadInfo;
                File apkFile;
                try {
                    downloadInfo = (com.ss.android.socialbase.downloader.yb.h_2) this.first;
                    // The file is built from le() and tx() of the download in first; a missing
                    // file or any exception while building it ends the branch without touching the
                    // database or the listener.
                    apkFile = new File(downloadInfo.le(), downloadInfo.tx());
                    if (!apkFile.exists()) {
                        return;
                    }
                } catch (Exception fileError) {
                    mj.t(fileError);
                    return;
                }
                try {
                    String packageName;
                    PackageInfo packageInfo;
                    // The package name is parsed from the file only when h_2.vz() is non-null and
                    // parsing succeeds; otherwise the empty string is passed on.
                    if (com.ss.android.socialbase.downloader.downloader.h_2.vz() != null
                            && (packageInfo = ApkUtils.parsePackageInfo(downloadInfo, apkFile)) != null) {
                        packageName = packageInfo.packageName;
                    } else {
                        packageName = "";
                    }
                    // second may be null, in which case no status update is written; when present,
                    // the download's id is updated to status 3.
                    if ((AppDatabase) this.second != null) {
                        AppDatabase database = (AppDatabase) this.second;
                        int downloadId = downloadInfo.yb();
                        downloadInfo.dt();
                        database.updateStatus(downloadId, 3);
                    }
                    // owner, also optional, receives event 3 with the download and the package
                    // name, which may be empty.
                    if ((qc) this.owner != null) {
                        ((qc) this.owner).t(3, downloadInfo, packageName, "");
                    }
                } catch (Exception notifyError) {
                    mj.t(notifyError);
                }
                return;
            }
            case 10: {
                // first is an Intent whose data URI ends in the package name; for
                // "package:com.example.app" the scheme-specific part is "com.example.app". A
                // missing URI ends the branch.
                Uri data = ((Intent) this.first).getData();
                if (data == null) {
                    return;
                }
                String packageName = data.getSchemeSpecificPart();
                if (InstallManager.getInstance().listener != null) {
                    InstallTracker.getInstance().onPackageInstalled(packageName);
                }
                Context context = (Context) this.second;
                // Only downloads whose type is the APK MIME type are scanned, and a null list ends
                // the branch.
                List<com.ss.android.socialbase.downloader.yb.h_2> downloads = yb.er(context)
                        .er("application/vnd.android.package-archive");
                if (downloads == null) {
                    return;
                }
                for (com.ss.android.socialbase.downloader.yb.h_2 downloadInfo : downloads) {
                    if (downloadInfo == null) {
                        continue;
                    }
                    boolean matched = false;
                    // An empty package name leaves matched false for every download, so nothing
                    // below runs.
                    if (!TextUtils.isEmpty(packageName)) {
                        // A match on zx() is accepted at once; otherwise the file named by le()
                        // and tx() is inspected, which needs a non-empty tx() and a non-null
                        // h_2.vz().
                        if (!TextUtils.isEmpty(downloadInfo.zx()) && packageName.equals(downloadInfo.zx())) {
                            matched = true;
                        } else if (!TextUtils.isEmpty(downloadInfo.tx())) {
                            Context appContext = com.ss.android.socialbase.downloader.downloader.h_2.vz();
                            if (appContext != null) {
                                try {
                                    File apkFile = new File(downloadInfo.le(), downloadInfo.tx());
                                    if (!apkFile.exists()) {
                                        // the APK is gone, so compare with the package data saved for the download
                                        if (com.ss.android.socialbase.downloader.u.t_2.t(downloadInfo.yb())
                                                .t("install_callback_error")) {
                                            String apkPackageName = com.ss.android.socialbase.downloader.g.i_2.t(downloadInfo.zb()
                                                    .get("extra_apk_package_name"), null);
                                            int apkVersionCode = com.ss.android.socialbase.downloader.g.i_2.t(downloadInfo.zb()
                                                    .get("extra_apk_version_code"), 0);
                                            // Both the stored package name and the stored version
                                            // code must agree with the installed package; an
                                            // uninstalled package throws NameNotFoundException,
                                            // leaves installed null and so leaves matched false.
                                            if (apkPackageName != null && !TextUtils.isEmpty(apkPackageName)
                                                    && apkPackageName.equals(packageName)) {
                                                PackageInfo installed = null;
                                                try {
                                                    installed = appContext.getPackageManager()
                                                            .getPackageInfo(packageName, ApkUtils.packageInfoFlags());
                                                } catch (PackageManager.NameNotFoundException ignored) {
                                                }
                                                if (installed != null && apkVersionCode == installed.versionCode) {
                                                    matched = true;
                                                }
                                            }
                                        }
                                    } else {
                                        mj.eg("AppDownloadUtils",
                                                "isPackageNameEqualsWithApk fileName:"
                                                + downloadInfo.tx() + " apkFileSize\uff1a"
                                                + apkFile.length() + " fileUrl\uff1a"
                                                + downloadInfo.ur());
                                        // With the file present, its parsed package name and
                                        // versionCode must both equal those of the installed
                                        // package; a parse returning null counts as no match.
                                        PackageInfo apkInfo = ApkUtils.parsePackageInfo(downloadInfo, apkFile);
                                        if (apkInfo != null && apkInfo.packageName.equals(packageName)) {
                                            int versionCode = apkInfo.versionCode;
                                            PackageInfo installed = null;
                                            try {
                                                installed = appContext.getPackageManager()
                                                        .getPackageInfo(packageName, ApkUtils.packageInfoFlags());
                                            } catch (PackageManager.NameNotFoundException ignored) {
                                            }
                                            if (installed != null && versionCode == installed.versionCode) {
                                                matched = true;
                                            }
                                        }
                                    }
                                } catch (Exception checkError) {
                                    mj.t(checkError);
                                }
                            }
                        }
                    }
                    // Only the first matching download is handled; the branch returns right after
                    // it, so later matches in the list are ignored.
                    if (matched) {
                        qc listener = yb.er(context).e(downloadInfo.yb());
                        // The listener gets event 9 only when i_2.i accepts the value of its t().
                        if (listener != null && com.ss.android.socialbase.downloader.g.i_2.i(listener.t())) {
                            listener.t(9, downloadInfo, packageName, "");
                        }
                        com.ss.android.socialbase.downloader.notification.t_2 notification = er.t().gs(downloadInfo.yb());
                        if (notification != null) {
                            notification.t(null, false);
                        }
                        // With "install_queue_enable" set to 1 for this download, the queue's next
                        // entry is started; packageName is already known to be non-empty here.
                        if (com.ss.android.socialbase.downloader.u.t_2.t(downloadInfo.yb())
                                .t("install_queue_enable", 0) == 1) {
                            InstallQueue queue = InstallQueueHolder.instance;
                            if (!TextUtils.isEmpty(packageName)) {
                                queue.startNext();
                            }
                        }
                        ((DownloadReceiver) this.owner).a.postDelayed(new BackgroundTask(10, this, downloadInfo), 1000L);
                        return;
                    }
                }
                return;
            }
            case 11: {
                // first is the Context used to build and start the service intent, and second is
                // the action string.
                Object context = this.first;
                try {
                    Intent intent = new Intent((Context) context, DownloadHandlerService.class);
                    intent.setAction((String) this.second);
                    ((Context) context).startService(intent);
                } catch (Throwable startError) {
                    mj.t(startError);
                }
                return;
            }
            case 12: {
                ((InstallQueue) this.owner).schedule((Context) this.first, (Integer) this.second, false);
                return;
            }
            case 13: {
                SecurityUtils.apply(WebSecurityBridge.primaryParam, WebSecurityBridge.secondaryParam);
                JniInterface.a();
                // The activity is reached through a Reference, so the UI-thread task is posted
                // only while the referenced activity has not been cleared.
                Reference activityRef = ((WebSecurityBridge) this.owner).activityRef;
                if (activityRef != null) {
                    Activity activity = (Activity) activityRef.get();
                    if (activity != null) {
                        activity.runOnUiThread(new BackgroundTask(12, this, activity));
                    }
                }
                return;
            }
            case 14: {
                // second is the Handler that receives the outcome: what 101 with the two-path list
                // on success, otherwise a failure message.
                Handler handler = (Handler) this.second;
                try {
                    String imagePath = (String) this.first;
                    // A null bitmap skips the whole block and ends in the failure message with
                    // what 102 and arg1 3.
                    Bitmap bitmap = FileUtils.decodeBitmap(imagePath);
                    if (bitmap != null) {
                        Context context = support.ContextHolder.context;
                        File[] externalFilesDirs;
                        File imageDir;
                        // The first external "Images" directory is preferred; when it is
                        // unavailable, the cache directory becomes the base and cachePath records
                        // that choice.
                        if (context != null && (externalFilesDirs = context.getExternalFilesDirs("Images")) != null
                                && externalFilesDirs.length > 0) {
                            imageDir = externalFilesDirs[0];
                        } else {
                            imageDir = null;
                        }
                        String targetDir;
                        String cachePath;
                        if (imageDir != null) {
                            String separator = File.separator;
                            targetDir = imageDir.getAbsolutePath() + separator + ShareConstants.imageDirName + separator;
                            cachePath = null;
                        } else {
                            Context cacheContext = support.ContextHolder.context;
                            File cacheDir;
                            if (cacheContext != null) {
                                cacheDir = cacheContext.getCacheDir();
                            } else {
                                cacheDir = null;
                            }
                            if (cacheDir == null) {
                                SdkLog.info("openSDK_LOG.AsynScaleCompressImage",
                                        "scaleCompressImage() getCacheDir = null,return error");
                                // This early failure uses obtainMessage() with no what and sets
                                // arg1 to 102, unlike the what 102, arg1 3 message sent at the
                                // end.
                                Message message = handler.obtainMessage();
                                message.arg1 = 102;
                                handler.sendMessage(message);
                                return;
                            }
                            cachePath = cacheDir.getAbsolutePath();
                            String separator = File.separator;
                            targetDir = cachePath + separator + ShareConstants.imageDirName + separator;
                            SdkLog.info("openSDK_LOG.AsynScaleCompressImage",
                                    "scaleCompressImage() use cache dir=" + targetDir);
                        }
                        String fileName = "share2qq_temp" + y_2.H(imagePath) + ".jpg";
                        String sourcePath = imagePath;
                        // Only an image that isOutOfBound reports as too large is compressed into
                        // targetDir; if compressToFile returns an empty path, the original path is
                        // kept.
                        if (!FileUtils.isOutOfBound(imagePath)) {
                            SdkLog.info("openSDK_LOG.AsynScaleCompressImage",
                                    "scaleCompressImage() not out of bound,not compress!");
                        } else {
                            SdkLog.info("openSDK_LOG.AsynScaleCompressImage",
                                    "scaleCompressImage() out of bound,compress!");
                            String compressedPath = FileUtils.compressToFile(bitmap, targetDir, fileName);
                            if (!TextUtils.isEmpty(compressedPath)) {
                                sourcePath = compressedPath;
                            }
                        }
                        boolean inAppDir = y_2.U(sourcePath);
                        SdkLog.info("openSDK_LOG.AsynScaleCompressImage",
                                "scaleCompressImage() check file isAppSpecificDir=" + inAppDir);
                        ArrayList<String> paths = new ArrayList<>(2);
                        String copyPath;
                        // The second path is the source itself when y_2.U accepts it, a copy into
                        // targetDir only when the external directory was chosen, and null when
                        // working from the cache directory or when the copy fails.
                        if (inAppDir) {
                            copyPath = sourcePath;
                        } else if (TextUtils.isEmpty(cachePath)) {
                            copyPath = targetDir + fileName;
                            boolean copied = y_2.u(sourcePath, copyPath);
                            SdkLog.info("openSDK_LOG.Util", "copyFileByCheckPermission() copy success:" + copied);
                            SdkLog.info("openSDK_LOG.AsynScaleCompressImage",
                                    "scaleCompressImage() sd permission not denied. copy to app sepcific:" + copyPath
                                    + ",isSuccess=" + copied);
                            if (!copied) {
                                copyPath = null;
                            }
                        } else {
                            copyPath = null;
                        }
                        paths.add(sourcePath);
                        paths.add(copyPath);
                        // The list always holds two entries here, so success depends only on at
                        // least one path being non-null.
                        if (paths.size() >= 2 && (paths.get(0) != null || paths.get(1) != null)) {
                            SdkLog.info("openSDK_LOG.AsynScaleCompressImage",
                                    "scaleCompressImage() return success ! destFilePath=[" + paths.get(0)
                                    + "," + paths.get(1) + "]");
                            Message message = handler.obtainMessage(101);
                            message.obj = paths;
                            handler.sendMessage(message);
                            return;
                        }
                    }
                } catch (Exception compressError) {
                    SdkLog.error("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage runnable exception e:", compressError);
                }
                // Reached after a null bitmap, a failed path check or an exception, so the handler
                // gets exactly one message on every path.
                SdkLog.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() return failed!");
                Message message = handler.obtainMessage(102);
                message.arg1 = 3;
                handler.sendMessage(message);
                return;
            }
            default: {
                try {
                    int retryCount = 3;
                    int count = 2;
                    // The retry count becomes "Common_HttpRetryCount" when that setting is
                    // non-zero and 2 otherwise; count is never zero at the check below, so the
                    // starting value 3 is always replaced.
                    Context context = support.ContextHolder.context;
                    int configured = RemoteConfig.getInstance(context, null).getInt("Common_HttpRetryCount");
                    if (configured != 0) {
                        count = configured;
                    }
                    if (count != 0) {
                        retryCount = count;
                    }
                    SdkLog.debug("openSDK_LOG.ReportManager", "-->httpRequest, retryCount: " + retryCount);
                    int attempt = 0;
                    // Only SocketTimeoutException leads to another attempt; with retryCount 2, a
                    // first timeout retries and a second ends the loop, while any other exception
                    // or a successful post returns at once.
                    while (true) {
                        attempt++;
                        try {
                            SdkLog.info("openSDK_LOG.ReportManager",
                                    "-->httpRequest, statusCode: "
                                    + AuthController.getInstance().httpPost((String) this.first, (java.util.HashMap) this.second).getStatusCode());
                            return;
                        } catch (Exception requestError) {
                            if (requestError instanceof SocketTimeoutException) {
                                SdkLog.error("openSDK_LOG.ReportManager",
                                        "-->ReportCenter httpRequest SocketTimeoutException:", requestError);
                                if (attempt >= retryCount) {
                                    return;
                                }
                            } else {
                                SdkLog.error("openSDK_LOG.ReportManager", "-->ReportCenter httpRequest Exception:", requestError);
                                return;
                            }
                        }
                    }
                } catch (Exception executorError) {
                    SdkLog.error("openSDK_LOG.ReportManager", "-->httpRequest, exception in serial executor:", executorError);
                }
                return;
            }
        }
    }
}
