// Stand-in for the ad download SDK's executor helper (renamed into e0, not served): work it is handed runs on
// one background thread.
package e0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadInstaller {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private DownloadInstaller() {
    }

    public static void submit(Runnable task) {
        EXECUTOR.execute(task);
    }
}
