// Stand-in for a QQ open SDK internal that the QQ login code calls (not served).
package stats;

import android.util.Log;

/** Logs the SDK's usage events; nothing is sent. */
public final class StatReporter {
    private static final StatReporter INSTANCE = new StatReporter();

    public static StatReporter getInstance() {
        return INSTANCE;
    }

    public void report(Object value, String event, String extra) {
        Log.d("StatReporter", event + " " + value);
    }
}
