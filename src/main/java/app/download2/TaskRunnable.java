/*
 * Runs a StartTask. Kind 0 runs it at most once per CrashContextAssembly by claiming the
 * assembly's handled flag first; any other kind runs it unconditionally.
 */
package app.download2;

import app.task2.CrashContextAssembly;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final CrashContextAssembly flag;
    public final StartTask task;

    public TaskRunnable(CrashContextAssembly crashContextAssembly, StartTask startTask, int i) {
        this.kind = i;
        this.flag = crashContextAssembly;
        this.task = startTask;
    }

    @Override
    public final void run() {
        int i = this.kind;
        StartTask startTask = this.task;
        switch (i) {
            case 0:
                CrashContextAssembly crashContextAssembly = this.flag;
                // DownloadUrlHelper.t claims the same flag on this assembly, so whichever runs
                // first goes on and the other returns without starting.
                if (((AtomicBoolean) crashContextAssembly.handled).get()) {
                    return;
                }
                ((AtomicBoolean) crashContextAssembly.handled).set(true);
                startTask.run();
                break;
            default:
                startTask.run();
                break;
        }
    }
}
