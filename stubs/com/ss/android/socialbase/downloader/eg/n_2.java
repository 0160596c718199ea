// Stand-in for the ad download SDK's file handler type (com.ss.android.socialbase.downloader.eg.n_2, not served):
// a download config only holds one.
package com.ss.android.socialbase.downloader.eg;

public interface n_2 {
}
