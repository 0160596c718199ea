// Stand-in for the ad download SDK's download session (app.download2.DownloadSession, not served): what one ad
// download keeps. No ad loads here, so no session is ever made or started.
package app.download2;

import com.ss.android.socialbase.downloader.yb.h_2;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadSession {
    public static int logTag;
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public h_2 downloadInfo;
    public downloadapi.TaskConfig model;
    public long id;
    public Object downloadOption;
    public final TaskState taskState = new TaskState();
    public final DownloadRequestHelper requestHelper = new DownloadRequestHelper();
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Whether the session was stopped. */
    public static final class TaskState {
        public boolean isStopped() {
            return false;
        }
    }

    /** Starts the download; as a resume when asked. No session is made here, so none starts. */
    public void startDownload(boolean resume) {
    }

    /** Starts the download after the checks the flags ask for. */
    public void start(boolean checkNetwork, boolean checkDialog) {
    }

    /** The short info the status listeners get with a start; none here. */
    public Object createShortInfo() {
        return null;
    }

    /** Told that a download was started. */
    public void afterDownloadStarted() {
    }

    /** Starts the download once the user answered the start check. */
    public void startAfterCheck(boolean confirmed) {
    }

    /** Resumes the download once the user answered the resume check. */
    public void resumeAfterCheck(boolean confirmed) {
    }
}
