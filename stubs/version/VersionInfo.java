// Stand-in for the ad download SDK's version holder (renamed to version.VersionInfo, not served).
package version;

public class VersionInfo {
    public String version = "";

    public VersionInfo() {
    }

    public VersionInfo(VersionInfo defaults) {
        this.version = defaults.version;
    }
}
