// Stand-in for the Alipay SDK's pay-result holder (renamed to core.DownloadInstaller, not served): no pay flow
// runs here, so there is no result.
package core;

public final class DownloadInstaller {
    /** The result kept for the caller when the pay screen closes. */
    public static String lastState;

    private DownloadInstaller() {
    }

    /** The pay flow's result as it stands: none. */
    public static String currentState() {
        return null;
    }
}
