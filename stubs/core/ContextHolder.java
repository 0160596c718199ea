// Stand-in for the Alipay SDK's event recorder (renamed to core.ContextHolder, not served): the events it
// would send are written to the log.
package core;

import android.util.Log;

public final class ContextHolder {
    private ContextHolder() {
    }

    public static void recordEvent(Object session, String category, String event, String detail) {
        Log.i("AlipayEvent", category + " " + event + " " + detail);
    }

    public static void recordException(Object session, String category, String event, Throwable error) {
        Log.w("AlipayEvent", category + " " + event, error);
    }
}
