/*
 * Opens the feedback screen: startActivity rejects a null context, then starts FeedBackActivity
 * with an explicit Intent built from that context.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.talritor.noisereduction.ui.activity.FeedBackActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackLauncher {
    public final void startActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }
}
