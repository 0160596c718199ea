// Stand-in for the ad download SDK's download status listener (not served); no ad download runs here.
package com.ss.android.socialbase.downloader.eg;

import com.ss.android.socialbase.downloader.yb.h_2;

public interface qc {
    void t(int status, h_2 info, String packageName, String extra);

    /** The events the listener asks for; none here. */
    default int t() {
        return 0;
    }
}
