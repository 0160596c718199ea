// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.support;

import android.util.Log;

public final class ExceptionMonitor {
    public static final ExceptionMonitor instance = new ExceptionMonitor();

    public void report(Throwable error, String where) {
        Log.w("ExceptionMonitor", where, error);
    }
}
