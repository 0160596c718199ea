/*
 * Makes a tappable span in the splash screen's text that opens AgreementActivity with a page title
 * chosen by the action code: 0 passes the user-agreement title, and any other value passes the
 * privacy-policy title.
 */
package app.ui.listeners;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talritor.noisereduction.ui.activity.AgreementActivity;
import com.talritor.noisereduction.ui.activity.SpalshActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementLinkSpan extends ClickableSpan {
    /**
     * Set once in the constructor and never changed; it only selects which title onClick passes.
     */
    public final int action;
    public final Context context;

    public AgreementLinkSpan(SpalshActivity spalshActivity, int i) {
        this.action = i;
        this.context = spalshActivity;
    }

    /**
     * Both branches check the clicked widget and the stored context for null, throwing before the
     * launch if either is missing.
     */
    public final void onClick(View view) {
        int i = this.action;
        Context context = this.context;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                Intrinsics.checkNotNull(context);
                AgreementActivity.launcher.startActivity(context, "用户协议");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                Intrinsics.checkNotNull(context);
                AgreementActivity.launcher.startActivity(context, "隐私政策");
                return;
        }
    }
}
