/*
 * Runs the audio clip editing screen. It creates or reopens an editor project, loads chosen audio
 * files into timeline lanes, and moves between the edit menu and its feature panels. onCreate
 * wires the views, three view models and a navigation graph built in code. It then calls
 * initEditor, which creates the editor from intent extras and hands its timeline to the view
 * models and LaneProvider, and finally bindListeners, which registers click handlers and LiveData
 * observers. Imported audio passes through loadSelectedAudios and reloadUIData into
 * appendAudiosToTimeline, and waveform thumbnails are built on a background thread. The static
 * dispatch methods give the separate listener, observer and runnable classes access to private
 * handlers.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.DraftCallback;
import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.IWaveFormCallback;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.WaveformManager;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsConstants;
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsVariables;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventImportAudio;
import com.huawei.hms.audioeditor.sdk.hianalytics.info.EventImportAudioInfo;
import com.huawei.hms.audioeditor.sdk.history.HistoryManager;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.lane.HAEEffectLane;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixFile;
import com.huawei.hms.audioeditor.sdk.store.file.bean.project.HAEDataProject;
import com.huawei.hms.audioeditor.sdk.util.CodecUtil;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.ClipFragmentNavigator;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.common.AudioEditorManager;
import com.huawei.hms.audioeditor.ui.common.BaseActivity;
import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ConfirmDialog;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LayoutPopupWindow;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;
import com.huawei.hms.audioeditor.ui.editor.menu.MenuItemManager;
import com.huawei.hms.audioeditor.ui.editor.menu.MenuViewModel;
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.Audio3dRemixPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioAccompanimentSeparationPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioBalancePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioCopyPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioEffectFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioFadeInOutPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSoundSeparationPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.LaneProvider;
import com.huawei.hms.audioeditor.ui.preview.PreviewUtils;
import com.huawei.hms.audioeditor.sdk.helper.ActivityIntents;
import app.player.SeekTimeRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/**
 * Audio clip editing activity.
 */
public class AudioClipsActivity extends BaseActivity {
    private static final String TAG = "AudioClipsFragment";

    /**
     * Preview fragment taken from the layout in onCreate; onDetachedFromWindow removes it again.
     */
    private EditPreviewFragment previewFragment;

    private EditPreviewViewModel editorViewModel;

    private ClipViewModel playbackViewModel;

    private LoadingIndicatorView loadingView;

    /**
     * Controller of the menu host fragment; onCreate builds its graph in code instead of loading
     * one from a resource.
     */
    private NavController navController;

    private MenuViewModel menuViewModel;

    /**
     * Last known playhead position, saved to the instance state bundle under "mCurrentTime" and
     * restored in onCreate; volatile, so a read sees the latest write from any thread.
     */
    private volatile long currentTime = 0;

    /**
     * Records the latest action type passed to handleActionType; no method in this class reads it
     * back.
     */
    private int lastActionType = 0;

    /**
     * True while preview playback runs; onTimeChanged scrolls the preview only while this is set.
     */
    private volatile boolean isPlaying = false;

    /**
     * Editor and its timeline are both replaced each time initEditor runs.
     */
    private HuaweiAudioEditor audioEditor;

    private HAETimeLine timeLine;

    /**
     * Empty means no draft was requested, which makes initEditor start a new project; after that
     * it holds the editor's own project id.
     */
    private String draftId = "";

    /**
     * Drives the exit path in exitEditor and whether onBackPressed asks for confirmation; stays
     * NOT_SAVE when the intent has no mode name or an unknown one.
     */
    private AudioEditorLaunchOption.DraftMode draftMode = AudioEditorLaunchOption.DraftMode.NOT_SAVE;

    /**
     * Audios to import; null means nothing was selected, which reloadUIData treats as a request to
     * rebuild the existing timeline rather than append.
     */
    private ArrayList<AudioInfo> selectedAudios;

    /**
     * Whether the timeline holds any asset; it enables the save button, gates export and decides
     * whether back shows the confirm dialog.
     */
    private boolean hasAudio = false;

    /**
     * Created in initEditor and used only for delayed seeks, so removeCallbacksAndMessages(null)
     * in seekTimeLine drops only pending seeks.
     */
    private Handler handler;

    /**
     * Wall-clock time of the last immediate seek; seekTimeLine measures forward seeks against it
     * to choose their delay.
     */
    private long lastSeekTimeMillis;

    /**
     * Target of the latest requested seek; a request below it counts as a backward seek and runs
     * at once.
     */
    private long lastSeekPosition;

    /**
     * Lane 0 after initEditor, later the lane that received the last appended audio.
     */
    private HAEAudioLane audioLane;

    /**
     * Sized to the number of paths in generateWaveThumbnails and handed to WaveformManager
     * together with waveFormCallback.
     */
    private CountDownLatch waveformLatch;

    /**
     * Root layout that anchors the text-to-audio popup at the bottom of the screen.
     */
    private ConstraintLayout rootLayout;

    private ImageView backButton;

    private TextView saveButton;

    /**
     * Guards showLoading so repeated calls show the indicator once until hideLoading resets it.
     */
    private boolean loadingShown = false;

    /**
     * Indicator inside the text-to-audio popup; set by showIndicator and hidden and cleared when
     * the popup is dismissed.
     */
    private LoadingIndicatorView indicatorView;

    /**
     * Replaced only when no popup is showing, so at most one text-to-audio popup is visible at a
     * time.
     */
    private LayoutPopupWindow textToAudioPopup;

    private ImageView laneHeadView;

    private ImageView wavePreviewView;

    /**
     * Cancelled and cleared by hideLoading whenever it is set.
     */
    private AlertDialog currentDialog;

    /**
     * waveform callback listener
     */
    IWaveFormCallback waveFormCallback = new AudioWaveFormListener(this);

    /**
     * Only lanes whose asset list is non-empty count as used. Example: 7 used lanes give 3; 2 used
     * lanes give 8, which is cut to 5. With more than 10 used lanes the result is negative, and
     * loops bounded by it run zero times.
     */
    private int getAvailableLaneCount() {
        int hasAudioLaneCount = 0;
        List<HAEAudioLane> audioLanes = editorViewModel.getTimeLine().getAllAudioLane();
        for (HAEAudioLane lane : audioLanes) {
            if (lane.getAssets().size() > 0) {
                hasAudioLaneCount++;
            }
        }
        // free lanes out of 10, at most 5 per import
        int audioLaneCount = 10 - hasAudioLaneCount;
        return audioLaneCount > 5 ? 5 : audioLaneCount;
    }

