// Stand-in for the ad download SDK's settings loader (app.task2.ConfigLoader, not served): no settings are
// delivered here.
package app.task2;

public final class ConfigLoader {
    public static ConfigLoader load() {
        return new ConfigLoader();
    }
}
