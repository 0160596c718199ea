/*
 * Holds every argument of a TaskDispatcher.dispatch call, including a TaskReporter and a
 * ResultCallback, and replays them unchanged on the manager's dispatcher when run. Of the three
 * dispatch runnables it is the only one that forwards a caller-supplied reporter; the other two
 * pass null there.
 */
package app.task2;

import x5.ResultCallback;
import x5.TaskReporter;
import downloadapi.TaskInfo;
import downloadapi.TaskStatus;

// Runnable for full request with reporter and callback
public final class FullRequestTask implements Runnable {
    public final DownloadManager manager;
    public final String url;
    public final long taskId;
    public final int mode;
    public final TaskInfo params;
    public final TaskStatus listener;
    public final TaskReporter reporter;
    public final ResultCallback callback;

    @Override
    public final void run() {
        // Arguments reach dispatch in the order they were captured, so the dispatcher sees exactly
        // the constructor's values whenever the executor gets to this task.
        manager.dispatcher.dispatch(url, taskId, mode, params, listener, reporter, callback);
    }

    public FullRequestTask(DownloadManager manager, String url, long taskId, int mode, TaskInfo params,
                           TaskStatus listener, TaskReporter reporter, ResultCallback callback) {
        this.manager = manager;
        this.url = url;
        this.taskId = taskId;
        this.mode = mode;
        this.params = params;
        this.listener = listener;
        this.reporter = reporter;
        this.callback = callback;
    }
}
