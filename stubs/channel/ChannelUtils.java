// Stand-in for a QQ open SDK internal that the QQ login code calls (not served).
package channel;

import android.content.Context;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    /** The path of the app's own APK, where a channel number may be written. */
    public static String getApkPath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }
}
