/*
 * Defers a TaskDispatcher.dispatch call for DownloadManager.enqueueRequest. The constructor
 * captures the URL, id, mode, params and listener, and run replays them with both the reporter and
 * the result-callback arguments set to null.
 */
package app.task2;

import downloadapi.TaskInfo;
import downloadapi.TaskStatus;

// Runnable for request dispatch operations
public final class RequestTask implements Runnable {
    public final DownloadManager manager;
    public final String url;
    public final long taskId;
    public final int mode;
    public final TaskInfo params;
    public final TaskStatus listener;

    @Override
    public final void run() {
        manager.dispatcher.dispatch(url, taskId, mode, params, listener, null, null);
    }

    public RequestTask(DownloadManager manager, String url, long taskId, int mode, TaskInfo params, TaskStatus listener) {
        this.manager = manager;
        this.url = url;
        this.taskId = taskId;
        this.mode = mode;
        this.params = params;
        this.listener = listener;
    }
}
