// Stand-in for the holder of the ad download SDK's install queue (renamed to install.InstallQueueHolder, not served).
package install;

public final class InstallQueueHolder {
    public static final InstallQueue instance = new InstallQueue();

    private InstallQueueHolder() {
    }
}
