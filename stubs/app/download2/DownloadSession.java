// Stand-in for the ad download SDK's download session (app.download2.DownloadSession, not served): what one ad
// download keeps. No ad loads here, so no session is ever made or started.
package app.download2;

import com.ss.android.socialbase.downloader.yb.h_2;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadSession {
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public h_2 downloadInfo;
    public l5.DownloadModel model;

    /** Starts the download once the user answered the start check. */
    public void startAfterCheck(boolean confirmed) {
    }

    /** Resumes the download once the user answered the resume check. */
    public void resumeAfterCheck(boolean confirmed) {
    }
}
