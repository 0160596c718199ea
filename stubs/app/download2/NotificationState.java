// Stand-in for the ad download SDK's notification state of a download session (app.download2.NotificationState,
// not served): whether it shows and the notification still to send. No ad download runs here.
package app.download2;

public class NotificationState {
    public boolean showing;
    public app.view.PendingNotification pending;
    public Object target;
}
