// Stand-in for a config helper that app/auth/AuthController's merged branches and codec/RegionAwareConfig call (not served).
package app.config;

import android.content.Context;

/** A config store holding no entries: every lookup answers its default. */
public class ConfigStore {
    public ConfigStore(Context context, String identifier) {
    }

    public String getString(String path, String defaultValue) {
        return defaultValue;
    }
}
