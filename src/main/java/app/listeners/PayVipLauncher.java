/*
 * Opens PayVipActivity from the given context with an explicit intent. A null context makes the
 * Kotlin check throw.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.talritor.noisereduction.ui.activity.PayVipActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PayVipLauncher {

    public final void startActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, PayVipActivity.class));
    }
}
