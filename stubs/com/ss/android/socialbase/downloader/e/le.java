// Stand-in for the ad download SDK's response-header callback type (com.ss.android.socialbase.downloader.e.le, not served).
package com.ss.android.socialbase.downloader.e;

import java.util.Map;

public interface le {
    void t(Map headers);
}
