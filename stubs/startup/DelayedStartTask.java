// Stand-in for the npth crash SDK's deferred start (renamed to startup.DelayedStartTask, not served): the
// stand-in SDK has no monitors to start, so it does nothing.
package startup;

import android.content.Context;

public final class DelayedStartTask implements Runnable {
    public DelayedStartTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
