// Stand-in for the QQ open SDK's serial executor (renamed to o6.SerialExecutor, not served): nothing is queued on
// it here, so there is no next task to start.
package o6;

public class SerialExecutor {
    public void scheduleNext() {
    }
}
