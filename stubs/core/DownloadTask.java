// Stand-in for the ad download SDK's download task builder (renamed to core.DownloadTask, not served): the
// settings of one download, as the caller fills them in.
package core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DownloadTask {
    private final Context context;
    public final String url;
    public String name, title, extra, savePath, md5, iconUrl, packageName, mimeType, installerSource, retryDelayTimeArray;
    public List<com.ss.android.socialbase.downloader.yb.gs> headers;
    public List<String> backupUrls;
    public boolean showNotification, autoResume, ignoreDataVerify, distinctDirectory, needIndependentProcess,
            visibleInDownloadsUi, needBackupService, reuseConnection, needHeadConnection, needHttpsToHttpRetry,
            needChunkDowngradeRetry, needRetryDelay, needReuseRunnable, autoInstall, cacheForbidden;
    public Object downloadOption;
    public int networkStrategy, minProgressTimeMsInterval, maxProgressCount, retryCount, backupUrlRetryCount,
            executorGroup, savePathRedirectCode;
    public JSONObject downloadSettings;
    public disk.DiskSpaceHandler diskSpaceHandler;
    public final List<interceptor.DownloadInterceptor> interceptors = new ArrayList<>();

    public DownloadTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public void addInterceptor(interceptor.DownloadInterceptor interceptor) {
        interceptors.add(interceptor);
    }
}
