/*
 * Runs submitted Runnables on one process-wide thread pool, reached through a singleton held in a
 * nested holder class.
 */
package com.huawei.hms.audioeditor.ui.common.utils;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务执行器
 *
 */
public class TaskExecutor {
    /**
     * Because the queue is unbounded, the pool stays at its 20 core threads and extra tasks wait
     * in the queue. The maximum size and the 10-second keep-alive for threads above core therefore
     * do not come into play.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(20, Integer.MAX_VALUE, 10, TimeUnit.SECONDS,
        new LinkedBlockingDeque<Runnable>());

    public static TaskExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 执行任务
     *
     * @param runnable 任务
     */
    public void execute(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    /**
     * 内部类创建实例
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which the JVM does once and thread-safely.
         */
        private static TaskExecutor instance = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return instance;
        }
    }
}
