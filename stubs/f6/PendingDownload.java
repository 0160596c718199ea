// Stand-in for the ad download SDK's pending download (renamed to f6.PendingDownload, not served): what waits
// for its size before it starts. No ad download runs here, so none is ever made.
package f6;

public final class PendingDownload {
    public Object assembly;
    public Object target;
    public Object model;
    public Object options;
    public Object task;
}
