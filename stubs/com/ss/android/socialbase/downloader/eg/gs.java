// Stand-in for the ad download SDK's download notification listener (com.ss.android.socialbase.downloader.eg.gs, not
// served): no ad download runs here, so no event reaches it and it posts nothing.
package com.ss.android.socialbase.downloader.eg;

import com.ss.android.socialbase.downloader.yb.h_2;

public abstract class gs {
    /** The notification item of this listener's download. */
    public abstract com.ss.android.socialbase.downloader.notification.t_2 t();

    public void t(h_2 info) {
    }

    public void t(h_2 info, com.ss.android.socialbase.downloader.gs.t_2 error) {
    }

    public void h(h_2 info) {
    }

    public void eg(h_2 info) {
    }

    public void er(h_2 info) {
    }

    public void gs(h_2 info) {
    }
}
