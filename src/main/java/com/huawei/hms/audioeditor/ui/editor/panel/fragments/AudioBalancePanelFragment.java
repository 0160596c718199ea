/*
 * Drives a ten-band equalizer panel. initView binds the views and fills in the fixed dB and
 * frequency labels. initWidgets fetches the activity-scoped EqualizerViewModel and
 * EditPreviewViewModel. initData loads the bands and copies them into the seek bars, and runs
 * again whenever the fragment is shown after being hidden. onPresetClicked turns a label's view id
 * into a preset index for the view model and then resyncs the bars, while each band handler writes
 * its band and moves the highlight to custom, index 8. The confirm path saves the bands, refreshes
 * the track and returns to the edit menu.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.audioeditor.ui.preview.EqualizerViewModel;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

import java.util.Locale;

/**
 * The type Audio balance panel fragment.
 *
 */
public class AudioBalancePanelFragment extends BaseFragment {
    /**
     * Log tag used by onTypeChanged.
     */
    private static final String TAG = "AudioBalancePanelFragment";

    private ImageView cancelButton;
    private TextView titleText;
    private ImageView sureButton;
    private HorizontalScrollView typeScrollView;
    private TextView customText;
    /**
     * The ten band seek bars, lowest band first. registerBandListeners gives them listener indices
     * 0 to 9 in this order, and syncSeekBars fills each one from its matching getter.
     */
    private AudioVerticalSeekBar seekBar31;
    private AudioVerticalSeekBar seekBar62;
    private AudioVerticalSeekBar seekBar125;
    private AudioVerticalSeekBar seekBar250;
    private AudioVerticalSeekBar seekBar500;
    private AudioVerticalSeekBar seekBar1k;
    private AudioVerticalSeekBar seekBar2k;
    private AudioVerticalSeekBar seekBar4k;
    private AudioVerticalSeekBar seekBar8k;
    private AudioVerticalSeekBar seekBar16k;
    private TextView noneText;
    private TextView chineseStyleText;
    private TextView danceMusicText;
    private TextView balladsText;
    private TextView rbText;
    private TextView rockText;
    private TextView jazzText;
    private TextView classicalText;
    private TextView popsText;
    /**
     * These two labels show the upper and lower dB limits of the bars and are filled once in
     * initView.
     */
    private TextView topDbText;
    private TextView bottomDbText;
    /**
     * Captions under the seek bars, in the same band order as the bars.
     */
    private TextView freqLabel31;
    private TextView freqLabel62;
    private TextView freqLabel125;
    private TextView freqLabel250;
    private TextView freqLabel500;
    private TextView freqLabel1k;
    private TextView freqLabel2k;
    private TextView freqLabel4k;
    private TextView freqLabel8k;
    private TextView freqLabel16k;
    /**
     * Set in initWidgets; initData, initListeners and every band handler use it, so initWidgets
     * must have run before any of them.
     */
    private EqualizerViewModel balanceViewModel;
    private EditPreviewViewModel previewViewModel;
    /**
     * Index of the highlighted preset in updateSelection's scheme: 0 to 7 for the named presets,
     * -1 for none and 8 for custom. It starts at -1, so the first band change always takes the
     * custom branch of selectCustomTab.
     */
    private int currentType = -1;

    /**
     * One shared instance, built from a BalancePanelClickListener with code 0 and the value 500L,
     * is attached to all ten preset labels in initListeners.
     */
    private OnClickRepeatedListener repeatClickListener = new OnClickRepeatedListener(new BalancePanelClickListener(this, 0), 500L);

