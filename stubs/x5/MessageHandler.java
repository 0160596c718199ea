// Stand-in for the ad download SDK's message UI (renamed to x5.MessageHandler, not served): a message is shown
// as a toast.
package x5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class MessageHandler {
    /** Shows a toast of this type about a download. */
    public void showToast(int type, Context context, downloadapi.TaskConfig model, String message, Drawable icon, int duration) {
        showMessage(type, context, null, message, icon, duration);
    }

    /** Shows a message of this type about a download. */
    public void showMessage(int type, Context context, Object model, String message, Drawable icon, int duration) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
