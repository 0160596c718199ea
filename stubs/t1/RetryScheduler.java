// Stand-in for the ad download SDK's retry scheduler (renamed to t1.RetryScheduler, not served): its handler.
package t1;

public class RetryScheduler {
    public Object handler;
}
