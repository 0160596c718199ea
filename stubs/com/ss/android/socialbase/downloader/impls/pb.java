// Stand-in for the ad download SDK's downloader implementation registry (com.ss.android.socialbase.downloader.impls.pb,
// not served).
package com.ss.android.socialbase.downloader.impls;

public final class pb {
    private pb() {
    }

    /** Registers the downloader's init listener; nothing initializes here. */
    public static void t(Object initListener) {
    }
}
