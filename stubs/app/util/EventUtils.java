// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.util;

import android.util.Log;

public final class EventUtils {
    private EventUtils() {
    }

    public static void reportFailure(int code, long extId) {
        Log.v("EventUtils", "failure " + code + " for " + extId);
    }
}
