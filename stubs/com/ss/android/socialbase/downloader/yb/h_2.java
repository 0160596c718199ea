// Stand-in for the ad download SDK's download record (com.ss.android.socialbase.downloader.yb.h_2, not
// served). No ad download runs here, so no record is ever created by the stand-in.
package com.ss.android.socialbase.downloader.yb;

public class h_2 {
    private int id;
    private boolean deleteCache;
    private int status;

    /** The download id. */
    public int yb() {
        return id;
    }

    /** Marks the record for removal together with its cached file. */
    public void eg(boolean deleteCache) {
        this.deleteCache = deleteCache;
    }

    /** Sets the download status. */
    public void eg(int status) {
        this.status = status;
    }

    /** The download status; no download runs here, so it stays 0. */
    public int cn() {
        return status;
    }

    /** The package name of the downloaded app; none here. */
    public String zx() {
        return null;
    }
}
