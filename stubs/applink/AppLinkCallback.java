// Stand-in for the ad download SDK's app-link result callback (renamed to applink.AppLinkCallback, not served).
package applink;

public class AppLinkCallback {
    public final Object owner;

    public AppLinkCallback(Object owner) {
        this.owner = owner;
    }
}
