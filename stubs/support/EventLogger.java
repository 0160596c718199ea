// Stand-in for a QQ open SDK internal that the QQ login code calls (not served).
package support;

import android.content.Context;
import android.os.Bundle;

import callback.ResponseCallback;
import session.SessionHandler;

/** Sends an open-API request. The QQ open API is not reachable here: the callback hears a network error. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void request(SessionHandler session, Context context, String path, Bundle params, String method,
            ResponseCallback callback) {
        callback.onFailure(-2, "QQ open API not reachable: " + path);
    }

    /** Density-independent pixels in pixels on this screen. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
