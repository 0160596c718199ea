/*
 * Hosts a text-to-speech panel where the user types text, picks a language and speaker in a bottom
 * popup, sets a speed, and either auditions the text or submits it and returns to the edit menu.
 * All speech goes through one lazily created HAEAiDubbingEngine. applyConfig creates or updates it
 * from buildConfig, speak() then reads the mode bits that buildConfig just wrote to configFlags,
 * and stopDubbing shuts it down and nulls it so the next applyConfig builds a fresh one. The
 * chosen speaker and language live in working fields plus saved copies that the popup restores on
 * cancel. The static entry points and package-private accessors at the end expose handlers and
 * state to the separate listener and callback classes the fragment registers.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;
import com.huawei.hms.audioeditor.sdk.hianalytics.SharedPreferencesAiDubbing;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.AiDubbingSpeakerBean;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.AudioColumnView;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LayoutPopupWindow;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.AiTypeNameRecycleViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.LanguageAdapter;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.PreviewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AudioTextToSpeechPanelFragment extends BaseFragment {

    private ImageView sureButton;
    private TextView titleText;
    private ImageView cancelButton;
    private EditText contentEdit;
    private TextView countText;
    private ImageView deleteButton;
    private TextView auditionButton;

    private AudioColumnView audioColumnView;
    private ConstraintLayout parentLayout;
    private RelativeLayout typeLayout;
    private SeekBar speechSeekBar;
    private TextView valueText;
    private TextView styleNameText;
    private ImageView closeButton;

    private HAEAiDubbingEngine dubbingEngine;

    private List<String> languages;

    private List<String> languageDescs;

    private LayoutPopupWindow typePopup;
    private AiTypeNameRecycleViewAdapter aiTypeAdapter;
    private LanguageAdapter languageAdapter;
    private LinearLayout addHeightLayout;
    private LinearLayout styleLayout;
    private LoadingIndicatorView loadingIndicator;
    private RelativeLayout textLayout;

    /**
     * Mode bits written by buildConfig and passed to speak(); nothing else updates them, so they
     * reflect the last buildConfig call.
     */
    private int configFlags;

    private EditPreviewViewModel viewModel;

    private final List<AiDubbingSpeakerBean> speakers = new ArrayList<>();

    private boolean normalMode = true;

    /**
     * Starts false while keepPlaying starts true; onAuditionClick clears both, onConfirmClick sets
     * both, and onHiddenChanged stops the engine only when both are false.
     */
    private boolean addToTrack = false;

    private boolean keepPlaying = true;

    /**
     * Maps each utterance id returned by speak() to the text submitted under it; filled by
     * audition and confirm, emptied in onStop.
     */
    private Map<String, String> texts = new HashMap<>();

    /**
     * Speaker chosen in the popup, parsed as an int from the speaker name; -1 means none yet,
     * which blocks audition and confirm and makes loadSpeakers pick the first speaker.
     */
    private int selectedType = -1;

    /**
     * Committed speaker restored by cancelSelection, or by a style confirm with nothing selected.
     */
    private int savedType = -1;

    /**
     * Speed written into each config; starts at 100 while the seek bar (max 150) and its label
     * start at 1.0 times.
     */
    private int speed = 100;

    private String languageCode = "";

    private String languageDesc = "";

    /**
     * Committed language pair; loadSpeakers seeds both the working and saved values from the
     * engine's first language while they are empty.
     */
    private String savedLanguageDesc = "";

    private String savedLanguageCode = "";

    /**
     * When true, loadSpeakers always calls getSpeaker and the popup opens showing the loading
     * indicator; when false and offline it uses getSpeakerNoRequest and shows the style list at
     * once.
     */
    private boolean showLoading = true;
    private int maxLength = 500;

    /**
     * Single callback instance that applyConfig reattaches every time the engine is created or
     * reconfigured.
     */
    HAEAiDubbingCallback dubbingCallback = new AiDubbingCallback(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_text_to_speech_panel;
    }

    @SuppressLint("")
    @Override
    public void initView(View view) {
        sureButton = view.findViewById(R.id.iv_panel_sure);
        titleText = view.findViewById(R.id.tv_panel_nav_title);
        cancelButton = view.findViewById(R.id.iv_panel_cancel);
        contentEdit = view.findViewById(R.id.et_content);
        countText = view.findViewById(R.id.tv_num);
        // Right-to-left layouts put the limit first, so the counter text is built as 500/0 instead
        // of 0/500.
        if (CommonUtils.isRtlLayout()) {
            countText.setText(DigitalLocal.format(maxLength) + "/" + DigitalLocal.format(0));
        } else {
            countText.setText(DigitalLocal.format(0) + "/" + DigitalLocal.format(maxLength));
        }
        // Spoken description fills the text_input format with the count 0 and the limit 500.
        countText.setContentDescription((String.format(getContext().getResources().getString(R.string.text_input), DigitalLocal.format(0), DigitalLocal.format(maxLength))));
        deleteButton = view.findViewById(R.id.iv_del);
        auditionButton = view.findViewById(R.id.tv_audition);
        audioColumnView = view.findViewById(R.id.audio_column_view);
        parentLayout = view.findViewById(R.id.cl_parent);
        typeLayout = view.findViewById(R.id.rl_type);
        speechSeekBar = view.findViewById(R.id.sb_speech);
        // Seek bar range is 0–150; the initial label and both descriptions state 1 time.
        speechSeekBar.setMax(150);
        String desc = getContext().getResources().getQuantityString(R.plurals.show_times, 1, 1);
        speechSeekBar.setContentDescription(String.format(getContext().getResources().getString(R.string.bar_times_state), desc));
        valueText = view.findViewById(R.id.tv_value);
        if (CommonUtils.isRtlLayout()) {
            valueText.setText(PreviewUtils.newStringBuilder("").append(DigitalLocal.format(1.0)).toString());
        } else {
            valueText.setText(DigitalLocal.format(1.0) + "");
        }
        valueText.setContentDescription(desc);
        styleNameText = view.findViewById(R.id.tv_style_name);
        closeButton = view.findViewById(R.id.iv_close);
        textLayout = view.findViewById(R.id.rl_text);
        addHeightLayout = view.findViewById(R.id.add_height);
    }

    @Override
    public void initWidgets() {
        // Scoped to the activity, so this fragment shares the same view model instance with the
        // other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(EditPreviewViewModel.class);
    }

    @Override
    public void initData() {
        TextInputHandler textInputHandler =
            new TextInputHandler(contentEdit, getContext());
        textInputHandler.setListener(new TextToSpeechListener(this));
    }

    @Override
    public void initListeners() {
        titleText.setText(R.string.text_to_speech);
        // The integer passed to each TtsClickListener (1–6 here, 0 in setupStyleView) tells the
        // buttons apart.
        cancelButton.setOnClickListener(new TtsClickListener(this, 1));
        sureButton.setOnClickListener(new TtsClickListener(this, 2));
        contentEdit.addTextChangedListener(new TextInputCounterWatcher(this));
        contentEdit.setOnFocusChangeListener((view, b) -> onFocusChanged(view, b));
        deleteButton.setOnClickListener(new TtsClickListener(this, 3));
        auditionButton.setOnClickListener(new TtsClickListener(this, 4));
        typeLayout.setOnClickListener(new TtsClickListener(this, 5));
        speechSeekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this));
        closeButton.setOnClickListener(new TtsClickListener(this, 6));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // After an audition both flags are false, so hiding stops the engine; after confirm both
        // are true and the engine is left running.
        if (hidden) {
            if (!addToTrack && !keepPlaying) {
                stopDubbing();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs even after confirm, shutting down the engine and dropping every recorded utterance
        // text.
        stopDubbing();
        texts.clear();
    }

    /**
     * Opens the speaker popup. It makes sure an engine exists, loads the engine's languages and
     * speakers for the current language, defaults the selection on first use, then shows the
     * popup.
     */
    private void loadSpeakers(View view) {
        speakers.clear();
        applyConfig(null);
        languages = dubbingEngine.getLanguages();
        languageDescs = dubbingEngine.getLanguagesDesc();
        // With no languages the engine is still created by applyConfig, but no popup appears.
        if (languages.size() < 1) {
            SmartLog.e("AiDubbing", "can't get speaker list!");
            return;
        }
        // Defaults apply only while the fields are empty, so later calls keep the user's language;
        // languageDescs is read at index 0 too and must be at least as long as languages.
        if (languageCode.equals("")) {
            languageCode = languages.get(0);
            savedLanguageCode = languages.get(0);
        }
        if (languageDesc.equals("")) {
            languageDesc = languageDescs.get(0);
            savedLanguageDesc = languageDescs.get(0);
        }
        List<HAEAiDubbingSpeaker> speakers;
        // Offline with showLoading false, only getSpeakerNoRequest is used.
        if (NetworkUtil.isNetworkConnected() || showLoading) {
            speakers = dubbingEngine.getSpeaker(languageCode);
        } else {
            speakers = dubbingEngine.getSpeakerNoRequest(languageCode);
        }
        // No speakers means the popup is not shown.
        if (speakers == null || speakers.size() <= 0) {
            return;
        }
        this.speakers.addAll(CommonUtils.buildSpeakerList(speakers, selectedType));
        // With no prior choice the first speaker is marked selected; its name must parse as an int
        // or parseInt throws.
        if (selectedType == -1) {
            this.speakers.get(0).setSelected(true);
            selectedType = Integer.parseInt(this.speakers.get(0).getSpeaker().getName());
        }
        showTypePopup(this.speakers);
    }

    private void onCloseClick(View view) {
        stopDubbing();
    }

    /**
     * Besides building the config, writes configFlags, so speak() must follow a buildConfig call.
     * Audition clears both flags, giving 1; confirm sets both, giving 1|2|4 = 7; the first
     * loadSpeakers call with the default fields gives 1|4 = 5.
     */
    private HAEAiDubbingConfig buildConfig() {
        // Mode bits passed to speak(): 1 normal play, 2 add to track, 4 keep playing
        if (normalMode) {
            configFlags = 1;
        } else {
            configFlags = 0;
        }

        if (addToTrack) {
            configFlags |= 2;
        }

        if (keepPlaying) {
            configFlags |= 4;
        }

        HAEAiDubbingConfig config = new HAEAiDubbingConfig();
        config.setType(selectedType);
        config.setSpeed(speed);
        config.setLanguage(languageCode);
        return config;
    }

    /**
     * Previews the typed text with the selected speaker without adding it to the track.
     */
    private void onAuditionClick(View view) {
        if (selectedType == -1) {
            ToastHelper.makeText(getActivity(), getResources().getString(R.string.select_ai_style)).show();
            return;
        }
        addToTrack = false;
        // Clearing both flags before buildConfig yields mode 1 and lets onHiddenChanged stop this
        // preview.
        keepPlaying = false;
        if (dubbingEngine != null) {
            dubbingEngine.stop();
        }
        // Also recreates the engine if stopDubbing nulled it, so speak() below has an engine and
        // the fresh mode bits.
        applyConfig(buildConfig());
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.makeText(getContext(), getContext().getResources().getString(R.string.text_to_speech_toast_1), 0).show();
        } else {
            SharedPreferencesAiDubbing.getInstance().setAiDubbing(getContext(), true);
            String utteranceId = dubbingEngine.speak(content, configFlags);
            // The button stays disabled and labelled as converting until updateAuditionState
            // resets it.
            auditionButton.setText(getResources().getString(R.string.converting));
            auditionButton.setEnabled(false);
            closeButton.setVisibility(View.VISIBLE);
            texts.put(utteranceId, content);
        }
    }

    /**
     * Submits the typed text in mode 7, then leaves for the edit menu and clears the input.
     */
    private void onConfirmClick(View view) {
        if (selectedType == -1) {
            ToastHelper.makeText(getActivity(), getResources().getString(R.string.select_ai_style)).show();
            return;
        }
        if (dubbingEngine != null) {
            dubbingEngine.stop();
        }
        keepPlaying = true;
        addToTrack = true;
        applyConfig(buildConfig());
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.makeText(getContext(), requireContext().getResources().getString(R.string.text_to_speech_toast_1), 0).show();
        } else {
            SharedPreferencesAiDubbing.getInstance().setAiDubbing(getContext(), true);
            // The text is read before the field is cleared a few lines down, so the cleared field
            // does not affect what is spoken.
            String utteranceId = dubbingEngine.speak(content, configFlags);
            texts.put(utteranceId, content);
            navController.navigate(R.id.audioEditMenuFragment);
            contentEdit.setText("");
            viewModel.updateProgress(1, false);
        }
    }

    /**
     * After the engine is nulled, updateAuditionState skips its progress update; only
     * refreshAudition with a live engine reports progress.
     */
    private void stopDubbing() {
        if (dubbingEngine != null) {
            dubbingEngine.shutdown();
            dubbingEngine = null;
        }
        updateAuditionState();
    }

    /**
     * Resets the audition controls. With a live engine it reports progress 0, passing true after
     * an audition and false after confirm, since the flag is !addToTrack.
     */
    private void updateAuditionState() {
        if (dubbingEngine != null) {
            viewModel.updateProgress(0, !addToTrack);
        }
        if (audioColumnView.isRunning()) {
            audioColumnView.stop();
        }
        audioColumnView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        auditionButton.setVisibility(View.VISIBLE);
        auditionButton.setText(getResources().getString(R.string.lag_audition));
        auditionButton.setEnabled(true);
    }

    /**
     * Binds the popup layout. The same speakers list feeds both the language listener and the type
     * adapter, so onLanguageChanged can refill it in place and the adapter sees the change.
     */
    private void setupStyleView(List<AiDubbingSpeakerBean> speakers, View view) {
        styleLayout = view.findViewById(R.id.ll_style);
        loadingIndicator = view.findViewById(R.id.indicator);
        // With showLoading false the style list is shown at once instead of the indicator.
        if (showLoading) {
            loadingIndicator.show();
        } else {
            loadingIndicator.hide();
            styleLayout.setVisibility(View.VISIBLE);
        }
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_ok);
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        cancel.setText(cancel.getText().toString().toUpperCase(Locale.ROOT));
        confirm.setText(confirm.getText().toString().toUpperCase(Locale.ROOT));
        RecyclerView aiNameRecyclerView = view.findViewById(R.id.rl_audio_name);
        RecyclerView languageRecyclerView = view.findViewById(R.id.rv_language);
        languageRecyclerView.setLayoutManager(
            new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        languageAdapter = new LanguageAdapter(getContext(), languageDescs, languageDesc);
        languageRecyclerView.setAdapter(languageAdapter);
        languageAdapter.setItemClickListener(new LanguageDialogListener(this, speakers));
        aiNameRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        aiTypeAdapter = new AiTypeNameRecycleViewAdapter(speakers, getContext());
        aiNameRecyclerView.setAdapter(aiTypeAdapter);
        aiTypeAdapter.setItemClickListener(new BalanceCallbackDispatcher(this, 10));
        cancel.setOnClickListener(new TtsClickListener(this, 0));
        confirm.setOnClickListener(view1 -> onStyleConfirm(speakers, view1));
    }

    private void clearText(View view) {
        contentEdit.setText("");
    }

    /**
     * Discards popup edits by restoring the saved speaker and language.
     */
    private void cancelSelection(View view) {
        selectedType = savedType;
        languageDesc = savedLanguageDesc;
        languageCode = savedLanguageCode;
        if (typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

    /**
     * Clears the input, returns to the edit menu and shuts down the engine.
     */
    private void onBackClick(View view) {
        contentEdit.setText("");
        navController.navigate(R.id.audioEditMenuFragment);
        stopDubbing();
    }

    private void onFocusChanged(View view, boolean focus) {
        // Losing focus hides the soft keyboard; the null check covers a missing input service.
        if (!focus) {
            InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * A null config is rebuilt from the current fields, which also refreshes configFlags. The
     * first call creates the engine and later calls only update it.
     */
    private void applyConfig(HAEAiDubbingConfig config) {
        if (config == null) {
            config = buildConfig();
        }
        if (dubbingEngine == null) {
            dubbingEngine = new HAEAiDubbingEngine(config);
        } else {
            dubbingEngine.updateConfig(config);
        }
        dubbingEngine.setAiDubbingCallback(dubbingCallback);
    }

    private void showTypePopup(List<AiDubbingSpeakerBean> aiAudioList) {
        // A new popup is built unless the current one is still showing; either way it is shown at
        // the bottom of the parent with an x offset of 20.
        if (typePopup == null || !typePopup.isShowing()) {
            typePopup = new LayoutPopupWindow(activity, R.layout.audio_ai_audio_type_select,
                new LanguageDialogListener(this, aiAudioList));
        }
        typePopup.showAtLocation(parentLayout, Gravity.BOTTOM, 20, 0);
    }

    /**
     * Switches the working language by list position and refills the given speakers list for that
     * language, keeping selectedType so buildSpeakerList can mark it.
     */
    private void onLanguageChanged(List<AiDubbingSpeakerBean> speakers, View view, int position) {
        languageDesc = languageDescs.get(position);
        languageCode = languages.get(position);
        // Creates the engine if stopDubbing had nulled it.
        if (dubbingEngine == null) {
            applyConfig(null);
        }
        // Always uses the no-request lookup; if it returns nothing, the language fields have still
        // changed but the list keeps the previous language's speakers.
        List<HAEAiDubbingSpeaker> speakerList =
            dubbingEngine.getSpeakerNoRequest(languages.get(position));
        if (speakerList != null && speakerList.size() > 0) {
            speakers.clear();
            speakers.addAll(CommonUtils.buildSpeakerList(speakerList, selectedType));
            aiTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Changes only the working selection; savedType is untouched, so cancelling reverts it.
     */
    private void onSpeakerSelected(View view, int pos) {
        AiDubbingSpeakerBean data = (AiDubbingSpeakerBean) aiTypeAdapter.getItems().get(pos);
        selectedType = Integer.parseInt(data.getSpeaker().getName());
    }

    /**
     * Commits the first selected adapter item as speaker and label, along with the working
     * language; with nothing selected it reverts everything to the saved values.
     */
    private void onStyleConfirm(List<AiDubbingSpeakerBean> aiAudioList, View view) {
        boolean selected = false;
        for (int i = 0; i < aiTypeAdapter.getItems().size(); i++) {
            if (!((AiDubbingSpeakerBean) aiTypeAdapter.getItems().get(i)).isSelected()) {
                continue;
            }
            selectedType = Integer.parseInt(((AiDubbingSpeakerBean) aiTypeAdapter.getItems().get(i)).getSpeaker().getName());
            // The label reads aiAudioList at the adapter's index, so both lists must be in the
            // same order.
            styleNameText.setText(aiAudioList.get(i).getSpeaker().getSpeakerDesc());
            savedType = selectedType;
            selected = true;
            break;
        }
        if (selected) {
            savedLanguageDesc = languageDesc;
            savedLanguageCode = languageCode;
        } else {
            selectedType = savedType;
            languageDesc = savedLanguageDesc;
            languageCode = savedLanguageCode;
        }

        if (typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

    // Entry points for the listener and callback classes of this panel.
    static void onCloseClick(AudioTextToSpeechPanelFragment fragment, View view) {
        // Restores the saved speaker and language and dismisses the popup.
        fragment.cancelSelection(view);
    }

    static void onConfirmClick(AudioTextToSpeechPanelFragment fragment, View view) {
        // Clears the text, navigates to the edit menu and shuts down the engine.
        fragment.onBackClick(view);
    }

    static void onSpeakerClick(AudioTextToSpeechPanelFragment fragment, View view) {
        // Submits the typed text for the track.
        fragment.onConfirmClick(view);
    }

    static void onLanguageSelectClick(AudioTextToSpeechPanelFragment fragment, View view) {
        // Empties the input field.
        fragment.clearText(view);
    }

    static void onPreviewClick(AudioTextToSpeechPanelFragment fragment, View view) {
        // Starts an audition of the typed text.
        fragment.onAuditionClick(view);
    }

    static void onClearClick(AudioTextToSpeechPanelFragment fragment, View view) {
        // Loads languages and speakers and opens the speaker popup.
        fragment.loadSpeakers(view);
    }

    static void onSettingClick(AudioTextToSpeechPanelFragment fragment, View view) {
        // Shuts down the engine and resets the audition controls.
        fragment.onCloseClick(view);
    }

    static void onSpeakerSelectedFor(AudioTextToSpeechPanelFragment fragment, View view, int position) {
        fragment.onSpeakerSelected(view, position);
    }

    static void initLanguagePopup(AudioTextToSpeechPanelFragment fragment, List<AiDubbingSpeakerBean> speakers,
        View view) {
        fragment.setupStyleView(speakers, view);
    }

    static void onLanguageItemClick(AudioTextToSpeechPanelFragment fragment, List<AiDubbingSpeakerBean> speakers,
        View view, int position) {
        fragment.onLanguageChanged(speakers, view, position);
    }

    /**
     * Limit shown by the counter, 500 by default.
     */
    static int getMaxLength(AudioTextToSpeechPanelFragment fragment) {
        return fragment.maxLength;
    }

    static TextView getCountText(AudioTextToSpeechPanelFragment fragment) {
        return fragment.countText;
    }

    /**
     * Accessors that hand views, adapters and the engine to the listener and callback classes; the
     * engine getter returns null after stopDubbing.
     */
    TextView getAuditionButton() {
        return auditionButton;
    }

    AudioColumnView getAudioColumnView() {
        return audioColumnView;
    }

    List<AiDubbingSpeakerBean> getSpeakers() {
        return speakers;
    }

    LayoutPopupWindow getTypePopup() {
        return typePopup;
    }

    LoadingIndicatorView getLoadingIndicator() {
        return loadingIndicator;
    }

    TextView getValueText() {
        return valueText;
    }

    ImageView getCloseButton() {
        return closeButton;
    }

    SeekBar getSpeechSeekBar() {
        return speechSeekBar;
    }

    LinearLayout getStyleLayout() {
        return styleLayout;
    }

    AiTypeNameRecycleViewAdapter getAiTypeAdapter() {
        return aiTypeAdapter;
    }

    LanguageAdapter getLanguageAdapter() {
        return languageAdapter;
    }

    EditPreviewViewModel getViewModel() {
        return viewModel;
    }

    HAEAiDubbingEngine getDubbingEngine() {
        return dubbingEngine;
    }

    int getSelectedType() {
        return selectedType;
    }

    /**
     * Sets the working speaker without touching savedType.
     */
    void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    /**
     * Takes effect at the next buildConfig, that is the next audition, confirm or
     * applyConfig(null).
     */
    void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Read by the next loadSpeakers and setupStyleView calls.
     */
    void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * Replaces the list that onLanguageChanged indexes by position; loadSpeakers overwrites it
     * from the engine.
     */
    void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    void setLanguageDescs(List<String> languageDescs) {
        this.languageDescs = languageDescs;
    }

    String getLanguageDesc() {
        return languageDesc;
    }

    boolean isKeepPlaying() {
        return keepPlaying;
    }

    /**
     * Resets the audition controls, reporting progress 0 first if the engine is still alive.
     */
    void refreshAudition() {
        updateAuditionState();
    }

    void showTypePopupFor(List<AiDubbingSpeakerBean> aiAudioList) {
        showTypePopup(aiAudioList);
    }
}
