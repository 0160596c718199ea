/*
 * Static wrappers over android.util.Log. debug logs at debug level; i, info and log all log at
 * info level; warn logs at warning level; error logs at error level with the throwable's stack
 * trace.
 */
package app.log;

import android.util.Log;

/** The sign-in and share code's static logger: writes each line to the Android log under its tag. */
public final class SdkLog {
    private SdkLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
