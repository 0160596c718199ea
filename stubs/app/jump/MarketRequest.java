// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.jump;

import android.content.Context;

import app.model.DownloadInfo;

public class MarketRequest {
    public Context context;
    public DownloadInfo model;
    public String packageName;
}
