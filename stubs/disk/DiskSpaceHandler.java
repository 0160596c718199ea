// Stand-in for the ad download SDK's disk-space handler (renamed to disk.DiskSpaceHandler, not served): its kind
// and the download it serves.
package disk;

public final class DiskSpaceHandler {
    public final int type;
    public int downloadId;

    public DiskSpaceHandler(int type, int downloadId) {
        this.type = type;
        this.downloadId = downloadId;
    }
}
