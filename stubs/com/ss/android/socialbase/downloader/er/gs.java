// Stand-in for the ad download SDK's MIME helper (com.ss.android.socialbase.downloader.er.gs, not served).
package com.ss.android.socialbase.downloader.er;

public final class gs {
    private static String apkMimeType;

    private gs() {
    }

    /** Sets the MIME type of an app package. */
    public static void t(String mimeType) {
        apkMimeType = mimeType;
    }
}
