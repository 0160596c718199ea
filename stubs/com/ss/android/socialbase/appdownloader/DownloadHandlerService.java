// Stand-in for the ad download SDK's download handler service (not served): no ad download runs here, so
// there is nothing to hand a notification click to.
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.eg.qc;
import com.ss.android.socialbase.downloader.yb.h_2;

public final class DownloadHandlerService {
    private DownloadHandlerService() {
    }

    public static void a(Context context, h_2 downloadInfo, Object database, qc listener) {
    }
}
