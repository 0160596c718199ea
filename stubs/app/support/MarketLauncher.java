// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.support;

import app.model.DownloadInfo;

public final class MarketLauncher {
    private MarketLauncher() {
    }

    public static void handleResult(boolean opened, DownloadInfo model, boolean report) {
    }
}
