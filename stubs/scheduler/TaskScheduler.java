// Stand-in for the ad SDK crash module's task scheduler (renamed to scheduler.TaskScheduler, not served): work it
// is handed runs on one background thread.
package scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    public static volatile TaskScheduler instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "crash-upload");
        thread.setDaemon(true);
        return thread;
    });
}
