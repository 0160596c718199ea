/*
 * Times each main-looper message and runs registered callbacks at offsets from its dispatch start.
 * The lazily created singleton reads the looper's current printer by reflection and installs the
 * shared logger in its place. Callbacks sit in a sparse array keyed by millisecond offset. On
 * dispatch, message 0 runs key 0 and then chains message 2 through the later keys in order, each
 * at startTime plus its key. On finish, message 1 cancels the pending steps and runs the
 * Integer.MAX_VALUE bucket. Callbacks run on the handler's thread from HandlerThreads, not on the
 * main thread.
 */
package app.debug.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class LooperMonitor implements Handler.Callback {

    public static Printer originalPrinter;
    public static final LooperMessageLogger defaultPrinter = new LooperMessageLogger();
    public static LooperMonitor instance = null;
    public final Handler handler;
    public boolean started;
    /**
     * Position in callbacksByTime of the next bucket for the current message; reset to 0 on each
     * dispatch.
     */
    public int dispatchIndex = 0;
    public boolean initialized;
    public long startTime;
    /**
     * Keys are offsets in ms from startTime; SparseArray keeps them sorted, which the index
     * stepping in handleMessage relies on.
     */
    public final SparseArray callbacksByTime = new SparseArray<>();
    public final LinkedList dispatchQueue = new LinkedList<>();
    public final LinkedList finishQueue = new LinkedList<>();

    public LooperMonitor() {
        HandlerThread thread = HandlerThreads.getDefault();
        this.handler = new Handler(thread.getLooper(), this);
        this.initialized = false;
        if (!this.initialized) {
            this.initialized = true;
            // Keep the main looper's current printer so it still receives the messages
            try {
                Field declaredField = Class.forName("android.os.Looper").getDeclaredField("mLogging");
                declaredField.setAccessible(true);
                originalPrinter = (Printer) declaredField.get(Looper.getMainLooper());
            } catch (Exception e) {
                Context context = app.core.AppContextHolder.appContext;
                originalPrinter = null;
            }
            Printer printer = originalPrinter;
            Printer printer2 = defaultPrinter;
            // If the looper already held this logger, forgetting it stops the logger from
            // forwarding to itself.
            if (printer == printer2) {
                originalPrinter = null;
            }
            Looper.getMainLooper().setMessageLogging(printer2);
        }
    }

    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Runs each Runnable in list order; an exception from one skips the rest and is swallowed.
     */
    public static void runAll(List list) {
        if (list == null) {
            return;
        }
        try {
            if (!list.isEmpty()) {
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    ((Runnable) iterator.next()).run();
                }
            }
        } catch (Exception e) {
            Context context = app.core.AppContextHolder.appContext;
        }
    }

    /**
     * Adds runnable under i keys, starting at j and spaced j2 apart; e.g. j=100, i=3, j2=50 adds
     * it to keys 100, 150 and 200. A negative j adds nothing. Passing Integer.MAX_VALUE with i=1
     * puts it in the bucket run at finish. The second lookup inside the lock makes concurrent
     * calls for one key share a single list.
     */
    public final void scheduleTask(long j, Runnable runnable, int i, long j2) {
        if (j < 0) {
            return;
        }
        int i2 = (int) j;
        for (int i3 = 0; i3 < i; i3++) {
            List list = (List) this.callbacksByTime.get(i2);
            if (list == null) {
                synchronized (this.callbacksByTime) {
                    list = (List) this.callbacksByTime.get(i2);
                    if (list == null) {
                        list = new LinkedList();
                        this.callbacksByTime.put(i2, list);
                    }
                }
            }
            list.add(runnable);
            i2 = (int) (((long) i2) + j2);
        }
    }

    /**
     * Synchronized so one thread at a time walks a printer list; an exception from one printer
     * skips the remaining ones.
     */
    public final synchronized void dispatchToPrinters(LinkedList queue, String str) {
        if (queue != null) {
            try {
                if (!queue.isEmpty()) {
                    Iterator it = queue.iterator();
                    while (it.hasNext()) {
                        ((Printer) it.next()).println(str);
                    }
                }
            } catch (Exception e) {
                Context context = app.core.AppContextHolder.appContext;
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        Handler handler = this.handler;
        try {
            // While a newer dispatch is still queued, this message belongs to an older one and is
            // ignored.
            if (!handler.hasMessages(0)) {
                int i = message.what;
                SparseArray sparseArray = this.callbacksByTime;
                long j;
                if (i == 0) {
                    this.dispatchIndex = 0;
                    // Key 0 runs at once; otherwise dispatchIndex stays 0 so the first key is
                    // scheduled below.
                    if (sparseArray.size() != 0 && sparseArray.keyAt(0) == 0) {
                        runAll((List) sparseArray.valueAt(0));
                        this.dispatchIndex++;
                    }
                } else if (i != 1) {
                    if (i == 2) {
                        // Runs the bucket at the current index and advances, so the next
                        // scheduling step picks the following key.
                        runAll((List) sparseArray.valueAt(this.dispatchIndex));
                        this.dispatchIndex++;
                    }
                } else {
                    handler.removeMessages(2);
                    // As the largest int, a Integer.MAX_VALUE key can only be the last entry.
                    if (sparseArray.size() != 0 && sparseArray.keyAt(sparseArray.size() - 1) == Integer.MAX_VALUE) {
                        runAll((List) sparseArray.get(Integer.MAX_VALUE));
                    }
                    return true;
                }
                if (this.dispatchIndex < sparseArray.size()) {
                    j = (long) sparseArray.keyAt(this.dispatchIndex);
                    // Posts the next step at absolute uptime startTime + key; e.g. startTime 5000
                    // and key 200 post message 2 for 5200. The Integer.MAX_VALUE bucket is never
                    // scheduled, since the finish runs it.
                    if (j != 2147483647L) {
                        handler.sendEmptyMessageAtTime(2, this.startTime + j);
                    }
                }
            }
        } finally {
            // Returning from finally reports every message as handled and discards any exception
            // thrown above.
            return true;
        }
    }
}
