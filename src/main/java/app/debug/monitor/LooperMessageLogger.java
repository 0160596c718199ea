/*
 * Serves as the main looper's logging printer. The dispatch marker records the uptime start and
 * posts message 0 to the monitor's handler; the finish marker cancels pending step messages (2)
 * and posts message 1. In both cases the monitor's printers for that phase see the line first, and
 * then it goes on to the printer installed before.
 */
package app.debug.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Printer;

public final class LooperMessageLogger implements Printer {
    @Override
    public final void println(String str) {
        if (str == null) {
            return;
        }
        if (str.startsWith(">>>>> Dispatching")) {
            LooperMonitor monitor = LooperMonitor.getInstance();
            // Flag bit 32 is set only on the first dispatch seen.
            if (!monitor.started) {
                AtomicFlags.addFlags(32L);
                monitor.started = true;
            }
            // Set before message 0 is posted, so the steps scheduled from it are timed from this
            // dispatch.
            monitor.startTime = SystemClock.uptimeMillis();

            try {
                monitor.dispatchToPrinters(monitor.dispatchQueue, str);
                monitor.handler.sendEmptyMessage(0);
            } catch (Exception e) {
                Context context = app.core.AppContextHolder.appContext;
            }
        } else if (str.startsWith("<<<<< Finished")) {
            LooperMonitor monitor2 = LooperMonitor.getInstance();
            SystemClock.uptimeMillis();
            Handler handler = monitor2.handler;
            try {
                handler.removeMessages(2);
                monitor2.dispatchToPrinters(monitor2.finishQueue, str);
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                Context context = app.core.AppContextHolder.appContext;
            }
        }
        Printer printer2 = LooperMonitor.originalPrinter;
        // Forwarding to the shared instance would call this same method again.
        if (printer2 != null && printer2 != LooperMonitor.defaultPrinter) {
            printer2.println(str);
        }
    }
}
