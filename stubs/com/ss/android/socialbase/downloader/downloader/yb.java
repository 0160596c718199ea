// Stand-in for the ad download SDK's downloader facade (com.ss.android.socialbase.downloader.downloader.yb,
// not served). No ad download is ever started here, so it keeps no task.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public final class yb {
    private static final yb INSTANCE = new yb();

    private yb() {
    }

    /** The downloader of an app. */
    public static yb er(Context context) {
        return INSTANCE;
    }

    /** The record of the download with this id; none here. */
    public com.ss.android.socialbase.downloader.yb.h_2 tx(int id) {
        return null;
    }

    /** Clears the record of the download with this id; there is none here. */
    public void er(int id) {
    }

    /** Cancels the download with this id; there is none here. */
    public void t(int id) {
    }

    /** The status listener of the download with this id; none here. */
    public com.ss.android.socialbase.downloader.eg.qc e(int id) {
        return null;
    }

    /** Adds a listener of all downloads; nothing downloads here. */
    public void t(Object listener) {
    }

    /** The download record of this URL in this folder; none here. */
    public com.ss.android.socialbase.downloader.yb.h_2 er(String url, String folder) {
        return null;
    }

    /** Removes the listeners of the download with this id; there are none here. */
    public void le(int id) {
    }

    /** The downloads of this MIME type; none here. */
    public java.util.List<com.ss.android.socialbase.downloader.yb.h_2> er(String mimeType) {
        return null;
    }
}
