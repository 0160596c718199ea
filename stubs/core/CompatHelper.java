// Stand-in for the ad download SDK's app-state refresh (renamed to core.CompatHelper, not served): no advertised app
// runs here, so there is nothing to refresh.
package core;

public final class CompatHelper {
    private CompatHelper() {
    }

    public static void refresh() {
    }
}
