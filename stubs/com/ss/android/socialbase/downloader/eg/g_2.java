// Stand-in for the ad download SDK's download-status listener (com.ss.android.socialbase.downloader.eg.g_2, not served).
package com.ss.android.socialbase.downloader.eg;

import com.ss.android.socialbase.downloader.gs.t_2;
import com.ss.android.socialbase.downloader.yb.h_2;

public interface g_2 {
    void t(h_2 task, t_2 info, int status);
}
