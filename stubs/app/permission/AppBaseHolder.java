// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.permission;

import android.util.Log;

import org.json.JSONObject;

import app.ad.AdEventModel;

/** Logs the ad SDK's events; nothing is reported anywhere. */
public final class AppBaseHolder {
    private AppBaseHolder() {
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
    }

    public static void reportEvent(String category, String event, JSONObject extra, AdEventModel model) {
        Log.v("AppBaseHolder", event);
    }
}
