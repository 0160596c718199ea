// Stand-in for a payment SDK release interface (not served under this name) that app.dispatch.DeleteConfirmListener implements.
package app.lifecycle;

public interface Releasable {
    void release();
}
