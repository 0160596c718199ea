// Stand-in for the ad download SDK's notification click handler type (com.ss.android.socialbase.downloader.eg.um,
// not served): the three calls app/view/MultiHolder answers for a download record.
package com.ss.android.socialbase.downloader.eg;

import com.ss.android.socialbase.downloader.yb.h_2;

public interface um {
    boolean t(h_2 downloadInfo);

    boolean h(h_2 downloadInfo);

    boolean er(h_2 downloadInfo);
}
