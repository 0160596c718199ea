/*
 * Reacts to each new value from a lifecycle observable by showing the home screen's second pager
 * page and checking its tools tab button. The mode 0 branch and the default branch run the same
 * steps. A null value fails the not-null check, and a value that is not a String fails the cast,
 * in both cases before any view changes.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.talritor.noisereduction.databinding.ActivityHomeBinding;
import com.talritor.noisereduction.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabObserver implements Observer {

    /**
     * Picks the branch in onChanged; because both branches match, the value does not change the
     * behavior.
     */
    public final int mode;
    public final HomeActivity activity;

    public HomeTabObserver(HomeActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object tab){
        HomeActivity activity = this.activity;
        switch (this.mode){
            case 0: {
                // Switch to the tools tab
                String it = (String) tab;
                HomeActivityLauncher companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                ((ActivityHomeBinding)activity.getBinding()).viewPage.setCurrentItem(1);
                ((ActivityHomeBinding)activity.getBinding()).btnTools.setChecked(true);
                break;
            }
            default: {
                String it = (String) tab;
                HomeActivityLauncher companion = HomeActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                ((ActivityHomeBinding)activity.getBinding()).viewPage.setCurrentItem(1);
                ((ActivityHomeBinding)activity.getBinding()).btnTools.setChecked(true);
                break;
            }
        }
    }

}
