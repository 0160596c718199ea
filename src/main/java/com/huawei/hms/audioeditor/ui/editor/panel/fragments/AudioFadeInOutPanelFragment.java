/*
 * Edits the fade-in and fade-out lengths of the selected audio asset through two seek bars, each
 * step worth 100 ms. initWidgets must run before initData, because initData reads the
 * activity-scoped AudioTimeViewModel for the clip duration and the current fades. initData runs
 * again each time the panel is shown. The pending millisecond values are written into
 * EditPreviewViewModel only on confirm; cancel returns to the edit menu without writing. The
 * static accessors at the end let code holding a fragment reference read and set the pending
 * values and reach the views. That includes the listener objects created in initListeners.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.preview.AudioTimeViewModel;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

public class AudioFadeInOutPanelFragment extends BaseFragment {

    private static final String TAG = "AudioFadeInOutPanelFragment";

    private TextView titleView;

    private ImageView cancelView;

    private ImageView sureView;

    private TextView fadeInValueView;

    private TextView fadeOutValueView;

    private SeekBar fadeInSeekBar;

    private SeekBar fadeOutSeekBar;

    private AudioTimeViewModel audioTimeViewModel;

    private DisplayMetrics displayMetrics;

    private EditPreviewViewModel editPreviewViewModel;

    private double screenWidth;

    /**
     * Pending fade-in length in milliseconds, passed to setAssetFade on confirm; initData sets it
     * from the seek bar position, and setFadeInTime sets it from outside.
     */
    private int fadeInValue = 0;

    private int fadeOutValue = 0;

    /**
     * A float read and written only through the static duration accessors; it does not feed into
     * fadeInValue.
     */
    private float fadeInPosition = 0;

    private float fadeOutPosition = 0;


    @Override
    public void onHiddenChanged(boolean isHide) {
        super.onHiddenChanged(isHide);
        // Reloading on show points the seek bars at the view model's current fades and drops any
        // value that was dragged but not confirmed.
        if (!isHide) {
            initData();
        }
    }

    @Override
    public void initView(View rootView) {
        sureView = rootView.findViewById(R.id.iv_panel_sure);
        titleView = rootView.findViewById(R.id.tv_panel_nav_title);
        fadeInValueView = rootView.findViewById(R.id.tv_fade_in_value);
        fadeOutValueView = rootView.findViewById(R.id.tv_fade_out_value);
        fadeInSeekBar = rootView.findViewById(R.id.sb_fade_in);
        fadeOutSeekBar = rootView.findViewById(R.id.sb_fade_out);
        cancelView = rootView.findViewById(R.id.iv_panel_cancel);
    }

    @Override
    public void initData() {
        titleView.setText(R.string.fade_in_and_out);
        // Duration is in milliseconds, while the seek bar max is counted in 100 ms steps.
        long duration = audioTimeViewModel.getDuration();
        // One seek bar step stands for 100 ms, capped at 10 s
        if (duration > 20000) {
            fadeInSeekBar.setMax(100);
            fadeOutSeekBar.setMax(100);
        } else {
            // For example, 5000 ms gives 5000*10/1000 = 50 steps; integer division drops any
            // remainder, so 5050 ms also gives 50.
            int total = (int) (duration * 10 / 1000);
            fadeInSeekBar.setMax(total);
            fadeOutSeekBar.setMax(total);
        }
        // Fade times are in ms, so 1250 ms becomes step 12; SeekBar clamps a progress above the
        // max set just before.
        fadeInSeekBar.setProgress(audioTimeViewModel.getFadeInTime() / 100);
        fadeOutSeekBar.setProgress(audioTimeViewModel.getFadeOutTime() / 100);

        // Here the step count serves as both the plural quantity and the spoken number.
        String fadeIn = context.getResources().getQuantityString(R.plurals.seconds_talkback,
                audioTimeViewModel.getFadeInTime() / 100,
                DigitalLocal.format(audioTimeViewModel.getFadeInTime() / 100));
        fadeInSeekBar.setContentDescription(String.format(context.getResources().getString(R.string.fade_in_speak), fadeIn));

        String fadeOut = context.getResources().getQuantityString(R.plurals.seconds_talkback,
                audioTimeViewModel.getFadeOutTime() / 100,
                DigitalLocal.format(audioTimeViewModel.getFadeOutTime() / 100));
        fadeOutSeekBar.setContentDescription(String.format(context.getResources().getString(R.string.fade_out_speak), fadeOut));

        // Rebuilds the pending ms from the clamped progress: step 12 gives 12/10 = 1.2, times 1000
        // = 1200 ms, so the fade is rounded down to a 100 ms multiple before any drag.
        double fadeInProgress = (double) this.fadeInSeekBar.getProgress() / 10;
        this.fadeInValue = (int) ((float) fadeInProgress * 1000);
        double fadeOutProgress = (double) this.fadeOutSeekBar.getProgress() / 10;
        this.fadeOutValue = (int) ((float) fadeOutProgress * 1000);
        // The label uses the view model's unrounded time, so 1250 ms is divided to 1.25 before
        // formatting, while the seek bar sits on step 12.
        fadeInValueView.setText(DigitalLocal.format(CommonUtils.divideDouble(audioTimeViewModel.getFadeInTime(), 1000))
                + "s");
        // The plural category comes from the seconds cast to int (1 for 1.25), while the formatted
        // number keeps the fraction.
        String mSlideInTime = context.getResources().getQuantityString(R.plurals.seconds_talkback,
                (int) CommonUtils.divideDouble(audioTimeViewModel.getFadeInTime(), 1000),
                DigitalLocal.format(CommonUtils.divideDouble(audioTimeViewModel.getFadeInTime(), 1000)));
        fadeInValueView.setContentDescription(mSlideInTime);
        String mSlideOutTime = context.getResources().getQuantityString(R.plurals.seconds_talkback,
                (int) CommonUtils.divideDouble(audioTimeViewModel.getFadeOutTime(), 1000),
                DigitalLocal.format(CommonUtils.divideDouble(audioTimeViewModel.getFadeOutTime(), 1000)));
        fadeOutValueView.setText(DigitalLocal.format(CommonUtils.divideDouble(audioTimeViewModel.getFadeOutTime(), 1000))
                + "s");
        fadeOutValueView.setContentDescription(mSlideOutTime);
    }

    @Override
    public void initListeners() {
        sureView.setOnClickListener(new FadeInOutClickListener(this, 1));
        cancelView.setOnClickListener(new FadeInOutClickListener(this, 0));
        registerBackPressHandler();
        fadeInSeekBar.setOnSeekBarChangeListener(new FadeInSeekBarListener(this));

        fadeOutSeekBar.setOnSeekBarChangeListener(new FadeOutSeekBarListener(this));
    }

    @Override
    public void initWidgets() {
        // Both view models are scoped to the activity, so any other fragment of that activity
        // asking the same provider gets the same instances.
        audioTimeViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(AudioTimeViewModel.class);
        editPreviewViewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(EditPreviewViewModel.class);
        audioTimeViewModel.setEditViewModel(editPreviewViewModel);
        displayMetrics = this.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        DensityUtil.dpToPx(this.getContext(), 200f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_fade_in_out_panel;
    }

    private void onSureClick(View v) {
        SmartLog.d(TAG, "FadeIn value is" + this.fadeInValue + ".FadeOut value is " + this.fadeOutValue);
        // setAssetFade runs before updateTrackData, so the track refresh already sees the new
        // fades; both values are in milliseconds.
        editPreviewViewModel.setAssetFade(fadeInValue, fadeOutValue);
        editPreviewViewModel.updateTrackData();
        navController.navigate(R.id.audioEditMenuFragment);
        playSelectedClip(editPreviewViewModel);
    }

    private void onCancelClick(View v) {
        // Nothing is written to the view model, so the pending values are dropped; the next show
        // restores them through initData.
        navController.navigate(R.id.audioEditMenuFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Entry points for the click and seek bar listeners of this panel.
    static void onCancelClick(AudioFadeInOutPanelFragment fragment, View v) {
        fragment.onCancelClick(v);
    }

    static void onConfirmClick(AudioFadeInOutPanelFragment fragment, View v) {
        fragment.onSureClick(v);
    }

    /**
     * Stores a float read back by getFadeInDuration; it does not change fadeInValue, which only
     * setFadeInTime sets.
     */
    public static void setFadeInDuration(AudioFadeInOutPanelFragment fragment, float seconds) {
        fragment.fadeInPosition = seconds;
    }

    public static float getFadeInDuration(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeInPosition;
    }

    /**
     * No range check is made here; onSureClick applies whatever value was last set.
     */
    public static void setFadeInTime(AudioFadeInOutPanelFragment fragment, int timeMs) {
        fragment.fadeInValue = timeMs;
    }

    public static TextView getFadeInTimeView(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeInValueView;
    }

    /**
     * Returns the fade-in seek bar, which carries the spoken fade-in content description set in
     * initData.
     */
    public static SeekBar getFadeInDescriptionView(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeInSeekBar;
    }

    /**
     * Each of the three fade-in context getters returns the same context field.
     */
    public static Context getFadeInTimeContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context getFadeInSpeakContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context getFadeInPluralContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    /**
     * Fade-out counterpart of the fade-in accessors above, acting on fadeOutPosition, fadeOutValue
     * and the fade-out views.
     */
    public static void setFadeOutDuration(AudioFadeInOutPanelFragment fragment, float seconds) {
        fragment.fadeOutPosition = seconds;
    }

    public static float getFadeOutDuration(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeOutPosition;
    }

    public static void setFadeOutTime(AudioFadeInOutPanelFragment fragment, int timeMs) {
        fragment.fadeOutValue = timeMs;
    }

    public static TextView getFadeOutTimeView(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeOutValueView;
    }

    public static SeekBar getFadeOutDescriptionView(AudioFadeInOutPanelFragment fragment) {
        return fragment.fadeOutSeekBar;
    }

    /**
     * Like the fade-in ones, all three fade-out context getters return the same context field.
     */
    public static Context getFadeOutTimeContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context getFadeOutSpeakContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }

    public static Context getFadeOutPluralContext(AudioFadeInOutPanelFragment fragment) {
        return fragment.context;
    }
}
