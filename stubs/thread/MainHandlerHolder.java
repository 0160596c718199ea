// Stand-in for the ad download SDK's main-thread handler holder (renamed to thread.MainHandlerHolder, not
// served): a Handler on the main looper.
package thread;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerHolder {
    private static volatile MainHandlerHolder instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandlerHolder() {
    }

    public static MainHandlerHolder getInstance() {
        if (instance == null) {
            synchronized (MainHandlerHolder.class) {
                if (instance == null) {
                    instance = new MainHandlerHolder();
                }
            }
        }
        return instance;
    }
}
