// Stand-in for the ad download SDK's download dispatcher (app.task2.TaskDispatcher, not served): it keeps the
// session tables its callers read. No ad download runs here, so nothing is dispatched or enqueued.
package app.task2;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import downloadapi.TaskConfig;
import downloadapi.TaskInfo;
import downloadapi.TaskStatus;
import downloadcallback.TaskCallback;
import x5.ResultCallback;
import x5.TaskReporter;

public final class TaskDispatcher {
    public final ConcurrentHashMap sessionMap = new ConcurrentHashMap();
    public final CopyOnWriteArrayList idleList = new CopyOnWriteArrayList();
    public long lastCleanupTime;

    public static TaskDispatcher obtain() {
        return new TaskDispatcher();
    }

    public void dispatch(String url, long taskId, int mode, TaskInfo params, TaskStatus listener, TaskReporter reporter, ResultCallback callback) {
    }

    public void enqueueWithKey(Context context, int mode, TaskCallback callback, TaskConfig config, String key) {
    }

    public void enqueueNew(Context context, int mode, TaskCallback callback, TaskConfig config) {
    }

    public void enqueueCached(Context context, int mode, TaskCallback callback, TaskConfig config, String key) {
    }

    public void enqueueFallback(Context context, int mode, TaskCallback callback, TaskConfig config) {
    }
}
