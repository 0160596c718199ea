// Stand-in for the Alipay SDK's failure report (renamed to biz.ActivityReporter, not in the served jar): written to
// the log.
package biz;

import android.app.Activity;
import android.util.Log;

public final class ActivityReporter {
    private ActivityReporter() {
    }

    public static void reportFailure(Activity activity, Object session, String step) {
        Log.w("AlipayEvent", "failure " + step);
    }
}
