/*
 * Runs a delayed step on the splash screen that opens the home screen and then finishes the splash
 * screen. Mode 0 also stores the value 1 under "TAG_FIRST_LAUNCH" in the preference store. Any
 * other mode first makes the status bar transparent and stores nothing. Calling finish after the
 * start keeps the splash screen out of the back stack.
 */
package app.listeners;

import android.content.Intent;

import androidx.core.os.BundleKt;

import com.talritor.noisereduction.ui.activity.HomeActivity;
import com.talritor.noisereduction.ui.activity.SpalshActivity;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import app.share2.PreferenceStore;
import kotlin.Pair;
import app.window.WindowHelper;

public final class SplashDelayTask implements Runnable {

    /**
     * 0 runs the branch that records the first launch; any other value skips that record.
     */
    public final int mode;
    public final SpalshActivity activity;

    public SplashDelayTask(SpalshActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run(){
        SpalshActivity activity = this.activity;
        switch (this.mode){
            case 0: {
                // First launch: open the home screen and remember that the app was launched
                int companion = SpalshActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An empty pair array gives an empty bundle, so the home screen starts with no
                // extras.
                Pair[] pairs = new Pair[0];
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                activity.startActivity(intent);
                MMKV mmkv = PreferenceStore.mmkv;
                // Written after the home screen starts, so the flag is set even though the splash
                // screen is about to finish.
                PreferenceStore.putValue(1, "TAG_FIRST_LAUNCH");
                activity.finish();
                break;
            }
            default: {
                int companion = SpalshActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Applied to the splash window before the home screen starts.
                WindowHelper.setTransparentStatusBar(activity);
                Pair[] pairs = new Pair[0];
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }

}
