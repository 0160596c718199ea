/*
 * Carries the settings for one download as public fields, which callers fill in before passing the
 * object on as a TaskConfig; it holds no logic of its own.
 */
package download;

import com.ss.android.socialbase.downloader.eg.n_2;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import downloadsupport.DownloadListener2;
import downloadsupport.RetryPolicy;
import downloadapi.TaskConfig;

/**
 * 下载config
 */
public final class DownloadTaskConfig implements TaskConfig {
    public String name;
    public String title;
    public String directory;
    public String tempName;
    public String referrer;
    public String host;
    public String cookie;
    public String userAgent;
    public String locale;
    public String url;
    public int priority;
    /** The ad's id and the scene the download was called from, read by app.download2.ResultDispatcher. */
    public long id;
    public int callScene;
    /**
     * By default there are two retries with auto retry on, mobile data, resume and range requests
     * allowed, notifications on and no forced restart; unset numbers start at 0 and unset objects
     * at null.
     */
    public int maxRetry = 2;
    public int retryCount;
    public boolean resumable;
    public boolean autoRetry = true;
    public boolean wifiOnly;
    public boolean allowMobile = true;
    public boolean allowResume = true;
    public boolean allowRange = true;
    public boolean forceRestart = false;
    public boolean notifyEnabled = true;
    public boolean ignoreSsl;

    public long totalBytes;
    public long createdTime;
    public long updatedTime;

    public String proxyHost;
    public String proxyUser;
    public String proxyPassword;
    public String sign;

    /**
     * A single connection is used unless a caller raises this value.
     */
    public int maxConnections = 1;

    public DownloadListener2 listener;
    public n_2 fileHandler;

    /**
     * These collections are raw types, so their element types are not checked at compile time and
     * readers must cast.
     */
    public List segments;
    public List requestHeaders;
    public Map extraParams;
    public RetryPolicy retryPolicy;
    public JSONObject json;
    public JSONObject extraJson;

    /** What an ad's download asks for, read by app.download2.DownloadStartTask. */
    public String downloadUrl, packageName, filePath, mimeType, md5, iconUrl, logExtra, notificationJumpUrl,
            startToastText, installerSource;
    /**
     * headers and backupUrls are typed, unlike the raw collections above, and stay null until set.
     */
    public Map<String, String> headers;
    public List<String> backupUrls;
    public int businessType, executorGroup, networkStrategy;
    public boolean showToast, highPriority, showNotification, autoResume, autoInstall, ignoreDataVerify,
            distinctDirectory, independentProcess, visibleInDownloadsUi, cacheForbidden;
}
