// Stand-in for the ad download SDK's download depend type (com.ss.android.socialbase.downloader.tx.h_2, not served).
package com.ss.android.socialbase.downloader.tx;

public interface h_2 {
}
