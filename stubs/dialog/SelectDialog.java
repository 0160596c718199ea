// Stand-in for an ad SDK's two-choice dialog (renamed to dialog.SelectDialog, not served): whether it was
// confirmed, and who is told when it closes without a choice.
package dialog;

import android.app.Dialog;
import android.content.Context;

public class SelectDialog extends Dialog {
    public boolean confirmed;
    public CancelListener cancelListener;

    public SelectDialog(Context context) {
        super(context);
    }

    public interface CancelListener {
        void onCancel();
    }
}
