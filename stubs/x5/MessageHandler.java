// Stand-in for the ad download SDK's message UI (renamed to x5.MessageHandler, not served): a message is shown
// as a toast.
package x5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import l5.DownloadModel;

public class MessageHandler {
    /** Shows a message of this type about a download. */
    public void showMessage(int type, Context context, DownloadModel model, String message, Drawable icon, int duration) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
