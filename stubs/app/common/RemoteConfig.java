// Stand-in for a QQ open SDK internal that app/auth/AuthController and the QQ login code call (not served).
package app.common;

/** The SDK's server-sent settings; none are sent here, so every value reads as unset (0). */
public class RemoteConfig {
    public int getInt(String key) {
        return 0;
    }

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    /** The settings of an app id. */
    public static RemoteConfig getInstance(android.content.Context context, String appId) {
        return INSTANCE;
    }
}