    /**
     * Adds each selected audio to its own empty lane at the timeline's current playhead. The count
     * is bounded by both the lane budget and a limit of 100 assets for the whole project: with 98
     * existing assets and 5 free lanes, only 2 entries are processed. The bound counts list
     * positions, so a null entry still uses up one slot. The last asset imported successfully
     * becomes the selection.
     */
    private void appendAudiosToTimeline() {
        int laneCount = getAvailableLaneCount();

        int availableAssetCount = 100 - editorViewModel.collectAssets().size();
        int availableLaneCount = Math.min(laneCount, availableAssetCount);

        HAEAsset lastAudioAsset = null;
        for (int i = 0; i < selectedAudios.size() && i < availableLaneCount; i++) {
            AudioInfo audioInfo = selectedAudios.get(i);
            if (audioInfo == null) {
                continue;
            }
            String audioPath = audioInfo.getAudioPath();

            // Paths FileUtil does not accept as containing audio are skipped without a log line or
            // the failure runnable.
            if (FileUtil.isContainsAudio(audioPath)) {
                // Each accepted path takes a fresh lane from LaneProvider, so several imports
                // stack in parallel lanes that all start at the same time instead of queueing on
                // one lane.
                audioLane = LaneProvider.getInstance().getOrCreateEmptyLane();
                HAEAudioAsset audioAsset = audioLane.appendAudioAsset(audioPath, timeLine.getCurrentTime());

                // An import counts only if the SDK returned an asset and its file exists on disk;
                // only then is the import analytics event posted, with result detail "0".
                if (null != audioAsset && new File(audioAsset.getPath()).exists()) {
                    audioAsset.setAudioName(audioInfo.getAudioName());

                    EventImportAudioInfo eventInfo = new EventImportAudioInfo();
                    eventInfo.setAudioFormat(FileUtil.getFileExtensionName(audioInfo.getAudioPath()));
                    eventInfo.setSampleRate(audioAsset.getSampleRate());
                    eventInfo.setChannelCount(audioAsset.getChannelCount());
                    eventInfo.setBitDepth(audioAsset.getBitDepth());
                    eventInfo.setResultDetail("0");
                    HianalyticsEventImportAudio.postEvent(eventInfo);

                    lastAudioAsset = audioAsset;
                } else {
                    // On failure, DelayedActionRunnable with tag 1 goes through runOnUiThread,
                    // which runs it at once on the UI thread and otherwise posts it there.
                    runOnUiThread(new DelayedActionRunnable(this, 1));
                    SmartLog.e(TAG, "append to timeline failed");
                }
            }
        }
        // The selection points at the last imported asset, while lane index 1 is selected
        // whichever lane received that asset.
        if (null != lastAudioAsset) {
            editorViewModel.setSelectedAssetUuid(lastAudioAsset.getUuid());
            editorViewModel.setSelectedLaneIndex(1);
        }
    }

