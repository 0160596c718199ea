// Stand-in for the ad download SDK's download session implementation (app.download2.DownloadSessionImpl, not
// served). No ad download runs here, so no session is ever made.
package app.download2;

import android.content.Context;

import downloadapi.TaskConfig;
import downloadcallback.TaskCallback;

public class DownloadSessionImpl extends DownloadSession {
    public void attach(Context context) {
    }

    public void update(int mode, TaskCallback callback) {
    }

    public void setConfig(TaskConfig config) {
    }

    public void resume() {
    }

    /** What the session keeps between its being released and the idle purge. */
    public NotificationState notificationState = new NotificationState();
    public boolean active;
    public long lastActiveTime;
    public long id;
    public android.os.AsyncTask task;
    public android.os.Handler handler;
    public Object request;
}
