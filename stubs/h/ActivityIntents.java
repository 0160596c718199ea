// Stand-in for the log helper of Huawei's secure-intent library (renamed to h.ActivityIntents, not served): logs a
// failed bundle read under the tag.
package h;

import android.util.Log;

public final class ActivityIntents {
    private ActivityIntents() {
    }

    public static void logException(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString());
    }
}