    @Override
    public void initView(View view) {
        titleText = view.findViewById(R.id.tv_panel_nav_title);
        sureButton = view.findViewById(R.id.iv_panel_sure);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        popsText = view.findViewById(R.id.tv_balance_pops);
        classicalText = view.findViewById(R.id.tv_balance_classical);
        jazzText = view.findViewById(R.id.tv_balance_jazz);
        rockText = view.findViewById(R.id.tv_balance_rock);
        rbText = view.findViewById(R.id.tv_balance_rb);
        balladsText = view.findViewById(R.id.tv_balance_ballads);
        danceMusicText = view.findViewById(R.id.tv_balance_dance_music);
        chineseStyleText = view.findViewById(R.id.tv_balance_chinese_style);
        noneText = view.findViewById(R.id.tv_balance_none);
        customText = view.findViewById(R.id.tv_balance_custom);
        typeScrollView = view.findViewById(R.id.sc_type_btn);

        seekBar31 = view.findViewById(R.id.seek_bar_31);
        seekBar62 = view.findViewById(R.id.seek_bar_62);
        seekBar125 = view.findViewById(R.id.seek_bar_125);
        seekBar250 = view.findViewById(R.id.seek_bar_250);
        seekBar500 = view.findViewById(R.id.seek_bar_500);
        seekBar1k = view.findViewById(R.id.seek_bar_1k);
        seekBar2k = view.findViewById(R.id.seek_bar_2k);
        seekBar4k = view.findViewById(R.id.seek_bar_4k);
        seekBar8k = view.findViewById(R.id.seek_bar_8k);
        seekBar16k = view.findViewById(R.id.seek_bar_16k);

        // These two generic resource ids hold the dB range labels.
        topDbText = view.findViewById(R.id.textView3);
        bottomDbText = view.findViewById(R.id.textView5);

        // The string resources act as format patterns. The limits go in as 10 and -10 and are
        // formatted with the device's default locale.
        String topDbLabel = String.format(Locale.getDefault(), getResources().getString(R.string.text_db_10), 10);
        String bottomDbLabel = String.format(Locale.getDefault(), getResources().getString(R.string.text_db_9), -10);
        topDbText.setText(topDbLabel);
        bottomDbText.setText(bottomDbLabel);

        // tv1 to tv10 are the band captions, lowest band first.
        freqLabel31 = view.findViewById(R.id.tv1);
        freqLabel62 = view.findViewById(R.id.tv2);
        freqLabel125 = view.findViewById(R.id.tv3);
        freqLabel250 = view.findViewById(R.id.tv4);
        freqLabel500 = view.findViewById(R.id.tv5);
        freqLabel1k = view.findViewById(R.id.tv6);
        freqLabel2k = view.findViewById(R.id.tv7);
        freqLabel4k = view.findViewById(R.id.tv8);
        freqLabel8k = view.findViewById(R.id.tv9);
        freqLabel16k = view.findViewById(R.id.tv10);

        // The five bands below 1k are shown as plain numbers through DigitalLocal. The rest use
        // separate kilo-style string resources, with 1, 2, 4, 8 and 16 as the format arguments.
        freqLabel31.setText(DigitalLocal.format(31));
        freqLabel62.setText(DigitalLocal.format(62));
        freqLabel125.setText(DigitalLocal.format(125));
        freqLabel250.setText(DigitalLocal.format(250));
        freqLabel500.setText(DigitalLocal.format(500));
        freqLabel1k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_1), 1));
        freqLabel2k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_2), 2));
        freqLabel4k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_4), 4));
        freqLabel8k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_8), 8));
        freqLabel16k.setText(String.format(Locale.getDefault(), getResources().getString(R.string.text_k_16), 16));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_balance_panel;
    }

    @Override
    public void initData() {
        // Runs on first setup and again from onHiddenChanged, so the bars are reloaded from the
        // view model each time the panel reappears.
        titleText.setText(getString(R.string.equilibrium));
        // The bands must be loaded before syncSeekBars reads the per-band getters.
        balanceViewModel.loadBands();
        syncSeekBars();
    }

    @Override
    public void initWidgets() {
        // Both models are requested from the activity, so other fragments that ask the same
        // activity for them get the same instances.
        balanceViewModel = new ViewModelProvider(activity, viewModelFactory).get(EqualizerViewModel.class);
        previewViewModel = new ViewModelProvider(activity, viewModelFactory).get(EditPreviewViewModel.class);
        balanceViewModel.setEditViewModel(previewViewModel);
    }

    @Override
    public void onViewModelReady() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only reshowing triggers a reload; hiding does nothing beyond the base class behaviour.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        registerBackPressHandler();

        // The observer is tied to this fragment's lifecycle, so LiveData stops delivering to it
        // once the fragment is destroyed. It is built with code 2.
        balanceViewModel.getBandsLive().observe(this, new AudioMaterialPanelObserver(this, 2));

        // Confirm and cancel get separate listener instances, with codes 1 and 2.
        sureButton.setOnClickListener(new BalancePanelClickListener(this, 1));
        cancelButton.setOnClickListener(new BalancePanelClickListener(this, 2));

        // Every preset label shares repeatClickListener rather than getting a listener of its own.
        popsText.setOnClickListener(repeatClickListener);
        classicalText.setOnClickListener(repeatClickListener);
        jazzText.setOnClickListener(repeatClickListener);
        rockText.setOnClickListener(repeatClickListener);
        rbText.setOnClickListener(repeatClickListener);
        balladsText.setOnClickListener(repeatClickListener);
        danceMusicText.setOnClickListener(repeatClickListener);
        chineseStyleText.setOnClickListener(repeatClickListener);
        noneText.setOnClickListener(repeatClickListener);
        customText.setOnClickListener(repeatClickListener);

        registerBandListeners();
    }

    /**
     * Gives each seek bar a dispatcher carrying its band index, from 0 for 31 up to 9 for 16k.
     * This is the same order as onBand1Changed to onBand10Changed.
     */
    private void registerBandListeners() {
        seekBar31.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 0));
        seekBar62.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 1));
        seekBar125.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 2));
        seekBar250.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 3));
        seekBar500.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 4));
        seekBar1k.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 5));
        seekBar2k.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 6));
        seekBar4k.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 7));
        seekBar8k.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 8));
        seekBar16k.setOnSeekChangeListener(new BalanceCallbackDispatcher(this, 9));
    }

    /**
     * Copies the view model's stored value for each band into its bar. It runs after loading and
     * after a preset is applied, so the bars show the new values.
     */
    private void syncSeekBars() {
        seekBar31.setProgress(balanceViewModel.getBand31());
        seekBar62.setProgress(balanceViewModel.getBand62());
        seekBar125.setProgress(balanceViewModel.getBand125());
        seekBar250.setProgress(balanceViewModel.getBand250());
        seekBar500.setProgress(balanceViewModel.getBand500());
        seekBar1k.setProgress(balanceViewModel.getBand1k());
        seekBar2k.setProgress(balanceViewModel.getBand2k());
        seekBar4k.setProgress(balanceViewModel.getBand4k());
        seekBar8k.setProgress(balanceViewModel.getBand8k());
        seekBar16k.setProgress(balanceViewModel.getBand16k());
    }

    /**
     * Each label is selected only when selectedType equals its index, so at most one is
     * highlighted and any value outside -1 to 8 clears them all. For example, 3 selects only the
     * rock label and -1 only the none label.
     */
    private void updateSelection(int selectedType) {
        popsText.setSelected(selectedType == 0);
        classicalText.setSelected(1 == selectedType);
        jazzText.setSelected(2 == selectedType);
        rockText.setSelected(3 == selectedType);
        rbText.setSelected(4 == selectedType);
        balladsText.setSelected(5 == selectedType);
        danceMusicText.setSelected(6 == selectedType);
        chineseStyleText.setSelected(7 == selectedType);
        noneText.setSelected(-1 == selectedType);
        customText.setSelected(8 == selectedType);
    }

    /**
     * Applies the highlight, logs the value and then records it as currentType. The value is
     * unboxed first, so a null type throws before anything changes.
     */
    private void onTypeChanged(Integer type) {
        updateSelection(type.intValue());
        SmartLog.d(TAG, "current type : " + type);
        currentType = type;
    }

    /**
     * Saves the bands first. If isSelectedAssetMissing returns true, it clears the selected asset
     * id, then refreshes the track data, returns to the edit menu and plays the selected clip
     * through the base class helper.
     */
    private void onSureClicked(View view) {
        balanceViewModel.saveBands();
        if (previewViewModel.isSelectedAssetMissing()) {
            previewViewModel.setSelectedAssetUuid("");
        }
        previewViewModel.updateTrackData();
        navController.navigate(R.id.audioEditMenuFragment);
        playSelectedClip(previewViewModel);
    }

    /**
     * Only navigates back; nothing here saves or reverts the band values.
     */
    private void onCancelClicked(View view) {
        navController.navigate(R.id.audioEditMenuFragment);
    }

    /**
     * Maps the tapped label's id to a preset index: 0 to 7 for the named presets, -1 for none, and
     * 8 for any other id, which covers the custom label. Tapping jazz, for example, gives 2, which
     * is passed to applyPreset before the bars are resynced. The highlight and currentType are not
     * changed here.
     */
    private void onPresetClicked(View view) {
        int presetIndex;
        if (view.getId() == R.id.tv_balance_pops) {
            presetIndex = 0;
        } else if (view.getId() == R.id.tv_balance_classical) {
            presetIndex = 1;
        } else if (view.getId() == R.id.tv_balance_jazz) {
            presetIndex = 2;
        } else if (view.getId() == R.id.tv_balance_rock) {
            presetIndex = 3;
        } else if (view.getId() == R.id.tv_balance_rb) {
            presetIndex = 4;
        } else if (view.getId() == R.id.tv_balance_ballads) {
            presetIndex = 5;
        } else if (view.getId() == R.id.tv_balance_dance_music) {
            presetIndex = 6;
        } else if (view.getId() == R.id.tv_balance_chinese_style) {
            presetIndex = 7;
        } else if (view.getId() == R.id.tv_balance_none) {
            presetIndex = -1;
        } else {
            presetIndex = 8;
        }
        balanceViewModel.applyPreset(presetIndex);
        syncSeekBars();
    }

    /**
     * Each band handler first moves the highlight to custom and then stores the new value for its
     * band; the other nine handlers follow the same pattern.
     */
    private void onBand31Changed(int value) {
        selectCustomTab();
        balanceViewModel.setBand31(value);
    }

    private void onBand62Changed(int value) {
        selectCustomTab();
        balanceViewModel.setBand62(value);
    }

    private void onBand125Changed(int value) {
        selectCustomTab();
        balanceViewModel.setBand125(value);
    }

    private void onBand250Changed(int value) {
        selectCustomTab();
        balanceViewModel.setBand250(value);
    }

    private void onBand500Changed(int value) {
        selectCustomTab();
        balanceViewModel.setBand500(value);
    }

    private void onBand1kChanged(int value) {
        selectCustomTab();
        balanceViewModel.setBand1k(value);
    }

    private void onBand2kChanged(int value) {
        selectCustomTab();
        balanceViewModel.setBand2k(value);
    }

    private void onBand4kChanged(int value) {
        selectCustomTab();
        balanceViewModel.setBand4k(value);
    }

    private void onBand8kChanged(int value) {
        selectCustomTab();
        balanceViewModel.setBand8k(value);
    }

    private void onBand16kChanged(int value) {
        selectCustomTab();
        balanceViewModel.setBand16k(value);
    }

    /**
     * Runs only when custom is not already highlighted, so repeated bar moves highlight and scroll
     * just once. The custom label's x offset within its parent is the scroll target, so a label at
     * x 640 scrolls the strip to 640, 0.
     */
    private void selectCustomTab() {
        if (currentType != 8) {
            currentType = 8;
            updateSelection(8);
            int scrollX = (int) customText.getX();
            typeScrollView.smoothScrollTo(scrollX, 0);
        }
    }

    // Static entry points used by the listener classes of this package.
    public static void dispatchTypeChanged(AudioBalancePanelFragment fragment, Integer type) {
        fragment.onTypeChanged(type);
    }

    /**
     * Each dispatchBand method forwards to the onBand handler for the same frequency.
     * dispatchTypeChanged and onBalanceChanged both reach onTypeChanged.
     */
    public static void dispatchBand31Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand31Changed(value);
    }

    public static void dispatchBand1kChanged(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand1kChanged(value);
    }

    public static void dispatchPresetClicked(AudioBalancePanelFragment fragment, View view) {
        fragment.onPresetClicked(view);
    }

    public static void dispatchSureClicked(AudioBalancePanelFragment fragment, View view) {
        fragment.onSureClicked(view);
    }

    public static void dispatchBand250Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand250Changed(value);
    }

    public static void dispatchBand8kChanged(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand8kChanged(value);
    }

    public static void dispatchBand2kChanged(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand2kChanged(value);
    }

    public static void dispatchBand500Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand500Changed(value);
    }

    public static void dispatchCancelClicked(AudioBalancePanelFragment fragment, View view) {
        fragment.onCancelClicked(view);
    }

    public static void dispatchBand62Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand62Changed(value);
    }

    public static void dispatchBand125Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand125Changed(value);
    }

    public static void dispatchBand4kChanged(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand4kChanged(value);
    }

    public static void dispatchBand16kChanged(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand16kChanged(value);
    }

    // Entry points for the listeners of this panel.
    static void onBalanceChanged(AudioBalancePanelFragment fragment, Integer type) {
        fragment.onTypeChanged(type);
    }

    /**
     * onFirstButtonClick, onSecondButtonClick and onThirdButtonClick reach the preset, confirm and
     * cancel handlers, in that order.
     */
    static void onFirstButtonClick(AudioBalancePanelFragment fragment, View view) {
        fragment.onPresetClicked(view);
    }

    static void onSecondButtonClick(AudioBalancePanelFragment fragment, View view) {
        fragment.onSureClicked(view);
    }

    static void onThirdButtonClick(AudioBalancePanelFragment fragment, View view) {
        fragment.onCancelClicked(view);
    }

    /**
     * onBand1Changed to onBand10Changed cover the bands in ascending order, so onBandNChanged
     * handles the bar registered with index N minus 1.
     */
    static void onBand1Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand31Changed(value);
    }

    static void onBand2Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand62Changed(value);
    }

    static void onBand3Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand125Changed(value);
    }

    static void onBand4Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand250Changed(value);
    }

    static void onBand5Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand500Changed(value);
    }

    static void onBand6Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand1kChanged(value);
    }

    static void onBand7Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand2kChanged(value);
    }

    static void onBand8Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand4kChanged(value);
    }

    static void onBand9Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand8kChanged(value);
    }

    static void onBand10Changed(AudioBalancePanelFragment fragment, int value) {
        fragment.onBand16kChanged(value);
    }
}
