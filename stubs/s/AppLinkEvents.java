// Stand-in for the ad download SDK's app-link event reporter (renamed to s.AppLinkEvents, not served): the
// events are logged only.
package s;

import android.util.Log;

import org.json.JSONObject;

import l5.DownloadModel;
import z4.OpenResult;

public final class AppLinkEvents {
    public static int mode;

    private AppLinkEvents() {
    }

    public static void onUrlOpened(String source, JSONObject params, DownloadModel model) {
        Log.i("AppLinkEvents", source + " opened " + params);
    }

    public static void onUrlOpenFailed(String source, OpenResult result, JSONObject params, DownloadModel model) {
        Log.i("AppLinkEvents", source + " failed " + result.getType() + " " + params);
    }

    public static void onPackageOpened(String source, JSONObject params, DownloadModel model) {
        Log.i("AppLinkEvents", source + " opened " + params);
    }

    public static void onPackageOpenFailed(String source, OpenResult result, JSONObject params, DownloadModel model) {
        Log.i("AppLinkEvents", source + " failed " + result.getType() + " " + params);
    }
}
