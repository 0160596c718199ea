// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.permission;

/** One step of a chain of permission requests. */
public class ChainTask {
    public ChainTask next;

    public void proceed() {
        if (next != null) {
            next.proceed();
        }
    }
}
