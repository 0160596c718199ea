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

    private String savePath;
    private String url;
    private boolean flagged;

    /** The folder the download is saved in. */
    public String le() {
        return savePath;
    }

    /** Flags the record before a restart. */
    public void e(boolean flag) {
        this.flagged = flag;
    }

    /** Builds a record of a URL. */
    public static class t_2 {
        private final String url;

        public t_2(String url) {
            this.url = url;
        }

        public h_2 t() {
            h_2 info = new h_2();
            info.url = url;
            return info;
        }
    }

    /** The download status as the retry pass reads it. */
    public int m() {
        return status;
    }

    /** Whether a paused download resumes by itself; none does here. */
    public boolean gy() {
        return false;
    }

    /** The package name of the downloaded app; none here. */
    public String zx() {
        return null;
    }

    /** The file name of the download; none here. */
    public String tx() {
        return null;
    }

    /** The download URL; none here. */
    public String ur() {
        return null;
    }

    /** The MIME type of the download; none here. */
    public String fw() {
        return null;
    }

    /** The download's extra JSON; none here. */
    public String qc() {
        return null;
    }

    /** The values saved for the download. */
    public java.util.Map<String, Object> zb() {
        return new java.util.HashMap<>();
    }

    /** A flag of the record that the notification code reads; no record is set here. */
    public boolean mq() {
        return false;
    }

    /** A flag of the record that the notification code reads; no record is set here. */
    public boolean in() {
        return false;
    }

    /** A flag of the record that the notification code reads; no record is set here. */
    public boolean yj() {
        return false;
    }

    /** A flag of the record that the notification code reads; no record is set here. */
    public boolean n() {
        return false;
    }

    /** A flag of the record that the notification code reads; no record is set here. */
    public boolean bj() {
        return false;
    }

    /** Called before an install is recorded; no record here. */
    public void dt() {
    }
}
