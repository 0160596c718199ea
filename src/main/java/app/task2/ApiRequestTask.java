/*
 * Carries the arguments of one dispatch call so it can run later as a Runnable. When run, they go
 * to the manager's TaskDispatcher.dispatch with a null reporter, and the mode passed is always 2
 * whatever the caller wanted.
 */
package app.task2;

import x5.ResultCallback;
import downloadapi.TaskInfo;
import downloadapi.TaskStatus;

// Runnable for api request operations (mode 2)
public final class ApiRequestTask implements Runnable {
    public final DownloadManager manager;
    public final String url;
    public final long taskId;
    public final int mode;
    public final TaskInfo params;
    public final TaskStatus listener;
    public final ResultCallback callback;

    @Override
    public final void run() {
        manager.dispatcher.dispatch(url, taskId, mode, params, listener, null, callback);
    }

    /**
     * Unlike RequestTask, this constructor takes no mode argument and fixes mode at 2, and it also
     * keeps a ResultCallback to forward.
     */
    public ApiRequestTask(DownloadManager manager, String url, long taskId, TaskInfo params,
                          TaskStatus listener, ResultCallback callback) {
        this.manager = manager;
        this.url = url;
        this.taskId = taskId;
        this.mode = 2;
        this.params = params;
        this.listener = listener;
        this.callback = callback;
    }
}
