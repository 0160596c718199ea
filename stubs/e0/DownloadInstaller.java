// Stand-in for the ad download SDK's executor helper (renamed into e0, not served): work it is handed runs on
// one background thread.
package e0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadInstaller {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private DownloadInstaller() {
    }

    /** A value the SDK stored for the app; none is stored here. */
    public static String readValue(android.content.Context context, String key) {
        return null;
    }

    public static void submit(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** The package info of a downloaded package file. */
    public static android.content.pm.PackageInfo getPackageInfo(com.ss.android.socialbase.downloader.yb.h_2 info, java.io.File apk) {
        return core.ApkUtils.parsePackageInfo(info, apk);
    }

    /** How a finished download is installed; no installer runs here, so 2, the mode for no install. */
    public static int getInstallMode(android.content.Context context, int downloadId, boolean fromResume) {
        return 2;
    }
}
