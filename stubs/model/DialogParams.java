// Stand-in for the ad download SDK's dialog settings (renamed to model.DialogParams, not served).
package model;

import android.content.Context;

public class DialogParams {
    public final Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public boolean cancelable = true;
    /** Told of the dialog's button presses and cancel. */
    public Object listener;
    public int mode;

    public DialogParams(Context context) {
        this.context = context;
    }
}
