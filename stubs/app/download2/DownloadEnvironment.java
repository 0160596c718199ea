// Stand-in for the ad download SDK's global settings holder (not served): the application context the
// downloader runs in. No ad download runs here, so a confirmed download dialog has nothing to resume.
package app.download2;

import android.content.Context;

import org.json.JSONObject;

public final class DownloadEnvironment {
    public static Context appContext;

    /** The downloader's global settings; none are delivered here. */
    public static JSONObject config = new JSONObject();

    private DownloadEnvironment() {
    }

    /** The downloader's application context, or the download component's when none was set. */
    public static Context getContext() {
        Context context = appContext;
        return context != null ? context : com.ss.android.socialbase.downloader.downloader.h_2.vz();
    }

    /** Told that the user confirmed a download dialog. */
    public static void onDialogConfirmed() {
    }

    /** Checks the downloader was set up; nothing needs setting up here. */
    public static void checkInit() {
    }

    /** The downloader's message UI. */
    public static x5.MessageHandler getMessageHandler() {
        return MESSAGES;
    }

    private static final x5.MessageHandler MESSAGES = new x5.MessageHandler();

    /** The downloader's global settings. */
    public static JSONObject getConfig() {
        return config;
    }
}
