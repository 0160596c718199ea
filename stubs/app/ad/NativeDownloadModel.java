// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.ad;

public class NativeDownloadModel {
    public long jumpTime;
    public boolean installFinished;
}
