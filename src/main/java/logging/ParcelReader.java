/*
 * Sends a caught throwable and its stack trace to the error log under the tag ParcelReader, then
 * returns.
 */
package logging;

import android.util.Log;

/** Logs a caught exception that the caller goes on past. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static void logException(Throwable throwable) {
        Log.e("ParcelReader", "caught", throwable);
    }
}
