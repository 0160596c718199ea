// Stand-in for the ad download SDK's component registry (com.ss.android.socialbase.downloader.downloader.h_2,
// not served): the downloader's context and its event monitor, which only logs.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class h_2 {
    private static Context context;
    private static final h_2 MONITOR = new h_2();

    private h_2() {
    }

    public static void t(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    /** The id of a download: its URL and save folder together. */
    public static int t(String url, String savePath) {
        return (url + "|" + savePath).hashCode();
    }

    /** The downloader's application context; null until set. */
    public static Context vz() {
        return context;
    }

    /** The downloader's event monitor. */
    public static h_2 is() {
        return MONITOR;
    }

    /** Reports an event of a download. */
    public void er(int id, String event, JSONObject extra) {
        Log.i("TTDownloader", id + " " + event + " " + extra);
    }

    /** Sets the downloader's permission hook; no ad download asks for a permission here. */
    public static void t(p1.PermissionBuilder hook) {
    }

    /** Sets the downloader's depend; no ad download runs here. */
    public static void t(com.ss.android.socialbase.downloader.tx.h_2 depend) {
    }

    private static final java.util.concurrent.ExecutorService EXECUTOR =
            java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The downloader's background executor. */
    public static java.util.concurrent.ExecutorService le() {
        return EXECUTOR;
    }

    /** Fetches a URL; no ad network is reachable here, so the fetch fails (null). */
    public static com.ss.android.socialbase.downloader.e.e_2 t(boolean get, int maxBytes, String url, java.util.List headers) {
        return null;
    }
}
