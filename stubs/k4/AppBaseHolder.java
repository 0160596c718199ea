// Stand-in for the ad download SDK's event reporter (renamed to k4.AppBaseHolder, not served): the events it
// would send to the ad network are written to the log.
package k4;

import android.util.Log;

import org.json.JSONObject;

import l5.DownloadModel;

public final class AppBaseHolder implements com.ss.android.socialbase.downloader.tx.h_2 {
    /** The kind of hook the download manager registers with the downloader (app/task2/DownloadManager). */
    public final int kind;

    public AppBaseHolder(int kind) {
        this.kind = kind;
    }

    private static final String TAG = "TTDownloaderEvent";


    public static void sendEvent(String event, JSONObject extra, DownloadModel model) {
        sendEvent(null, event, extra, model);
    }

    public static void sendEvent(String category, String event, JSONObject extra, DownloadModel model) {
        Log.i(TAG, (category == null ? "" : category + " ") + event + " " + extra
                + (model == null ? "" : " " + model.getDownloadUrl()));
    }

    public static void sendEvent(String event, JSONObject extra, registry.ModelBundle models) {
        sendDownloadEvent(null, event, extra, models);
    }

    public static void sendDownloadEvent(String category, String event, JSONObject extra, registry.ModelBundle models) {
        Log.i(TAG, (category == null ? "" : category + " ") + event + " " + extra);
    }

    public static void reportFailure(String step) {
        Log.w(TAG, "failed: " + step);
    }

    public void logError(Throwable throwable, String message) {
        Log.w(TAG, message, throwable);
    }

    public static void sendModelEvent(String event, JSONObject extra, DownloadModel model) {
        sendEvent(null, event, extra, model);
    }

    /** A download dialog's answer: job type 1 is a start check, 2 a resume check. */
    public static void reportDialogResult(long id, boolean confirmed, int jobType) {
        Log.i(TAG, id + " dialog " + (confirmed ? "confirm" : "cancel") + " " + jobType);
    }

    public static void reportConfirm(long id, int jobType) {
        Log.i(TAG, id + " confirm " + jobType);
    }

    /** An event of the ad with the given id. */
    public static void sendEvent(String event, long id) {
        Log.i(TAG, id + " " + event);
    }

    public static void logEvent(String event, long id) {
        sendEvent(event, id);
    }

    /** The result of an ad download request. */
    public static void reportResult(long id, int result, JSONObject extra) {
        Log.i(TAG, id + " result " + result + " " + extra);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void reportIssue(String message) {
        Log.w(TAG, message);
    }

    /** A download's status for a pending notification of an ad. */
    public static void sendStatus(Object target, int status, com.ss.android.socialbase.downloader.yb.h_2 info) {
        Log.i(TAG, "status " + status + " " + target);
    }

    /** A monitor report of the downloader. */
    public static void report(boolean error, String message) {
        Log.i(TAG, (error ? "error " : "") + message);
    }
}
