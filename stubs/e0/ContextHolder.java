// Stand-in for a helper class of the ad SDK (its npth crash and download modules, renamed into e0):
// only the members the app's copies call.
package e0;

import android.content.Context;
import android.content.Intent;

import java.io.Closeable;

public final class ContextHolder {
    /** The application context the QQ SDK's copies read. */
    public static Context context;

    private ContextHolder() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** Starts the launcher activity of an installed package; does nothing when there is none. */
    public static void openApp(Context context, String packageName) {
        if (context == null || packageName == null) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
