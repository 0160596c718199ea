/*
 * Holds per-task runnables for deferred actions and forwards dialog results to the report helper,
 * notifying the environment whenever a dialog was confirmed.
 */
package app.download2;

import k4.AppBaseHolder;

import java.util.concurrent.ConcurrentHashMap;

public final class DownloadStatusReporter {
    public static volatile DownloadStatusReporter instance;

    /**
     * Keyed by task id as a Long. ResultDispatcher removes an entry when a kind 7 dialog is
     * answered and posts the runnable only on decline.
     */
    public ConcurrentHashMap runnables = null;

    public DownloadStatusReporter() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap<Object, Object>();
        this.runnables = concurrentHashMap;
    }

    public static void report(long downloadTaskId, boolean isSuccess, int jobType) {
        AppBaseHolder.reportDialogResult(downloadTaskId, isSuccess, jobType);
        if (isSuccess) {
            DownloadEnvironment.onDialogConfirmed();
        }
    }
}
