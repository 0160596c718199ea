// Stand-in for the ad download SDK's install tracker (app.task2.InstallTracker, not served): no ad download is
// installed here, so nothing is tracked.
package app.task2;

public final class InstallTracker {
    private static final InstallTracker INSTANCE = new InstallTracker();

    public static InstallTracker getInstance() {
        return INSTANCE;
    }

    public void onPackageInstalled(String packageName) {
    }
}
