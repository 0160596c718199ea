// Stand-in for the ad download SDK's download session registry (app.task2.DownloadSessionManager, not
// served). No ad download runs here, so it holds no session.
package app.task2;

import app.download2.DownloadSession;

public final class DownloadSessionManager {
    private static final DownloadSessionManager INSTANCE = new DownloadSessionManager();

    private DownloadSessionManager() {
    }

    public static DownloadSessionManager getInstance() {
        return INSTANCE;
    }

    /** The session of this id; none here. */
    public DownloadSession findSession(String id) {
        return null;
    }
}
