// Stand-in for the ad download SDK's download request helper (app.download2.DownloadRequestHelper, not served).
package app.download2;

import java.util.ArrayList;
import java.util.Map;

public final class DownloadRequestHelper {
    /** The session this request belongs to and the request's id. */
    public DownloadSession request;
    public long requestId;

    /** The listeners a session keeps, as a list. */
    public static ArrayList collectListeners(Map listeners) {
        return new ArrayList(listeners.values());
    }
}
