/*
 * Runs as a named watchdog thread that sleeps 3000 ms and then destroys the given process, if one
 * was given, whether or not it has already ended.
 */
package app.debug.monitor;

import com.bytedance.sdk.component.ur.eg.h_2;
import com.bytedance.sdk.component.utils.mj;

public final class ProcessDestroyerThread extends h_2 {

    public final Process process;
    public final long timeoutMillis;

    public ProcessDestroyerThread(Process process) {
        super("LogcatDump$TimerThread");
        this.process = process;
        this.timeoutMillis = 3000L;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(this.timeoutMillis);
        } catch (InterruptedException e) {
            mj.t(e);
        }
        if (this.process != null) {
            this.process.destroy();
        }
    }
}
