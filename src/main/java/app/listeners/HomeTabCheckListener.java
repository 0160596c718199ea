/*
 * Handles a checked-button change in a radio group for one of two screens, chosen by the mode
 * given at construction. Mode 0 restyles the home screen's three bottom tabs, giving the checked
 * tab the highlight color and its selected icon, and moves the pager to that tab's page. Any other
 * mode records which of two radio buttons on the stereo synthesis screen is checked as that
 * screen's active track. The held activity is cast to the screen type that the mode expects.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.widget.RadioGroup;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityHomeBinding;
import com.talritor.noisereduction.databinding.ActivityStereoSynthesisBinding;
import com.talritor.noisereduction.ui.activity.HomeActivity;
import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity;

import app.audio.listeners.StereoSynthesisLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabCheckListener implements RadioGroup.OnCheckedChangeListener{

    /**
     * 0 selects the home tab handling; every other value selects the stereo track handling.
     */
    public final int mode;
    /**
     * Must be a HomeActivity when mode is 0 and a StereoSynthesisActivity otherwise, or the cast
     * in onCheckedChanged throws ClassCastException.
     */
    public final BaseActivityKt activity;

    public HomeTabCheckListener(BaseActivityKt activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId){
        BaseActivityKt activity = this.activity;
        switch (this.mode){
            case 0: {
                // Update the bottom tab icons and colors and switch the page
                HomeActivity homeActivity = (HomeActivity) activity;
                HomeActivityLauncher companion = HomeActivity.Companion;
                // Fails fast with an exception if the held activity is null, before any view is
                // touched.
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // setCompoundDrawables draws a drawable at its own bounds, so every icon gets
                // bounds sized to its minimum width and height first; without this the icons would
                // have empty bounds and not show.
                Drawable mainSelected = homeActivity.getResources().getDrawable(R.mipmap.ic_man_tab_01);
                mainSelected.setBounds(0, 0, mainSelected.getMinimumWidth(), mainSelected.getMinimumHeight());
                Drawable mainNormal = homeActivity.getResources().getDrawable(R.mipmap.ic_man_tab_04);
                mainNormal.setBounds(0, 0, mainNormal.getMinimumWidth(), mainNormal.getMinimumHeight());
                Drawable toolsNormal = homeActivity.getResources().getDrawable(R.mipmap.ic_man_tab_02);
                toolsNormal.setBounds(0, 0, toolsNormal.getMinimumWidth(), toolsNormal.getMinimumHeight());
                Drawable toolsSelected = homeActivity.getResources().getDrawable(R.mipmap.ic_man_tab_05);
                toolsSelected.setBounds(0, 0, toolsSelected.getMinimumWidth(), toolsSelected.getMinimumHeight());
                Drawable myNormal = homeActivity.getResources().getDrawable(R.mipmap.ic_man_tab_03);
                myNormal.setBounds(0, 0, myNormal.getMinimumWidth(), myNormal.getMinimumHeight());
                Drawable mySelected = homeActivity.getResources().getDrawable(R.mipmap.ic_man_tab_06);
                mySelected.setBounds(0, 0, mySelected.getMinimumWidth(), mySelected.getMinimumHeight());
                // Each tab is tested on its own, so every call repaints all three buttons; the
                // checked one also sets the pager page, which is 0 for main, 1 for tools and 2 for
                // my.
                if (((ActivityHomeBinding)homeActivity.getBinding()).btnMain.isChecked()) {
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnMain.setTextColor(homeActivity.getColor(R.color.color_EB9327));
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnMain.setCompoundDrawables(null, mainSelected, null, null);
                    ((ActivityHomeBinding)homeActivity.getBinding()).viewPage.setCurrentItem(0);
                } else {
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnMain.setTextColor(homeActivity.getColor(R.color.color_707070));
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnMain.setCompoundDrawables(null, mainNormal, null, null);
                }

                if (((ActivityHomeBinding)homeActivity.getBinding()).btnTools.isChecked()) {
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnTools.setTextColor(homeActivity.getColor(R.color.color_EB9327));
                    ((ActivityHomeBinding)homeActivity.getBinding()).viewPage.setCurrentItem(1);
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnTools.setCompoundDrawables(null, toolsSelected, null, null);
                } else {
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnTools.setTextColor(homeActivity.getColor(R.color.color_707070));
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnTools.setCompoundDrawables(null, toolsNormal, null, null);
                }

                if (((ActivityHomeBinding)homeActivity.getBinding()).btnMy.isChecked()) {
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnMy.setTextColor(homeActivity.getColor(R.color.color_EB9327));
                    ((ActivityHomeBinding)homeActivity.getBinding()).viewPage.setCurrentItem(2);
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnMy.setCompoundDrawables(null, mySelected, null, null);
                } else {
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnMy.setTextColor(homeActivity.getColor(R.color.color_707070));
                    ((ActivityHomeBinding)homeActivity.getBinding()).btnMy.setCompoundDrawables(null, myNormal, null, null);
                }
                break;
            }
            // Any mode other than 0 lands here, including negative values.
            default: {
                StereoSynthesisActivity stereoActivity = (StereoSynthesisActivity) activity;
                StereoSynthesisLauncher companion = StereoSynthesisActivity.Companion;
                Intrinsics.checkNotNullParameter(stereoActivity, "this$0");
                // If neither button is checked, activeTrack keeps its old value; if both were
                // checked, the second test would win and leave 1.
                if (((ActivityStereoSynthesisBinding)stereoActivity.getBinding()).radioBtn01.isChecked()){
                    stereoActivity.activeTrack = 0;
                }

                if (((ActivityStereoSynthesisBinding)stereoActivity.getBinding()).radioBtn02.isChecked()){
                    stereoActivity.activeTrack = 1;
                }
                break;
            }
        }
    }

}
