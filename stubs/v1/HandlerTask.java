// Stand-in for an SDK task posted to a handler (renamed to v1.HandlerTask, not served): it has nothing to do here.
package v1;

import android.os.Handler;

public class HandlerTask implements Runnable {
    public final Handler handler;

    public HandlerTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
    }
}
