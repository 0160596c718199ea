// Stand-in for the ad download SDK's download request helper (app.download2.DownloadRequestHelper, not served).
package app.download2;

import java.util.ArrayList;
import java.util.Map;

public final class DownloadRequestHelper {
    /** The session this request belongs to and the request's id. */
    public DownloadSession request;
    public long requestId;

    /** The ad download's models. */
    public registry.ModelBundle models = new registry.ModelBundle();

    /** The listeners a session keeps, as a copy. */
    public static java.util.List<z5.DownloadStatusListener> copyListeners(Map listeners) {
        return new ArrayList<z5.DownloadStatusListener>(listeners.values());
    }

    /** The public Download folder. */
    public static String getExternalDownloadDir() {
        return com.ss.android.socialbase.downloader.g.i_2.gs();
    }

    /** Takes the record of a started download. */
    public void updateInfo(com.ss.android.socialbase.downloader.yb.h_2 info, boolean notify) {
    }

    /** Told that a resumed download started again. */
    public void onResumeStart() {
    }

    /** The listeners a session keeps, as a list. */
    public static ArrayList collectListeners(Map listeners) {
        return new ArrayList(listeners.values());
    }
}
