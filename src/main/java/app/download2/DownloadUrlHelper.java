/*
 * Keeps URL bookkeeping for downloads and also acts as two kinds of callback, with its two Object
 * fields holding different things depending on the constructor. Built with no arguments, both
 * fields are ConcurrentHashMaps: fileNames maps a URL to its APK file name and urlKeys maps a URL
 * to a key. cacheApkName, generateFileHash and putIfAbsentMapping fill these maps, and
 * resolveCachedUrl reads them back. Built with two objects, urlKeys holds a DownloadRequestHelper
 * or a CrashContextAssembly, and fileNames holds the PermissionCallback or PendingDownload that
 * the permission callbacks and t(Map) forward to. Calling a method meant for the other shape fails
 * with ClassCastException.
 */
package app.download2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mj;
import com.ss.android.socialbase.downloader.e.le;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.task2.CrashContextAssembly;
import e0.DownloadUtils;
import f6.PendingDownload;
import k4.AppBaseHolder;
import l5.DownloadModel;
import download.DownloadTaskConfig;
import x5.MessageHandler;
import x5.PermissionCallback;
import downloadapi.TaskConfig;

public final class DownloadUrlHelper implements le, PermissionCallback {
    public final Object fileNames;
    public final Object urlKeys;

    public DownloadUrlHelper(Object obj, Object obj2) {
        this.urlKeys = obj;
        this.fileNames = obj2;
    }

    public final String cacheApkName(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String lastPathSegment = uri.getLastPathSegment();
            if (TextUtils.equals("https", scheme) && lastPathSegment.endsWith(".apk")) {
                ((ConcurrentHashMap) this.fileNames).put(url, lastPathSegment);
                return lastPathSegment;
            }
        } catch (Exception e) {
            mj.t(e);
        }
        return null;
    }

    /**
     * The config's referrer is used as the URL. The stored value is gs applied to the APK name
     * followed by the host, kept under the referrer in urlKeys. A referrer that is not an https
     * .apk URL returns null and stores nothing.
     */
    public final String generateFileHash(TaskConfig taskConfig) {
        DownloadTaskConfig downloadTaskConfig = (DownloadTaskConfig) taskConfig;
        String apkName = cacheApkName(downloadTaskConfig.referrer);
        if (apkName == null || TextUtils.isEmpty(apkName)) {
            return null;
        }
        String hash = com.ss.android.socialbase.downloader.g.i_2.gs(androidx.activity.result.a_2.q(apkName).append(downloadTaskConfig.host).toString());
        ((ConcurrentHashMap) this.urlKeys).put(downloadTaskConfig.referrer, hash);
        return hash;
    }

    @Override
    public final void onPermissionDenied(String str) {
        MessageHandler messageHandler = DownloadEnvironment.getMessageHandler();
        Context context = DownloadEnvironment.getContext();
        // In this role urlKeys holds the request helper, whose model and requestId feed the
        // message and the result report before the denial is passed on.
        DownloadRequestHelper downloadRequestHelper = (DownloadRequestHelper) this.urlKeys;
        messageHandler.showMessage(1, context, downloadRequestHelper.request.model, "您已禁止使用存储权限，请授权后再下载", null, 1);
        AppBaseHolder.reportResult(downloadRequestHelper.requestId, 1, null);
        ((PermissionCallback) this.fileNames).onPermissionDenied(str);
    }

    /**
     * The argument order is value first, then key. Empty arguments are ignored and an existing key
     * is never overwritten, so the first mapping for a URL wins.
     */
    public final void putIfAbsentMapping(String value, String key) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.urlKeys;
        if (concurrentHashMap.containsKey(key)) {
            return;
        }
        concurrentHashMap.put(key, value);
    }

    /**
     * Returns null unless url already has a key in urlKeys. When url is an https .apk URL, the
     * first fileNames entry with the same APK name supplies the key, which is then copied to url.
     * Because cacheApkName has just recorded url itself, that entry may be url's own.
     */
    public final String resolveCachedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Object keys = this.urlKeys;
        if (((ConcurrentHashMap) keys).isEmpty() || !((ConcurrentHashMap) keys).containsKey(url)) {
            return null;
        }
        String apkName = cacheApkName(url);
        Object names = this.fileNames;
        if (apkName != null && ((ConcurrentHashMap) names).containsValue(apkName)) {
            // Another URL pointing at the same APK file shares its key.
            for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) names).entrySet()) {
                if (TextUtils.equals((CharSequence) entry.getValue(), apkName)) {
                    String key = (String) ((ConcurrentHashMap) keys).get(entry.getKey());
                    ((ConcurrentHashMap) keys).put(url, key);
                    if (!((ConcurrentHashMap) names).containsKey(url)) {
                        ((ConcurrentHashMap) names).put(url, apkName);
                    }
                    return key;
                }
            }
        }
        return (String) ((ConcurrentHashMap) keys).get(url);
    }

    @Override
    public final void onGranted() {
        ((PermissionCallback) this.fileNames).onGranted();
    }

    @Override
    public final void t(Map map) {
        CrashContextAssembly crashContextAssembly = (CrashContextAssembly) this.urlKeys;
        // handled is shared with TaskRunnable kind 0 on the same CrashContextAssembly, so only the
        // first of the two to run goes on; a later call returns here.
        if (((AtomicBoolean) crashContextAssembly.handled).get()) {
            return;
        }
        ((AtomicBoolean) crashContextAssembly.handled).set(true);
        crashContextAssembly.getClass();
        long length = 0;
        try {
            if (map != null) {
                if (map.size() != 0) {
                    // Looks for a content-length entry, ignoring case. If none is found, or the
                    // map is null or empty, length stays 0. A value that parseLong rejects, such
                    // as "abc", is logged and also leaves length at 0.
                    Iterator it = map.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            length = 0;
                            break;
                        }
                        Map.Entry entry = (Map.Entry) it.next();
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if ("content-length".equalsIgnoreCase(key)) {
                            length = Long.parseLong(value);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            mj.t(e);
        }
        if (length > 0) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt("apk_size", Long.valueOf(length));
                jSONObject.putOpt("available_space", DownloadUtils.getAvailableSpace());
            } catch (JSONException e2) {
                mj.t(e2);
            }
        }
        // The resolved length, 0 when unknown, is passed to the assembly's onSizeResolved together
        // with the pending download's target, model, options and task.
        PendingDownload pendingDownload = (PendingDownload) this.fileNames;
        ((CrashContextAssembly) pendingDownload.assembly).onSizeResolved(pendingDownload.target, length, (DownloadModel) pendingDownload.model, pendingDownload.options, (StartTask) pendingDownload.task);
    }

    /**
     * Bookkeeping shape: both fields start as empty concurrent maps.
     */
    public DownloadUrlHelper() {
        this.fileNames = new ConcurrentHashMap();
        this.urlKeys = new ConcurrentHashMap();
    }
}
