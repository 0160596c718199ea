/*
 * Builds an explicit intent for AgreementActivity and starts it from the given context. type is
 * passed unchanged under the "INTENT_KER" extra key.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.talritor.noisereduction.ui.activity.AgreementActivity;

/** Opens the agreement screen with the title of the text to show in the "INTENT_KER" extra. */
public final class AgreementLauncher {
    public final void startActivity(Context context, String type) {
        context.startActivity(new Intent(context, AgreementActivity.class).putExtra("INTENT_KER", type));
    }
}