    /**
     * Each ClickActionListener and LiveDataObserver receives this activity plus an integer that
     * tells it apart from the others of its class. The observers are bound to this activity's
     * lifecycle, so LiveData removes them when it is destroyed.
     */
    private void bindListeners() {
        laneHeadView.setOnClickListener(new ClickActionListener(this, 0));

        wavePreviewView.setOnClickListener(new ClickActionListener(this, 1));

        // Back and save clicks are wrapped in OnClickRepeatedListener; back passes 100, while save
        // uses that class's default.
        backButton.setOnClickListener(new OnClickRepeatedListener(new ClickActionListener(this, 2), 100));

        // Added without a lifecycle owner, so this back callback stays registered until it is
        // removed explicitly.
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, true));

        // save button listener
        saveButton.setOnClickListener(new OnClickRepeatedListener(new ClickActionListener(this, 3)));

        editorViewModel.getDurationLive().observe(this, new LiveDataObserver(this, 3));

        playbackViewModel.getPlayingLive().observe(this, new LiveDataObserver(this, 4));

        playbackViewModel.getTimeLive().observe(this, new LiveDataObserver(this, 5));

        // state change
        playbackViewModel.getStateLive().observe(this, new LiveDataObserver(this, 6));

        editorViewModel.getSelectedLaneIndexLive().observe(this, new LiveDataObserver(this, 7));

        editorViewModel.getAssetListLive().observe(this, new LiveDataObserver(this, 8));

        editorViewModel.getLoadingLive().observe(this, new LiveDataObserver(this, 0));

        editorViewModel.getProgressLive().observe(this, new LiveDataObserver(this, 1));

        editorViewModel.getLabelLive().observe(this, new LiveDataObserver(this, 2));
    }

    /**
     * Reads the launch intent, creates or reopens the editor project, and shares its timeline with
     * the view models and LaneProvider. It runs from onCreate and again from
     * onRestoreInstanceState, creating a new editor each time. It relies on the view models and
     * saveButton already being set by onCreate. An empty draft id starts a new project; a draft id
     * with no stored project data also starts a new one, after error 9002 is reported to the
     * launch callback.
     */
    private void initEditor() {
        mContext = this;
        // Handler bound to the looper of the calling thread, which is the main thread when this
        // runs from lifecycle methods; seekTimeLine posts its delayed seeks here.
        handler = new Handler();
        // Starting the throttle clock here means a forward seek within 10 ms after setup is
        // delayed rather than run at once.
        lastSeekTimeMillis = System.currentTimeMillis();

        Intent caller = getIntent();
        if (caller != null) {
            // An exception while reading extras is logged and leaves the earlier values of
            // selectedAudios, draftId and draftMode in place.
            try {
                selectedAudios = caller.getParcelableArrayListExtra("select_result");
                if (!CommonUtils.isBlank(caller.getStringExtra("draftId"))) {
                    draftId = caller.getStringExtra("draftId");
                }
                String modeStr = caller.getStringExtra("draftMode");
                AudioEditorLaunchOption.DraftMode tmpMode = AudioEditorLaunchOption.DraftMode.NOT_SAVE;
                if (modeStr != null && !modeStr.isEmpty()) {
                    // Mode names must match an enum constant's name exactly; any other text keeps
                    // NOT_SAVE.
                    for (AudioEditorLaunchOption.DraftMode mode : AudioEditorLaunchOption.DraftMode.values()) {
                        if (mode.name().equals(modeStr)) {
                            tmpMode = mode;
                            break;
                        }
                    }
                } else {
                    SmartLog.e(TAG, "draft mode is empty");
                }
                draftMode = tmpMode;
            } catch (Exception exception) {
                SmartLog.w(TAG, "getExtra Fail : " + exception.getMessage());
            }
        }
        SmartLog.i(TAG, "get Intent projectId is " + draftId);

        boolean isNewProject = false;

        if (TextUtils.isEmpty(draftId)) {
            audioEditor = HuaweiAudioEditor.create(mContext);
            isNewProject = true;
        } else {
            audioEditor = HuaweiAudioEditor.create(mContext, draftId);

            // When the draft's stored project is absent, the intent's plain path list becomes the
            // import source and the project is treated as new.
            HAEDataProject projectData = audioEditor.getProjectData(draftId);
            if (projectData == null) {
                AudioEditorManager.getInstance().getLaunchCallback().onFailed(9002, "draft id not exist");
                loadSelectedAudios(caller);
                isNewProject = true;
            }
        }

        // initEnvironment runs before getTimeLine, and every consumer below receives that same
        // timeline instance.
        audioEditor.initEnvironment();
        timeLine = audioEditor.getTimeLine();
        playbackViewModel.setEditor(audioEditor);
        LaneProvider.getInstance().setTimeLine(timeLine);

        editorViewModel.setTimeLine(timeLine);
        editorViewModel.setEditor(audioEditor);
        menuViewModel.setEditorViewModel(editorViewModel);
        menuViewModel.setClipViewModel(playbackViewModel);

        if (!isNewProject) {
            HAEDataProject audioDraftData = audioEditor.getProjectData(draftId);
            if (audioDraftData != null) {
                audioEditor.restoreProject(audioDraftData);
            }
        } else {
            // For a new project the draft id becomes the editor's own project id, which later
            // saves, deletes and instance-state saves all refer to.
            this.draftId = audioEditor.getProjectId();
        }

        audioLane = timeLine.getAudioLane(0);
        editorViewModel.setSelectedLane(audioLane);

        // For a restored draft, the "select_result" extra is overwritten with an empty string, and
        // DelayedActionRunnable with tag 0 is posted after 50 ms.
        if (!isNewProject) {
            caller.putExtra("select_result", "");
            new Handler().postDelayed(new DelayedActionRunnable(this, 0), 50);
        } else {
            // A new project with no selection waits for an import, with hasAudio false and the
            // save button disabled.
            if (null == selectedAudios) {
                SmartLog.d(TAG, "no audios,need import.");
                hasAudio = false;
                saveButton.setEnabled(false);
            } else {
                // Otherwise the launch intent is passed to reloadUIData, which imports from it.
                reloadUIData(caller);
            }
        }
    }

    /**
     * Remembers the playhead position and marks playback as stopped in the clip view model.
     */
    private void saveCurrentTime() {
        currentTime = timeLine.getCurrentTime();
        playbackViewModel.setPlaying(false);
    }

    /**
     * Reached only through dispatchParseError.
     */
    private void showParseError() {
        ToastHelper.makeText(AudioClipsActivity.this, getResources().getString(R.string.tip_error_parses)).show();
    }

    /**
     * Leaves the editor only from the main level of the edit menu; anywhere else it falls back to
     * the base back handling. In SAVE_DRAFT mode the project is saved if the timeline has assets,
     * and a stored project is deleted if the timeline is empty. In any other mode the waveform
     * thumbnail cache for the current paths is cleared. The editor is then stopped and the
     * activity finishes.
     */
    private void exitEditor() {
        if (this.navController.getCurrentDestination().getId()
            == com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment && this.menuViewModel.menuState.getValue()
            == MenuItemManager.MenuCategory.FIRST_MAIN) {
            ArrayList<String> videoPaths = new ArrayList<>();
            collectAssetPaths(videoPaths);
            if (videoPaths.size() > 0 && draftMode == AudioEditorLaunchOption.DraftMode.SAVE_DRAFT) {
                this.audioEditor.saveProject(AudioEditorManager.getInstance().getLaunchCallback());
            } else if (videoPaths.size() == 0 && draftMode == AudioEditorLaunchOption.DraftMode.SAVE_DRAFT) {
                if (this.audioEditor.getProjectData(this.draftId) != null) {
                    ArrayList<String> projectIds = new ArrayList<>();
                    projectIds.add(this.audioEditor.getProjectId());
                    HuaweiAudioEditor.deleteProject(projectIds, new ErrorLogCallback(this));
                }
            } else {
                WaveformManager.getInstance().cleanWaveThumbnailCache(videoPaths);
            }
            if (null != this.audioEditor) {
                this.audioEditor.stopEditor();
            }
            assert this.audioEditor != null;
            AudioClipsActivity.this.finish();
        } else {
            // Calls the base class version, so this class's own panel and dialog handling in
            // onBackPressed does not run again here.
            super.onBackPressed();
        }
    }

    /**
     * show loading
     */
    public void showLoading() {
        if (loadingShown) {
            return;
        }
        loadingShown = true;
        loadingView.show();
    }

    /**
     * Touches go to the window's view hierarchy first; only events it does not consume reach the
     * base implementation.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Handles the result of chooseAudio, which uses request code 1002. Result code 200 imports
     * from the returned intent. Any other result reloads with no data, which finishes the activity
     * if the timeline is empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1002 == requestCode) {
            if (resultCode == 200) {
                reloadUIData(data);
            } else {
                Intent intent = null;
                reloadUIData(intent);
            }
        }
    }

    /**
     * Handles back from the innermost level outwards. With no destination it finishes at once. A
     * submenu returns to the main menu and clears the selected asset. The material search panel
     * returns to the material panel. Any other panel returns to the edit menu unless loading is in
     * progress. At the menu's main level it asks for confirmation when drafts are not saved and
     * audio exists, and otherwise exits.
     */
    @Override
    public void onBackPressed() {
        if (navController.getCurrentDestination() == null) {
            finish();
            return;
        }
        if (navController.getCurrentDestination().getId() == com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment
            && menuViewModel.menuState.getValue() != MenuItemManager.MenuCategory.FIRST_MAIN) {
            // updateMenuState(0) posts FIRST_MAIN, because only action type 1 can select the edit
            // submenu.
            updateMenuState(0);
            editorViewModel.setSelectedAssetUuid("");
            return;
        }
        if (navController.getCurrentDestination().getId()
            == com.huawei.hms.audioeditor.ui.R.id.audioMaterialSearchPanelFragment) {
            navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioMaterialPanelFragment);
            return;
        }
        // A destination counts as a panel when its label contains "Panel"; each panel label string
        // passed in onCreate contains that word, while the menu's does not.
        if (navController.getCurrentDestination().getLabel().toString().contains("Panel")) {
            // While loading is reported, back inside a panel does nothing and the panel stays
            // open.
            if (editorViewModel.getLoadingLive() != null && !editorViewModel.getLoadingLive().getValue()) {
                navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment);
            }
            return;
        }
        if (audioEditor != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getResources().getString(R.string.select_to_export),
                new ConfirmCallback(this));
            if (draftMode == AudioEditorLaunchOption.DraftMode.NOT_SAVE && hasAudio) {
                confirmDialog.setCancelable(true);
                confirmDialog.show(getSupportFragmentManager(), "confirmDialog");
            } else {
                exitEditor();
            }
        }
    }

    /**
     * Sets up views and view models, builds the navigation graph in code, then calls initEditor
     * and only afterwards bindListeners, so observers are attached after the editor and timeline
     * have been handed to the view models.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_audio_clips);
        if (null != savedInstanceState) {
            // Reads the playhead that onSaveInstanceState stored under the same key.
            currentTime = savedInstanceState.getLong("mCurrentTime");
        }
        AudioEditorManager.getInstance().attachContext(mContext);

        rootLayout = findViewById(R.id.cl_father);
        backButton = findViewById(R.id.iv_back);
        saveButton = findViewById(R.id.tv_save);
        // Upper-cases with Locale.ROOT so the result does not change with the device language.
        saveButton.setText(saveButton.getText().toString().toUpperCase(Locale.ROOT));
        laneHeadView = findViewById(R.id.lane_head);
        wavePreviewView = findViewById(R.id.wave_preview);
        previewFragment =
            (EditPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.id_edit_play_fragment);
        // playback model
        playbackViewModel = new ViewModelProvider(this, mFactory).get(ClipViewModel.class);

        // edit model
        editorViewModel = new ViewModelProvider(this, mFactory).get(EditPreviewViewModel.class);

        // menu item fragment
        menuViewModel = new ViewModelProvider(this).get(MenuViewModel.class);
        loadingView = findViewById(R.id.loading_view);
        // navigation
        final Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.audio_menu_item_fragment);
        navController = NavHostFragment.findNavController(navHostFragment);
        // The ClipFragmentNavigator is registered in the navigator provider, and every destination
        // below is created from it.
        final FragmentNavigator fragmentNavigator = new ClipFragmentNavigator(this,
            navHostFragment.getChildFragmentManager(), navHostFragment.getId());
        final NavigatorProvider navigatorProvider = navController.getNavigatorProvider();
        navigatorProvider.addNavigator(fragmentNavigator);
        final NavGraph navGraph = new NavGraph(new NavGraphNavigator(navigatorProvider));

        // Each destination pairs an id with a fragment class and a label string. Every panel
        // destination also gets an action id that leads to itself. The menu destination gets no
        // action and becomes the start destination.
        final FragmentNavigator.Destination mainDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(mainDestination, com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment,
            AudioEditMenuFragment.class, "AudioEditMenuFragment");
        navGraph.addDestination(mainDestination);

        final FragmentNavigator.Destination recordNiaDialogNavDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(recordNiaDialogNavDestination, R.id.audioRecorderPanelFragment,
            AudioRecorderPanelFragment.class, "AudioRecorderPanelFragment");
        recordNiaDialogNavDestination.putAction(R.id.action_audioEditMenuFragment_to_audioRecorderPanelFragment, R.id.audioRecorderPanelFragment);
        navGraph.addDestination(recordNiaDialogNavDestination);

        final FragmentNavigator.Destination inOutDialogNavDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(inOutDialogNavDestination, R.id.audioFadeInOutPanelFragment,
            AudioFadeInOutPanelFragment.class, "AudioFadeInOutPanelFragment");
        inOutDialogNavDestination.putAction(R.id.action_audioEditMenuFragment_to_audioFadeInOutPanelFragment, R.id.audioFadeInOutPanelFragment);
        navGraph.addDestination(inOutDialogNavDestination);

        final FragmentNavigator.Destination speedDialogNavDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(speedDialogNavDestination, R.id.audioVolumeSpeedPanelFragment,
            AudioVolumeSpeedPanelFragment.class, "AudioVolumeSpeedPanelFragment");
        speedDialogNavDestination.putAction(R.id.action_audioEditMenuFragment_to_audioVolumeSpeedPanelFragment, R.id.audioVolumeSpeedPanelFragment);
        navGraph.addDestination(speedDialogNavDestination);

        final FragmentNavigator.Destination balanceDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(balanceDestination, R.id.audioBalancePanelFragment,
            AudioBalancePanelFragment.class, "audioBalancePanelFragment");
        balanceDestination.putAction(R.id.action_audioEditMenuFragment_to_audioBalancePanelFragment, R.id.audioBalancePanelFragment);
        navGraph.addDestination(balanceDestination);

        final FragmentNavigator.Destination voiceDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(voiceDestination, R.id.audioVoiceChangeFragment,
            AudioVoiceChangeFragment.class, "audioVoiceChangePanelFragment");
        voiceDestination.putAction(R.id.action_audioEditMenuFragment_to_audioVoiceChangeFragment, R.id.audioVoiceChangeFragment);
        navGraph.addDestination(voiceDestination);

        final FragmentNavigator.Destination audioCopyDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(audioCopyDestination, R.id.audioCopyPanelFragment,
            AudioCopyPanelFragment.class, "audioCopyPanelFragment");
        audioCopyDestination.putAction(R.id.action_audioEditMenuFragment_to_audioCopyPanelFragment, R.id.audioCopyPanelFragment);
        navGraph.addDestination(audioCopyDestination);

        final FragmentNavigator.Destination audioVolumeDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(audioVolumeDestination, R.id.audioVolumePanelFragment,
            AudioVolumePanelFragment.class, "audioVolumePanelFragment");
        audioVolumeDestination.putAction(R.id.action_audioEditMenuFragment_to_audioVolumePanelFragment, R.id.audioVolumePanelFragment);
        navGraph.addDestination(audioVolumeDestination);

        final FragmentNavigator.Destination audioSpaceRenderDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(audioSpaceRenderDestination, R.id.audioSpaceRenderPanelFragment,
            AudioSpaceRenderPanelFragment.class, "audioSpaceRenderPanelFragment");
        audioSpaceRenderDestination.putAction(R.id.action_audioEditMenuFragment_to_audioSpaceRenderPanelFragment, R.id.audioSpaceRenderPanelFragment);
        navGraph.addDestination(audioSpaceRenderDestination);

        final FragmentNavigator.Destination audioTextToSpeechDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(audioTextToSpeechDestination, R.id.audioTextToSpeechPanelFragment,
            AudioTextToSpeechPanelFragment.class, "audioTextToSpeechPanelFragment");
        audioTextToSpeechDestination.putAction(R.id.action_audioEditMenuFragment_to_audioTextToSpeechPanelFragment, R.id.audioTextToSpeechPanelFragment);
        navGraph.addDestination(audioTextToSpeechDestination);

        final FragmentNavigator.Destination audioSoundSeparationDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(audioSoundSeparationDestination, R.id.audioSoundSeparationPanelFragment,
            AudioSoundSeparationPanelFragment.class, "audioSoundSeparationPanelFragment");
        audioSoundSeparationDestination.putAction(R.id.action_audioEditMenuFragment_to_audioSoundSeparationPanelFragment, R.id.audioSoundSeparationPanelFragment);
        navGraph.addDestination(audioSoundSeparationDestination);

        final FragmentNavigator.Destination audio3dRemixDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(audio3dRemixDestination, R.id.audio3dRemixFragment,
            Audio3dRemixPanelFragment.class, "audio3dRemixPanelFragment");
        audio3dRemixDestination.putAction(R.id.action_audioEditMenuFragment_to_audioRemixPanelFragment, R.id.audio3dRemixFragment);
        navGraph.addDestination(audio3dRemixDestination);

        final FragmentNavigator.Destination audioAccompanimentSeparationDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(audioAccompanimentSeparationDestination, R.id.audioAccompanimentSeparation,
            AudioAccompanimentSeparationPanelFragment.class, "audioAccompanimentSeparationPanelFragment");
        audioAccompanimentSeparationDestination.putAction(R.id.action_audioEditMenuFragment_to_audioAccompanimentSeparation, R.id.audioAccompanimentSeparation);
        navGraph.addDestination(audioAccompanimentSeparationDestination);

        final FragmentNavigator.Destination soundEffectPanelFragmentDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(soundEffectPanelFragmentDestination, R.id.soundEffectPanelFragment,
            SoundEffectPanelFragment.class, "soundEffectPanelFragment");
        soundEffectPanelFragmentDestination.putAction(R.id.action_audioEditMenuFragment_to_soundEffectPanelFragment, R.id.soundEffectPanelFragment);
        navGraph.addDestination(soundEffectPanelFragmentDestination);

        final FragmentNavigator.Destination musicMaterialNavDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(musicMaterialNavDestination, R.id.audioMaterialPanelFragment,
            AudioMaterialPanelFragment.class, "AudioMaterialPanelFragment");
        musicMaterialNavDestination.putAction(R.id.action_audioEditMenuFragment_to_audioMaterialPanelFragment, R.id.audioMaterialPanelFragment);
        navGraph.addDestination(musicMaterialNavDestination);

        final FragmentNavigator.Destination audioMaterialSearchDestination = fragmentNavigator.createDestination();
        PreviewUtils.configureDestination(audioMaterialSearchDestination, R.id.audioMaterialSearchPanelFragment,
            AudioMaterialSearchPanelFragment.class, "audioMaterialSearchPanelFragment");
        audioMaterialSearchDestination.putAction(R.id.action_audioEditMenuFragment_to_audioMaterialSearchPanelFragment, R.id.audioMaterialSearchPanelFragment);
        navGraph.addDestination(audioMaterialSearchDestination);

        final FragmentNavigator.Destination audioEffectDestination = fragmentNavigator.createDestination();
        // The effect panel reuses the search panel's label string; it still contains "Panel", so
        // onBackPressed treats it as a panel.
        PreviewUtils.configureDestination(audioEffectDestination, R.id.audioEffectFragment,
            AudioEffectFragment.class, "audioMaterialSearchPanelFragment");
        audioEffectDestination.putAction(R.id.action_audioEditMenuFragment_to_audioEffectFragment, R.id.audioEffectFragment);
        navGraph.addDestination(audioEffectDestination);

        // The edit menu is the start destination, and onBackPressed and updateMenuState treat it
        // as the root.
        navGraph.setStartDestination(com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment);
        navController.setGraph(navGraph);

        // init accessibility descriptor
        String doubleClickText = getResources().getString(R.string.accessibility_clickable);
        // Both toggle views share the same "clickable" accessibility text, each through its own
        // delegate.
        laneHeadView.setAccessibilityDelegate(new TrackHeadAccessibilityDelegate(this, doubleClickText));
        wavePreviewView.setAccessibilityDelegate(new ThumbAccessibilityDelegate(this, doubleClickText));

        // initEditor needs the view models, saveButton and navigation set up above, so it cannot
        // move earlier.
        initEditor();
        // Analytics are tagged as coming from the UI SDK while this screen exists; onDestroy
        // switches the tag back to HA_SDK.
        HianalyticsVariables.setSdkType(HianalyticsConstants.HaSdkType.HA_UISDK);
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the 3D remix file cache on destroy and logs whether the clearing succeeded.
        final boolean isClear = HAE3DRemixFile.getInstance().clearCache(getApplication());
        SmartLog.i(TAG, "isClear: " + isClear);
        HianalyticsVariables.setSdkType(HianalyticsConstants.HaSdkType.HA_SDK);
    }

    /**
     * Removes the preview and navigation host fragments once the window detaches;
     * commitAllowingStateLoss is used because instance state may already have been saved by then.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (previewFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(previewFragment).commitAllowingStateLoss();
        }
        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(
            R.id.audio_menu_item_fragment);
        if (navHostFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(navHostFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Saves the project whenever the timeline has any asset, whatever the draft mode; an empty
     * timeline is not saved.
     */
    @Override
    public void onPause() {
        super.onPause();
        ArrayList<String> videoPaths = new ArrayList<>();
        collectAssetPaths(videoPaths);
        if (videoPaths.size() > 0) {
            audioEditor.saveProject(AudioEditorManager.getInstance().getLaunchCallback());
        }
    }

    /**
     * On recreation this runs after onCreate, so initEditor is called a second time, now with the
     * draft id saved in onSaveInstanceState.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // restore draft id
        draftId = savedInstanceState.getString("draftId");
        initEditor();
    }

    /**
     * Stores the playhead and the editor's current project id before calling super.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putLong("mCurrentTime", currentTime);
        // save draft data
        outState.putString("draftId", audioEditor.getProjectId());
        super.onSaveInstanceState(outState);
    }

    /**
     * Blocks the calling thread until the latch handed to WaveformManager reaches zero. The latch
     * starts at the number of paths, so an empty list returns at once. For this reason
     * reloadUIData runs it on a new thread. Interruption is logged, and the method then returns
     * without waiting further.
     */
    private void generateWaveThumbnails(List data) {
        waveformLatch = new CountDownLatch(data.size());
        WaveformManager.getInstance().generateWaveThumbnailCache(data, waveformLatch, waveFormCallback);
        try {
            waveformLatch.await();
            SmartLog.i(TAG, "all the audio data load complete");
        } catch (InterruptedException e) {
            SmartLog.e(TAG, "got exception " + e.getMessage());
        }
    }

    /**
     * Has the edit view model update its start time from the editor.
     */
    private void attachEditor() {
        editorViewModel.updateStartTime(audioEditor);
    }

    /**
     * hide loading
     */
    public void hideLoading() {
        // Besides hiding the indicator, this cancels any dialog held in currentDialog.
        loadingShown = false;
        loadingView.hide();

        if (currentDialog != null) {
            currentDialog.cancel();
            currentDialog = null;
        }
    }

    private void loadSelectedAudios(Intent data) {
        ArrayList<String> cpDataList = null;
        try {
            if (data != null) {
                cpDataList = data.getStringArrayListExtra("audio_path_list");
            }
        } catch (Exception exception) {
            SmartLog.w(TAG, "getCpDataList : " + exception.getMessage());
        }
        if (cpDataList != null) {
            selectedAudios = new ArrayList<>();
            for (String path : cpDataList) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                AudioInfo audioInfo = new AudioInfo(path);

                if (ActivityIntents.fileExists(path)) {
                    audioInfo.setAudioName(FileUtil.getFileName(path) + "." + FileUtil.getFileExtensionName(path));
                    selectedAudios.add(audioInfo);
                }
            }
            if (selectedAudios.size() == 0) {
                ToastHelper.makeText(AudioClipsActivity.this, getResources().getString(R.string.failed_import_file),
                    0).show();
            }
        }
    }

    /**
     * Opens the export screen only when the timeline has audio.
     */
    private void onExportClick(View view) {
        if (hasAudio) {
            Intent intent = new Intent(AudioClipsActivity.this, AudioExportActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Looks up the indicator inside the given view, keeps it so onLoadingStateChanged can hide it
     * later, and shows it.
     */
    private void showIndicator(View view) {
        indicatorView = view.findViewById(R.id.indicator);
        indicatorView.show();
    }

    /**
     * Reloads after an import. With no intent it finishes the activity if the timeline is empty
     * and otherwise keeps the current state. With an intent it reads "select_result" and then lets
     * loadSelectedAudios override it from "audio_path_list". It validates up to the lane budget
     * and then either appends the new audios or, with no selection, rebuilds the timeline from the
     * stored draft. It then refreshes the view models and builds thumbnails on a background
     * thread.
     */
    private void reloadUIData(Intent data) {
        if (data == null) {
            ArrayList<String> allPaths = new ArrayList<>();
            collectAssetPaths(allPaths);
            if (allPaths.size() == 0) {
                finish();
            }
            return;
        }

        try {
            // An exception here is logged and leaves the previous selection in place.
            selectedAudios = data.getParcelableArrayListExtra("select_result");
        } catch (Exception exception) {
            SmartLog.w(TAG, "reloadUIData : " + exception.getMessage());
        }
        loadSelectedAudios(data);
        ArrayList<String> audioPaths = new ArrayList<>();
        // Validation uses the lane budget alone; appendAudiosToTimeline also applies the 100-asset
        // cap, so a path can pass validation here and still not be appended.
        int laneCount = getAvailableLaneCount();
        if (null == selectedAudios) {
            // Without a selection, the paths already on the timeline are used, which leads to the
            // rebuild branch below.
            collectAssetPaths(audioPaths);
        } else {
            String audioPath;
            for (int i = 0; i < selectedAudios.size() && i < laneCount; i++) {
                AudioInfo audioInfo = selectedAudios.get(i);
                if (audioInfo == null) {
                    continue;
                }
                audioPath = audioInfo.getAudioPath();
                // Invalid paths are reported to the launch callback. An existing file of a valid
                // type whose verification returns -3002 gets code 8008 with "unsupported audio
                // format" and a toast. Every other invalid path gets 2003 with "invalid path" and
                // no toast; for example, a file that does not exist makes fileExists false, which
                // gives 2003.
                if (WaveformManager.getInstance().isValidAudio(audioPath)) {
                    audioPaths.add(audioPath);
                } else {
                    boolean fileExists = CodecUtil.checkFileExist(audioPath);
                    String errorMsg = "invalid path";
                    int errorCode;
                    if (fileExists && CodecUtil.isValidFileType(audioPath)) {
                        final int audioResult = CodecUtil.verificationAudio(audioPath);
                        errorCode = audioResult == -3002 ? 8008 : 2003;
                        if (errorCode != 2003) {
                            errorMsg = "unsupported audio format";
                        }
                    } else {
                        errorCode = 2003;
                    }
                    if (errorCode != 2003) {
                        ToastHelper.makeText(AudioClipsActivity.this,
                            getResources().getString(R.string.unsupported_audio), 0).show();
                    }
                    if (AudioEditorManager.getInstance().getLaunchCallback() != null) {
                        AudioEditorManager.getInstance().getLaunchCallback().onFailed(errorCode, errorMsg);
                    }
                }
            }
        }
        // With nothing valid to add or rebuild, there is no refresh and no thumbnail work.
        if (audioPaths.size() == 0) {
            return;
        }
        if (null != selectedAudios) {
            appendAudiosToTimeline();
        } else {
            // The rebuild empties every lane and effect lane, removes the audio lanes, restores
            // the stored draft, seeks to 0 and clears history, so the timeline matches the saved
            // project.
            List<HAEAudioLane> audioLanes = timeLine.getAllAudioLane();
            // remove assets and audio lanes
            for (HAEAudioLane originLane : audioLanes) {
                originLane.removeAllAssets();
            }

            // remove effects
            List<HAEEffectLane> effectLanes = timeLine.getAllEffectLane();
            for (HAEEffectLane effectLane : effectLanes) {
                effectLane.removeAllEffects();
            }
            // Lanes are removed by the index each one reports at removal time, after all their
            // assets are gone.
            for (HAELane lane : audioLanes) {
                timeLine.removeAudioLane(lane.getIndex());
            }
            HAEDataProject audioDraftData = audioEditor.getProjectData(draftId);
            if (audioDraftData != null) {
                audioEditor.restoreProject(audioDraftData);
            }
            audioEditor.seekTimeLine(0);
            HistoryManager.getInstance().clearHistory();
        }
        // Updating timeline
        editorViewModel.updateZoomLevel();
        editorViewModel.updateTrackData();
        editorViewModel.refreshAssetList();

        // generate waveform thumbnails off the UI thread
        new Thread(() -> generateWaveThumbnails(audioPaths)).start();
    }

    /**
     * Sends the back button click through onBackPressed, so it gets the same menu, panel and
     * confirmation handling.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Stores the playing flag and passes it to the preview fragment's timeline pause setting.
     */
    private void applyPreviewPlaying(Boolean playing) {
        isPlaying = playing;
        previewFragment.setTimelinePaused(playing);
    }

    /**
     * pause time line
     */
    public void pauseTimeLine() {
        // Besides pausing the editor, this clears the playing flag in the clip view model.
        audioEditor.pauseTimeLine();
        playbackViewModel.setPlaying(false);
    }

    /**
     * Resets the throttle clock before seeking at once, so a forward seek that arrives within the
     * next 10 ms is delayed.
     */
    private void restartSeek(long newTime) {
        lastSeekTimeMillis = System.currentTimeMillis();
        seekPlayback(newTime);
    }

    /**
     * choose audio action
     */
    public void chooseAudio() {
        // Sends an implicit intent limited to this app's package; the result arrives in
        // onActivityResult under request code 1002. If no activity handles it, an error is only
        // logged.
        try {
            Intent intent = new Intent();
            intent.setAction("com.huawei.hms.audioeditor.chooseaudio");
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException exception) {
            SmartLog.e(TAG, "can't find the choose audio activity");
        }
    }

    /**
     * Appends each distinct asset path from all audio lanes to the caller's list, skipping lanes
     * with null or empty asset lists. Paths already in the list, including ones the caller put
     * there, are not added again. Nothing is added when the editor, its timeline or the list is
     * null.
     */
    private void collectAssetPaths(List<String> paths) {
        if (null == audioEditor || null == audioEditor.getTimeLine() || paths == null) {
            return;
        }
        List<HAEAudioLane> audioLanes = audioEditor.getTimeLine().getAllAudioLane();
        if (audioLanes.size() == 0) {
            return;
        }
        for (HAEAudioLane lane : audioLanes) {
            List<HAEAsset> assetList = lane.getAssets();
            if (null == assetList || assetList.size() == 0) {
                continue;
            }
            for (HAEAsset asset : assetList) {
                if (!paths.contains(asset.getPath())) {
                    paths.add(asset.getPath());
                }
            }
        }
    }

    /**
     * When the enabled state is true, this shows the "show" icon, marks the view selected and
     * disables; a false or null state does the reverse.
     */
    private void toggleLaneHead(View view) {
        if (editorViewModel.getEnabledLive().getValue() != null && editorViewModel.getEnabledLive().getValue()) {
            laneHeadView.setImageDrawable(getResources().getDrawable(R.drawable.lane_head_show));
            laneHeadView.setSelected(true);
            editorViewModel.setEnabledState(false);
        } else {
            laneHeadView.setImageDrawable(getResources().getDrawable(R.drawable.lane_head_hide));
            editorViewModel.setEnabledState(true);
            laneHeadView.setSelected(false);
        }
    }

    /**
     * Forwards the new time to the clip view model and, when a timeline exists, also sets the
     * timeline's current time as the playback time.
     */
    private void updateTimeLinePosition(Long time) {
        playbackViewModel.setTime(time);
        if (timeLine != null) {
            playbackViewModel.setPlaybackTime(timeLine.getCurrentTime());
        }
    }

    private void setPreviewPlaying(Boolean playing) {
        isPlaying = playing;
        previewFragment.setTimelinePaused(playing);
    }

    /**
     * Remembers the action type and updates the edit menu for it.
     */
    private void handleActionType(Integer actionType) {
        lastActionType = actionType;
        updateMenuState(actionType);
    }

    /**
     * Same toggle pattern for waveform visibility; a null value counts as not visible.
     */
    private void toggleWavePreview(View view) {
        if (editorViewModel.getVisibleLive().getValue() != null && editorViewModel.getVisibleLive().getValue()) {
            wavePreviewView.setImageDrawable(getResources().getDrawable(R.drawable.wave_preview_show));
            editorViewModel.setVisibleState(false);
            wavePreviewView.setSelected(true);
        } else {
            wavePreviewView.setImageDrawable(getResources().getDrawable(R.drawable.wave_preview_hide));
            editorViewModel.setVisibleState(true);
            wavePreviewView.setSelected(false);
        }
    }

    /**
     * Receives the confirm dialog's choice: true opens export, false exits through exitEditor.
     */
    private void openExportOrExit(boolean exportButton) {
        if (exportButton) {
            startActivity(new Intent(AudioClipsActivity.this, AudioExportActivity.class));
        } else {
            exitEditor();
        }
    }

    /**
     * Seek to the editing time of the timeline.
     *
     * @param time Indicates the editing time.
     */
    public void seekTimeLine(long time) {
        SmartLog.i(TAG, "seekTimeLine:" + time);
        // A seek below the last requested position cancels pending seeks and runs at once.
        if (time < lastSeekPosition) {
            handler.removeCallbacksAndMessages(null);
            lastSeekTimeMillis = System.currentTimeMillis();
            seekPlayback(time);
            lastSeekPosition = time;
        } else {
            // seeks within 10 ms of the last one replace the pending seek
            long now = System.currentTimeMillis();
            long interval = 10;
            long diff = now - lastSeekTimeMillis;
            // Example: a forward seek 4 ms after the last immediate seek cancels pending seeks and
            // is posted with a 4 ms delay. One that comes 25 ms after is posted with no delay, and
            // earlier pending seeks stay queued. This branch never updates lastSeekTimeMillis.
            long limitedTime = diff >= interval ? 0 : diff;
            if (diff < interval) {
                handler.removeCallbacksAndMessages(null);
            }
            lastSeekPosition = time;
            handler.postDelayed(new SeekTimeRunnable(1, time, this), limitedTime);
        }
        // Playback time is updated at once, before any posted seek runs.
        playbackViewModel.setPlaybackTime(time);
    }

    /**
     * A time of -1 resets the stored playhead to 0 without scrolling. Any other time is stored
     * and, only while playing, scrolls the preview to follow it.
     */
    private void onTimeChanged(Long newTime) {
        if (newTime == -1) {
            currentTime = 0;
            return;
        }
        currentTime = newTime;
        if (isPlaying) {
            previewFragment.scrollToTime(currentTime);
        }
    }

    private void updateSaveButtonState(List audios) {
        // A null or empty asset list clears hasAudio and disables the save button.
        hasAudio = audios != null && audios.size() > 0;
        saveButton.setEnabled(hasAudio);
    }

    private void updateBackIcon(Boolean isFade) {
        // Grey back icon when isFade is true, normal icon otherwise.
        if (isFade) {
            backButton.setImageResource(R.drawable.audio_back_icon_gray);
        } else {
            backButton.setImageResource(R.drawable.audio_back_icon);
        }
    }

    /**
     * Type 0 hides the popup's indicator and dismisses the popup if one exists; type 1 shows the
     * popup using the flag value; any other type is ignored.
     */
    private void onLoadingStateChanged(Integer type) {
        switch (type) {
            case 0:
                if (textToAudioPopup != null) {
                    if (indicatorView != null) {
                        indicatorView.hide();
                        indicatorView = null;
                    }
                    textToAudioPopup.dismiss();
                }
                break;
            case 1:
                showTextToAudioPopup(editorViewModel.getFlagLive().getValue());
                break;
            default:
                break;
        }
    }

    /**
     * Returns to the edit menu first when another destination is showing, but does nothing at all
     * while loading. Action type -1 only performs that navigation. Type 1 with a selected asset
     * posts SECOND_EDIT; every other case posts FIRST_MAIN. postValue delivers the new state to
     * observers later on the main thread, not during this call.
     */
    private void updateMenuState(int actionType) {
        if (navController.getCurrentDestination() != null
            && navController.getCurrentDestination().getId() != com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment) {
            if (!editorViewModel.getLoadingLive().getValue()) {
                navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment);
            } else {
                return;
            }
        }
        if (actionType == -1) {
            return;
        }
        if (actionType == 1 && !TextUtils.isEmpty(editorViewModel.getSelectedAssetUuidLive().getValue())) {
            menuViewModel.menuState.postValue(MenuItemManager.MenuCategory.SECOND_EDIT);
        } else {
            menuViewModel.menuState.postValue(MenuItemManager.MenuCategory.FIRST_MAIN);
        }
    }

    /**
     * Maps a panel type string to its destination. PITCH and SPEED share one panel, as do STYLE,
     * ENVIRONMENT_TYPE and SOUND_FIELD. Any other string leaves navigation unchanged.
     */
    private void navigateToPanel(String panelType) {
        switch (panelType) {
            case "VOLUME":
                navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioVolumePanelFragment);
                break;
            case "SPACE_RENDER_TYPE":
                navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioSpaceRenderPanelFragment);
                break;
            case "EQUALIZER":
                navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioBalancePanelFragment);
                break;
            case "PITCH":
            case "SPEED":
                navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioVolumeSpeedPanelFragment);
                break;
            case "STYLE":
            case "ENVIRONMENT_TYPE":
            case "SOUND_FIELD":
                navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioEffectFragment);
                break;
            case "SETTING_SOUND_TYPE":
                navController.navigate(com.huawei.hms.audioeditor.ui.R.id.audioVoiceChangeFragment);
                break;
            default:
                break;
        }
    }

    private void seekPlayback(long position) {
        // Passes a new ConfirmCallback for this activity as the seek callback.
        audioEditor.seekTimeLine(position, new ConfirmCallback(this));
    }

    /**
     * Creates and shows a new popup only when none is showing, anchored at the bottom of the root
     * layout with an x offset of 20. When downloadSuccess is false, a touch interceptor consumes
     * every touch on the popup.
     */
    private void showTextToAudioPopup(boolean downloadSuccess) {
        if (textToAudioPopup == null || !textToAudioPopup.isShowing()) {
            textToAudioPopup = new LayoutPopupWindow(this, R.layout.text_to_audio_pop_window,
                new ConfirmCallback(this));
            if (!downloadSuccess) {
                textToAudioPopup.setTouchInterceptor((view, motionEvent) -> consumeTouch(view, motionEvent));
            }
            textToAudioPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 20, 0);
        }
    }

    /**
     * Returns true for every event, which consumes it; both arguments are ignored.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    // Entry points for the listener, observer and runnable classes of this screen.

    public static EditPreviewViewModel getEditorViewModel(AudioClipsActivity activity) {
        // Each accessor and dispatcher reads or calls straight through the given activity without
        // checks, so a null activity throws.
        return activity.editorViewModel;
    }

    public static ImageView getLaneHeadView(AudioClipsActivity activity) {
        return activity.laneHeadView;
    }

    public static ImageView getWavePreviewView(AudioClipsActivity activity) {
        return activity.wavePreviewView;
    }

    public static void dispatchLaneHeadClick(AudioClipsActivity activity, View view) {
        activity.toggleLaneHead(view);
    }

    public static void dispatchShowIndicator(AudioClipsActivity activity, View view) {
        activity.showIndicator(view);
    }

    public static void dispatchTimeChanged(AudioClipsActivity activity, Long time) {
        activity.onTimeChanged(time);
    }

    public static void dispatchPanelType(AudioClipsActivity activity, String panelType) {
        activity.navigateToPanel(panelType);
    }

    public static void dispatchPopupState(AudioClipsActivity activity, Integer type) {
        activity.onLoadingStateChanged(type);
    }

    public static void dispatchTimeLinePosition(AudioClipsActivity activity, Long time) {
        activity.updateTimeLinePosition(time);
    }

    public static void dispatchRestartSeek(AudioClipsActivity activity, long time) {
        // Seeks at once and resets the throttle clock, unlike seekTimeLine, which may delay
        // forward seeks.
        activity.restartSeek(time);
    }

    public static void dispatchExportClick(AudioClipsActivity activity, View view) {
        activity.onExportClick(view);
    }

    public static void dispatchActionType(AudioClipsActivity activity, Integer actionType) {
        activity.handleActionType(actionType);
    }

    public static void dispatchPreviewPlaying(AudioClipsActivity activity, Boolean playing) {
        // Same effect as dispatchPlayingChanged: both store the flag and set the preview's
        // timeline pause state.
        activity.setPreviewPlaying(playing);
    }

    public static void dispatchBackIconState(AudioClipsActivity activity, Boolean isFade) {
        activity.updateBackIcon(isFade);
    }

    public static void dispatchParseError(AudioClipsActivity activity) {
        activity.showParseError();
    }

    public static void dispatchConfirmResult(AudioClipsActivity activity, boolean exportButton) {
        activity.openExportOrExit(exportButton);
    }

    public static void dispatchAssetsChanged(AudioClipsActivity activity, List audios) {
        // A null or empty list disables saving.
        activity.updateSaveButtonState(audios);
    }

    public static void dispatchBackClick(AudioClipsActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchSaveCurrentTime(AudioClipsActivity activity) {
        activity.saveCurrentTime();
    }

    public static void dispatchWavePreviewClick(AudioClipsActivity activity, View view) {
        activity.toggleWavePreview(view);
    }

    public static void dispatchUpdateStartTime(AudioClipsActivity activity) {
        // Reaches the view model's start-time update through attachEditor.
        activity.attachEditor();
    }

    public static void dispatchGenerateWaveThumbnails(AudioClipsActivity activity, List data) {
        // Blocks the calling thread until every thumbnail for the list is reported, as
        // generateWaveThumbnails does.
        activity.generateWaveThumbnails(data);
    }

    public static void dispatchPlayingChanged(AudioClipsActivity activity, Boolean playing) {
        activity.applyPreviewPlaying(playing);
    }

    /**
     * draft callback object
     */
    public static class DraftCallbackStub implements DraftCallback {
        /**
         * The constructor ignores its argument and keeps no state.
         */
        public DraftCallbackStub(AudioWaveFormListener audioWaveFormListener) {

        }

        /**
         * Failure data is ignored; nothing happens.
         */
        @Override
        public void onFailed(Object data) {
        }
    }
}
