/*
 * isAtLeastTiramisu compares SDK_INT with the literal 33. putJson hands the put to
 * CommonUtils.putSafely, so any error handling is whatever that helper does.
 */
package util;

import android.os.Build;

import org.json.JSONObject;

import app.util.CommonUtils;

/** Small helpers of the download start: the API level and a JSON put that does not throw. */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** Android 13 (API 33) or later. */
    public static boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static void putJson(JSONObject json, String key, Object value) {
        CommonUtils.putSafely(json, key, value);
    }
}
