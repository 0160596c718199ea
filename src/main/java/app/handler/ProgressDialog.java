/*
 * Builds its view in code: a horizontal LinearLayout holding a spinning ProgressBar and then a
 * label. That layout becomes the dialog's content during construction.
 */
package app.handler;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The loading dialog a LoadingDialogHolder shows: a spinner with the holder's title beside it. */
public final class ProgressDialog extends Dialog {
    public ProgressDialog(LoadingDialogHolder holder, Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.addView(new ProgressBar(activity));
        TextView title = new TextView(activity);
        // The title is read only once, here, so a later change to holder.title does not update the
        // label.
        title.setText(holder.title);
        content.addView(title);
        setContentView(content);
    }
}
