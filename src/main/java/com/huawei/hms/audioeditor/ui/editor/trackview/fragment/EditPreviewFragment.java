/*
 * Hosts the audio editor's timeline preview: a horizontally scrolled area holding a time ruler, a
 * list of lanes, a list of per-lane mute and solo controls, and a waveform strip. onViewCreated
 * finds the views and builds their adapters, layout managers and listeners. initContent ties
 * view-model LiveData to the fragment through EditPreviewObserver instances, each told apart by an
 * integer code. Scroll, touch and adapter callbacks reach private handlers and fields through the
 * static accessors at the end of the class. Time flows both ways: a scroll offset is turned into a
 * playback time and seek, and a new start time is pushed to the track views and turned back into a
 * scroll offset. The fields autoScroll, zoomRatio, timelinePaused, zoomLevel and selectedUuid are
 * shared between these paths.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseEditFragment;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.AudioLayoutManager;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsController;
import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.SoundRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.WaveTrackRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.LaneProvider;
import com.huawei.hms.audioeditor.ui.preview.TimelineEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the touch listener of the lane list, the scroll view and the
 * waveform list, so a short tap on any of them can clear the selection.
 */
public class EditPreviewFragment extends BaseEditFragment implements View.OnTouchListener {

    private static final String TAG = "EditPreviewFragment";

    /**
     * Subtracted, together with the screen width, from the ruler's width to give the scroll range
     * used by zoomRatio and by the auto-scroll target.
     */
    private static final int OFFSET = 20;

    private MainRecyclerView mainRecyclerView;

    private MLTimelineView timelineView;

    private MainHorizontalScrollView mainScrollView;

    private DefaultPlayControlView playControlView;

    /**
     * When true, updateTrackViewsTimeInstance does not call scrollToTime, and ruler layout changes
     * scroll back to the position saved in zoomRatio. The listener classes set it through
     * setAutoScrollEnabled.
     */
    private boolean autoScroll = false;

    private RecyclerView waveTrackRecyclerView;

    private WaveTrackRecyclerViewAdapter waveTrackAdapter;

    private View trackView;

    private RecyclerView muteRecyclerView;

    private SoundRecyclerViewAdapter soundAdapter;

    /**
     * An empty string means nothing is selected. When it is not blank, updateAudioAssetsInstance
     * shows only the matching asset in the waveform list.
     */
    private String selectedUuid = "";

    /**
     * Written to the bundle under "mCurrentTime" and read back in onCreate. No other method shown
     * here writes it.
     */
    private long currentTime = 0;

    /**
     * Set in scrollToTime from the view model's timeline clock. Outside code reads and writes it
     * through getPlaybackTime and setPlaybackTime.
     */
    private long playbackTime = 0;

    /**
     * Layout manager of the lane list, handed out by getAudioLayoutManager. The mute list and the
     * waveform list each get their own instance.
     */
    private AudioLayoutManager layoutManager;

    /**
     * The scroll position as a fraction of the scroll range, for example 500 / (3020 - 1000 - 20)
     * = 0.25. onTimelineLayoutChanged multiplies this fraction by the new range, so the same
     * relative spot stays in view when the ruler's width changes.
     */
    private double zoomRatio = 0;

    private ConstraintLayout parentConstraintLayout;

    private ConstraintLayout childConstraintLayout;

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to decide whether the gesture was a tap.
     */
    private long touchDownTime = 0;
    private final Point touchDownPoint = new Point();

    public MainLineRecyclerViewAdapter mainLineAdapter;
    /**
     * Created in setupRecyclerViews and passed to the view model and to the lane and sound
     * adapters. onMainDataChanged replaces this field.
     */
    private TimelineEvent mainData;

    /**
     * Accessibility view whose content description reads the playback position as minutes and
     * seconds.
     */
    private View controlTimelineView;

    private View previewVirtualView;
    /**
     * Created in onViewCreated. It is paused and resumed with the fragment and released in
     * onDestroyView.
     */
    private AudioClipsController previewController;
    /**
     * When true, a touch down, a layout switch and pauseTimelineIfRunning all ask the activity to
     * pause the timeline, and a drag updates the current time without seeking.
     */
    private boolean timelinePaused;
    /**
     * The last zoom level applied. setZoomLevel compares against it to decide whether adapters
     * must rebind.
     */
    private int zoomLevel = 1;
    /**
     * Created once, on first use, so the same instance can later be removed in onDestroyView.
     */
    private AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener = null;

    // While set, touches on the track views are consumed without handling.
    boolean touchBlocked = false;

    // Clears touchBlocked again.
    Runnable unblockTouchRunnable = this::unblockTouchInstance;

