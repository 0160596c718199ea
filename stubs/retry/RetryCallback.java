// Stand-in for the ad download SDK's interceptor retry callback type (renamed to retry.RetryCallback, not served).
package retry;

public interface RetryCallback {
    void retry();
}
