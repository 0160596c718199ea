// Stand-in for the ad download SDK's delayed app-link check (renamed to applink.AppLinkCheckTask, not served): no
// advertised app opens here, so the check finds nothing.
package applink;

public class AppLinkCheckTask implements Runnable {
    public final model.DownloadRecord record;
    public final long startTime;
    public final AppLinkCallback callback;

    public AppLinkCheckTask(model.DownloadRecord record, long startTime, AppLinkCallback callback) {
        this.record = record;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