    /**
     * Ignores the new touch-exploration state. It only gives the registered listener something to
     * call.
     */
    private static void onTouchExplorationChanged(boolean enabled) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without attaching to parent; the fragment manager adds the returned view.
        return inflater.inflate(R.layout.fragment_audio_edit_preview, parent, false);
    }

    /**
     * Restores currentTime from a saved bundle and builds the spoken minute and second text for
     * the control timeline. The description is set only when controlTimelineView already exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            currentTime = savedInstanceState.getLong("mCurrentTime");
            // The plural quantity is the minute count cast to int, and the format argument is the
            // localized minute text. The seconds string below follows the same pattern.
            String controlMins = getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(currentTime),
                    DateTimeUtil.getLocalTimeMinutes(currentTime));
            String controlSecs = getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(currentTime),
                    DateTimeUtil.getLocalTimeSeconds(currentTime, true));
            if (controlTimelineView != null) {
                controlTimelineView.setContentDescription(String.format(getResources().getString(R.string.control_timeline), controlMins, controlSecs));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The preview controller is released before the track views are torn down.
        if (previewController != null) {
            previewController.release();
        }
        // Every TrackViewFrameLayout child of the lane list is emptied. Any exception is only
        // logged, so the accessibility listener is still removed and super.onDestroyView still
        // runs.
        try {
            if (mainRecyclerView != null) {
                for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                    if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                        TrackViewFrameLayout frameLayout = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                        // Children are removed from the last index down, because removeView shifts
                        // later children to lower indices.
                        for (int j = frameLayout.getChildCount() - 1; j >= 0; j--) {
                            frameLayout.removeView(frameLayout.getChildAt(j));
                        }
                    }
                }
            }

        } catch (Exception e) {
            SmartLog.e(TAG, "onDestroyView failed " + e.getMessage());
        }

        // The listener is removed from the same system service it was added to in
        // initAccessibilityListener.
        Object service = activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (service instanceof AccessibilityManager) {
            if (touchExplorationListener != null) {
                ((AccessibilityManager) service).removeTouchExplorationStateChangeListener(touchExplorationListener);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Preview playback follows the fragment lifecycle: it is paused here and resumed in
        // onResume.
        if (previewController != null) {
            previewController.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (previewController != null) {
            previewController.resume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only currentTime is saved. onCreate reads it back under the same key.
        outState.putLong("mCurrentTime", currentTime);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (touchBlocked) {
            return true;
        }
        try {
            // ACTION_DOWN records where and when the touch began. ACTION_UP checks it against that
            // record. Every other action passes through untouched.
            switch (event.getAction() & event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                    long touchUpTime = System.currentTimeMillis();
                    // A tap means the finger moved less than 20 px on each axis and lifted within
                    // 500 ms. For example, a down at (100,50) and an up at (115,60) after 300 ms
                    // clears the selection, but an up at (125,50) does not. Clearing sets an empty
                    // asset uuid and lane index -1.
                    if (Math.abs(touchDownPoint.x - event.getX()) < 20 && Math.abs(touchDownPoint.y - event.getY()) < 20) {
                        if (touchUpTime - touchDownTime <= 500) {
                            viewModel.setSelectedAssetUuid("");
                            viewModel.setSelectedLaneIndex(-1);
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    touchDownPoint.x = (int) event.getX();
                    touchDownPoint.y = (int) event.getY();
                    touchDownTime = System.currentTimeMillis();
                    // Touching the tracks pauses the timeline whenever timelinePaused is set.
                    if (timelinePaused) {
                        pauseTimeline();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            SmartLog.i("onTouch ", ex.getMessage());
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timelineView = view.findViewById(R.id.mainTimeLine);
        mainScrollView = view.findViewById(R.id.mainLayout);
        mainRecyclerView = view.findViewById(R.id.list_view);
        playControlView = view.findViewById(R.id.top_play_control_view);
        waveTrackRecyclerView = view.findViewById(R.id.waveTrack_layout);
        muteRecyclerView = view.findViewById(R.id.mute_recycler);
        parentConstraintLayout = view.findViewById(R.id.father_constraint);
        trackView = view.findViewById(R.id.track_view);
        controlTimelineView = view.findViewById(R.id.virtual_view2);
        previewVirtualView = view.findViewById(R.id.virtual_preview);
        childConstraintLayout = view.findViewById(R.id.constraintLayout_child);
        initAccessibilityListener();
        // Each delegate receives this fragment, so it can reach its state through the static
        // accessors.
        controlTimelineView.setAccessibilityDelegate(new TimelineAccessibilityDelegate(this));
        previewVirtualView.setAccessibilityDelegate(new PreviewAccessibilityDelegate(this));
        setupRecyclerViews();
        previewController = new AudioClipsController(activity, playControlView);
        viewModel.setFragment(this);
    }

    /**
     * Moves the ruler to the given time. A time of 0 also resets the view model's current time to
     * 0.
     */
    private void updateTimelinePositionValue(Long time) {
        timelineView.updateTime(time);
        if (time == 0) {
            viewModel.setCurrentTime(0L);
        }
    }

    private void pauseTimelineIfRunning() {
        if (timelinePaused) {
            pauseTimeline();
        }
    }

    private void unblockTouchInstance() {
        touchBlocked = false;
    }

    private void pauseTimeline() {
        SmartLog.i(TAG, "pauseTimeLine:");
        activity.pauseTimeLine();
    }

    /**
     * Stores the new start time in the view model and seeks the activity's timeline. It then
     * pushes the time to the track views, which may scroll the view.
     */
    private void onStartTimeChanged(Long time) {
        SmartLog.i(TAG, "getRealStartTime");
        viewModel.setCurrentTime(time);
        activity.seekTimeLine(time);
        updateTrackViewsTimeInstance(time);
    }

    /**
     * Wires up the three lists, their adapters and the scroll view. In right-to-left layouts the
     * scroll view is mirrored with scaleX -1, so the timeline still runs left to right inside it.
     */
    private void setupRecyclerViews() {
        if (CommonUtils.isRtlLayout()) {
            mainScrollView.setScaleX(-1.0f);
        } else {
            mainScrollView.setScaleX(1.0f);
        }
        timelineView.bindViewModel(viewModel);
        // A single TimelineEvent is shared by the view model and both lane adapters.
        mainData = new TimelineEvent(getContext());
        viewModel.setTrackData(mainData);

        mainLineAdapter = new MainLineRecyclerViewAdapter(activity, timelineView.getScale(), mainData, viewModel);
        // RecyclerView.Adapter.setHasStableIds throws once observers are registered, so it is
        // called only on a fresh adapter.
        if (!mainLineAdapter.hasObservers()) {
            mainLineAdapter.setHasStableIds(true);
        }
        layoutManager = new AudioLayoutManager(getContext());
        mainRecyclerView.setLayoutManager(layoutManager);
        mainRecyclerView.setAdapter(mainLineAdapter);
        // The integer given to EditPreviewCallback picks its role: 0 and 1 for the lane and sound
        // adapters, 2 and 3 for scroll change and scroll end.
        mainLineAdapter.setListener(new EditPreviewCallback(this, 0));
        mainRecyclerView.bindViewModel(viewModel);
        // Left margin of half the screen width minus 18 dp, so the tracks start near the middle of
        // the screen. For example, a 1080 px screen at density 3 gives 540 - 54 = 486 px.
        int width = CommonUtils.getScreenWidth(activity) / 2 - CommonUtils.dpToPx(18f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mainRecyclerView.getLayoutParams();
        params.leftMargin = width;
        mainRecyclerView.setLayoutParams(params);

        soundAdapter = new SoundRecyclerViewAdapter(activity, timelineView.getScale(), mainData, viewModel);
        if (!soundAdapter.hasObservers()) {
            soundAdapter.setHasStableIds(true);
        }
        AudioLayoutManager layoutManager1 = new AudioLayoutManager(getContext());
        muteRecyclerView.setLayoutManager(layoutManager1);
        muteRecyclerView.setAdapter(soundAdapter);
        soundAdapter.setListener(new EditPreviewCallback(this, 1));
        mainRecyclerView.bindViewModel(viewModel);

        waveTrackAdapter = new WaveTrackRecyclerViewAdapter(activity, viewModel);
        // Unlike the two lane lists, the waveform list lays out horizontally.
        LinearLayoutManager waveLayoutManager = new AudioLayoutManager(getContext());
        waveLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        waveTrackRecyclerView.setLayoutManager(waveLayoutManager);
        waveTrackRecyclerView.setAdapter(waveTrackAdapter);

        // The waveform list gets the same left margin as the lane list, so the two line up.
        ConstraintLayout.LayoutParams params5 = (ConstraintLayout.LayoutParams) waveTrackRecyclerView.getLayoutParams();
        params5.leftMargin = width;
        waveTrackRecyclerView.setLayoutParams(params5);

        // The casts choose which listener interface of EditPreviewCallback each setter receives.
        mainScrollView.setScrollChangeListener((MainHorizontalScrollView.ScrollChangeListener) new EditPreviewCallback(this, 2));
        mainScrollView.setScrollEndListener((MainHorizontalScrollView.ScrollEndListener) new EditPreviewCallback(this, 3));
        // Keeps focus from moving to children inside the scroll view.
        mainScrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mainRecyclerView.setOnTouchListener(this);
        mainScrollView.setOnTouchListener(this);
        waveTrackRecyclerView.setOnTouchListener(this);
        mainScrollView.setOnTouchListener(this);
        mainScrollView.setScrollCallback(new EditPreviewScrollCallback(this));
        mainRecyclerView.setOnScrollListener(new TimelineScrollListener(this));
        // Ruler layout changes are sent to onTimelineLayoutChanged, which restores the auto-scroll
        // position.
        timelineView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onTimelineLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        mainRecyclerView.addOnScrollListener(new MainLineScrollListener(this));
        muteRecyclerView.addOnScrollListener(new SecondaryLineScrollListener(this));
    }

    @Override
    public void initContent() {
        viewModel.getStartTimeLive().observe(activity, new EditPreviewObserver(this, 0));
        viewModel.getDurationLive().observe(activity, new EditPreviewObserver(this, 4));
        viewModel.getSelectedAssetUuidLive().observe(activity, new EditPreviewObserver(this, 5));
        viewModel.getTrackDataLive().observe(activity, new EditPreviewObserver(this, 6));
        viewModel.getScaleLive().observe(activity, new EditPreviewObserver(this, 7));
        viewModel.getZoomLevelLive().observe(activity, new EditPreviewObserver(this, 8));
        viewModel.getZoomPerScaleLive().observe(activity, new EditPreviewObserver(this, 9));
        viewModel.getCurrentTimeLive().observe(activity, new EditPreviewObserver(this, 10));
        viewModel.getAudioNameLive().observe(activity, new EditPreviewObserver(this, 11));
        viewModel.getClipNameLive().observe(activity, new EditPreviewObserver(this, 12));
        viewModel.getAssetListLive().observe(activity, new EditPreviewObserver(this, 1));
        viewModel.getEnabledLive().observe(activity, new EditPreviewObserver(this, 2));
        viewModel.getVisibleLive().observe(activity, new EditPreviewObserver(this, 3));
    }

    /**
     * Switches between two arrangements. When flag is true, the play control is centred
     * vertically, the lane lists are placed below the guides with 20 dp margins, and the waveform
     * strip and track view are shown. When false, the play control sits above the scroll area, the
     * lists are pinned to the top with 36, 32 and 68 dp margins, and the waveform strip and track
     * view are hidden.
     */
    private void applyTimelineLayout(Boolean flag) {
        if (timelinePaused) {
            pauseTimeline();
        }
        // Cloning copies the current constraints, so only the connections changed below differ
        // when applied.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentConstraintLayout);

        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(childConstraintLayout);

        if (flag) {
            constraintSet.centerVertically(R.id.top_play_control_view, ConstraintSet.PARENT_ID);
            constraintSet.connect(R.id.view2, ConstraintSet.TOP, R.id.outer_guide, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.mute_recycler, ConstraintSet.TOP, R.id.outer_guide, ConstraintSet.BOTTOM);
            // beginDelayedTransition is called before applyTo, so the constraint change is
            // animated rather than applied instantly.
            TransitionManager.beginDelayedTransition(parentConstraintLayout);
            constraintSet.applyTo(parentConstraintLayout);
            ((ViewGroup.MarginLayoutParams) mainScrollView.getLayoutParams()).topMargin = CommonUtils.dpToPx(0f);

            constraintSet1.connect(R.id.list_view, ConstraintSet.TOP, R.id.inner_guide, ConstraintSet.BOTTOM);
            constraintSet1.applyTo(childConstraintLayout);
            ((ViewGroup.MarginLayoutParams) mainRecyclerView.getLayoutParams()).topMargin = CommonUtils.dpToPx(20f);
            ((ViewGroup.MarginLayoutParams) muteRecyclerView.getLayoutParams()).topMargin = CommonUtils.dpToPx(20f);
            waveTrackRecyclerView.setVisibility(View.VISIBLE);
            trackView.setVisibility(View.VISIBLE);
        } else {
            constraintSet.connect(R.id.top_play_control_view, ConstraintSet.BOTTOM, R.id.mainLayout, ConstraintSet.TOP);
            constraintSet.connect(R.id.view2, ConstraintSet.TOP, R.id.top_play_control_view, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.mute_recycler, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            TransitionManager.beginDelayedTransition(parentConstraintLayout);
            constraintSet.applyTo(parentConstraintLayout);
            ((ViewGroup.MarginLayoutParams) mainScrollView.getLayoutParams()).topMargin = CommonUtils.dpToPx(36f);

            constraintSet1.connect(R.id.list_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet1.applyTo(childConstraintLayout);
            ((ViewGroup.MarginLayoutParams) mainRecyclerView.getLayoutParams()).topMargin = CommonUtils.dpToPx(32f);
            ((ViewGroup.MarginLayoutParams) muteRecyclerView.getLayoutParams()).topMargin = CommonUtils.dpToPx(68f);
            waveTrackRecyclerView.setVisibility(View.GONE);
            trackView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces mainData and tells every adapter to rebind. It then handles a one-shot scroll
     * request from LaneProvider.
     */
    private void onMainDataChanged(TimelineEvent data) {
        SmartLog.i(TAG, "getMainData");
        if (mainLineAdapter != null) {
            mainData = data;
            mainLineAdapter.notifyDataSetChanged();
        }
        if (waveTrackAdapter != null) {
            waveTrackAdapter.notifyDataSetChanged();
        }
        if (soundAdapter != null) {
            soundAdapter.notifyDataSetChanged();
        }
        if (mainRecyclerView != null) {
            // A laneIndex of 0 or more requests a scroll to adapter position laneIndex + 1; for
            // example, lane 2 scrolls to position 3. The index is then reset to -1, so the scroll
            // happens once.
            int laneIndex = LaneProvider.getInstance().laneIndex;
            if (laneIndex >= 0) {
                try {
                    mainRecyclerView.smoothScrollToPosition(laneIndex + 1);
                } catch (Exception e) {
                    SmartLog.e("smoothScrollToPosition", "position error!");
                }
                LaneProvider.getInstance().laneIndex = -1;
            }
        }
    }

    /**
     * Applies position as a zoom level without forcing a rebind; it does not seek.
     */
    private void seekToPosition(Integer position) {
        setZoomLevel(position, false);
    }

    /**
     * Only changes the ruler's zoom scale. Track views are not touched.
     */
    private void setZoomFromDouble(Double scale) {
        timelineView.setZoomScale(scale);
    }

    /**
     * Acts only when uuid is blank. It then restores full opacity on every track view in the lane
     * list.
     */
    private void resetTrackAlpha(String uuid) {
        if (CommonUtils.isBlank(uuid) && CommonUtils.isBlank(uuid)) {
            if (null == mainRecyclerView) {
                return;
            }
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    TrackViewFrameLayout frameLayout = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                    for (int j = 0; j < frameLayout.getChildCount(); j++) {
                        if (frameLayout.getChildAt(j) instanceof BaseTrackView) {
                            frameLayout.getChildAt(j).setAlpha(1.0f);
                        }
                    }
                }
            }

        }
    }

    /**
     * Mute transitions for the lane at adapterPosition. For type 0: 3 becomes 1 and solo is reset;
     * 1 becomes 2 if the timeline still has a solo lane, otherwise 0; any other value becomes 1.
     * For any other type: 3 becomes 0 with resetSolo and a toast; anything else becomes 3 with
     * setSolo and a toast.
     */
    private void toggleLaneMuteInstance(int type, int adapterPosition) {
        // The adapter position is used directly as the lane index on the timeline.
        HAEAudioLane audioLane = viewModel.getTimeLine().getAudioLane(adapterPosition);
        if (type == 0) {
            if (audioLane.getMute() == 3) {
                audioLane.setMute(1);
                viewModel.getTimeLine().resetSolo();
            } else if (audioLane.getMute() == 1) {
                if (viewModel.getTimeLine().hasSoloLane()) {
                    audioLane.setMute(2);
                } else {
                    audioLane.setMute(0);
                }
            } else {
                audioLane.setMute(1);
            }
        } else {
            if (audioLane.getMute() == 3) {
                audioLane.setMute(0);
                viewModel.getTimeLine().resetSolo();
                ToastHelper.makeText(getContext(), getContext().getResources().getString(R.string.cancel_solo)).show();
            } else {
                audioLane.setMute(3);
                viewModel.getTimeLine().setSolo();
                ToastHelper.makeText(getContext(), getContext().getResources().getString(R.string.set_solo)).show();
            }
        }
        // The sound list is redrawn and the track data republished, so both lists show the new
        // mute value.
        soundAdapter.notifyDataSetChanged();
        viewModel.updateTrackData();
    }

    /**
     * Pushes the new selection into each visible track view and stores it in selectedUuid. A blank
     * uuid refreshes the asset list while not playing. Otherwise the lane of the selected asset is
     * loaded into the view model.
     */
    private void onSelectedAssetChangedInstance(String uuids) {
        if (mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout frameLayout = (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) ? (TrackViewFrameLayout) mainRecyclerView.getChildAt(i) : null;
                if (frameLayout != null) {
                    for (int j = 0; j < frameLayout.getChildCount(); j++) {
                        if (frameLayout.getChildAt(j) instanceof BaseTrackView) {
                            ((BaseTrackView) frameLayout.getChildAt(j)).setSelectedUuid(uuids);
                        }
                    }
                }
            }

        }
        selectedUuid = uuids;
        if (CommonUtils.isBlank(uuids)) {
            // A null play state counts as not playing.
            if (null == viewModel.getPlayStateLive().getValue() || !viewModel.getPlayStateLive().getValue()) {
                viewModel.refreshAssetList();
            }
        } else {
            HAEAsset haeAsset = viewModel.findSelectedAsset();
            if (haeAsset != null) {
                HAEAudioLane lane = viewModel.getTimeLine().getAudioLane(haeAsset.getLaneIndex());
                viewModel.addLaneAssets(lane, false);
            }
        }
        // The waveform decorations and the sound list are redrawn for both a cleared and a new
        // selection.
        waveTrackRecyclerView.invalidateItemDecorations();
        soundAdapter.notifyDataSetChanged();

    }

    private void setMuteRecyclerVisible(Boolean flag) {
        if (flag) {
            muteRecyclerView.setVisibility(View.VISIBLE);
        } else {
            muteRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * With a selection, the waveform list gets a one-element list holding the matching asset from
     * collectAssets; if nothing matches, the adapter keeps its old assets. With no selection, it
     * gets the full list. The play control is interactive only for a non-null, non-empty list.
     */
    private void updateAudioAssetsInstance(List<HAEAudioAsset> haeAudioAssets) {
        if (!CommonUtils.isBlank(selectedUuid)) {
            List<HAEAudioAsset> haeAssets = viewModel.collectAssets();
            for (int i = 0; i < haeAssets.size(); i++) {
                if (selectedUuid.equals(haeAssets.get(i).getUuid())) {
                    ArrayList<HAEAudioAsset> assets = new ArrayList<>();
                    assets.add(haeAssets.get(i));
                    waveTrackAdapter.setAssets(assets);
                    break;
                }
            }
        } else {
            waveTrackAdapter.setAssets(haeAudioAssets);
        }
        viewModel.updateTrackData();
        playControlView.setInteractive(haeAudioAssets != null && !haeAudioAssets.isEmpty());
    }

    private void postPlayPositionInstance(int currentTime, int duration) {
        // postValue can be called off the main thread; observers receive the value on the main
        // thread.
        viewModel.getLaneIndexLive().postValue(currentTime);
    }

    /**
     * Registers the touch-exploration listener, creating it only once, so the same instance is
     * removed later.
     */
    private void initAccessibilityListener() {
        Object service = activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (service instanceof AccessibilityManager) {
            AccessibilityManager manager = (AccessibilityManager) service;
            if (touchExplorationListener == null) {
                touchExplorationListener = EditPreviewFragment::onTouchExplorationChanged;
            }
            manager.addTouchExplorationStateChangeListener(touchExplorationListener);
        }
    }

    /**
     * Works only while autoScroll is on. It scrolls to zoomRatio times the new range. For example,
     * a ratio of 0.25 with a width of 5020, a screen of 1000 and OFFSET 20 scrolls to 1000.
     */
    private void onTimelineLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (autoScroll) {
            mainScrollView.scrollTo((int) CommonUtils.roundDouble(CommonUtils.multiplyDouble(timelineView.getWidth() - CommonUtils.getScreenWidth(activity) - OFFSET, zoomRatio),
                    0), 0);
        }
    }

    /**
     * Converts a time to a scroll offset with round(time * scale / unitTime). For example, 10000
     * with scale 50 and unitTime 1000 gives 500 px.
     */
    public void scrollToTime(long duration) {

        double scale = timelineView.getScale();
        long startTimes = timelineView.getUnitTime();
        double millsTimes = CommonUtils.multiplyDouble(duration, scale);
        double dis2 = CommonUtils.divideDouble(millsTimes, startTimes);
        int scrollX = (int) CommonUtils.roundDouble(dis2, 0);
        SmartLog.i(TAG, "+scrollX: " + scrollX);
        // The spoken description uses the view model timeline's current time, which can differ
        // from the time passed in.
        playbackTime = viewModel.getTimeLine().getCurrentTime();

        SmartLog.i(TAG,"current time is: "+ playbackTime);
        String controlMins = getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(playbackTime),
                DateTimeUtil.getLocalTimeMinutes(playbackTime));
        String controlSecs = getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(playbackTime),
                DateTimeUtil.getLocalTimeSeconds(playbackTime, true));
        controlTimelineView.setContentDescription(String.format(getResources().getString(R.string.control_timeline), controlMins, controlSecs));
        mainScrollView.scrollTo(scrollX, 0);
    }

    /**
     * Sets the start time on every track view in both lists. It scrolls to that time only while
     * autoScroll is off, so auto-scroll keeps control of the position.
     */
    private void updateTrackViewsTimeInstance(long startTime) {
        if (mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout frameLayout = (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) ? (TrackViewFrameLayout) mainRecyclerView.getChildAt(i) : null;
                setTrackGroupTime(startTime, frameLayout);
            }

        }
        if (waveTrackRecyclerView != null) {
            for (int i = 0; i < waveTrackRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout frameLayout = (waveTrackRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) ? (TrackViewFrameLayout) waveTrackRecyclerView.getChildAt(i) : null;
                setTrackGroupTime(startTime, frameLayout);
            }

        }
        if (!autoScroll) {
            scrollToTime(startTime);
        }
    }

    /**
     * Redraws the first track view in the lane list whose highlight uuid equals uuid, then stops.
     * uuid must not be null, because equals is called on it.
     */
    private void invalidateTrackView(String uuid) {
        if (mainRecyclerView != null) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                if (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) {
                    TrackViewFrameLayout frameLayout = (TrackViewFrameLayout) mainRecyclerView.getChildAt(i);
                    for (int j = 0; j < frameLayout.getChildCount(); j++) {
                        if ((frameLayout.getChildAt(j) instanceof BaseTrackView)
                                && uuid.equals(((BaseTrackView) frameLayout.getChildAt(j)).getHighlightUuid())) {
                            frameLayout.getChildAt(j).postInvalidate();
                            return;
                        }
                    }
                }
            }

        }
    }

    public void setTimelinePaused(boolean paused) {
        timelinePaused = paused;
    }

    /**
     * The reverse of scrollToTime: l is the scroll offset, and time = unitTime * l / scale. For
     * example, l=500 with scale 50 and unitTime 1000 gives 10000. The view model always gets the
     * rounded time. The activity seeks only while timelinePaused is false.
     */
    private void updateDurationFromDragInstance(int l, int t, int r, int b) {
        // Records the offset as a fraction of the scroll range, for use in
        // onTimelineLayoutChanged.
        zoomRatio = CommonUtils.divideFloat(l, (timelineView.getWidth() - CommonUtils.getScreenWidth(activity) - OFFSET));

        double millsTimes = CommonUtils.divideDouble(l, timelineView.getScale());

        double durationTo = CommonUtils.multiplyDouble(timelineView.getUnitTime(), millsTimes);
        SmartLog.i(TAG, "durationTo:" + (long) durationTo);

        viewModel.setCurrentTime(Math.round(durationTo));
        if (!timelinePaused) {
            activity.seekTimeLine(Math.round(durationTo));
        }
    }

    /**
     * Sets the level on every visible track view in both lists. Adapters rebind and the view
     * scrolls back to the current time only when the level changed or force is set. For example,
     * moving from 1 to 1 without force skips the rebind.
     */
    private void setZoomLevel(int zoomLevel, boolean force) {
        if (null != mainRecyclerView) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout frameLayout = (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) ? (TrackViewFrameLayout) mainRecyclerView.getChildAt(i) : null;
                setTrackGroupZoomLevel(zoomLevel, frameLayout);
            }
        }
        if (null != waveTrackRecyclerView) {
            for (int i = 0; i < waveTrackRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout frameLayout = (waveTrackRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) ? (TrackViewFrameLayout) waveTrackRecyclerView.getChildAt(i) : null;
                setTrackGroupZoomLevel(zoomLevel, frameLayout);
            }
        }
        if (this.zoomLevel != zoomLevel || force) {
            mainLineAdapter.notifyDataSetChanged();
            waveTrackAdapter.notifyDataSetChanged();
            // The raw LiveData value is cast to Long before scrolling.
            LiveData cur = viewModel.getCurrentTimeLive();
            if (cur != null && cur.getValue() != null) {
                scrollToTime((Long) cur.getValue());
            }
        }
        // Stored last, so the comparison above sees the previous level.
        this.zoomLevel = zoomLevel;
    }


    /**
     * Only direct children that are BaseTrackView receive the level; a null group is skipped.
     */
    private void setTrackGroupZoomLevel(int zoomLevel, ViewGroup viewGroup) {
        if (viewGroup != null) {
            for (int j = 0; j < viewGroup.getChildCount(); j++) {
                if (viewGroup.getChildAt(j) instanceof BaseTrackView) {
                    ((BaseTrackView) viewGroup.getChildAt(j)).setZoomLevel(zoomLevel);
                }
            }
        }
    }

    /**
     * The ruler gets the view model's zoom level together with scale, but only when that level is
     * non-null. Every visible track view in both lists then gets scale as its pixels per unit.
     */
    private void setTimelineZoomInstance(double scale) {
        if (viewModel.getZoomLevelLive().getValue() != null) {
            timelineView.setZoomLevelAndScale((Integer) viewModel.getZoomLevelLive().getValue(), scale);
        }
        if (null != mainRecyclerView) {
            for (int i = 0; i < mainRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout frameLayout = (mainRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) ? (TrackViewFrameLayout) mainRecyclerView.getChildAt(i) : null;
                setTrackGroupZoom(scale, frameLayout);
            }
        }
        if (null != waveTrackRecyclerView) {
            for (int i = 0; i < waveTrackRecyclerView.getChildCount(); i++) {
                TrackViewFrameLayout frameLayout = (waveTrackRecyclerView.getChildAt(i) instanceof TrackViewFrameLayout) ? (TrackViewFrameLayout) waveTrackRecyclerView.getChildAt(i) : null;
                setTrackGroupZoom(scale, frameLayout);
            }
        }

    }

    /**
     * Sets pixels per unit on each BaseTrackView child; a null group is skipped.
     */
    private void setTrackGroupZoom(double scale, ViewGroup viewGroup) {
        if (viewGroup != null) {
            for (int j = 0; j < viewGroup.getChildCount(); j++) {
                if (viewGroup.getChildAt(j) instanceof BaseTrackView) {
                    ((BaseTrackView) viewGroup.getChildAt(j)).setPixelsPerUnit(scale);
                }
            }
        }
    }


    /**
     * Sets the start time on each BaseTrackView child; a null group is skipped.
     */
    private void setTrackGroupTime(long time, ViewGroup viewGroup) {
        if (viewGroup != null) {
            for (int j = 0; j < viewGroup.getChildCount(); j++) {
                if (viewGroup.getChildAt(j) instanceof BaseTrackView) {
                    ((BaseTrackView) viewGroup.getChildAt(j)).setStartTime(time);
                }
            }
        }
    }

    // Static accessors used by the listener, observer and delegate classes of this package.

    public static boolean setAutoScrollEnabled(EditPreviewFragment fra, boolean autoScroll) {
        // Returns the value it was given, so a caller can use the assignment inline.
        fra.autoScroll = autoScroll;
        return autoScroll;
    }

    public static long getPlaybackTime(EditPreviewFragment fra) {
        return fra.playbackTime;
    }

    public static long setPlaybackTime(EditPreviewFragment fra, long playbackTime) {
        fra.playbackTime = playbackTime;
        return playbackTime;
    }

    /**
     * This getter and the six that follow all return the same view model.
     */
    public static EditPreviewViewModel getEditorViewModel(EditPreviewFragment fra) {
        return fra.viewModel;
    }

    public static EditPreviewViewModel getEditorModel(EditPreviewFragment fra) {
        return fra.viewModel;
    }

    public static EditPreviewViewModel getTrackModel(EditPreviewFragment fra) {
        return fra.viewModel;
    }

    public static EditPreviewViewModel getLaneModel(EditPreviewFragment fra) {
        return fra.viewModel;
    }

    public static EditPreviewViewModel getPlayModel(EditPreviewFragment fra) {
        return fra.viewModel;
    }

    public static EditPreviewViewModel getCaptionModel(EditPreviewFragment fra) {
        return fra.viewModel;
    }

    public static EditPreviewViewModel getAudioViewModel(EditPreviewFragment fra) {
        return fra.viewModel;
    }

    /**
     * These view getters return the fields filled in onViewCreated, so they are null before that
     * call.
     */
    public static RecyclerView getMuteRecyclerView(EditPreviewFragment fra) {
        return fra.muteRecyclerView;
    }

    public static MainRecyclerView getMainRecyclerView(EditPreviewFragment fra) {
        return fra.mainRecyclerView;
    }

    public static MLTimelineView getTimelineView(EditPreviewFragment fra) {
        return fra.timelineView;
    }

    public static MainHorizontalScrollView getMainScrollView(EditPreviewFragment fra) {
        return fra.mainScrollView;
    }

    public static AudioLayoutManager getAudioLayoutManager(EditPreviewFragment fra) {
        return fra.layoutManager;
    }

    /**
     * Forwards to seekToPosition, which applies a zoom level.
     */
    public static void handleSeekRequest(EditPreviewFragment fra, Integer instance) {
        fra.seekToPosition(instance);
    }

    public static void handleMuteVisibility(EditPreviewFragment fra, Boolean instance) {
        fra.setMuteRecyclerVisible(instance);
    }

    /**
     * Does the same as setTimelineZoom below: both apply scale to the ruler and to the track
     * views.
     */
    public static void applyZoomFromDouble(EditPreviewFragment fra, double instance) {
        fra.setTimelineZoomInstance(instance);
    }

    /**
     * The force flag makes the adapters rebind even when the level is unchanged.
     */
    public static void setZoomLevelStatic(EditPreviewFragment fra, int zoomLevel, boolean force) {
        fra.setZoomLevel(zoomLevel, force);
    }

    /**
     * The raw List is passed on as a list of audio assets without a check.
     */
    public static void updateAudioAssets(EditPreviewFragment fra, List instance) {
        fra.updateAudioAssetsInstance(instance);
    }

    public static void toggleLaneMute(EditPreviewFragment fra, int type, int adapterPosition) {
        fra.toggleLaneMuteInstance(type, adapterPosition);
    }

    public static void onSelectedAssetChanged(EditPreviewFragment fra, String uuid) {
        fra.onSelectedAssetChangedInstance(uuid);
    }

    public static void updateTimelinePosition(EditPreviewFragment fra, Long time) {
        fra.updateTimelinePositionValue(time);
    }

    /**
     * Unlike applyZoomFromDouble, this changes only the ruler's scale.
     */
    public static void applyZoomScale(EditPreviewFragment fra, Double instance) {
        fra.setZoomFromDouble(instance);
    }

    public static void updateTrackViewsTime(EditPreviewFragment fra, long instance) {
        fra.updateTrackViewsTimeInstance(instance);
    }

    public static void setTimelineZoom(EditPreviewFragment fra, double instance) {
        fra.setTimelineZoomInstance(instance);
    }

    /**
     * Stores the time in the view model, seeks, and updates the track views.
     */
    public static void onRealStartTimeChanged(EditPreviewFragment fra, Long instance) {
        fra.onStartTimeChanged(instance);
    }

    /**
     * Pauses only when timelinePaused is set.
     */
    public static void pauseTimelineIfNeeded(EditPreviewFragment fra) {
        fra.pauseTimelineIfRunning();
    }

    /**
     * Clears touchBlocked, the same as unblockTouchRunnable.
     */
    public static void unblockTouch(EditPreviewFragment fra) {
        fra.unblockTouchInstance();
    }

    /**
     * Has an effect only when uuid is blank.
     */
    public static void resetTrackAlphaFor(EditPreviewFragment fra, String uuid) {
        fra.resetTrackAlpha(uuid);
    }

    /**
     * Only currentTime is posted, to the lane index LiveData.
     */
    public static void postPlayPosition(EditPreviewFragment fra, int currentTime, int duration) {
        fra.postPlayPositionInstance(currentTime, duration);
    }

    /**
     * Also handles the pending LaneProvider scroll request.
     */
    public static void setMainData(EditPreviewFragment fra, TimelineEvent data) {
        fra.onMainDataChanged(data);
    }

    /**
     * l is the scroll offset that becomes the new current time.
     */
    public static void updateDurationFromDrag(EditPreviewFragment fra, int l, int t, int r, int b) {
        fra.updateDurationFromDragInstance(l, t, r, b);
    }

    /**
     * uuid must not be null.
     */
    public static void invalidateTrackViewStatic(EditPreviewFragment fra, String uuid) {
        fra.invalidateTrackView(uuid);
    }

    /**
     * true selects the arrangement with the waveform strip shown; false hides it.
     */
    public static void applyExpandedLayout(EditPreviewFragment fra, Boolean flag) {
        fra.applyTimelineLayout(flag);
    }

}
