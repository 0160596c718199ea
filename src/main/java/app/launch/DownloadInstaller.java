/*
 * A static-only helper: log writes the message at warning level under the given tag.
 */
package app.launch;

import android.util.Log;

/** The ad SDK modules' helpers: a log line under a tag. */
public final class DownloadInstaller {
    private DownloadInstaller() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
