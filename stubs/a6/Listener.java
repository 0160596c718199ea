// Stand-in for the ad download SDK's listener type (renamed to a6.Listener, not served).
package a6;

public interface Listener {
}
