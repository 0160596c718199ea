// Stand-in for the ad download SDK's install manager (renamed to install.InstallManager, not served): no install
// listener is set here.
package install;

public final class InstallManager {
    private static final InstallManager INSTANCE = new InstallManager();
    public Object listener;

    public static InstallManager getInstance() {
        return INSTANCE;
    }
}
