/*
 * State shared by DialogToggleTask: the activity, a lazily created dialog that starts null, a
 * handler on the main looper, and a title.
 */
package app.handler;

import android.app.Activity;
import android.os.Looper;

public final class LoadingDialogHolder {
    public final Activity activity;
    public ProgressDialog dialog;
    public final MessageHandler handler;
    public final String title;

    public LoadingDialogHolder(Activity activity, String title) {
        this.handler = new MessageHandler(this, Looper.getMainLooper(), 0);
        this.dialog = null;
        this.activity = activity;
        this.title = title;
    }
}
