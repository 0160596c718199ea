// Stand-in for the ad download SDK's small JSON helper (renamed into e0, not served).
package e0;

import org.json.JSONObject;

public final class DownloadUtils {
    private DownloadUtils() {
    }

    /** Puts a value, ignoring a JSON error. */
    public static void putSafely(JSONObject json, String key, String value) {
        app.util.CommonUtils.putSafely(json, key, value);
    }

    /** Free bytes on the external storage. */
    public static long getAvailableSpace() {
        return android.os.Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
