// Stand-in for the ad download SDK's download result callback type (renamed to x5.ResultCallback, not served).
package x5;

public interface ResultCallback {
    void onResult(boolean result);
}
