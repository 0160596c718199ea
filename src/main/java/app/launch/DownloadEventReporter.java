package app.launch;

import org.json.JSONObject;

import k4.AppBaseHolder;

/** Reports a failure code of an ad's download (11: no session to start it) to the download SDK's event reporter. */
public final class DownloadEventReporter {
    private DownloadEventReporter() {
    }

    public static void report(int code, long appInfoId) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("error_code", code);
        } catch (Exception ignored) {
        }
        AppBaseHolder.reportResult(appInfoId, code, extra);
    }
}
