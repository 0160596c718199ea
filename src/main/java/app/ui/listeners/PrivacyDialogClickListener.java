/*
 * Handles the two buttons of the privacy dialog shown over the splash screen: action 0 records
 * acceptance and resumes startup after a one-second delay, and any other value closes the splash
 * activity. The dialog's clickListener field must hold a SpalshActivity, because both paths cast
 * it.
 */
package app.ui.listeners;

import android.view.View;

import com.talritor.noisereduction.ui.activity.SpalshActivity;
import com.talritor.noisereduction.ui.fragment.SecrecyDialogFragment;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.SplashDelayTask;
import app.share2.PreferenceStore;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SecrecyDialogFragment fragment;

    public PrivacyDialogClickListener(SecrecyDialogFragment secrecyDialogFragment, int i) {
        this.action = i;
        this.fragment = secrecyDialogFragment;
    }

    public final void onClick(View view) {
        int i = this.action;
        SecrecyDialogFragment secrecyDialogFragment = this.fragment;
        switch (i) {
            case 0: {
                int defaultFlag = SecrecyDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(secrecyDialogFragment, "this$0");
                SpalshActivity activity = (SpalshActivity) secrecyDialogFragment.clickListener;
                MMKV mmkv = PreferenceStore.mmkv;
                // Remember that the privacy policy was accepted, then continue the splash flow.
                PreferenceStore.putValue(1, "TAG_FIRST_LAUNCH");
                // The 1000 ms delay is posted on the activity's root view, so SplashDelayTask with
                // action 1 runs on the main thread after the dialog below has been dismissed.
                activity.getBinding().getRoot().postDelayed(new SplashDelayTask(activity, 1), 1000L);
                secrecyDialogFragment.dismiss();
                return;
            }
            default: {
                // Declining ends the splash activity without writing TAG_FIRST_LAUNCH.
                int defaultFlag = SecrecyDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(secrecyDialogFragment, "this$0");
                ((SpalshActivity) secrecyDialogFragment.clickListener).finish();
                secrecyDialogFragment.dismiss();
                return;
            }
        }
    }
}
