// Stand-in for the ad download SDK's app-link monitor (renamed to applink.AppLinkMonitor, not served): no
// advertised app opens here, so nothing is checked.
package applink;

public final class AppLinkMonitor {
    public static int state;

    private AppLinkMonitor() {
    }

    public static void startCheck(model.DownloadRecord record, int count) {
    }
}
