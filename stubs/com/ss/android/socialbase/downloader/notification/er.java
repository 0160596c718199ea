// Stand-in for the ad download SDK's download notification manager
// (com.ss.android.socialbase.downloader.notification.er, not served): no ad download posts a notification here.
package com.ss.android.socialbase.downloader.notification;

public final class er {
    private static final er INSTANCE = new er();

    private er() {
    }

    public static er t() {
        return INSTANCE;
    }

    /** Removes the notification of the download with this id; there is none. */
    public void i(int downloadId) {
    }

    /** The notification of the download with this id; none here. */
    public t_2 gs(int downloadId) {
        return null;
    }
}
