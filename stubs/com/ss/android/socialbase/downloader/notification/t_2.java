// Stand-in for the ad download SDK's download notification item (com.ss.android.socialbase.downloader.notification.t_2,
// not served): no ad download posts a notification here.
package com.ss.android.socialbase.downloader.notification;

public class t_2 {
    /** Updates the notification after an error; nothing is posted here. */
    public void t(Exception error, boolean showToast) {
    }
}
