// Stand-in for a lambda of the ad download SDK (renamed to p1.PermissionBuilder, not served) that
// app/task2/DownloadManager hands to the downloader as its permission hook; no ad download asks here.
package p1;

public final class PermissionBuilder {
    public final int kind;

    public PermissionBuilder(int kind) {
        this.kind = kind;
    }

    /** Hands a permission request's answer on; no ad download asks here. */
    public void notifyResult(int requestCode, java.util.List results) {
    }
}
