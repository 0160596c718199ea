// Stand-in for a config helper that app/auth/AuthController's merged branches call (not served).
package app.config;

/** A config store holding no entries: every lookup answers its default. */
public class ConfigStore {
    public String getString(String path, String defaultValue) {
        return defaultValue;
    }
}
