// Stand-in for the ad download SDK's app-foreground watcher (com.ss.android.socialbase.downloader.t.t_2, not served):
// no advertised app is opened here, so the watched app never becomes active.
package com.ss.android.socialbase.downloader.t;

public final class t_2 {
    private static final t_2 INSTANCE = new t_2();

    private t_2() {
    }

    public static t_2 t() {
        return INSTANCE;
    }

    /** Whether the watched app is active; never here. */
    public boolean er() {
        return false;
    }

    /** Queues a check to run when the app state changes; no change comes here. */
    public void t(Runnable check) {
    }
}
