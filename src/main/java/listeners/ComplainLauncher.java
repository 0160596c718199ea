/*
 * Its one instance method starts ComplainActivity with an explicit intent that carries no extras,
 * from the context it is given.
 */
package listeners;

import android.content.Context;
import android.content.Intent;

import com.talritor.noisereduction.ui.activity.ComplainActivity;

/** Opens the complaint form from any context. */
public final class ComplainLauncher {
    public final void startActivity(Context context) {
        context.startActivity(new Intent(context, ComplainActivity.class));
    }
}
