// Stand-in for the ad download SDK's download record (com.ss.android.socialbase.downloader.yb.h_2, not
// served). No ad download runs here, so no record is ever created by the stand-in.
package com.ss.android.socialbase.downloader.yb;

public class h_2 {
    private int id;
    private boolean deleteCache;

    /** The download id. */
    public int yb() {
        return id;
    }

    /** Marks the record for removal together with its cached file. */
    public void eg(boolean deleteCache) {
        this.deleteCache = deleteCache;
    }

    /** Tells the record's listeners it changed; nothing listens here. */
    public void cn() {
    }
}
