// Stand-in for the ad download SDK's retry handler (renamed to p1.DownloadRetryHandler, not served): the ids
// waiting for a retry. No ad download runs here, so a retry does nothing.
package p1;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadRetryHandler {
    public final List<Integer> pendingIds = new CopyOnWriteArrayList<>();

    public void retryDownload(Context context, com.ss.android.socialbase.downloader.yb.h_2 info, boolean auto, int scene) {
    }
}
