// Stand-in for the ad download SDK's pending download notification (app.view.PendingNotification, not served):
// the state it belongs to. No ad download runs here.
package app.view;

public class PendingNotification {
    public Object state;
}
