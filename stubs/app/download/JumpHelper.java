// Stand-in for the ad download SDK's unknown-source guide helper (not served; also named o5.i_2 by the code):
// starts the guide's intents and reports its events to the log; it never takes over a request itself.
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

public final class JumpHelper {
    private JumpHelper() {
    }

    /** Starts the intent from the activity. */
    public static void startIntent(Activity activity, Intent intent, boolean flag) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.w("TTDownloader", e);
        }
    }

    /** Reports the guide's cancel. */
    public static void onJumpCancel(int id, JSONObject extra) {
        Log.i("TTDownloader", id + " guide cancel " + extra);
    }

    /** Handles the guide's confirm itself; the stand-in never does, so the caller starts the intent. */
    public static boolean j(Activity activity, Intent intent, int id, JSONObject extra) {
        return false;
    }

    /** Reports the guide's confirm. */
    public static void d(int id, JSONObject extra) {
        Log.i("TTDownloader", id + " guide confirm " + extra);
    }
}
