/*
 * Process-wide executor singleton backed by a cached thread pool. Tasks go through execute, which
 * builds a new pool if shutdown was called before. Threads come from NamedThreadFactory and report
 * uncaught exceptions through SmartLog.
 */
package com.huawei.hms.audioeditor.sdk.d;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Unified agent for task execution
 */
public class TaskExecutor {
    private ExecutorService executor;

    private TaskExecutor() {
        executor = Executors.newCachedThreadPool(new NamedThreadFactory());
    }

    /**
     * The holder class delays creating the instance until first access and relies on class
     * initialization to create it once.
     */
    public static TaskExecutor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Task scheduling
     *
     * @param task task to run
     */
    public void execute(Runnable task) {
        // After shutdown, a fresh pool replaces the old one, so execute keeps accepting tasks.
        if (executor.isShutdown()) {
            executor = Executors.newCachedThreadPool(new NamedThreadFactory());
        }
        executor.execute(task);
    }

    /**
     * shutdown
     */
    public void shutdown() {
        // shutdownNow interrupts running tasks; the next execute call then creates a new pool.
        executor.shutdownNow();
    }

    /**
     * NamedThreadFactory
     */
    public static final class NamedThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            // Every pool thread gets the same name, so log lines cannot tell threads apart by
            // name.
            t.setName("ThreadFactory");
            t.setUncaughtExceptionHandler(new ThreadExceptionHandler());
            return t;
        }
    }

    /**
     * InstanceHolder
     */
    public static final class InstanceHolder {
        static TaskExecutor instance = new TaskExecutor();
    }

    /**
     * ThreadExceptionHandler
     */
    public static final class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            SmartLog.e("TaskExecutor", "UncaughtException Thread.name = " + t.getName() + ", e = " + e.getMessage());
        }
    }
}
