// Stand-in for the ad download SDK's deep-link result callback type (renamed to callback.DeepLinkCallback, not served).
package callback;

public interface DeepLinkCallback {
}
