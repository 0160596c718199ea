// Stand-in for the pay SDK's log helper (renamed to support.ParcelReader, not served): debug lines and caught
// throwables go to the log.
package support;

import android.util.Log;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logThrowable(Throwable throwable) {
        Log.w("ParcelReader", throwable);
    }
}
