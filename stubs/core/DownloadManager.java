// Stand-in for the ad download SDK's app downloader (renamed to core.DownloadManager, not served): it starts no
// download, so a start answers id 0 and the caller takes its failure path.
package core;

import android.content.Context;

import com.ss.android.socialbase.downloader.yb.h_2;

public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** The stored record of this URL; none here. */
    public static h_2 getDownloadInfo(Context context, String url) {
        return null;
    }

    /** Starts a download and answers its id; 0: none started. */
    public int startDownload(DownloadTask task) {
        return 0;
    }
}
