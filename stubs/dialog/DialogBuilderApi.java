// Stand-in for the ad download SDK's dialog builder interface (renamed to dialog.DialogBuilderApi, not served),
// with the members its builders implement.
package dialog;

import android.content.DialogInterface;

import app.player.DialogCancelListener;

public interface DialogBuilderApi {
    DialogBuilderApi setTitle2(int titleId);

    DialogBuilderApi setMessage(String message);

    DialogBuilderApi setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    DialogBuilderApi setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    DialogBuilderApi setOnCancelListener(DialogCancelListener listener);

    DialogBuilderApi setCancelable();

    DialogHandle build();
}
