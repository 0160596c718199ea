/*
 * Lazily creates and starts one shared background thread. getDefault is synchronized, so callers
 * racing on first use all get the same started thread.
 */
package app.debug.monitor;

import android.os.HandlerThread;

/** The one background thread the monitors post their work to, started on first use. */
public final class HandlerThreads {
    private static HandlerThread defaultThread;

    private HandlerThreads() {
    }

    public static synchronized HandlerThread getDefault() {
        if (defaultThread == null) {
            defaultThread = new HandlerThread("monitor");
            defaultThread.start();
        }
        return defaultThread;
    }
}
