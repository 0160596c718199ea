// Stand-in for the ad download SDK's download listener (renamed to g5.DownloadListenerImpl, not served): no ad
// download runs here, so it is never told anything.
package g5;

public final class DownloadListenerImpl {
}
