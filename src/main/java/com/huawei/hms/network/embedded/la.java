/*
 * Returns the thread unstarted, so the caller must start it. setDaemon is allowed only before
 * start.
 */
package com.huawei.hms.network.embedded;

/** The app's outlined thread-factory body: a named thread, daemon or not, running the task. */
public final class la {
    private la() {
    }

    public static Thread a(String name, boolean daemon, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
