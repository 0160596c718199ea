// Stand-in for the ad download SDK's component holder (renamed to o5.DownloadComponents, not served).
package o5;

import o0.AppDatabase;

public final class DownloadComponents {
    private static final DownloadComponents INSTANCE = new DownloadComponents();

    /** The download record database; none is set up here. */
    public AppDatabase appDatabase;

    private DownloadComponents() {
    }

    public static DownloadComponents getInstance() {
        return INSTANCE;
    }
}
