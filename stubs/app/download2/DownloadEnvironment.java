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

    /** The settings last read from the ad network; none are delivered here. */
    public static JSONObject cachedSettings = new JSONObject();

    /** The downloader's download settings. */
    public static JSONObject getSettings() {
        return cachedSettings;
    }

    private static final k4.AppBaseHolder MONITOR = new k4.AppBaseHolder(0);

    /** The downloader's event monitor, which logs. */
    public static k4.AppBaseHolder getMonitor() {
        return MONITOR;
    }

    /** The downloader's toast UI. */
    public static x5.MessageHandler getToastHelper() {
        return MESSAGES;
    }

    /** The downloader's global settings. */
    public static JSONObject getConfig() {
        return config;
    }

    /** The downloader's default settings; none are delivered here. */
    public static JSONObject defaultConfig = new JSONObject();

    private static final factory.DialogFactory DIALOGS = new factory.DialogFactory();

    /** The downloader's dialog factory, which makes no dialogs here. */
    public static factory.DialogFactory getManager() {
        return DIALOGS;
    }

    /** The SDK's version, made on first use. */
    public static version.VersionInfo versionInfo;

    /** The SDK's network client; no ad server is reachable here. */
    public static final network.HttpClient httpClient = new network.HttpClient();
}
