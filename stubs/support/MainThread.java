// Stand-in for the npth crash SDK's main-thread handler holder (renamed to support.MainThread, not served).
package support;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
